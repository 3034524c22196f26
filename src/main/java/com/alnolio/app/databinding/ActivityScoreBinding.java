/*
 * Gives typed handles to an empty-state container, two images, two RecyclerViews, a
 * SmartRefreshLayout and four text views, all found under one ConstraintLayout root. inflate
 * builds the tree from R.layout.activity_score and passes it to bind. bind searches for ten ids in
 * a fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * None of the views is optional: a binding exists only when all ten were found.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each instance is immutable, and its fields point into the same tree that getRoot returns.
 */
public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccEmpty;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvGetMoreScore;

  @NonNull
  public final TextView tvGetScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreExpiringSoon;

  private ActivityScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ccEmpty, @NonNull ImageView ivCalendar, @NonNull ImageView ivClose, @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerTag, @NonNull SmartRefreshLayout refresh, @NonNull TextView tvGetMoreScore, @NonNull TextView tvGetScore, @NonNull TextView tvScore, @NonNull TextView tvScoreExpiringSoon) {
    this.rootView = rootView;
    this.ccEmpty = ccEmpty;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.recyclerTag = recyclerTag;
    this.refresh = refresh;
    this.tvGetMoreScore = tvGetMoreScore;
    this.tvGetScore = tvGetScore;
    this.tvScore = tvScore;
    this.tvScoreExpiringSoon = tvScoreExpiringSoon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, and its layout_ attributes produce no
    // LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, not the parent.
    // The parent is still used to build fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.cc_empty;
      // findChildViewById is generic, so its result is cast at this assignment. A view with this
      // id but a different class throws ClassCastException here instead of taking the missing-id
      // path.
      ConstraintLayout ccEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ccEmpty == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.refresh;
      // SmartRefreshLayout comes from an outside library, but it is found the same way as the
      // platform views.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_get_more_score;
      TextView tvGetMoreScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMoreScore == null) {
        break missingId;
      }

      id = R.id.tv_get_score;
      TextView tvGetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_expiring_soon;
      TextView tvScoreExpiringSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreExpiringSoon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a different root type fails here.
      return new ActivityScoreBinding((ConstraintLayout) rootView, ccEmpty, ivCalendar, ivClose, recycler, recyclerTag, refresh, tvGetMoreScore, tvGetScore, tvScore, tvScoreExpiringSoon);
    }
    // getResourceName gives the package:type/entry form, so the message names the view instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
