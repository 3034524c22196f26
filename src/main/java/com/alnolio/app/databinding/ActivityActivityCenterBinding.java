/*
 * Binds the activity_activity_center layout. inflate produces the view tree and passes its root to
 * bind. bind looks up eleven child views by id in declaration order and takes the root itself by
 * cast. The first lookup that returns null aborts construction with an exception naming that id. A
 * built instance holds only final references and exposes the banner, tab layout, app bar,
 * collapsing toolbar, refresh layout, pager and other children as public fields. The
 * ConstraintLayout root is reachable both through getRoot and through the public rootView field.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.alnolio.app.widget.EnhanceTabLayout;
import com.alnolio.app.widget.ResizableImageView;

public final class ActivityActivityCenterBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public rootView field, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConvenientBanner activityBanner;

  @NonNull
  public final EnhanceTabLayout activityTab;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ResizableImageView headImg;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final View positionView;

  @NonNull
  public final SmartRefreshLayout refreshscrollview;

  /**
   * Public alias of the root, set from a cast of the same view as rootLayout, so any change made
   * through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityActivityCenterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConvenientBanner activityBanner, @NonNull EnhanceTabLayout activityTab,
      @NonNull AppBarLayout appBar, @NonNull ImageView close, @NonNull ResizableImageView headImg,
      @NonNull ConstraintLayout headView, @NonNull View positionView,
      @NonNull SmartRefreshLayout refreshscrollview, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager viewpager) {
    this.rootLayout = rootLayout;
    this.activityBanner = activityBanner;
    this.activityTab = activityTab;
    this.appBar = appBar;
    this.close = close;
    this.headImg = headImg;
    this.headView = headView;
    this.positionView = positionView;
    this.refreshscrollview = refreshscrollview;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params, because attachment is deferred. With
   * attachToParent true, parent must be non-null since addView is called on it, and the root is
   * appended as its last child.
   */
  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.activity_banner;
      ConvenientBanner activityBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityBanner == null) {
        break missingId;
      }

      id = R.id.activity_tab;
      EnhanceTabLayout activityTab = ViewBindings.findChildViewById(rootView, id);
      if (activityTab == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.head_img;
      ResizableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_view;
      ConstraintLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.refreshscrollview;
      SmartRefreshLayout refreshscrollview = ViewBindings.findChildViewById(rootView, id);
      if (refreshscrollview == null) {
        break missingId;
      }

      // The root is taken by cast instead of findChildViewById, which searches only the root's
      // descendants. The cast sits mid-sequence, so a root that is not a ConstraintLayout raises
      // ClassCastException before toolbar and the later ids are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast a second time here for rootLayout; both casts yield the same instance
      // passed as rootView_.
      return new ActivityActivityCenterBinding((ConstraintLayout) rootView, activityBanner,
          activityTab, appBar, close, headImg, headView, positionView, refreshscrollview, rootView_,
          toolbar, toolbarLayout, viewpager);
    }
    // Only a break reaches here, with id set to the first null lookup in the order above. For
    // example, a missing app_bar is reported even if viewpager is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
