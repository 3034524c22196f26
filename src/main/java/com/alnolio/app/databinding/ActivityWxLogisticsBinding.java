/*
 * Gives typed access to the activity_wx_logistics layout: a FrameLayout root holding a
 * RecyclerView and a SwipeRefreshLayout, both required. inflate loads the layout, attaches it only
 * on request and delegates to bind. bind either returns a holder with both fields set or throws,
 * naming the first missing child.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityWxLogisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView logisticRecyclerview;

  @NonNull
  public final SwipeRefreshLayout logisticRefresh;

  private ActivityWxLogisticsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView logisticRecyclerview,
      @NonNull SwipeRefreshLayout logisticRefresh) {
    this.rootView = rootView;
    this.logisticRecyclerview = logisticRecyclerview;
    this.logisticRefresh = logisticRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_wx_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLogisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The RecyclerView is checked before the SwipeRefreshLayout, so when both are missing the
    // message names logistic_recyclerview.
    missingId: {
      id = R.id.logistic_recyclerview;
      RecyclerView logisticRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (logisticRecyclerview == null) {
        break missingId;
      }

      id = R.id.logistic_refresh;
      // Both children are looked up independently from rootView; nothing here requires the list to
      // sit inside the refresh layout.
      SwipeRefreshLayout logisticRefresh = ViewBindings.findChildViewById(rootView, id);
      if (logisticRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only on success; any other root type gives
      // ClassCastException.
      return new ActivityWxLogisticsBinding((FrameLayout) rootView, logisticRecyclerview,
          logisticRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
