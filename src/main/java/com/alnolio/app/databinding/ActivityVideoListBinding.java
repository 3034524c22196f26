/*
 * Binds the activity_video_list layout: a tab container, a horizontal scroll indicator and a
 * CustViewPager under a ConstraintLayout root. inflate builds the tree and defers to bind, which
 * requires all three children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.CustViewPager;

/**
 * A view binding class for the following layouts:
 * <ul>
 * <li>{@code R.layout.activity_video_list}</li>
 * </ul>
 */
public final class ActivityVideoListBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final HorizontalScrollView videoIndicator;

  @NonNull
  public final CustViewPager videoViewpager;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tabContainer, @NonNull HorizontalScrollView videoIndicator,
      @NonNull CustViewPager videoViewpager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.videoIndicator = videoIndicator;
    this.videoViewpager = videoViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here, because attaching is handled separately.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, tab container first; the first null ends the block with
      // id still set to that view.
      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.video_indicator;
      HorizontalScrollView videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      id = R.id.video_viewpager;
      CustViewPager videoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewpager == null) {
        break missingId;
      }

      // Built only after all three views are found.
      return new ActivityVideoListBinding((ConstraintLayout) rootView, tabContainer, videoIndicator,
          videoViewpager);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
