/*
 * Exposes the fourteen required views of the activity_user_code layout as final fields, including
 * two RecyclerViews and an LCardView. The inflate overloads inflate the layout, optionally attach
 * it, and pass the root to bind. bind resolves each child by id in a fixed order, casts the root
 * to ConstraintLayout and builds the instance through the private constructor. If any child is
 * missing, bind throws with the first missing id instead of returning, so every field of a
 * returned binding is set. The references never change, so an instance stays tied to the tree it
 * was bound from.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.LCardView;

public final class ActivityUserCodeBinding implements ViewBinding {
  /**
   * The view that was passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LCardView centerView;

  /**
   * codeList and investCodeList are separate RecyclerViews found through distinct ids; each needs
   * its own adapter and layout manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView codeList;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final RecyclerView investCodeList;

  @NonNull
  public final ImageView investIv;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final View positionView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final View view;

  /**
   * The constructor is private and reached only from bind, once all fourteen references have been
   * found.
   */
  private ActivityUserCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LCardView centerView, @NonNull RecyclerView codeList,
      @NonNull RelativeLayout headView, @NonNull RecyclerView investCodeList,
      @NonNull ImageView investIv, @NonNull ImageView jwcErweima, @NonNull View positionView,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.centerView = centerView;
    this.codeList = codeList;
    this.headView = headView;
    this.investCodeList = investCodeList;
    this.investIv = investIv;
    this.jwcErweima = jwcErweima;
    this.positionView = positionView;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build the root's layout parameters, and attachToRoot is false, so
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_user_code, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so a missing child can throw after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast is checked only after every one of the fourteen
   * lookups succeeds.
   */
  @NonNull
  public static ActivityUserCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving through a break sends control to the exception with id holding the failed lookup;
    // the return is the only other exit.
    missingId: {
      // Lookups stop at the first failure. If back is found but code_list and view are both
      // absent, id is R.id.code_list at the break and view is never searched.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center_view;
      // The variable's type decides the generic lookup's result type, so a view with this id that
      // is not an LCardView throws ClassCastException here rather than being reported as missing.
      LCardView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.code_list;
      RecyclerView codeList = ViewBindings.findChildViewById(rootView, id);
      if (codeList == null) {
        break missingId;
      }

      id = R.id.head_view;
      RelativeLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.invest_code_list;
      RecyclerView investCodeList = ViewBindings.findChildViewById(rootView, id);
      if (investCodeList == null) {
        break missingId;
      }

      id = R.id.invest_iv;
      ImageView investIv = ViewBindings.findChildViewById(rootView, id);
      if (investIv == null) {
        break missingId;
      }

      id = R.id.jwc_erweima;
      ImageView jwcErweima = ViewBindings.findChildViewById(rootView, id);
      if (jwcErweima == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The constructor receives the views in its own parameter order, which matches the field
      // list, not necessarily the layout.
      return new ActivityUserCodeBinding((ConstraintLayout) rootView, back, centerView, codeList,
          headView, investCodeList, investIv, jwcErweima, positionView, textView14, textView16,
          textView17, textView18, textView19, view);
    }
    // The resource name, e.g. "com.alnolio.app:id/center_view", identifies the absent view by
    // its layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
