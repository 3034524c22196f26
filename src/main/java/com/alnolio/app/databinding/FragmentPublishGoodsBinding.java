/*
 * Collects sixteen child views of R.layout.fragment_publish_goods into final fields: two
 * EditTexts, two ImageViews and twelve TextViews. It also keeps the NestedScrollView root, which
 * getRoot returns. Data flows from inflate into bind, which searches for each id in a fixed order
 * and either builds the instance or throws. Beyond those fields no state is kept, and nothing
 * changes after construction.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentPublishGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the NestedScrollView
   * type, not the plain View of the interface.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and set only in the private constructor, whose arguments bind
   * has already checked for null.
   */
  @NonNull
  public final EditText etLimit;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLimitTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSaleNow;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvSetPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentPublishGoodsBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etLimit, @NonNull EditText etTime, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvChoose, @NonNull TextView tvDesc, @NonNull TextView tvLimitTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPublish, @NonNull TextView tvSaleNow,
      @NonNull TextView tvSaleTime, @NonNull TextView tvSetPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLimit = etLimit;
    this.etTime = etTime;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvChoose = tvChoose;
    this.tvDesc = tvDesc;
    this.tvLimitTitle = tvLimitTitle;
    this.tvPrice = tvPrice;
    this.tvPublish = tvPublish;
    this.tvSaleNow = tvSaleNow;
    this.tvSaleTime = tvSaleTime;
    this.tvSetPrice = tvSetPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself; attaching,
    // when asked, is done by addView, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_publish_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishGoodsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value is still in scope at the throw
    // below.
    int id;
    missingId: {
      // Sixteen lookups follow in a fixed order, and only the first absent id is reported. For
      // example, with both tv_price and tv_title absent, the message names tv_price, because the
      // break happens before tv_title is searched.
      id = R.id.et_limit;
      // The generic result is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException here rather than being reported as missing.
      EditText etLimit = ViewBindings.findChildViewById(rootView, id);
      if (etLimit == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_sale_now;
      TextView tvSaleNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNow == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      TextView tvSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_set_price;
      TextView tvSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if rootView is not a NestedScrollView.
      return new FragmentPublishGoodsBinding((NestedScrollView) rootView, etLimit, etTime, ivClose,
          ivPic, tv2, tv3, tvChoose, tvDesc, tvLimitTitle, tvPrice, tvPublish, tvSaleNow,
          tvSaleTime, tvSetPrice, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its full name, in the form package:id/et_time, so the
    // message does not show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
