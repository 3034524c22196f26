/*
 * Binds the activity_setting_pendent layout, whose root is a ConstraintLayout, to typed references
 * for its nested containers, two RecyclerViews, many TextViews, an ImageView and two plain views.
 * Both inflate overloads create the tree and end in bind, which resolves twenty children in a
 * fixed order and builds the holder only if all are present. The private constructor is reached
 * only from bind, so each public field is set exactly once and is never null.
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

import com.alnolio.app.R;

public final class ActivitySettingPendentBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the fields below it is not looked up, but is taken by casting the
   * view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout fields are containers found beneath the root; bind fails with a
   * ClassCastException if the view at any of these ids is some other class.
   */
  @NonNull
  public final ConstraintLayout cc1;

  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ConstraintLayout ccCancel;

  @NonNull
  public final ConstraintLayout ccSet;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as RecyclerView so callers can reach its adapter and layout methods without casting.
   */
  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RecyclerView recyclerPersonal;

  @NonNull
  public final TextView tvCancelAllGroup;

  @NonNull
  public final TextView tvCancelLocalGroup;

  /**
   * Required like every other field here: bind throws if the layout lacks this id, whatever the
   * view's visibility.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGroupPendant;

  @NonNull
  public final TextView tvPendantCancel;

  @NonNull
  public final TextView tvPendantCancel2;

  @NonNull
  public final TextView tvPendantSet;

  @NonNull
  public final TextView tvPersonalPendant;

  @NonNull
  public final TextView tvSetAllGroup;

  @NonNull
  public final TextView tvSetLocalGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the lookup accepts any widget class at this id and cannot fail
   * with a cast error, only with a missing id.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Stores references only; no lookup or validation happens here, because bind has already checked
   * every argument.
   */
  private ActivitySettingPendentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cc1, @NonNull ConstraintLayout ccBottom,
      @NonNull ConstraintLayout ccCancel, @NonNull ConstraintLayout ccSet,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerGroup,
      @NonNull RecyclerView recyclerPersonal, @NonNull TextView tvCancelAllGroup,
      @NonNull TextView tvCancelLocalGroup, @NonNull TextView tvEmpty,
      @NonNull TextView tvGroupPendant, @NonNull TextView tvPendantCancel,
      @NonNull TextView tvPendantCancel2, @NonNull TextView tvPendantSet,
      @NonNull TextView tvPersonalPendant, @NonNull TextView tvSetAllGroup,
      @NonNull TextView tvSetLocalGroup, @NonNull TextView tvTitle, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.cc1 = cc1;
    this.ccBottom = ccBottom;
    this.ccCancel = ccCancel;
    this.ccSet = ccSet;
    this.ivClose = ivClose;
    this.recyclerGroup = recyclerGroup;
    this.recyclerPersonal = recyclerPersonal;
    this.tvCancelAllGroup = tvCancelAllGroup;
    this.tvCancelLocalGroup = tvCancelLocalGroup;
    this.tvEmpty = tvEmpty;
    this.tvGroupPendant = tvGroupPendant;
    this.tvPendantCancel = tvPendantCancel;
    this.tvPendantCancel2 = tvPendantCancel2;
    this.tvPendantSet = tvPendantSet;
    this.tvPersonalPendant = tvPersonalPendant;
    this.tvSetAllGroup = tvSetAllGroup;
    this.tvSetLocalGroup = tvSetLocalGroup;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPendentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so sizing
    // attributes on it take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPendentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; parent, when given, only supplies the layout params
    // type for the root.
    View root = inflater.inflate(R.layout.activity_setting_pendent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not just one from inflate; children are searched below
   * rootView, so an id carried by rootView itself is not found.
   */
  @NonNull
  public static ActivitySettingPendentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence is the one
      // reported, so with both cc1 and v_line2 missing the message names cc1.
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

      id = R.id.cc_cancel;
      ConstraintLayout ccCancel = ViewBindings.findChildViewById(rootView, id);
      if (ccCancel == null) {
        break missingId;
      }

      id = R.id.cc_set;
      ConstraintLayout ccSet = ViewBindings.findChildViewById(rootView, id);
      if (ccSet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.recycler_personal;
      RecyclerView recyclerPersonal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPersonal == null) {
        break missingId;
      }

      id = R.id.tv_cancel_all_group;
      TextView tvCancelAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAllGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel_local_group;
      TextView tvCancelLocalGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLocalGroup == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_group_pendant;
      TextView tvGroupPendant = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPendant == null) {
        break missingId;
      }

      id = R.id.tv_pendant_cancel;
      TextView tvPendantCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantCancel == null) {
        break missingId;
      }

      id = R.id.tv_pendant_cancel2;
      TextView tvPendantCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_pendant_set;
      TextView tvPendantSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantSet == null) {
        break missingId;
      }

      id = R.id.tv_personal_pendant;
      TextView tvPersonalPendant = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPendant == null) {
        break missingId;
      }

      id = R.id.tv_set_all_group;
      TextView tvSetAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAllGroup == null) {
        break missingId;
      }

      id = R.id.tv_set_local_group;
      TextView tvSetLocalGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLocalGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivitySettingPendentBinding((ConstraintLayout) rootView, cc1, ccBottom, ccCancel,
          ccSet, ivClose, recyclerGroup, recyclerPersonal, tvCancelAllGroup, tvCancelLocalGroup,
          tvEmpty, tvGroupPendant, tvPendantCancel, tvPendantCancel2, tvPendantSet,
          tvPersonalPendant, tvSetAllGroup, tvSetLocalGroup, tvTitle, vLine1, vLine2);
    }
    // Only reached through a break, when id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping bind's @NonNull contract; the message carries the
    // full resource name in the package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
