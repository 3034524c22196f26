/*
 * Gives typed access to the views of the activity_edit_account layout, so callers need no lookups
 * of their own. Both inflate overloads end in bind, which looks up the fourteen child ids in a
 * fixed order and calls the private constructor only once every lookup has succeeded. Because of
 * that, a returned instance never holds a null view. The layout root must be a ConstraintLayout,
 * since bind casts it after the lookups. All fields are final and are set once during
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Instances come only from bind, reached either through an inflate overload or by calling it
 * directly on a view already inflated from this layout.
 */
public final class ActivityEditAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor, and bind calls the constructor
   * only after all lookups return non-null, so none of these is ever null on a returned instance.
   */
  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final ConstraintLayout cc1;

  @NonNull
  public final ConstraintLayout ccName;

  @NonNull
  public final ConstraintLayout ccResetPwd;

  @NonNull
  public final EditText etWeixin;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivAratar;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPwdStatue;

  /**
   * Private so that bind's checked lookups are the only way to build an instance; it stores
   * references and validates nothing itself.
   */
  private ActivityEditAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionConfirm, @NonNull ConstraintLayout cc1,
      @NonNull ConstraintLayout ccName, @NonNull ConstraintLayout ccResetPwd,
      @NonNull EditText etWeixin, @NonNull ImageView imgFinish, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivAratar,
      @NonNull ImageView ivPwd, @NonNull LinearLayout ll1, @NonNull TextView tvName,
      @NonNull TextView tvPwdStatue) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.cc1 = cc1;
    this.ccName = ccName;
    this.ccResetPwd = ccResetPwd;
    this.etWeixin = etWeixin;
    this.imgFinish = imgFinish;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivAratar = ivAratar;
    this.ivPwd = ivPwd;
    this.ll1 = ll1;
    this.tvName = tvName;
    this.tvPwdStatue = tvPwdStatue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are not applied, and the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent still supplies layout
    // parameters while the inflater returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.activity_edit_account, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_confirm;
      // The lookup returns null instead of throwing when the id is not found beneath the root, and
      // that null is what sends control to the break.
      TextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.cc1;
      ConstraintLayout cc1 = ViewBindings.findChildViewById(rootView, id);
      if (cc1 == null) {
        break missingId;
      }

      id = R.id.cc_name;
      ConstraintLayout ccName = ViewBindings.findChildViewById(rootView, id);
      if (ccName == null) {
        break missingId;
      }

      id = R.id.cc_reset_pwd;
      ConstraintLayout ccResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (ccResetPwd == null) {
        break missingId;
      }

      id = R.id.et_weixin;
      EditText etWeixin = ViewBindings.findChildViewById(rootView, id);
      if (etWeixin == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_aratar;
      ImageView ivAratar = ViewBindings.findChildViewById(rootView, id);
      if (ivAratar == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_statue;
      TextView tvPwdStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdStatue == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups pass; a root of any other type fails here
      // with a ClassCastException.
      return new ActivityEditAccountBinding((ConstraintLayout) rootView, actionConfirm, cc1, ccName,
          ccResetPwd, etWeixin, imgFinish, iv1, iv2, iv3, ivAratar, ivPwd, ll1, tvName,
          tvPwdStatue);
    }
    // Reached only through a break; getResourceName turns the kept id into a readable name of the
    // form package:id/entry, for example ending in id/tv_pwd_statue when only that last view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
