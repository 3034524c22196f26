/*
 * Binds the main advertise layout, whose FrameLayout root is itself exposed as guanggaoLayout,
 * along with a close view, a small ImageView and a ConstraintLayout. bind looks up the three child
 * ids in order and throws naming the first missing one. The root is taken by cast rather than by
 * lookup, so guanggaoLayout and getRoot return the same object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class MainAdvertiseBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final View guanggaoClose;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout guanggaoLayout;

  @NonNull
  public final ImageView guanggaoSmallImageview;

  @NonNull
  public final ConstraintLayout guanggaoSmallLayout;

  private MainAdvertiseBinding(@NonNull FrameLayout rootView, @NonNull View guanggaoClose,
      @NonNull FrameLayout guanggaoLayout, @NonNull ImageView guanggaoSmallImageview,
      @NonNull ConstraintLayout guanggaoSmallLayout) {
    this.rootView = rootView;
    this.guanggaoClose = guanggaoClose;
    this.guanggaoLayout = guanggaoLayout;
    this.guanggaoSmallImageview = guanggaoSmallImageview;
    this.guanggaoSmallLayout = guanggaoSmallLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The manual addView below runs only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdvertiseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guanggao_close;
      // guanggaoClose is typed as plain View, so any view type carrying this id is accepted.
      View guanggaoClose = ViewBindings.findChildViewById(rootView, id);
      if (guanggaoClose == null) {
        break missingId;
      }

      // The root itself is the guanggao layout, so it is cast rather than searched for, and no
      // missing-id error can come from this step.
      FrameLayout guanggaoLayout = (FrameLayout) rootView;

      id = R.id.guanggao_small_imageview;
      ImageView guanggaoSmallImageview = ViewBindings.findChildViewById(rootView, id);
      if (guanggaoSmallImageview == null) {
        break missingId;
      }

      id = R.id.guanggao_small_layout;
      // A view with this id that is not a ConstraintLayout makes this assignment throw
      // ClassCastException.
      ConstraintLayout guanggaoSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (guanggaoSmallLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both fields hold the same
      // FrameLayout.
      return new MainAdvertiseBinding((FrameLayout) rootView, guanggaoClose, guanggaoLayout,
          guanggaoSmallImageview, guanggaoSmallLayout);
    }
    // With the root taken by cast, only guanggao_close, guanggao_small_imageview or
    // guanggao_small_layout can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
