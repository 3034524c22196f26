/*
 * Gives typed access to the activity_festival layout: a back image, a share image, a title, a
 * ViewPager2, and three tab groups. Each tab group pairs a TextView label, two ImageViews whose
 * names mark selected and unselected states, and a FrameLayout container. Callers either inflate
 * the layout through the two inflate methods or wrap an existing tree with bind, and both paths
 * end in bind. bind checks ids in a fixed order and builds the binding only when all sixteen
 * children are present. A missing child stops the search at once and throws with that id's
 * resource name, so only the first absent view is reported.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolio.app.mall.R;

public final class ActivityFestivalBinding implements ViewBinding {
  /**
   * The layout's root, a LinearLayout. bind casts its argument to this type only after every child
   * lookup has passed, so a wrong root type surfaces as a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tab1;

  /**
   * Both background images of a tab are held at once. The binding tracks no state for which one is
   * shown, so switching between them is up to the code that uses these fields.
   */
  @NonNull
  public final ImageView tab1BgSelected;

  @NonNull
  public final ImageView tab1BgUnselected;

  @NonNull
  public final FrameLayout tab1Container;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final ImageView tab2BgSelected;

  @NonNull
  public final ImageView tab2BgUnselected;

  @NonNull
  public final FrameLayout tab2Container;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final ImageView tab3BgSelected;

  @NonNull
  public final ImageView tab3BgUnselected;

  @NonNull
  public final FrameLayout tab3Container;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding only references the pager and sets no adapter or callbacks on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityFestivalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull TextView tab1, @NonNull ImageView tab1BgSelected,
      @NonNull ImageView tab1BgUnselected, @NonNull FrameLayout tab1Container,
      @NonNull TextView tab2, @NonNull ImageView tab2BgSelected,
      @NonNull ImageView tab2BgUnselected, @NonNull FrameLayout tab2Container,
      @NonNull TextView tab3, @NonNull ImageView tab3BgSelected,
      @NonNull ImageView tab3BgUnselected, @NonNull FrameLayout tab3Container,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tab1 = tab1;
    this.tab1BgSelected = tab1BgSelected;
    this.tab1BgUnselected = tab1BgUnselected;
    this.tab1Container = tab1Container;
    this.tab2 = tab2;
    this.tab2BgSelected = tab2BgSelected;
    this.tab2BgUnselected = tab2BgUnselected;
    this.tab2Container = tab2Container;
    this.tab3 = tab3;
    this.tab3BgSelected = tab3BgSelected;
    this.tab3BgUnselected = tab3BgUnselected;
    this.tab3Container = tab3Container;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which bind casts to LinearLayout. The parent is passed only for layout params.
    View root = inflater.inflate(R.layout.activity_festival, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Each lookup must use the exact id from the layout. Here plain ids such as tab1 sit beside
      // snake-case ids such as tab1_bg_selected, while field names are camel case either way.
      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1_bg_selected;
      ImageView tab1BgSelected = ViewBindings.findChildViewById(rootView, id);
      if (tab1BgSelected == null) {
        break missingId;
      }

      id = R.id.tab1_bg_unselected;
      ImageView tab1BgUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tab1BgUnselected == null) {
        break missingId;
      }

      id = R.id.tab1_container;
      FrameLayout tab1Container = ViewBindings.findChildViewById(rootView, id);
      if (tab1Container == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2_bg_selected;
      ImageView tab2BgSelected = ViewBindings.findChildViewById(rootView, id);
      if (tab2BgSelected == null) {
        break missingId;
      }

      id = R.id.tab2_bg_unselected;
      ImageView tab2BgUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tab2BgUnselected == null) {
        break missingId;
      }

      id = R.id.tab2_container;
      FrameLayout tab2Container = ViewBindings.findChildViewById(rootView, id);
      if (tab2Container == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab3_bg_selected;
      ImageView tab3BgSelected = ViewBindings.findChildViewById(rootView, id);
      if (tab3BgSelected == null) {
        break missingId;
      }

      id = R.id.tab3_bg_unselected;
      ImageView tab3BgUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tab3BgUnselected == null) {
        break missingId;
      }

      id = R.id.tab3_container;
      FrameLayout tab3Container = ViewBindings.findChildViewById(rootView, id);
      if (tab3Container == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The sixteen views go to the constructor by position. Many of them share a type, so
      // swapping two arguments, for example tab1BgSelected and tab1BgUnselected, would still
      // compile but bind the wrong views.
      return new ActivityFestivalBinding((LinearLayout) rootView, ivBack, ivShare, tab1,
          tab1BgSelected, tab1BgUnselected, tab1Container, tab2, tab2BgSelected, tab2BgUnselected,
          tab2Container, tab3, tab3BgSelected, tab3BgUnselected, tab3Container, tvTitle, viewPager);
    }
    // For example, if tab2_container is absent, id still holds R.id.tab2_container.
    // getResourceName returns its package:id/tab2_container form, which becomes the message
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
