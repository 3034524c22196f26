/*
 * Binds the tag layout, a RelativeLayout root holding a single TextView, exposing that view as
 * tagChannel; inflate creates the views and bind checks that the text view is present.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class LayoutTagBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tagChannel;

  private LayoutTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tagChannel) {
    this.rootView = rootView;
    this.tagChannel = tagChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. Attaching is then done here only when requested, and requesting it with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tag_channel;
      // If a view with this id exists but is not a TextView, the assignment fails with
      // ClassCastException instead of the missing-view error.
      TextView tagChannel = ViewBindings.findChildViewById(rootView, id);
      if (tagChannel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutTagBinding((RelativeLayout) rootView, tagChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
