/*
 * Collects twelve views under a LinearLayout root: three EditText inputs, two images and seven
 * text views, so callers can read and update them without repeated lookups. Either inflate
 * overload creates the tree and forwards it to bind. bind checks each id in turn and builds the
 * binding only once all twelve are present. The first missing id ends the search and is thrown as
 * a NullPointerException that names that resource.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binds R.layout.activity_send_envelope.
 */
public final class ActivitySendEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRedCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGroupNumbersCount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivitySendEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDesc,
      @NonNull EditText etMoney,
      @NonNull EditText etRedCount,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivPic,
      @NonNull TextView tvExchange,
      @NonNull TextView tvGroupNumbersCount,
      @NonNull TextView tvSend,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTotalMoney,
      @NonNull TextView tvType,
      @NonNull TextView tvType1) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etMoney = etMoney;
    this.etRedCount = etRedCount;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.tvExchange = tvExchange;
    this.tvGroupNumbersCount = tvGroupNumbersCount;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.tvType = tvType;
    this.tvType1 = tvType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a detached root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout's root.
    // Passing false keeps bind's argument the root, while the parent still shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_send_envelope, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendEnvelopeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by resource name.
    int id;
    // The block is left on the first null result, so the views after that point are never
    // searched.
    missingId: {
      id = R.id.et_desc;
      // Each result is cast to the declared type at this assignment; a view with this id but
      // another class throws ClassCastException rather than being reported as missing.
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_red_count;
      EditText etRedCount = ViewBindings.findChildViewById(rootView, id);
      if (etRedCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_group_numbers_count;
      TextView tvGroupNumbersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumbersCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // tv_type1 is checked last, so a layout that lacks both tv_type and tv_type1 reports
      // tv_type.
      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here after every child was found.
      return new ActivitySendEnvelopeBinding((LinearLayout) rootView, etDesc, etMoney, etRedCount, ivBack, ivPic, tvExchange, tvGroupNumbersCount, tvSend, tvTitle, tvTotalMoney, tvType, tvType1);
    }
    // Example: if et_money is absent, id still holds R.id.et_money at this point, and its
    // package-qualified name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
