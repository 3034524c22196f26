/*
 * Wraps the pop_puzzle_last_week_rank layout, whose RelativeLayout root holds three TextViews.
 * inflate builds the view tree and bind finds pop_last_rank, pop_tips and pop_title beneath the
 * root, returning a binding only when all three exist.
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

public final class PopPuzzleLastWeekRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popLastRank;

  @NonNull
  public final TextView popTips;

  @NonNull
  public final TextView popTitle;

  /**
   * The constructor is private, so instances come only from bind, which finds every field in the
   * layout first.
   */
  private PopPuzzleLastWeekRankBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popLastRank, @NonNull TextView popTips, @NonNull TextView popTitle) {
    this.rootView = rootView;
    this.popLastRank = popLastRank;
    this.popTips = popTips;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPuzzleLastWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPuzzleLastWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.pop_puzzle_last_week_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPuzzleLastWeekRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, when pop_tips is not found, id stays on
    // pop_tips and pop_title is never looked up.
    missingId: {
      id = R.id.pop_last_rank;
      TextView popLastRank = ViewBindings.findChildViewById(rootView, id);
      if (popLastRank == null) {
        break missingId;
      }

      id = R.id.pop_tips;
      TextView popTips = ViewBindings.findChildViewById(rootView, id);
      if (popTips == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      return new PopPuzzleLastWeekRankBinding((RelativeLayout) rootView, popLastRank, popTips,
          popTitle);
    }
    // getResourceName gives the readable name of the unfound ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
