/*
 * Binds activity_receipt_history, a FrameLayout root holding one RecyclerView under
 * receipt_history_recycler. Both inflate overloads end in bind, which performs that single lookup.
 * It either returns the binding or throws a NullPointerException that names the id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * 收货历史
 */
public final class ActivityReceiptHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the binding's only child field, and a binding returned by bind always has it non-null.
   */
  @NonNull
  public final RecyclerView receiptHistoryRecycler;

  private ActivityReceiptHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView receiptHistoryRecycler) {
    this.rootView = rootView;
    this.receiptHistoryRecycler = receiptHistoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and the branch below attaches it only on
    // request. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_receipt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.receipt_history_recycler;
      RecyclerView receiptHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (receiptHistoryRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type, even
      // after the lookup succeeds.
      return new ActivityReceiptHistoryBinding((FrameLayout) rootView, receiptHistoryRecycler);
    }
    // With one lookup, id here can only be receipt_history_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
