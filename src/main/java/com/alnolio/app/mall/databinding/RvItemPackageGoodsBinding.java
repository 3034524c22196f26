/*
 * Maps the rv_item_package_goods layout, rooted in a LinearLayout, onto typed fields for its eight
 * required children. Callers get an instance from inflate, which builds the tree, or from bind on
 * an existing root. Both reach the private constructor only after every child lookup succeeds.
 * Every field is final and non-null, so item code can read them freely once the binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class RvItemPackageGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvFixedCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private RvItemPackageGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCover, @NonNull ImageView ivSub, @NonNull LinearLayout llContent,
      @NonNull TextView tvEmptyTip, @NonNull TextView tvFixedCount, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCover = ivCover;
    this.ivSub = ivSub;
    this.llContent = llContent;
    this.tvEmptyTip = tvEmptyTip;
    this.tvFixedCount = tvFixedCount;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPackageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPackageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.rv_item_package_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPackageGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in field declaration order, and the first null ends the block with id naming
    // that view, so later ids are never looked up.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      // llContent is itself a LinearLayout inside the root; finding it by id does not make it the
      // root, which is cast separately below.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_fixed_count;
      TextView tvFixedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type, so a different root
      // class in the layout fails here with ClassCastException.
      return new RvItemPackageGoodsBinding((LinearLayout) rootView, ivAdd, ivCover, ivSub,
          llContent, tvEmptyTip, tvFixedCount, tvName, tvNum);
    }
    // If tv_num were the only absent view, every earlier lookup would pass, id would end as
    // R.id.tv_num and the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
