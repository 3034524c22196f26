/*
 * Inflates or binds activity_notice_configure and exposes its LinearLayout root plus one
 * ImageView, notice_configure_button. Both inflate overloads lead into bind. When that view is
 * absent, bind throws a NullPointerException naming the id instead of returning a binding with a
 * null field.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityNoticeConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticeConfigureButton;

  private ActivityNoticeConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noticeConfigureButton) {
    this.rootView = rootView;
    this.noticeConfigureButton = noticeConfigureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent can still supply layout params. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_notice_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeConfigureBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the message below always means notice_configure_button
    // was not found under the root.
    missingId: {
      id = R.id.notice_configure_button;
      // The generic lookup casts to ImageView. A view of another class with this id throws
      // ClassCastException instead.
      ImageView noticeConfigureButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeConfigureButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityNoticeConfigureBinding((LinearLayout) rootView, noticeConfigureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
