/*
 * Binds the activity_game_reward layout: it inflates the layout, checks that each required child
 * view exists, and exposes those views as final fields next to the ConstraintLayout root. Control
 * runs from either inflate overload to bind, which resolves the ids in declaration order and stops
 * at the first one it cannot find. The fields include a SmartRefreshLayout, a RecyclerView, and a
 * RelativeLayout with an image and a text view, all held only as references.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;

public final class ActivityGameRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout's top view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Comes from the SmartRefreshLayout library. Its class is checked by the cast at the assignment
   * in bind, not by the null check.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvEmptyMsg;

  private ActivityGameRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccTop, @NonNull RelativeLayout emptyView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvReward, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.ccTop = ccTop;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.refresh = refresh;
    this.rvReward = rvReward;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent is used here only for the root's layout parameters. Attaching happens in
    // the next step, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so the code after this block knows which lookup
    // failed. Example: if cc_top and empty_view are present but R.id.ivBack is absent, the third
    // check breaks out and the message reports the ivBack resource name.
    missingId: {
      id = R.id.cc_top;
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Looked up by the camel-case id ivBack, unlike the underscore ids around it; the layout
      // must declare exactly that name.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // All seven children were found, and they are passed in the same order as the constructor
      // parameters.
      return new ActivityGameRewardBinding((ConstraintLayout) rootView, ccTop, emptyView, ivBack,
          ivEmpty, refresh, rvReward, tvEmptyMsg);
    }
    // getResourceName gives the package-qualified name of the absent id, which is appended to a
    // fixed prefix. The exception is unchecked, so it reaches callers of bind and inflate without
    // being declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
