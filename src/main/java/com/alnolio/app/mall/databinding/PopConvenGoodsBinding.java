/*
 * Gives typed access to the pop_conven_goods view tree. inflate creates the tree from the layout
 * and hands its root to bind. bind resolves fourteen required children by id, among them project
 * widgets and a Banner, and stores them in final fields. An instance is only constructed after
 * every lookup has succeeded, so no field of a returned binding is null. The first absent id
 * aborts binding with an exception naming that id.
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
import com.alnolio.app.mall.widget.CountDownView;
import com.alnolio.app.mall.widget.EllipsizeTextView;
import com.youth.banner.Banner;

public final class PopConvenGoodsBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot. Its class is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout llStatueGoing;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvActionExchange;

  @NonNull
  public final EllipsizeTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatues;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all fourteen
   * views were found.
   */
  private PopConvenGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout ccTop, @NonNull CountDownView countDownView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout llStatueGoing,
      @NonNull RecyclerView rvContent, @NonNull TextView tvActionExchange,
      @NonNull EllipsizeTextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvStatues) {
    this.rootView = rootView;
    this.banner = banner;
    this.ccTop = ccTop;
    this.countDownView = countDownView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.llStatueGoing = llStatueGoing;
    this.rvContent = rvContent;
    this.tvActionExchange = tvActionExchange;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatues = tvStatues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConvenGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a tree with no parent. No container supplies layout params to the root, and the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConvenGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent is used only to build the root's layout
    // params. addView then attaches it exactly once. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.pop_conven_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConvenGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first missing view. The id left in the
    // variable at that point is the one reported after the block.
    missingId: {
      id = R.id.banner;
      // The looked-up view is returned typed to the variable it is assigned to. A view of another
      // class under this id therefore fails with ClassCastException at this assignment instead of
      // producing null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cc_top;
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.ll_statue_going;
      LinearLayout llStatueGoing = ViewBindings.findChildViewById(rootView, id);
      if (llStatueGoing == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvActionExchange;
      TextView tvActionExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvActionExchange == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EllipsizeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_statues;
      TextView tvStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvStatues == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout. Another root class fails
      // here with ClassCastException, after every lookup has already passed.
      return new PopConvenGoodsBinding((ConstraintLayout) rootView, banner, ccTop, countDownView,
          ivBack, ivShare, linear1, linear2, llStatueGoing, rvContent, tvActionExchange, tvDesc,
          tvName, tvPrice, tvStatues);
    }
    // getResourceName turns the int id into its full resource name, ending for example in
    // id/tv_statues. This makes the message readable, and it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
