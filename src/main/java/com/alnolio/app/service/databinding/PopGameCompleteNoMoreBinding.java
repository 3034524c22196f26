/*
 * Wraps the pop_game_complete_no_more layout, exposing its LinearLayout root and one TextView,
 * tvPush. inflate builds the tree and passes it to bind, which must find tv_push below the root or
 * the call fails.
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

public final class PopGameCompleteNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPush;

  private PopGameCompleteNoMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPush) {
    this.rootView = rootView;
    this.tvPush = tvPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGameCompleteNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached anywhere and takes no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameCompleteNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_game_complete_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGameCompleteNoMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so if tv_push is not found, id is left on it and the exception
    // text gives its resource name.
    missingId: {
      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new PopGameCompleteNoMoreBinding((LinearLayout) rootView, tvPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
