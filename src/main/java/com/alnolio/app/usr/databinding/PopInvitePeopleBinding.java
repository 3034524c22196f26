/*
 * Binds the invite popup layout. inflate creates the RelativeLayout-rooted view tree, and bind
 * finds nine required children (a FrameLayout, two ImageViews, five text views and a plain View)
 * and stores them in final fields. The first child missing in bind's order aborts with a
 * NullPointerException naming its id, so an instance always has every field set.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;

public final class PopInvitePeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flInvitePop;

  @NonNull
  public final ImageView ivCpyCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final AppCompatTextView tvCpyCode;

  @NonNull
  public final TextView tvInviteIntegral;

  @NonNull
  public final TextView tvSaveLink;

  /**
   * Typed as plain View, so any view class under v_line passes the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Called only from bind once all nine lookups succeeded.
   */
  private PopInvitePeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flInvitePop, @NonNull ImageView ivCpyCode, @NonNull ImageView ivQrCode,
      @NonNull TextView tvCancel, @NonNull TextView tvCopyLink, @NonNull AppCompatTextView tvCpyCode,
      @NonNull TextView tvInviteIntegral, @NonNull TextView tvSaveLink, @NonNull View vLine) {
    this.rootView = rootView;
    this.flInvitePop = flInvitePop;
    this.ivCpyCode = ivCpyCode;
    this.ivQrCode = ivQrCode;
    this.tvCancel = tvCancel;
    this.tvCopyLink = tvCopyLink;
    this.tvCpyCode = tvCpyCode;
    this.tvInviteIntegral = tvInviteIntegral;
    this.tvSaveLink = tvSaveLink;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root. With attaching on, the inflater
    // would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.pop_invite_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups and the cast to RelativeLayout; inflate adds nothing else.
    return bind(root);
  }

  @NonNull
  public static PopInvitePeopleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    missingId: {
      id = R.id.fl_invite_pop;
      FrameLayout flInvitePop = ViewBindings.findChildViewById(rootView, id);
      if (flInvitePop == null) {
        break missingId;
      }

      id = R.id.iv_cpy_code;
      ImageView ivCpyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCpyCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_cpy_code;
      // Declared as AppCompatTextView, unlike the sibling TextViews. The element under tv_cpy_code
      // must be that class or a subclass, or the cast throws.
      AppCompatTextView tvCpyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCpyCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_integral;
      TextView tvInviteIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteIntegral == null) {
        break missingId;
      }

      id = R.id.tv_save_link;
      TextView tvSaveLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLink == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Never fails on type; only a missing id reaches the break.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Argument order follows the constructor. tvCancel, tvCopyLink, tvInviteIntegral and
      // tvSaveLink share the TextView type, so a swap would compile without any error.
      return new PopInvitePeopleBinding((RelativeLayout) rootView, flInvitePop, ivCpyCode, ivQrCode,
          tvCancel, tvCopyLink, tvCpyCode, tvInviteIntegral, tvSaveLink, vLine);
    }
    // Example: if fl_invite_pop is missing, nothing else is searched and the message names
    // fl_invite_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
