/*
 * Wraps the pop_envelop_reward layout: a ConstraintLayout root holding a RecyclerView and three
 * TextViews. inflate builds the tree and passes it to bind, which resolves each child id and
 * throws, naming the first one missing.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopEnvelopRewardBinding implements ViewBinding {
  /**
   * The same object is also exposed as the public llRoot field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final RecyclerView rvRewardList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvNoReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and llRoot are always the same reference, because bind passes the root for both.
   */
  private PopEnvelopRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRoot, @NonNull RecyclerView rvRewardList, @NonNull TextView tv1,
      @NonNull TextView tvNoReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvRewardList = rvRewardList;
    this.tv1 = tv1;
    this.tvNoReward = tvNoReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEnvelopRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEnvelopRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_envelop_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEnvelopRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llRoot is the root itself, cast without a lookup, so id is not set yet. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      // id is assigned before each lookup. Example: if rv_reward_list is missing, the break leaves
      // id at R.id.rv_reward_list and tv1, tv_no_reward and tv_title are never looked up.
      id = R.id.rv_reward_list;
      RecyclerView rvRewardList = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_no_reward;
      TextView tvNoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopEnvelopRewardBinding((ConstraintLayout) rootView, llRoot, rvRewardList, tv1,
          tvNoReward, tvTitle);
    }
    // Only a break reaches this line, so id always holds one of the four looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
