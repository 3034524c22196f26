/*
 * Binds the activity_im_chat_history layout, whose only bound view is its LinearLayout root. bind
 * does no child lookups: it stores the root both as the root and as globalSearchRoot, so both
 * fields refer to the same object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class ActivityImChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout globalSearchRoot;

  private ActivityImChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout globalSearchRoot) {
    this.rootView = rootView;
    this.globalSearchRoot = globalSearchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_im_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImChatHistoryBinding bind(@NonNull View rootView) {
    // With no child search to fail, the only checks are this explicit null test and the
    // LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout root = (LinearLayout) rootView;
    return new ActivityImChatHistoryBinding(root, root);
  }
}
