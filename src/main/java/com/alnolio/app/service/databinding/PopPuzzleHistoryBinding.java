/*
 * Wraps the pop_puzzle_history layout, a LinearLayout root with nine typed children: a
 * RelativeLayout, a FrameLayout, two ImageViews, a TabLayout, a SmartRefreshLayout, two
 * RecyclerViews and a TextView. Either inflate overload creates the tree and hands it to bind,
 * which looks the nine children up in order and fails on the first one not found. Callers then
 * work only through the public fields, which are final and stay fixed for the binding's life.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.service.R;

public final class PopPuzzleHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain RelativeLayout, whereas the game bindings wrap their empty_view in
   * LayoutEmptyBinding. Code moved between them must account for the different type.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TabLayout popTab;

  /**
   * Typed as SmartRefreshLayout, so callers get that library's refresh API directly from this
   * field.
   */
  @NonNull
  public final SmartRefreshLayout refreshCurrent;

  @NonNull
  public final RecyclerView rvAllHistory;

  @NonNull
  public final RecyclerView rvCurrentHistory;

  @NonNull
  public final TextView tvEmptyMsg;

  private PopPuzzleHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull FrameLayout flCurrent,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmpty, @NonNull TabLayout popTab,
      @NonNull SmartRefreshLayout refreshCurrent, @NonNull RecyclerView rvAllHistory,
      @NonNull RecyclerView rvCurrentHistory, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flCurrent = flCurrent;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.popTab = popTab;
    this.refreshCurrent = refreshCurrent;
    this.rvAllHistory = rvAllHistory;
    this.rvCurrentHistory = rvCurrentHistory;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPuzzleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the new root itself, which bind
    // needs as its search root. Adding the root to parent is done afterwards, only when asked.
    View root = inflater.inflate(R.layout.pop_puzzle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPuzzleHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are nine lookups in field order, and each sets id first, so whichever one returns null
    // is the ID reported after the block.
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.pop_tab;
      // TabLayout comes from the Material Components library. If the view with this ID has another
      // type, the generic lookup fails with a ClassCastException at this assignment.
      TabLayout popTab = ViewBindings.findChildViewById(rootView, id);
      if (popTab == null) {
        break missingId;
      }

      id = R.id.refresh_current;
      SmartRefreshLayout refreshCurrent = ViewBindings.findChildViewById(rootView, id);
      if (refreshCurrent == null) {
        break missingId;
      }

      id = R.id.rv_all_history;
      RecyclerView rvAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllHistory == null) {
        break missingId;
      }

      id = R.id.rv_current_history;
      // Both RecyclerViews are required, so a layout holding only rv_all_history stops here and
      // reports rv_current_history.
      RecyclerView rvCurrentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentHistory == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the root must be a LinearLayout for the cast
      // to succeed.
      return new PopPuzzleHistoryBinding((LinearLayout) rootView, emptyView, flCurrent, ivClose,
          ivEmpty, popTab, refreshCurrent, rvAllHistory, rvCurrentHistory, tvEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
