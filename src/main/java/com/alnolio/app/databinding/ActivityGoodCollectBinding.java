/*
 * Wraps the activity_good_collect layout, whose RelativeLayout root must contain a FrameLayout
 * with id collect_frame. inflate builds the tree and delegates to bind, which performs that single
 * lookup and either returns the binding or throws, naming the missing id.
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

public final class ActivityGoodCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout collectFrame;

  private ActivityGoodCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout collectFrame) {
    this.rootView = rootView;
    this.collectFrame = collectFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_good_collect, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only id that can reach the message below is R.id.collect_frame.
    missingId: {
      id = R.id.collect_frame;
      FrameLayout collectFrame = ViewBindings.findChildViewById(rootView, id);
      if (collectFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityGoodCollectBinding((RelativeLayout) rootView, collectFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
