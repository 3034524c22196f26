/*
 * Wraps the rv_item_puzzle_total_title layout and exposes six views: one ImageView, one
 * LinearLayout and four TextViews. inflate creates the tree and passes its root to bind, which
 * looks up each child by id and builds the binding through the private constructor. A view
 * inflated elsewhere can also be bound directly, provided it has every id and a RelativeLayout
 * root.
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

public final class RvItemPuzzleTotalTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast fixes its type, so this layout's root must stay a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGetStatus;

  /**
   * This is the only LinearLayout child. Because findChildViewById takes its type from the
   * assignment, a view with ll_ser_status that is not a LinearLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llSerStatus;

  @NonNull
  public final TextView tvActionGet;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCompleteTips;

  @NonNull
  public final TextView tvIntegral;

  private RvItemPuzzleTotalTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGetStatus, @NonNull LinearLayout llSerStatus,
      @NonNull TextView tvActionGet, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvCompleteTips, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.ivGetStatus = ivGetStatus;
    this.llSerStatus = llSerStatus;
    this.tvActionGet = tvActionGet;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCompleteTips = tvCompleteTips;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPuzzleTotalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPuzzleTotalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params here. Attaching happens through the addView
    // below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_puzzle_total_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPuzzleTotalTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing id exits the block through break. Checks run from iv_get_status to tv_integral,
    // so the first absent id in that order is the one reported.
    missingId: {
      id = R.id.iv_get_status;
      ImageView ivGetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGetStatus == null) {
        break missingId;
      }

      id = R.id.ll_ser_status;
      LinearLayout llSerStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSerStatus == null) {
        break missingId;
      }

      id = R.id.tv_action_get;
      TextView tvActionGet = ViewBindings.findChildViewById(rootView, id);
      if (tvActionGet == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_tips;
      TextView tvCompleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTips == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // This is reached only when all six views were found, so no field is left null.
      return new RvItemPuzzleTotalTitleBinding((RelativeLayout) rootView, ivGetStatus, llSerStatus,
          tvActionGet, tvCategoryTitle, tvCompleteTips, tvIntegral);
    }
    // For example, when tv_complete_tips is absent the message reads "Missing required view with
    // ID: <package>:id/tv_complete_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
