/*
 * Gives typed access to the brand_list_item layout: a LinearLayout root with one required
 * TextView. inflate loads it and attaches it on request. bind either returns the holder or throws
 * naming brand_authorize when that child is missing.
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

public final class BrandListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandAuthorize;

  private BrandListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandAuthorize) {
    this.rootView = rootView;
    this.brandAuthorize = brandAuthorize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated root itself, so attaching is left to addView rather than to inflate.
    View root = inflater.inflate(R.layout.brand_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one break, which leaves id as
    // R.id.brand_authorize for the message.
    missingId: {
      id = R.id.brand_authorize;
      TextView brandAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthorize == null) {
        break missingId;
      }

      // Casting the root to LinearLayout can still throw ClassCastException after the lookup
      // succeeds.
      return new BrandListItemBinding((LinearLayout) rootView, brandAuthorize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
