/*
 * Links the pop_blackboard_reward layout to typed references: inflate builds the tree and hands
 * its root to bind, which finds an ImageView and a RecyclerView by id and keeps them with the
 * LinearLayout root in final fields.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopBlackboardRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItemlist;

  private PopBlackboardRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvItemlist) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvItemlist = rvItemlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBlackboardRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBlackboardRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the return is the new root, with parent only lending layout params;
    // the addView below throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.pop_blackboard_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBlackboardRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each null check, so if iv_close is present but rv_itemlist is not, the
    // error names rv_itemlist.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_itemlist;
      RecyclerView rvItemlist = ViewBindings.findChildViewById(rootView, id);
      if (rvItemlist == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PopBlackboardRewardBinding((LinearLayout) rootView, ivClose, rvItemlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
