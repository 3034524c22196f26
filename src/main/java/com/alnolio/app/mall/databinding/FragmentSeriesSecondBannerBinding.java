/*
 * Wraps the fragment_series_second_banner layout, a CardView root containing one ImageView, in a
 * typed binding. inflate builds the layout and delegates to bind. bind requires the
 * iv_banner_second child and throws with its resource name when it is absent.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class FragmentSeriesSecondBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBannerSecond;

  private FragmentSeriesSecondBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBannerSecond) {
    this.rootView = rootView;
    this.ivBannerSecond = ivBannerSecond;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesSecondBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesSecondBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView itself is returned. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_series_second_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesSecondBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // There is only one lookup, so reaching the throw means iv_banner_second was not found below
    // the root.
    missingId: {
      id = R.id.iv_banner_second;
      ImageView ivBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new FragmentSeriesSecondBannerBinding((CardView) rootView, ivBannerSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
