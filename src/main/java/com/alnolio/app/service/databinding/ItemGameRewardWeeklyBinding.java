/*
 * Links the item_game_reward_weekly layout to typed references: inflate builds the tree and hands
 * its root to bind, which finds three TextViews and a plain View by id and keeps them with the
 * RelativeLayout root in final fields.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class ItemGameRewardWeeklyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vCover;

  private ItemGameRewardWeeklyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvScore, @NonNull TextView tvStatus, @NonNull View vCover) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRewardWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRewardWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the return is the new root, with parent only lending layout params;
    // attaching is done below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_reward_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRewardWeeklyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups run in order, each storing id before its null check; if tv_desc and tv_score
    // exist but tv_status does not, v_cover is never searched and the error names tv_status.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemGameRewardWeeklyBinding((RelativeLayout) rootView, tvDesc, tvScore, tvStatus, vCover);
    }
    // The numeric id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
