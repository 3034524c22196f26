/*
 * Wraps the rv_item_puzzle_progress layout and exposes seven child views: two ImageViews and five
 * TextViews. The one-argument inflate delegates to the three-argument form with no parent, and
 * that form inflates the layout and hands the root to bind. bind sets each field once, and the
 * instance does not change afterwards. A view inflated elsewhere can be passed straight to bind,
 * as long as it contains all seven ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class RvItemPuzzleProgressBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout by the cast in bind. getRoot returns it, so callers add this view
   * to their container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGetStatus;

  @NonNull
  public final TextView tvActionGet;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUseTime;

  private RvItemPuzzleProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivGetStatus, @NonNull TextView tvActionGet,
      @NonNull TextView tvCompleteStatus, @NonNull TextView tvIntegral, @NonNull TextView tvName,
      @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivGetStatus = ivGetStatus;
    this.tvActionGet = tvActionGet;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPuzzleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not sized for any container. Passing false
    // keeps the addView branch from running on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPuzzleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately leaves the decision to
    // attach with the caller. Adapters that hand the view to a list usually keep it unattached.
    View root = inflater.inflate(R.layout.rv_item_puzzle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPuzzleProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from iv_cover through tv_use_time. When several ids are missing,
    // the exception names the first one reached, and the later lookups never run.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById returns the type of the variable it is assigned to. A view with this id
      // that is not an ImageView fails with ClassCastException here instead of returning null.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_get_status;
      ImageView ivGetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGetStatus == null) {
        break missingId;
      }

      id = R.id.tv_action_get;
      TextView tvActionGet = ViewBindings.findChildViewById(rootView, id);
      if (tvActionGet == null) {
        break missingId;
      }

      id = R.id.tv_complete_status;
      TextView tvCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // This is reached only when all seven lookups are non-null, so the constructor's @NonNull
      // fields hold.
      return new RvItemPuzzleProgressBinding((RelativeLayout) rootView, ivCover, ivGetStatus,
          tvActionGet, tvCompleteStatus, tvIntegral, tvName, tvUseTime);
    }
    // id keeps the failing id. For example, a missing tv_integral gives "Missing required view
    // with ID: <package>:id/tv_integral".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
