/*
 * Binds the item_available_member layout: a ConstraintLayout root with a CircleImageView avatar, a
 * selection ImageView and three TextViews. Callers inflate through one of the two overloads or
 * pass an existing root to bind. Both paths resolve the five children in a fixed order before the
 * private constructor stores them. An absent child stops binding with a NullPointerException
 * naming that id. A present child of the wrong class throws ClassCastException.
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
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemAvailableMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be the uikit CircleImageView or a subclass in the layout, or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  /**
   * Three parameters share the TextView type, so their order must match bind's call or the
   * company, name and post views would land in each other's fields.
   */
  private ItemAvailableMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView tvCompany,
      @NonNull TextView tvName, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView below with NullPointerException. The
    // one-argument inflate never sets it true.
    View root = inflater.inflate(R.layout.item_available_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order: iv_avatar first, tv_post last. The first absent id in that
      // order is the one reported.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed, so a different root
      // type fails here.
      return new ItemAvailableMemberBinding((ConstraintLayout) rootView, ivAvatar, ivSelect,
          tvCompany, tvName, tvPost);
    }
    // If only tv_company is missing, id holds R.id.tv_company at this point and the message ends
    // with "id/tv_company".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
