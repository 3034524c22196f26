/*
 * Binds the history message tip layout, a LinearLayout root holding one required TextView. inflate
 * creates the tree and delegates to bind. bind reuses the root as historyMessageTipLayout and
 * looks up the text view among the root's descendants. If that view is absent, it fails with the
 * resource name of its ID.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimHistoryMessageTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyMessageTipLayout;

  @NonNull
  public final TextView historyMessageTipTextView;

  private NimHistoryMessageTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyMessageTipLayout, @NonNull TextView historyMessageTipTextView) {
    this.rootView = rootView;
    this.historyMessageTipLayout = historyMessageTipLayout;
    this.historyMessageTipTextView = historyMessageTipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimHistoryMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimHistoryMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params while the
    // returned view stays the layout root. Attaching is done by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_history_message_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimHistoryMessageTipLayoutBinding bind(@NonNull View rootView) {
    // Filled by cast and not by lookup, because ViewBindings.findChildViewById searches only the
    // root's children and their descendants and never matches the root itself. rootView and
    // historyMessageTipLayout end up as the same object.
    LinearLayout historyMessageTipLayout = (LinearLayout) rootView;

    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.history_message_tip_text_view;
      TextView historyMessageTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyMessageTipTextView == null) {
        break missingId;
      }

      // Reached only once the text view was found, so neither field can be null.
      return new NimHistoryMessageTipLayoutBinding((LinearLayout) rootView, historyMessageTipLayout,
          historyMessageTipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
