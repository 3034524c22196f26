/*
 * Provides typed access to the rv_item_black_board_reward layout's LinearLayout root, an ImageView
 * under iv_tag and a TextView under tv_reward. Both inflate methods inflate the layout and
 * delegate to bind. Bind finds the two views in order and throws if either is absent.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class RvItemBlackBoardRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvReward;

  private RvItemBlackBoardRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTag, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBlackBoardRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no LayoutParams are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBlackBoardRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_black_board_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBlackBoardRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If iv_tag is missing, the break leaves id at R.id.iv_tag and tv_reward is not looked up at
    // all.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new RvItemBlackBoardRewardBinding((LinearLayout) rootView, ivTag, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example one ending in
    // id/tv_reward, so the failing ID can be read without mapping integers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
