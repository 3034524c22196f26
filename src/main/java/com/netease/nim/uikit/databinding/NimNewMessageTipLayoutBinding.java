/*
 * Binds the nim_new_message_tip_layout layout, whose LinearLayout root is exposed both through
 * getRoot and as newMessageTipLayout, plus one TextView found by id. Both inflate methods inflate
 * detached, attach to parent only on request, and then call bind.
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

public final class NimNewMessageTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newMessageTipLayout;

  @NonNull
  public final TextView newMessageTipTextView;

  private NimNewMessageTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newMessageTipLayout, @NonNull TextView newMessageTipTextView) {
    this.rootView = rootView;
    this.newMessageTipLayout = newMessageTipLayout;
    this.newMessageTipTextView = newMessageTipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimNewMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimNewMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while inflate still returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.nim_new_message_tip_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimNewMessageTipLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a wrong root type throws ClassCastException
      // before any lookup. The break below follows the assignment, which keeps id definitely
      // assigned on the error path.
      LinearLayout newMessageTipLayout = (LinearLayout) rootView;

      id = R.id.new_message_tip_text_view;
      TextView newMessageTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipTextView == null) {
        break missingId;
      }

      return new NimNewMessageTipLayoutBinding((LinearLayout) rootView, newMessageTipLayout,
          newMessageTipTextView);
    }
    // Only the text view lookup can fail, so the message always names new_message_tip_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
