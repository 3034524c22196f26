/*
 * Binds the item_banner_video layout: a RelativeLayout root with a MyVideoPlayer and an ImageView.
 * The inflate overloads build the tree and pass it to bind. bind looks up banner_vp, then
 * iv_voice, and constructs the binding only when both are present. Otherwise it throws, naming the
 * first absent id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.banner.MyVideoPlayer;

public final class ItemBannerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under banner_vp must be a MyVideoPlayer or a subclass. A different view class with
   * that id fails its assignment in bind with ClassCastException.
   */
  @NonNull
  public final MyVideoPlayer bannerVp;

  @NonNull
  public final ImageView ivVoice;

  private ItemBannerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull MyVideoPlayer bannerVp, @NonNull ImageView ivVoice) {
    this.rootView = rootView;
    this.bannerVp = bannerVp;
    this.ivVoice = ivVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value handed to bind. Attaching happens
    // separately below, only when requested.
    View root = inflater.inflate(R.layout.item_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The player is checked first, so when both children are absent the banner_vp id is the one
      // reported.
      id = R.id.banner_vp;
      MyVideoPlayer bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a wrong root type fails only after both children
      // were found.
      return new ItemBannerVideoBinding((RelativeLayout) rootView, bannerVp, ivVoice);
    }
    // A layout lacking iv_voice produces "Missing required view with ID:
    // com.alnolio.app:id/iv_voice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
