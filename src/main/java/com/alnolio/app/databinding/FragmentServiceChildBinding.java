/*
 * Holds the ConstraintLayout root of R.layout.fragment_service_child and eleven views found under
 * it. These are a ConstraintLayout, seven ImageViews, a LinearLayout, a NestedScrollView and a
 * plain View. inflate creates the tree and delegates to bind, which checks the ids one by one and
 * builds the object only if none is absent. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentServiceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id inside the hierarchy; it is a separate view from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBlackboard;

  @NonNull
  public final ImageView ivChoujiang;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivMemberActiveTitle;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivRecycle;

  @NonNull
  public final ImageView ivTryuse;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final NestedScrollView nsService;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewMiddleHorizontal;

  private FragmentServiceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBlackboard,
      @NonNull ImageView ivChoujiang, @NonNull ImageView ivExchange,
      @NonNull ImageView ivMemberActiveTitle, @NonNull ImageView ivMonth,
      @NonNull ImageView ivRecycle, @NonNull ImageView ivTryuse, @NonNull LinearLayout llServices,
      @NonNull NestedScrollView nsService, @NonNull View viewMiddleHorizontal) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBlackboard = ivBlackboard;
    this.ivChoujiang = ivChoujiang;
    this.ivExchange = ivExchange;
    this.ivMemberActiveTitle = ivMemberActiveTitle;
    this.ivMonth = ivMonth;
    this.ivRecycle = ivRecycle;
    this.ivTryuse = ivTryuse;
    this.llServices = llServices;
    this.nsService = nsService;
    this.viewMiddleHorizontal = viewMiddleHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root; with attachToParent true
    // the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_service_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs eleven lookups in order and leaves on the first null. With iv_month
    // absent, for example, clTitle through iv_member_active_title are found, then the break leaves
    // id == R.id.iv_month for the message.
    missingId: {
      id = R.id.clTitle;
      // The generic lookup result is cast to ConstraintLayout on assignment; a view of another
      // class with this id throws ClassCastException rather than counting as absent.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_blackboard;
      ImageView ivBlackboard = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackboard == null) {
        break missingId;
      }

      id = R.id.iv_choujiang;
      ImageView ivChoujiang = ViewBindings.findChildViewById(rootView, id);
      if (ivChoujiang == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_member_active_title;
      ImageView ivMemberActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberActiveTitle == null) {
        break missingId;
      }

      id = R.id.iv_month;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.iv_recycle;
      ImageView ivRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle == null) {
        break missingId;
      }

      id = R.id.iv_tryuse;
      ImageView ivTryuse = ViewBindings.findChildViewById(rootView, id);
      if (ivTryuse == null) {
        break missingId;
      }

      id = R.id.ll_services;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.ns_service;
      NestedScrollView nsService = ViewBindings.findChildViewById(rootView, id);
      if (nsService == null) {
        break missingId;
      }

      id = R.id.view_middle_horizontal;
      View viewMiddleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleHorizontal == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; rootView must be a ConstraintLayout or the cast
      // throws.
      return new FragmentServiceChildBinding((ConstraintLayout) rootView, clTitle, ivBlackboard,
          ivChoujiang, ivExchange, ivMemberActiveTitle, ivMonth, ivRecycle, ivTryuse, llServices,
          nsService, viewMiddleHorizontal);
    }
    // id still holds the failing lookup's value here, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
