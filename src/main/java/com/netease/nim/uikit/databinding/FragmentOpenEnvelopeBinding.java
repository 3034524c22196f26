/*
 * Binds the fragment_open_envelope layout, a FrameLayout root with a single ImageView, to a typed
 * holder. The inflate overloads inflate the layout and pass it to bind, which returns the holder
 * or throws naming nim_iv when that image is absent.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class FragmentOpenEnvelopeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nimIv;

  private FragmentOpenEnvelopeBinding(@NonNull FrameLayout rootView, @NonNull ImageView nimIv) {
    this.rootView = rootView;
    this.nimIv = nimIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_open_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is the only required child, so its absence is the only route to the exception
      // below.
      id = R.id.nim_iv;
      ImageView nimIv = ViewBindings.findChildViewById(rootView, id);
      if (nimIv == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type fails this cast with ClassCastException.
      return new FragmentOpenEnvelopeBinding((FrameLayout) rootView, nimIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
