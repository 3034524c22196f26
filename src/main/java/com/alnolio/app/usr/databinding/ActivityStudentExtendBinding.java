/*
 * Binds the student detail layout. inflate creates the layout, and bind pulls sixteen required
 * child views out of it, in a fixed order, into final public fields next to the root. Lookups stop
 * at the first missing id, so when several views are absent only the earliest in bind's order is
 * reported. Instances exist only through bind, so every field is non-null for the holder's
 * lifetime.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;

public final class ActivityStudentExtendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivStudentAvatar;

  @NonNull
  public final ImageView ivStudentBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTip;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHairType;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSkinColor;

  @NonNull
  public final TextView tvSkinType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all sixteen lookups returned views, so the final fields start and
   * stay non-null.
   */
  private ActivityStudentExtendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLevel, @NonNull ImageView ivStudentAvatar,
      @NonNull ImageView ivStudentBg, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBirthday, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTip, @NonNull TextView tvGender, @NonNull TextView tvHairType,
      @NonNull TextView tvIp, @NonNull TextView tvNameTip, @NonNull TextView tvNickName,
      @NonNull TextView tvSkinColor, @NonNull TextView tvSkinType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.ivStudentAvatar = ivStudentAvatar;
    this.ivStudentBg = ivStudentBg;
    this.rlTitle = rlTitle;
    this.tvBirthday = tvBirthday;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTip = tvCreateTimeTip;
    this.tvGender = tvGender;
    this.tvHairType = tvHairType;
    this.tvIp = tvIp;
    this.tvNameTip = tvNameTip;
    this.tvNickName = tvNickName;
    this.tvSkinColor = tvSkinColor;
    this.tvSkinType = tvSkinType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_student_extend, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentExtendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views under rootView. The assignment casts the result to
      // ImageView, so a view of another class with this id fails with ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
      ImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_student_bg;
      ImageView ivStudentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentBg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // rl_title is looked up as a RelativeLayout, so changing its element type in the layout
      // without changing this type breaks the cast.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_tip;
      TextView tvCreateTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_hair_type;
      TextView tvHairType = ViewBindings.findChildViewById(rootView, id);
      if (tvHairType == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_skin_color;
      TextView tvSkinColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinColor == null) {
        break missingId;
      }

      id = R.id.tv_skin_type;
      TextView tvSkinType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbours share the
      // TextView type, so a swap would still compile.
      return new ActivityStudentExtendBinding((LinearLayout) rootView, ivBack, ivLevel,
          ivStudentAvatar, ivStudentBg, rlTitle, tvBirthday, tvCreateTime, tvCreateTimeTip, tvGender,
          tvHairType, tvIp, tvNameTip, tvNickName, tvSkinColor, tvSkinType, tvTitle);
    }
    // Example: with tv_ip missing, the ten views found before it are discarded and the message
    // names tv_ip. Later views such as tv_name_tip are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException carrying the id name, rather
    // than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
