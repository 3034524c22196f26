/*
 * Wraps the activity_order_tuikuan_list layout, whose only required child is the FrameLayout
 * orderTuikuanFrame. inflate builds the tree and hands its root to bind, which looks that frame up
 * by id and either returns a binding with both references set or throws a NullPointerException
 * naming the missing id.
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

public final class ActivityOrderTuikuanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout orderTuikuanFrame;

  private ActivityOrderTuikuanListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout orderTuikuanFrame) {
    this.rootView = rootView;
    this.orderTuikuanFrame = orderTuikuanFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTuikuanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTuikuanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_tuikuan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTuikuanListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.order_tuikuan_frame;
      FrameLayout orderTuikuanFrame = ViewBindings.findChildViewById(rootView, id);
      if (orderTuikuanFrame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new ActivityOrderTuikuanListBinding((RelativeLayout) rootView, orderTuikuanFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
