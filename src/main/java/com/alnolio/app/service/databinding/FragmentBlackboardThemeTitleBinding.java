/*
 * Gives typed access to the fragment_blackboard_theme_title layout: a ConstraintLayout root and
 * nine named views inside it. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called on an already inflated view. It looks up each child by id in the order
 * written and hands the results, with the root, to the private constructor. Every field is final
 * and set once, so a binding always refers to the tree it was built from.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class FragmentBlackboardThemeTitleBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, which getRoot returns as is, so callers get that
   * type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is itself a View in the tree, so it is looked up and held like the other children.
   */
  @NonNull
  public final Barrier barrierThumb;

  @NonNull
  public final ImageView ivThemeImage;

  @NonNull
  public final ImageView ivThemeShare;

  @NonNull
  public final RelativeLayout rlThemeThumb;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTagSymbol;

  @NonNull
  public final TextView tvThemeTitle;

  private FragmentBlackboardThemeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierThumb, @NonNull ImageView ivThemeImage,
      @NonNull ImageView ivThemeShare, @NonNull RelativeLayout rlThemeThumb,
      @NonNull TextView tvActivityTag, @NonNull TextView tvContentCount,
      @NonNull TextView tvDescription, @NonNull TextView tvTagSymbol,
      @NonNull TextView tvThemeTitle) {
    this.rootView = rootView;
    this.barrierThumb = barrierThumb;
    this.ivThemeImage = ivThemeImage;
    this.ivThemeShare = ivThemeShare;
    this.rlThemeThumb = rlThemeThumb;
    this.tvActivityTag = tvActivityTag;
    this.tvContentCount = tvContentCount;
    this.tvDescription = tvDescription;
    this.tvTagSymbol = tvTagSymbol;
    this.tvThemeTitle = tvThemeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackboardThemeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackboardThemeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when the caller asks to attach, so the parent only
    // supplies layout params. Attaching happens through addView below. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_blackboard_theme_title, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackboardThemeTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so the lines after it run only after a break, with id still
    // holding the id whose lookup failed. Lookups stop at the first miss. For example, if both
    // iv_theme_share and tvTagSymbol are absent, only iv_theme_share is reported and the later ids
    // are never searched.
    missingId: {
      id = R.id.barrier_thumb;
      Barrier barrierThumb = ViewBindings.findChildViewById(rootView, id);
      if (barrierThumb == null) {
        break missingId;
      }

      id = R.id.ivThemeImage;
      ImageView ivThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeImage == null) {
        break missingId;
      }

      id = R.id.iv_theme_share;
      ImageView ivThemeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeShare == null) {
        break missingId;
      }

      id = R.id.rl_theme_thumb;
      RelativeLayout rlThemeThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlThemeThumb == null) {
        break missingId;
      }

      id = R.id.tvActivityTag;
      TextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTagSymbol;
      TextView tvTagSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSymbol == null) {
        break missingId;
      }

      id = R.id.tvThemeTitle;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FragmentBlackboardThemeTitleBinding((ConstraintLayout) rootView, barrierThumb,
          ivThemeImage, ivThemeShare, rlThemeThumb, tvActivityTag, tvContentCount, tvDescription,
          tvTagSymbol, tvThemeTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
