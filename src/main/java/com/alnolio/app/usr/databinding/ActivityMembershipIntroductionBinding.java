/*
 * Binds the membership-introduction screen, rooted in a ConstraintLayout, to a back image, a title
 * tool row and its line view, a RecyclerView, a ViewPager2 and three text views. inflate builds
 * the tree from the layout and passes it to bind. bind searches for each child by ID and throws at
 * the first one that is absent. Otherwise it returns a binding whose references stay fixed for its
 * lifetime.
 */
package com.alnolio.app.usr.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.alnolio.app.usr.R;

public final class ActivityMembershipIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleTool;

  /**
   * The binding only locates this list. No adapter or layout manager is set here, so the caller
   * must attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvPresent;

  @NonNull
  public final TextView tvBottomIntro;

  @NonNull
  public final TextView tvBottomPrivacy;

  @NonNull
  public final TextView tvToCompareActivity;

  @NonNull
  public final View vTitleLine;

  @NonNull
  public final ViewPager2 vpLevel;

  private ActivityMembershipIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitleTool,
      @NonNull RecyclerView rvPresent, @NonNull TextView tvBottomIntro,
      @NonNull TextView tvBottomPrivacy, @NonNull TextView tvToCompareActivity,
      @NonNull View vTitleLine, @NonNull ViewPager2 vpLevel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitleTool = llTitleTool;
    this.rvPresent = rvPresent;
    this.tvBottomIntro = tvBottomIntro;
    this.tvBottomPrivacy = tvBottomPrivacy;
    this.tvToCompareActivity = tvToCompareActivity;
    this.vTitleLine = vTitleLine;
    this.vpLevel = vpLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_membership_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipIntroductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in the order below, and id is set before each one. If vp_level, the
    // last lookup, is missing, all seven earlier views were found, the break leaves id at
    // R.id.vp_level, and the message names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title_tool;
      LinearLayout llTitleTool = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTool == null) {
        break missingId;
      }

      id = R.id.rv_present;
      RecyclerView rvPresent = ViewBindings.findChildViewById(rootView, id);
      if (rvPresent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_intro;
      TextView tvBottomIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomIntro == null) {
        break missingId;
      }

      id = R.id.tv_bottom_privacy;
      TextView tvBottomPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_to_compare_activity;
      TextView tvToCompareActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvToCompareActivity == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.vp_level;
      ViewPager2 vpLevel = ViewBindings.findChildViewById(rootView, id);
      if (vpLevel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityMembershipIntroductionBinding((ConstraintLayout) rootView, ivBack,
          llTitleTool, rvPresent, tvBottomIntro, tvBottomPrivacy, tvToCompareActivity, vTitleLine,
          vpLevel);
    }
    // The numeric id of the first missing view is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
