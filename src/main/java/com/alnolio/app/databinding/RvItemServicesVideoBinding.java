/*
 * Holds the one ImageView, ivIcon, of its layout and the root that contains it. inflate produces
 * the view tree and bind resolves iv_icon beneath it. bind returns a binding only when the icon
 * exists and throws NullPointerException with its resource name when it does not.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binds the views of R.layout.rv_item_services_video (root ConstraintLayout).
 */
public final class RvItemServicesVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Only bind calls this, after the iv_icon lookup has succeeded, so ivIcon is never null.
   */
  private RvItemServicesVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemServicesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemServicesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here, whatever attachToParent says: attaching at inflate time would make
    // LayoutInflater return the parent, not the row root that bind expects.
    View root = inflater.inflate(R.layout.rv_item_services_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemServicesVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new RvItemServicesVideoBinding((ConstraintLayout) rootView, ivIcon);
    }
    // Reached only through the break, where id is R.id.iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
