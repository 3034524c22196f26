/*
 * Typed view references for item_fragrance_hall: a ConstraintLayout root with the ivCollectStatue
 * and ivImg images and a name text. inflate inflates the layout and delegates to bind. bind finds
 * the three required children by id and fails with a NullPointerException naming the first absent
 * one.
 */
package com.alnolio.app.mall.databinding;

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
import com.alnolio.app.mall.R;

/**
 * Binding for item_fragrance_hall: one fragrance tile.
 */
public final class ItemFragranceHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectStatue;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  private ItemFragranceHallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollectStatue, @NonNull ImageView ivImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCollectStatue = ivCollectStatue;
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragranceHallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes in the file are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragranceHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragrance_hall, parent, false);
    // Reached only when attachToParent is true; a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragranceHallBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the resource name after the block is that of the first
    // missing view; the order checked is iv_collect_statue, iv_img, tv_name.
    missingId: {
      id = R.id.iv_collect_statue;
      ImageView ivCollectStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectStatue == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // bind on a root that is not a ConstraintLayout fails at this cast even when all three ids
      // match.
      return new ItemFragranceHallBinding((ConstraintLayout) rootView, ivCollectStatue, ivImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
