/*
 * Binds the media fragment layout: a Banner from the com.youth.banner library, an HbbMedia view, a
 * DotIndicatorView, an image-banner container and a tab index label, all held as final fields.
 * inflate produces the view tree and passes its root to bind. bind looks up each child by id and
 * builds the binding only if all five are present; otherwise it throws with the name of the first
 * missing id.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.app.service.widget.DotIndicatorView;
import com.alnolio.app.service.widget.HbbMedia;
import com.youth.banner.Banner;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HbbMedia hbbVideo;

  @NonNull
  public final DotIndicatorView ind;

  @NonNull
  public final RelativeLayout rlImgBanner;

  @NonNull
  public final TextView tvTabIndex;

  private FragmentMediaBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull HbbMedia hbbVideo, @NonNull DotIndicatorView ind,
      @NonNull RelativeLayout rlImgBanner, @NonNull TextView tvTabIndex) {
    this.rootView = rootView;
    this.banner = banner;
    this.hbbVideo = hbbVideo;
    this.ind = ind;
    this.rlImgBanner = rlImgBanner;
    this.tvTabIndex = tvTabIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent afterwards, so bind gets the layout
    // root itself; passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner, hbb_video, ind, rl_img_banner, tv_tab_index; the first null breaks out
    // with id still set to that view's id, and later ones are not tried.
    missingId: {
      id = R.id.banner;
      // A null result means no view below the root has this id; a view of a class other than
      // Banner under it throws ClassCastException on assignment instead.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hbb_video;
      HbbMedia hbbVideo = ViewBindings.findChildViewById(rootView, id);
      if (hbbVideo == null) {
        break missingId;
      }

      id = R.id.ind;
      DotIndicatorView ind = ViewBindings.findChildViewById(rootView, id);
      if (ind == null) {
        break missingId;
      }

      id = R.id.rl_img_banner;
      RelativeLayout rlImgBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlImgBanner == null) {
        break missingId;
      }

      id = R.id.tv_tab_index;
      TextView tvTabIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIndex == null) {
        break missingId;
      }

      // The root cast requires fragment_media to have a RelativeLayout as its top element, or
      // ClassCastException is thrown.
      return new FragmentMediaBinding((RelativeLayout) rootView, banner, hbbVideo, ind, rlImgBanner,
          tvTabIndex);
    }
    // Converts the id of the first missing view into its package:id/name form, so the exception
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
