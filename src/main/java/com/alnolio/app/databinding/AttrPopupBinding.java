/*
 * Gives typed access to the attr_popup layout: a LinearLayout root with a required close TextView
 * and a LinearLayout container. inflate loads the layout, adds it to parent only when asked, and
 * passes the root to bind. bind returns a holder only when both children exist, and otherwise
 * throws with the missing id's name.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class AttrPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupAttrClose;

  @NonNull
  public final LinearLayout popupAttrContainer;

  private AttrPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView popupAttrClose,
      @NonNull LinearLayout popupAttrContainer) {
    this.rootView = rootView;
    this.popupAttrClose = popupAttrClose;
    this.popupAttrContainer = popupAttrContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttrPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttrPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind always receives the inflated root itself, not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.attr_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttrPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // popup_attr_close is checked first, so a layout missing both children reports it, not
      // popup_attr_container.
      id = R.id.popup_attr_close;
      TextView popupAttrClose = ViewBindings.findChildViewById(rootView, id);
      if (popupAttrClose == null) {
        break missingId;
      }

      id = R.id.popup_attr_container;
      LinearLayout popupAttrContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupAttrContainer == null) {
        break missingId;
      }

      // Both children were found; the root cast to LinearLayout is the last step that can fail.
      return new AttrPopupBinding((LinearLayout) rootView, popupAttrClose, popupAttrContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
