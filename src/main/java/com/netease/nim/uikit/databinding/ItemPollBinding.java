/*
 * Wraps the item_poll layout, a ConstraintLayout root with an ImageView and three TextViews, among
 * them the field joinStatue. Both inflate overloads end in bind, which resolves the four views in
 * a fixed order. The private constructor runs only when all four are found; otherwise bind throws
 * a NullPointerException naming the first missing resource.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class ItemPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView joinStatue;

  @NonNull
  public final TextView tvActiveStatue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ItemPollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView joinStatue, @NonNull TextView tvActiveStatue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.joinStatue = joinStatue;
    this.tvActiveStatue = tvActiveStatue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root, whatever parent is
    // passed.
    View root = inflater.inflate(R.layout.item_poll, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the failed view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The field keeps the spelling of its ID, join_statue.
      id = R.id.join_statue;
      TextView joinStatue = ViewBindings.findChildViewById(rootView, id);
      if (joinStatue == null) {
        break missingId;
      }

      id = R.id.tv_active_statue;
      TextView tvActiveStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemPollBinding((ConstraintLayout) rootView, ivPic, joinStatue, tvActiveStatue,
          tvTitle);
    }
    // Example: with iv_pic present and join_statue absent, the break leaves id at
    // R.id.join_statue, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
