/*
 * Binds the account verification layout. inflate builds the view tree from the layout resource,
 * and bind looks up eleven required child views by id and holds them in final fields next to the
 * ConstraintLayout root. A caller inflates or binds once and then reads the public fields. If any
 * required view is absent, bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityAccountVerifyBinding implements ViewBinding {
  /**
   * Root of the bound tree, which getRoot hands back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout callRel;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final TextView grayBt;

  @NonNull
  public final RelativeLayout kefuRel;

  @NonNull
  public final TextView kefutv;

  @NonNull
  public final TextView redBt;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAccountVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImg, @NonNull View bottomView, @NonNull RelativeLayout callRel,
      @NonNull TextView callTv, @NonNull TextView grayBt, @NonNull RelativeLayout kefuRel,
      @NonNull TextView kefutv, @NonNull TextView redBt, @NonNull ImageView statusImg,
      @NonNull TextView statusMessage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.bottomView = bottomView;
    this.callRel = callRel;
    this.callTv = callTv;
    this.grayBt = grayBt;
    this.kefuRel = kefuRel;
    this.kefutv = kefutv;
    this.redBt = redBt;
    this.statusImg = statusImg;
    this.statusMessage = statusMessage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root layout params from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below, so inflate returns the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_account_verify, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerifyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so the views after it are
    // not checked.
    missingId: {
      id = R.id.bottom_img;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.call_rel;
      RelativeLayout callRel = ViewBindings.findChildViewById(rootView, id);
      if (callRel == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.gray_bt;
      TextView grayBt = ViewBindings.findChildViewById(rootView, id);
      if (grayBt == null) {
        break missingId;
      }

      id = R.id.kefu_rel;
      RelativeLayout kefuRel = ViewBindings.findChildViewById(rootView, id);
      if (kefuRel == null) {
        break missingId;
      }

      id = R.id.kefutv;
      TextView kefutv = ViewBindings.findChildViewById(rootView, id);
      if (kefutv == null) {
        break missingId;
      }

      id = R.id.red_bt;
      TextView redBt = ViewBindings.findChildViewById(rootView, id);
      if (redBt == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and any other view type throws ClassCastException
      // here even when all children were found.
      return new ActivityAccountVerifyBinding((ConstraintLayout) rootView, bottomImg, bottomView,
          callRel, callTv, grayBt, kefuRel, kefutv, redBt, statusImg, statusMessage, statusText);
    }
    // Only reached through a break. getResourceName gives a string such as
    // "com.alnolio.app:id/red_bt", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, so no public
    // field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
