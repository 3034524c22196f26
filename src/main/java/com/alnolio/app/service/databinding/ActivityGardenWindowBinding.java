/*
 * Holds typed references to the fourteen views of the activity_garden_window layout, whose outer
 * view is a NestedScrollView. Either inflate overload builds the tree and hands its root to bind.
 * bind looks the children up by id one after another and, on the first missing one, throws with
 * that id's resource name, so a binding is only ever built with every field set. The fields are
 * final and assigned once in the private constructor, so the binding mirrors the views present at
 * bind time.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.youth.banner.Banner;

public final class ActivityGardenWindowBinding implements ViewBinding {
  /**
   * Scrolling root of the layout; it is private, so callers reach it only through getRoot, whose
   * return type is narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivHead4;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpellHead;

  /**
   * Holds the reference only; setting up its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvSpellBottom;

  @NonNull
  public final TextView tvTitle;

  private ActivityGardenWindowBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull FrameLayout flBanner, @NonNull ImageView ivBack, @NonNull ImageView ivBannerBg,
      @NonNull ImageView ivHead, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3, @NonNull ImageView ivHead4, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull ImageView ivSpellHead,
      @NonNull RecyclerView rvSpellBottom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.ivBannerBg = ivBannerBg;
    this.ivHead = ivHead;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivSpellHead = ivSpellHead;
    this.rvSpellBottom = rvSpellBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardenWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied against any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardenWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's root instead of parent, which is
    // what bind must receive; the manual addView that follows therefore needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_garden_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardenWindowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block and skips the remaining lookups, with id still
    // holding the id that failed. For example, if banner through iv_head2 are found and iv_head3
    // is not, id is R.id.iv_head3 and only that name appears in the message.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head1;
      ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head3;
      ImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.iv_head4;
      ImageView ivHead4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead4 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_spell_head;
      ImageView ivSpellHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellHead == null) {
        break missingId;
      }

      id = R.id.rv_spell_bottom;
      RecyclerView rvSpellBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvSpellBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires rootView itself to be a
      // NestedScrollView, or a ClassCastException follows.
      return new ActivityGardenWindowBinding((NestedScrollView) rootView, banner, flBanner, ivBack,
          ivBannerBg, ivHead, ivHead1, ivHead2, ivHead3, ivHead4, ivPlay, ivShare, ivSpellHead,
          rvSpellBottom, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
