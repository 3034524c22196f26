/*
 * Binds the fragment_time_limit_buy layout. inflate builds it and passes the root to bind, which
 * finds the RecyclerView and TextView children in that order. bind returns a binding only when
 * both exist, and otherwise throws with the missing id's name.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class FragmentTimeLimitBuyBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot; the cast in bind rejects any other root
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvScoreBuy;

  @NonNull
  public final TextView tvPart1Title;

  private FragmentTimeLimitBuyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvScoreBuy, @NonNull TextView tvPart1Title) {
    this.rootView = rootView;
    this.rvScoreBuy = rvScoreBuy;
    this.tvPart1Title = tvPart1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeLimitBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeLimitBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root rather than parent. The root is
    // attached below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_time_limit_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeLimitBuyBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // If rv_score_buy is absent, the break fires at once and tv_part1_title is never searched.
    missingId: {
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

      return new FragmentTimeLimitBuyBinding((LinearLayout) rootView, rvScoreBuy, tvPart1Title);
    }
    // The message names the id left in id, for example ending in id/rv_score_buy when the
    // RecyclerView is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
