/*
 * Binds the item_ait_contact layout: a LinearLayout root with a head FrameLayout, a
 * CircleImageView avatar, four ImageViews and three TextViews. The two inflate overloads create
 * the tree and pass it to bind. bind resolves all nine children in a fixed order before handing
 * them to the private constructor. If any lookup returns null, no instance is built and a
 * NullPointerException names the first absent id. An existing tree can be bound directly, which
 * skips inflation.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;

public final class ItemAitContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutHead;

  @NonNull
  public final ImageView imageViewAdmin;

  @NonNull
  public final ImageView imageViewDeleteTag;

  @NonNull
  public final ImageView imageViewOwner;

  /**
   * Declared as the uikit CircleImageView, so the view under iv_avatar must be that class or a
   * subclass. A plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  /**
   * The parameters follow the order in which bind collects them. Several share the ImageView or
   * TextView type, so swapping two in the call would still compile but put views in the wrong
   * fields.
   */
  private ItemAitContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutHead, @NonNull ImageView imageViewAdmin,
      @NonNull ImageView imageViewDeleteTag, @NonNull ImageView imageViewOwner,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView tvCategory,
      @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.frameLayoutHead = frameLayoutHead;
    this.imageViewAdmin = imageViewAdmin;
    this.imageViewDeleteTag = imageViewDeleteTag;
    this.imageViewOwner = imageViewOwner;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAitContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only below, so bind always receives the item's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_ait_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAitContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Nine lookups follow. Each stops at the first absent id, so a layout missing several views
      // reports only the earliest in this order, starting with frameLayoutHead.
      id = R.id.frameLayoutHead;
      FrameLayout frameLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHead == null) {
        break missingId;
      }

      id = R.id.imageViewAdmin;
      ImageView imageViewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdmin == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteTag;
      ImageView imageViewDeleteTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteTag == null) {
        break missingId;
      }

      id = R.id.imageViewOwner;
      ImageView imageViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOwner == null) {
        break missingId;
      }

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

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-LinearLayout root is reported as
      // ClassCastException only once all nine children exist.
      return new ItemAitContactBinding((LinearLayout) rootView, frameLayoutHead, imageViewAdmin,
          imageViewDeleteTag, imageViewOwner, ivAvatar, ivSelect, tvCategory, tvName, tvRole);
    }
    // getResourceName turns the stored int back into its qualified name. A missing tv_role yields
    // "Missing required view with ID: com.alnolio.app:id/tv_role".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
