/*
 * Binds the activity_group_identity_setting layout to eight required child views: two nested
 * ConstraintLayouts, an ImageView, a RecyclerView, a SmartRefreshLayout and three TextViews. Both
 * inflate overloads finish in bind, which resolves the ids one after another beneath the root and
 * constructs the binding only if none is missing. The first missing id stops the lookups and is
 * reported by resource name in a NullPointerException. Fields are final, so a binding never points
 * at different views after creation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;

public final class ActivityGroupIdentitySettingBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot, distinct from the nested cc1 and ccBottom layouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cc1;

  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind assigns the view with id refresh to this type, so a view of any other class there makes
   * bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvPendantCancel;

  @NonNull
  public final TextView tvPendantSet;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupIdentitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cc1, @NonNull ConstraintLayout ccBottom,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvPendantCancel,
      @NonNull TextView tvPendantSet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cc1 = cc1;
    this.ccBottom = ccBottom;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvPendantCancel = tvPendantCancel;
    this.tvPendantSet = tvPendantSet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupIdentitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupIdentitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and adding the view by hand keeps the returned view the
    // layout root that bind expects. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_identity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupIdentitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The eight lookups run in field order. If refresh and tv_title are both absent, id is
    // R.id.refresh when the block exits, so only refresh is named.
    missingId: {
      id = R.id.cc1;
      ConstraintLayout cc1 = ViewBindings.findChildViewById(rootView, id);
      if (cc1 == null) {
        break missingId;
      }

      id = R.id.cc_bottom;
      ConstraintLayout ccBottom = ViewBindings.findChildViewById(rootView, id);
      if (ccBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_pendant_cancel;
      TextView tvPendantCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantCancel == null) {
        break missingId;
      }

      id = R.id.tv_pendant_set;
      TextView tvPendantSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the given root to be a ConstraintLayout.
      return new ActivityGroupIdentitySettingBinding((ConstraintLayout) rootView, cc1, ccBottom,
          ivClose, recyclerView, refresh, tvPendantCancel, tvPendantSet, tvTitle);
    }
    // Reached only by a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
