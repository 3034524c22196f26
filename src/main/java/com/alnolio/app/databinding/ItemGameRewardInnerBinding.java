/*
 * Binds the item_game_reward_inner layout, a LinearLayout root, to two text views and four plain
 * views named as lines and as a big and small view. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds the six children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemGameRewardInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineDown, lineUp, vBig and vSmall are typed only as View, so the layout may use any view class
   * for them.
   */
  @NonNull
  public final View lineDown;

  @NonNull
  public final View lineUp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBig;

  @NonNull
  public final View vSmall;

  /**
   * Only bind reaches this, after all six lookups have returned non-null views.
   */
  private ItemGameRewardInnerBinding(@NonNull LinearLayout rootView, @NonNull View lineDown,
      @NonNull View lineUp, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull View vBig, @NonNull View vSmall) {
    this.rootView = rootView;
    this.lineDown = lineDown;
    this.lineUp = lineUp;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vBig = vBig;
    this.vSmall = vSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRewardInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRewardInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attaching is done below with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_reward_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRewardInnerBinding bind(@NonNull View rootView) {
    // Lookups run in the order line_down, line_up, tv_content, tv_time, v_big, v_small, and id
    // keeps the one tried last. If both v_big and v_small are missing, the message names only
    // v_big.
    int id;
    missingId: {
      id = R.id.line_down;
      View lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.line_up;
      View lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_big;
      View vBig = ViewBindings.findChildViewById(rootView, id);
      if (vBig == null) {
        break missingId;
      }

      id = R.id.v_small;
      View vSmall = ViewBindings.findChildViewById(rootView, id);
      if (vSmall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemGameRewardInnerBinding((LinearLayout) rootView, lineDown, lineUp, tvContent,
          tvTime, vBig, vSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
