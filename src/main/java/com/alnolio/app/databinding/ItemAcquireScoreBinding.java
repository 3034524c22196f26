/*
 * Binds item_acquire_score, a ConstraintLayout root that must contain an ImageView with the id iv
 * and TextViews with the ids tv_btn and tv_content. The inflate overloads produce the view tree
 * and defer to bind. bind looks up the three children in that order and throws
 * NullPointerException naming the first absent one. Otherwise it casts the root and builds the
 * binding.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemAcquireScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  private ItemAcquireScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvBtn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcquireScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcquireScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind receives the layout's own root. When
    // attachToParent is true, the same root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_acquire_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcquireScoreBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor, and id still holds the failing lookup. For example, it
    // holds tv_btn when iv is found but tv_btn is not.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemAcquireScoreBinding((ConstraintLayout) rootView, iv, tvBtn, tvContent);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
