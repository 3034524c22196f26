/*
 * Binds the activity_group_member layout to nine required child views, among them two
 * RecyclerViews, two RelativeLayouts, a SwipeRefreshLayout and an IndexBar. bind searches for them
 * beneath the root in declaration order. It either returns a binding holding all nine or throws a
 * NullPointerException naming the first id it could not find. Both inflate overloads end in bind,
 * and the fields are final, so a binding's references never change.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.common.ui.widget.IndexBar;
import com.alnolio.app.R;

public final class ActivityGroupMemberBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot; bind sets it from the view it was passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * Two RecyclerViews are bound, this one from id recycler_level and recyclerview from id
   * recyclerview. Each lookup is independent, so both must exist in the layout.
   */
  @NonNull
  public final RecyclerView recyclerLevel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar indexBar, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerLevel, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlLevel, @NonNull RelativeLayout rlNormal,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.recyclerLevel = recyclerLevel;
    this.recyclerview = recyclerview;
    this.rlLevel = rlLevel;
    this.rlNormal = rlNormal;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because attaching there makes it return the
    // parent, and bind must start from the layout root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss: if iv_right is absent, the remaining six ids are never
    // checked and the message names iv_right.
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recycler_level;
      RecyclerView recyclerLevel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLevel == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      // The view with this id must be a SwipeRefreshLayout. The typed assignment throws
      // ClassCastException for another class, which surfaces differently from a missing id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast to LinearLayout.
      return new ActivityGroupMemberBinding((LinearLayout) rootView, indexBar, ivBack, ivRight,
          recyclerLevel, recyclerview, rlLevel, rlNormal, swipeRefreshLayout, tvTitle);
    }
    // id still holds the id of the failing lookup, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
