/*
 * Holds typed references to the cart tab layout: a RelativeLayout root and fifteen child views,
 * among them the supplier RecyclerView, a SwipeRefreshLayout, several TextViews for totals and
 * score, an ImageView, two LinearLayouts and two ConstraintLayouts. bind walks the IDs in a fixed
 * sequence and stops at the first one it cannot find, so it constructs the object only when all
 * fifteen resolve. Once an instance exists, each public field is therefore non-null. Both inflate
 * overloads pass their freshly inflated view into bind, and getRoot returns that same root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentCartTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionCompute;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as ImageView, so it holds no checked state of its own; any selection state has to be
   * kept by the caller and shown through the image.
   */
  @NonNull
  public final ImageView cartAllCheckbox;

  /**
   * Typed as plain View, so the layout may use any widget class under this ID and the lookup in
   * bind accepts it.
   */
  @NonNull
  public final View cartBottomShadow;

  @NonNull
  public final ConstraintLayout cartCountLayout;

  @NonNull
  public final TextView cartSelectAllTv;

  @NonNull
  public final SwipeRefreshLayout cartSwipeRefresh;

  @NonNull
  public final TextView cartTotalCount;

  @NonNull
  public final TextView cartTotalMoney;

  @NonNull
  public final ConstraintLayout cc;

  /**
   * Here empty is a LinearLayout, while the bill list binding has a field of the same name typed
   * as EmptyView; each binding takes the type from its own layout.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final TextView tvScoreRule;

  @NonNull
  public final TextView tvTakeScore;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentCartTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionCompute, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView cartAllCheckbox, @NonNull View cartBottomShadow,
      @NonNull ConstraintLayout cartCountLayout, @NonNull TextView cartSelectAllTv,
      @NonNull SwipeRefreshLayout cartSwipeRefresh, @NonNull TextView cartTotalCount,
      @NonNull TextView cartTotalMoney, @NonNull ConstraintLayout cc, @NonNull LinearLayout empty,
      @NonNull RecyclerView rvSupplier, @NonNull TextView tvScoreRule,
      @NonNull TextView tvTakeScore, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.actionCompute = actionCompute;
    this.bottomLayout = bottomLayout;
    this.cartAllCheckbox = cartAllCheckbox;
    this.cartBottomShadow = cartBottomShadow;
    this.cartCountLayout = cartCountLayout;
    this.cartSelectAllTv = cartSelectAllTv;
    this.cartSwipeRefresh = cartSwipeRefresh;
    this.cartTotalCount = cartTotalCount;
    this.cartTotalMoney = cartTotalMoney;
    this.cc = cc;
    this.empty = empty;
    this.rvSupplier = rvSupplier;
    this.tvScoreRule = tvScoreRule;
    this.tvTakeScore = tvTakeScore;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes from XML are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent even when not attaching so that LayoutInflater can build layout params for the
    // root. Attaching happens afterwards by hand, so bind receives the layout root rather than the
    // parent, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump with one break to the shared error code
    // after it, so the message is built in one place for all fifteen children.
    missingId: {
      id = R.id.action_compute;
      TextView actionCompute = ViewBindings.findChildViewById(rootView, id);
      if (actionCompute == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cart_all_checkbox;
      ImageView cartAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cartAllCheckbox == null) {
        break missingId;
      }

      id = R.id.cart_bottom_shadow;
      View cartBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (cartBottomShadow == null) {
        break missingId;
      }

      id = R.id.cart_count_layout;
      ConstraintLayout cartCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartCountLayout == null) {
        break missingId;
      }

      id = R.id.cart_select_all_tv;
      TextView cartSelectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (cartSelectAllTv == null) {
        break missingId;
      }

      id = R.id.cart_swipe_refresh;
      SwipeRefreshLayout cartSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cartSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.cart_total_count;
      TextView cartTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalCount == null) {
        break missingId;
      }

      id = R.id.cart_total_money;
      TextView cartTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalMoney == null) {
        break missingId;
      }

      // cc is looked up like any other child. Its place in the chain only decides which ID is
      // reported when several are missing: if both cc and tv_total are absent, cc is named.
      id = R.id.cc;
      ConstraintLayout cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv_supplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_score_rule;
      TextView tvScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRule == null) {
        break missingId;
      }

      id = R.id.tv_take_score;
      TextView tvTakeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeScore == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Arguments must follow the constructor's parameter
      // order exactly, because neighbours such as cartTotalCount and cartTotalMoney share a type,
      // and a swap would still compile while binding the wrong view.
      return new FragmentCartTabBinding((RelativeLayout) rootView, actionCompute, bottomLayout,
          cartAllCheckbox, cartBottomShadow, cartCountLayout, cartSelectAllTv, cartSwipeRefresh,
          cartTotalCount, cartTotalMoney, cc, empty, rvSupplier, tvScoreRule, tvTakeScore, tvTotal);
    }
    // getResourceName turns the stored int into its full package:type/entry name, so the exception
    // shows which ID was missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
