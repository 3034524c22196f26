/*
 * Binds the activity_indoor layout, whose RelativeLayout root holds a single required IndoorV
 * child. The inflate overloads build the tree and pass it to bind, which finds that child by id
 * and either returns the binding or throws naming the missing id.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.app.service.feature.indoor.IndoorV;

public final class ActivityIndoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndoorV indoor;

  private ActivityIndoorBinding(@NonNull RelativeLayout rootView, @NonNull IndoorV indoor) {
    this.rootView = rootView;
    this.indoor = indoor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the layout root rather than parent; addView
    // then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_indoor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndoorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.indoor;
      IndoorV indoor = ViewBindings.findChildViewById(rootView, id);
      if (indoor == null) {
        break missingId;
      }

      // Only reached when the child was found; the cast requires rootView itself to be a
      // RelativeLayout.
      return new ActivityIndoorBinding((RelativeLayout) rootView, indoor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
