/*
 * Binds the address list layout, which has one required child, a FrameLayout, under a
 * RelativeLayout root. inflate builds the tree and bind looks the frame up, throwing instead of
 * returning when the frame is absent.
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

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addressFrame;

  /**
   * Reached only from bind once the frame has been found.
   */
  private ActivityAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addressFrame) {
    this.rootView = rootView;
    this.addressFrame = addressFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root, which means
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned inside the call so the error path below still knows which id was
      // missing.
      FrameLayout addressFrame = ViewBindings.findChildViewById(rootView, id = R.id.address_frame);
      if (addressFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAddressListBinding((RelativeLayout) rootView, addressFrame);
    }
    // Throws NullPointerException naming the resource, for example
    // "com.alnolio.app:id/address_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
