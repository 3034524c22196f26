/*
 * Binds one list-item layout whose root is a CardView, holding two ImageViews and six TextViews
 * found by id. inflate creates the item view, optionally adds it to parent, and hands the root to
 * bind. bind resolves the eight children in a fixed order and returns a binding only when all
 * exist; otherwise it throws with the name of the first missing id. Each binding keeps the views
 * it was built from, so one instance belongs to one inflated item.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class ItemBlackBoadrMineListBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; because bind casts to CardView, the layout's top
   * element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTheme;

  private ItemBlackBoadrMineListBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivVideo, @NonNull TextView tv1, @NonNull TextView tvAward,
      @NonNull TextView tvContent, @NonNull TextView tvLikeCount, @NonNull TextView tvStatus,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.tv1 = tv1;
    this.tvAward = tvAward;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvStatus = tvStatus;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBoadrMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackBoadrMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters while the
    // inflater returns the item root itself; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_black_boadr_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackBoadrMineListBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_cover, iv_video, tv1, tv_award, tv_content, tv_like_count, tv_status, tv_theme;
    // a null at any step breaks out with id set to that step's id.
    missingId: {
      id = R.id.iv_cover;
      // Each result is assigned to a typed local, so a view of another class under this id throws
      // ClassCastException here rather than reaching the missing-view path.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the cast throws if the root is not a
      // CardView.
      return new ItemBlackBoadrMineListBinding((CardView) rootView, ivCover, ivVideo, tv1, tvAward,
          tvContent, tvLikeCount, tvStatus, tvTheme);
    }
    // For example, with every view present except tv_status, id equals R.id.tv_status here and the
    // message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
