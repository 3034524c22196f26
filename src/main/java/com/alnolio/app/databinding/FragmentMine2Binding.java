/*
 * Wraps one inflated copy of the fragment_mine2 layout, holding its LinearLayout root and a final,
 * non-null reference to each of its thirty-two required child views. Callers either use one of the
 * two inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up every child by resource ID in a fixed order and calls the private
 * constructor only once all are found, so a built instance never holds a missing view. Otherwise
 * it throws, naming the first ID that failed.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentMine2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it is given to LinearLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One public final field per required child view follows from here. Each is assigned once in the
   * constructor and never reassigned, and bind never builds an instance with any of them null.
   */
  @NonNull
  public final ConstraintLayout ccCart;

  @NonNull
  public final ConstraintLayout ccLevel;

  @NonNull
  public final ConstraintLayout ccStore;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIpExplain;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLvMore;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout orderAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvApplyScore;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLv1;

  @NonNull
  public final TextView tvLv3;

  @NonNull
  public final TextView tvLvNumber;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderFinish;

  @NonNull
  public final TextView tvOrderHasPay;

  @NonNull
  public final TextView tvOrderWaitPay;

  @NonNull
  public final TextView tvOrderWaitSend;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceCollect;

  @NonNull
  public final TextView tvServiceKefu;

  @NonNull
  public final TextView tvServiceQuan;

  @NonNull
  public final View vTool;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields. It stores each reference without checks and relies on bind's lookups for non-null
   * values.
   */
  private FragmentMine2Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ccCart,
      @NonNull ConstraintLayout ccLevel, @NonNull ConstraintLayout ccStore,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivIpExplain, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLvMore, @NonNull ImageView ivSettings, @NonNull LinearLayout orderAll,
      @NonNull ProgressBar progressBar, @NonNull TextView textView2, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvApplyScore, @NonNull TextView tvCart,
      @NonNull TextView tvEdit, @NonNull TextView tvId, @NonNull TextView tvIp,
      @NonNull TextView tvLv1, @NonNull TextView tvLv3, @NonNull TextView tvLvNumber,
      @NonNull TextView tvNickName, @NonNull TextView tvOrderFinish,
      @NonNull TextView tvOrderHasPay, @NonNull TextView tvOrderWaitPay,
      @NonNull TextView tvOrderWaitSend, @NonNull TextView tvScore,
      @NonNull TextView tvServiceAddress, @NonNull TextView tvServiceCollect,
      @NonNull TextView tvServiceKefu, @NonNull TextView tvServiceQuan, @NonNull View vTool) {
    this.rootView = rootView;
    this.ccCart = ccCart;
    this.ccLevel = ccLevel;
    this.ccStore = ccStore;
    this.ivAvatar = ivAvatar;
    this.ivIpExplain = ivIpExplain;
    this.ivLevel = ivLevel;
    this.ivLvMore = ivLvMore;
    this.ivSettings = ivSettings;
    this.orderAll = orderAll;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvApplyScore = tvApplyScore;
    this.tvCart = tvCart;
    this.tvEdit = tvEdit;
    this.tvId = tvId;
    this.tvIp = tvIp;
    this.tvLv1 = tvLv1;
    this.tvLv3 = tvLv3;
    this.tvLvNumber = tvLvNumber;
    this.tvNickName = tvNickName;
    this.tvOrderFinish = tvOrderFinish;
    this.tvOrderHasPay = tvOrderHasPay;
    this.tvOrderWaitPay = tvOrderWaitPay;
    this.tvOrderWaitSend = tvOrderWaitSend;
    this.tvScore = tvScore;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceCollect = tvServiceCollect;
    this.tvServiceKefu = tvServiceKefu;
    this.tvServiceQuan = tvServiceQuan;
    this.vTool = vTool;
  }

  /**
   * Declared with the narrower LinearLayout return type, which Java allows for an override, so
   * callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always uses attachToRoot false. The parent is used only to build the
    // root's layout params, and attaching is done separately below, so root stays the inflated
    // layout itself rather than the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_mine2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMine2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a shared failure exit. Each lookup first writes its ID into id, and a
    // null result breaks out with id still holding that ID, so the code after the block knows
    // which view was missing without a flag per view.
    missingId: {
      id = R.id.cc_cart;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view with that ID exists.
      ConstraintLayout ccCart = ViewBindings.findChildViewById(rootView, id);
      if (ccCart == null) {
        break missingId;
      }

      id = R.id.cc_level;
      ConstraintLayout ccLevel = ViewBindings.findChildViewById(rootView, id);
      if (ccLevel == null) {
        break missingId;
      }

      id = R.id.cc_store;
      ConstraintLayout ccStore = ViewBindings.findChildViewById(rootView, id);
      if (ccStore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ip_explain;
      ImageView ivIpExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivIpExplain == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_lv_more;
      ImageView ivLvMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLvMore == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.order_all;
      LinearLayout orderAll = ViewBindings.findChildViewById(rootView, id);
      if (orderAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_score;
      TextView tvApplyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyScore == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_lv1;
      TextView tvLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1 == null) {
        break missingId;
      }

      id = R.id.tv_lv3;
      TextView tvLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3 == null) {
        break missingId;
      }

      id = R.id.tv_lv_number;
      TextView tvLvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLvNumber == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_order_finish;
      TextView tvOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinish == null) {
        break missingId;
      }

      id = R.id.tv_order_hasPay;
      TextView tvOrderHasPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHasPay == null) {
        break missingId;
      }

      id = R.id.tv_order_waitPay;
      TextView tvOrderWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_order_waitSend;
      TextView tvOrderWaitSend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitSend == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_service_address;
      TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_collect;
      TextView tvServiceCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCollect == null) {
        break missingId;
      }

      id = R.id.tv_service_kefu;
      TextView tvServiceKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceKefu == null) {
        break missingId;
      }

      id = R.id.tv_service_quan;
      TextView tvServiceQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceQuan == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-two IDs resolved.
      id = R.id.v_tool;
      View vTool = ViewBindings.findChildViewById(rootView, id);
      if (vTool == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // already succeeded.
      return new FragmentMine2Binding((LinearLayout) rootView, ccCart, ccLevel, ccStore, ivAvatar,
          ivIpExplain, ivLevel, ivLvMore, ivSettings, orderAll, progressBar, textView2, tv1, tv2,
          tvApplyScore, tvCart, tvEdit, tvId, tvIp, tvLv1, tvLv3, tvLvNumber, tvNickName,
          tvOrderFinish, tvOrderHasPay, tvOrderWaitPay, tvOrderWaitSend, tvScore, tvServiceAddress,
          tvServiceCollect, tvServiceKefu, tvServiceQuan, vTool);
    }
    // Turns the numeric ID into its resource name in package:type/entry form. Example: if cc_cart
    // and cc_level are found but cc_store is not, the break leaves id equal to R.id.cc_store, the
    // remaining lookups never run, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // None of this binding's views is optional, so any single absent ID fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
