/*
 * Binds the fragment_home_park layout, where the FrameLayout root carries a GardenMapView from the
 * app's parkmap widgets. bind needs only that one child to be found. The root serves as a second
 * field as well, so the same view is reachable through getRoot and flRoot.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.parkmap.GardenMapView;

public final class FragmentHomeParkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. It is not looked up, because findChildViewById searches only
   * descendants and would never match the root's own ID.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final GardenMapView imageView;

  private FragmentHomeParkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull GardenMapView imageView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout parameters but is attached only by the addView call below.
    View root = inflater.inflate(R.layout.fragment_home_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeParkBinding bind(@NonNull View rootView) {
    // The root view itself serves as flRoot.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView;
      // The only lookup that can fail, so a NullPointerException from bind always names
      // R.id.imageView; a non-FrameLayout root fails earlier, at the flRoot cast.
      GardenMapView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentHomeParkBinding((FrameLayout) rootView, flRoot, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
