/*
 * Inflates or binds the activity_open_envelope layout and returns typed references to its
 * LinearLayout root, two ImageViews and four TextViews. Both inflate overloads build the tree,
 * optionally add it to a parent, and pass it to bind. bind resolves ids in a fixed order and
 * builds the binding only when all six are found. Otherwise it throws a NullPointerException
 * naming the first id that failed.
 */
package com.alnolio.app.databinding;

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

import com.alnolio.app.R;

public final class ActivityOpenEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvToScore;

  /**
   * Private so that bind, which rejects any missing child, is the only way to build an instance.
   */
  private ActivityOpenEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvSender, @NonNull TextView tvToScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvSender = tvSender;
    this.tvToScore = tvToScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view even when a parent is given. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_open_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenEnvelopeBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The order of these lookups decides what is reported when several views are missing. For
      // example, with iv_close and tv_money both absent, only iv_close is named.
      id = R.id.iv_avatar;
      // The generic lookup casts to ImageView. A view of another class with this id throws
      // ClassCastException rather than reaching the null check.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_to_score;
      TextView tvToScore = ViewBindings.findChildViewById(rootView, id);
      if (tvToScore == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityOpenEnvelopeBinding((LinearLayout) rootView, ivAvatar, ivClose, tvDesc,
          tvMoney, tvSender, tvToScore);
    }
    // getResourceName gives the package:type/name form of the failing id. For example, it ends in
    // id/tv_to_score when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
