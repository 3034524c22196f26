/*
 * Binds the item_conven_store layout: a ConstraintLayout root with a RecyclerView, five
 * ImageViews, two LinearLayouts and two TextViews. inflate builds the layout and hands its root to
 * bind. bind resolves ten ids in a fixed order and builds the binding only when all are present,
 * otherwise throwing with the first missing id's name. The binding stores these final references
 * and keeps no other state.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class ItemConvenStoreBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView nested inside this layout, separate from any list that may hold the layout
   * itself; it is found beneath rootView like every other field.
   */
  @NonNull
  public final RecyclerView innerRv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNotice;

  private ItemConvenStoreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView innerRv,
      @NonNull ImageView ivBg, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
      @NonNull ImageView ivNotification, @NonNull ImageView ivType,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llNotification,
      @NonNull TextView tvEmpty, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.innerRv = innerRv;
    this.ivBg = ivBg;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivNotification = ivNotification;
    this.ivType = ivType;
    this.llIndicator = llIndicator;
    this.llNotification = llNotification;
    this.tvEmpty = tvEmpty;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvenStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvenStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so bind receives this layout's root rather than
    // parent. The addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_conven_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvenStoreBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // The ten lookups run from inner_rv to tv_notice. If inner_rv through ll_notification exist
    // but tv_empty does not, id is R.id.tv_empty at the break and tv_notice is never searched.
    missingId: {
      // Each lookup searches only beneath rootView, so an id shared with another layout does not
      // clash here.
      id = R.id.inner_rv;
      RecyclerView innerRv = ViewBindings.findChildViewById(rootView, id);
      if (innerRv == null) {
        break missingId;
      }

      // R.id.iv_bg is also looked up by the fragment_wheel binding. The same integer id serves
      // both layouts, and each binding finds only the view inside its own root.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dot_1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot_2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The
      // constructor's argument order must match its parameters, because many neighbours share a
      // type and a swap would still compile.
      return new ItemConvenStoreBinding((ConstraintLayout) rootView, innerRv, ivBg, ivDot1, ivDot2,
          ivNotification, ivType, llIndicator, llNotification, tvEmpty, tvNotice);
    }
    // Only a missing lookup reaches here; the full resource name of id tells which of the ten
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
