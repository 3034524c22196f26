/*
 * Gives typed access to the two text views of the rv_item_game_history layout, whose root is a
 * LinearLayout. Each inflate overload inflates the layout and hands the root to bind. bind finds
 * tv_day and then tv_month, and either builds the binding or throws naming the first one that is
 * absent.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class RvItemGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  private RvItemGameHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. This needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGameHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it holds the id that was missing. If tv_day
    // is absent, tv_month is never searched.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type fails here with
      // ClassCastException.
      return new RvItemGameHistoryBinding((LinearLayout) rootView, tvDay, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
