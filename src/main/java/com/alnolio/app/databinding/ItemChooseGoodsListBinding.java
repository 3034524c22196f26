/*
 * Gives typed access to one item_choose_goods_list view tree: a LinearLayout root with an
 * ImageView, ivPic, and the TextViews tvName and tvSend. Each inflate call creates a fresh tree
 * and binding, and bind can also wrap a root inflated elsewhere. Every child must be present,
 * otherwise bind throws a NullPointerException that names the missing id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binds R.layout.item_choose_goods_list.
 */
public final class ItemChooseGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  private ItemChooseGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPic,
      @NonNull TextView tvName,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so parent supplies layout params only, and the
    // root is added at most once, by addView.
    View root = inflater.inflate(R.layout.item_choose_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseGoodsListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // Found among the views below rootView, not rootView itself; a view of another class under
      // iv_pic throws ClassCastException on this assignment.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ItemChooseGoodsListBinding((LinearLayout) rootView, ivPic, tvName, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
