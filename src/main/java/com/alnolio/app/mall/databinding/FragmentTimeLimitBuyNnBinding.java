/*
 * Binds the fragment_time_limit_buy_nn layout, which uses the rv_score_buy and tv_part1_title ids
 * of fragment_time_limit_buy plus an rl_part1_title RelativeLayout. inflate builds the layout and
 * hands its root to bind. bind checks the three ids in order and either returns the binding or
 * throws naming the first one missing.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class FragmentTimeLimitBuyNnBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPart1Title;

  @NonNull
  public final RecyclerView rvScoreBuy;

  @NonNull
  public final TextView tvPart1Title;

  private FragmentTimeLimitBuyNnBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPart1Title, @NonNull RecyclerView rvScoreBuy,
      @NonNull TextView tvPart1Title) {
    this.rootView = rootView;
    this.rlPart1Title = rlPart1Title;
    this.rvScoreBuy = rvScoreBuy;
    this.tvPart1Title = tvPart1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeLimitBuyNnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeLimitBuyNnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so bind sees this
    // layout's LinearLayout root and not parent. addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_time_limit_buy_nn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeLimitBuyNnBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run rl_part1_title, then rv_score_buy, then tv_part1_title. If the first two are
    // present and the last is absent, id ends as R.id.tv_part1_title and the binding is never
    // built.
    missingId: {
      id = R.id.rl_part1_title;
      RelativeLayout rlPart1Title = ViewBindings.findChildViewById(rootView, id);
      if (rlPart1Title == null) {
        break missingId;
      }

      id = R.id.rv_score_buy;
      RecyclerView rvScoreBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBuy == null) {
        break missingId;
      }

      id = R.id.tv_part1_title;
      TextView tvPart1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPart1Title == null) {
        break missingId;
      }

      return new FragmentTimeLimitBuyNnBinding((LinearLayout) rootView, rlPart1Title, rvScoreBuy,
          tvPart1Title);
    }
    // The id is turned back into a resource name only on failure, so a successful bind does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
