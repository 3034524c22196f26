/*
 * Binds the pop_goods_desc tree, a LinearLayout root holding a title and a content TextView.
 * inflate builds the tree and hands the root to bind. bind looks up the two text views by id and
 * throws with the missing id's name if either is absent.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopGoodsDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopGoodsDescBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; addView below does it once, only when attachToParent
    // is true and parent is non-null.
    View root = inflater.inflate(R.layout.pop_goods_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root itself, cast rather than looked up, so it can never be reported missing
      // and always equals getRoot(). A root of another class fails here with ClassCastException
      // before any id is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopGoodsDescBinding((LinearLayout) rootView, llRoot, tvContent, tvTitle);
    }
    // id holds R.id.tv_content or R.id.tv_title, whichever lookup failed first. Its resource name
    // goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
