/*
 * Wraps the inflated order-search layout, with a RelativeLayout root, and holds typed references
 * to its six required views. inflate builds the tree from R.layout.activity_order_search and calls
 * bind, which finds each view by id in a fixed order and throws at the first one that is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;
import com.alnolio.app.widget.FlowLayout;

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView historyClear;

  @NonNull
  public final FlowLayout historyList;

  @NonNull
  public final TextView iconBack;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final FrameLayout searchOrder;

  @NonNull
  public final ClearEditText searchView;

  /**
   * Private, so only bind creates instances, after every argument has passed a null check.
   */
  private ActivityOrderSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView historyClear, @NonNull FlowLayout historyList, @NonNull TextView iconBack,
      @NonNull RelativeLayout layout1, @NonNull FrameLayout searchOrder,
      @NonNull ClearEditText searchView) {
    this.rootView = rootView;
    this.historyClear = historyClear;
    this.historyList = historyList;
    this.iconBack = iconBack;
    this.layout1 = layout1;
    this.searchOrder = searchOrder;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the inflated root rather than parent; attachToParent
    // true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.history_clear;
      ImageView historyClear = ViewBindings.findChildViewById(rootView, id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_list;
      // A view with this id but of another class fails with ClassCastException on assignment, not
      // with the missing-view message.
      FlowLayout historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.icon_back;
      TextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.search_order;
      FrameLayout searchOrder = ViewBindings.findChildViewById(rootView, id);
      if (searchOrder == null) {
        break missingId;
      }

      id = R.id.search_view;
      ClearEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-RelativeLayout root fails
      // here with ClassCastException.
      return new ActivityOrderSearchBinding((RelativeLayout) rootView, historyClear, historyList,
          iconBack, layout1, searchOrder, searchView);
    }
    // id still holds the failed lookup, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
