/*
 * Binds the rv_item_black_board layout: its LinearLayout root, three ImageViews, a RelativeLayout
 * and five TextViews, each found by ID under the root. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. Bind resolves the nine IDs one after
 * another and builds the object only when every one is found. Because the lookups stop at the
 * first absent ID, the exception names just that one, even if later IDs are also missing.
 */
package com.alnolio.app.service.databinding;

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

import com.alnolio.app.service.R;

public final class RvItemBlackBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as RelativeLayout, so the view under rl_theme must be a RelativeLayout or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvThemeTag;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final TextView tvTitle;

  private RvItemBlackBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivIcon, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlTheme, @NonNull TextView tvAnswer, @NonNull TextView tvLike, @NonNull TextView tvThemeTag, @NonNull TextView tvThemeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.rlTheme = rlTheme;
    this.tvAnswer = tvAnswer;
    this.tvLike = tvLike;
    this.tvThemeTag = tvThemeTag;
    this.tvThemeTitle = tvThemeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBlackBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBlackBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the parent is non-null but attachToParent is false, the parent is used only to build
    // the root's LayoutParams, and adding the view is left to the caller.
    View root = inflater.inflate(R.layout.rv_item_black_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBlackBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order from iv_cover to tv_title. If iv_cover, iv_icon and
    // iv_play exist but rl_theme does not, id is left at R.id.rl_theme and the five TextViews are
    // never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_theme_tag;
      TextView tvThemeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTag == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine references are non-null, which is what the @NonNull fields rely
      // on.
      return new RvItemBlackBoardBinding((LinearLayout) rootView, ivCover, ivIcon, ivPlay, rlTheme, tvAnswer, tvLike, tvThemeTag, tvThemeTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name of the first missing ID rather
    // than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
