/*
 * Gives typed access to the fragment_fdpath_control layout, whose root is a ControlRoot. It binds
 * nine ImageViews, a LinearLayout and a RelativeLayout found below that root. inflate creates the
 * tree and passes it to bind. bind fetches each child by id in the order written, then hands them
 * with the root to the private constructor. FragmentGameBinding looks up the same nine image ids
 * and rl_bottom, but in a different layout with a different root type. Since all references are
 * final, each new inflation needs a new binding.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.app.service.feature.fdpath.ControlRoot;

public final class FragmentFdpathControlBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ControlRoot, so callers need no cast to reach that class.
   */
  @NonNull
  private final ControlRoot rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivWheel;

  /**
   * The layout is bound as its own reference next to the image views. findChildViewById searches
   * every subtree below the root, so the images are found whatever their nesting.
   */
  @NonNull
  public final LinearLayout llLeftButtons;

  @NonNull
  public final RelativeLayout rlBottom;

  private FragmentFdpathControlBinding(@NonNull ControlRoot rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPoint, @NonNull ImageView ivRank, @NonNull ImageView ivRule,
      @NonNull ImageView ivScore, @NonNull ImageView ivShare, @NonNull ImageView ivStart,
      @NonNull ImageView ivVolume, @NonNull ImageView ivWheel, @NonNull LinearLayout llLeftButtons,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPoint = ivPoint;
    this.ivRank = ivRank;
    this.ivRule = ivRule;
    this.ivScore = ivScore;
    this.ivShare = ivShare;
    this.ivStart = ivStart;
    this.ivVolume = ivVolume;
    this.ivWheel = ivWheel;
    this.llLeftButtons = llLeftButtons;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public ControlRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFdpathControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFdpathControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is requested. Otherwise LayoutInflater would return the
    // parent, and bind needs the ControlRoot root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fdpath_control, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFdpathControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so the lines after it run only after a break. For example, if
    // iv_rank is missing, id holds R.id.iv_rank at the break, and iv_rule through rl_bottom are
    // never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_wheel;
      ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      id = R.id.ll_left_buttons;
      LinearLayout llLeftButtons = ViewBindings.findChildViewById(rootView, id);
      if (llLeftButtons == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a ControlRoot, even when all eleven
      // children were found.
      return new FragmentFdpathControlBinding((ControlRoot) rootView, ivBack, ivPoint, ivRank,
          ivRule, ivScore, ivShare, ivStart, ivVolume, ivWheel, llLeftButtons, rlBottom);
    }
    // Turns the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
