/*
 * Wraps the activity_good_history layout, whose RelativeLayout root holds a single required
 * FrameLayout. inflate builds it and bind checks that the frame exists, throwing with the id's
 * name if it does not.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityGoodHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout historyFrame;

  private ActivityGoodHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout historyFrame) {
    this.rootView = rootView;
    this.historyFrame = historyFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; an attach request is then done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_good_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_frame;
      FrameLayout historyFrame = ViewBindings.findChildViewById(rootView, id);
      if (historyFrame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityGoodHistoryBinding((RelativeLayout) rootView, historyFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
