/*
 * Holds typed references to the views of the activity_search_list layout, whose root is a
 * DrawerLayout. Callers either use an inflate method, which builds the layout and passes its root
 * to bind, or call bind directly on a view that already holds this layout. bind looks up every
 * child view by id in a fixed order. It then either hands them all to the private constructor or
 * throws at the first id it cannot find, so a finished binding never holds a null view. Apart from
 * these final references, an instance keeps no state.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivitySearchListBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot with its concrete
   * DrawerLayout type. bind's cast makes it a DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Fields follow the same order as the constructor parameters and the argument list in bind; a
   * new view must be added at the same position in all three places.
   */
  @NonNull
  public final ImageView close;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * DrawerLayout object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout puts under this id.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final HorizontalScrollView scrollContent;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView searchBrandDesp;

  /**
   * Typed with the NIM UIKit CircleImageView class. If the layout declares a different class under
   * this id, the assignment in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleImageView searchBrandLogo;

  @NonNull
  public final RelativeLayout searchComprehensive;

  @NonNull
  public final TextView searchComprehensiveText;

  @NonNull
  public final RelativeLayout searchFilter;

  @NonNull
  public final TextView searchFilterText;

  @NonNull
  public final ImageView searchFiltereImage;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final RelativeLayout searchPrice;

  @NonNull
  public final ImageView searchPriceImage;

  @NonNull
  public final TextView searchPriceText;

  @NonNull
  public final TextView searchRequestAuth;

  @NonNull
  public final RelativeLayout searchSales;

  @NonNull
  public final TextView searchSalesText;

  @NonNull
  public final LinearLayout searchTabsContainer;

  @NonNull
  public final ImageView searchTopBack;

  @NonNull
  public final LinearLayout searchTopFilder;

  @NonNull
  public final RelativeLayout searchTopHeader;

  @NonNull
  public final FrameLayout searchTopTemp;

  @NonNull
  public final TextView sreachText;

  @NonNull
  public final TextView submitBt;

  @NonNull
  public final ImageView submitClose;

  @NonNull
  public final EditText submitEt;

  @NonNull
  public final ImageView submitImg;

  @NonNull
  public final ConstraintLayout submitPop;

  @NonNull
  public final ConstraintLayout submitRel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarBehavior;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySearchListBinding(@NonNull DrawerLayout rootView, @NonNull ImageView close,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout layout0,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull View positionView, @NonNull HorizontalScrollView scrollContent,
      @NonNull LinearLayout search, @NonNull TextView searchBrandDesp,
      @NonNull CircleImageView searchBrandLogo, @NonNull RelativeLayout searchComprehensive,
      @NonNull TextView searchComprehensiveText, @NonNull RelativeLayout searchFilter,
      @NonNull TextView searchFilterText, @NonNull ImageView searchFiltereImage,
      @NonNull FrameLayout searchFrame, @NonNull RelativeLayout searchPrice,
      @NonNull ImageView searchPriceImage, @NonNull TextView searchPriceText,
      @NonNull TextView searchRequestAuth, @NonNull RelativeLayout searchSales,
      @NonNull TextView searchSalesText, @NonNull LinearLayout searchTabsContainer,
      @NonNull ImageView searchTopBack, @NonNull LinearLayout searchTopFilder,
      @NonNull RelativeLayout searchTopHeader, @NonNull FrameLayout searchTopTemp,
      @NonNull TextView sreachText, @NonNull TextView submitBt, @NonNull ImageView submitClose,
      @NonNull EditText submitEt, @NonNull ImageView submitImg, @NonNull ConstraintLayout submitPop,
      @NonNull ConstraintLayout submitRel, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarBehavior, @NonNull TextView toolbarTitle) {
    // Plain field copies with no checks or side effects; non-null values are guaranteed by bind,
    // not by this constructor.
    this.rootView = rootView;
    this.close = close;
    this.drawerLayout = drawerLayout;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.positionView = positionView;
    this.scrollContent = scrollContent;
    this.search = search;
    this.searchBrandDesp = searchBrandDesp;
    this.searchBrandLogo = searchBrandLogo;
    this.searchComprehensive = searchComprehensive;
    this.searchComprehensiveText = searchComprehensiveText;
    this.searchFilter = searchFilter;
    this.searchFilterText = searchFilterText;
    this.searchFiltereImage = searchFiltereImage;
    this.searchFrame = searchFrame;
    this.searchPrice = searchPrice;
    this.searchPriceImage = searchPriceImage;
    this.searchPriceText = searchPriceText;
    this.searchRequestAuth = searchRequestAuth;
    this.searchSales = searchSales;
    this.searchSalesText = searchSalesText;
    this.searchTabsContainer = searchTabsContainer;
    this.searchTopBack = searchTopBack;
    this.searchTopFilder = searchTopFilder;
    this.searchTopHeader = searchTopHeader;
    this.searchTopTemp = searchTopTemp;
    this.sreachText = sreachText;
    this.submitBt = submitBt;
    this.submitClose = submitClose;
    this.submitEt = submitEt;
    this.submitImg = submitImg;
    this.submitPop = submitPop;
    this.submitRel = submitRel;
    this.toolbar = toolbar;
    this.toolbarBehavior = toolbarBehavior;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can pass the result straight
   * to setContentView or use drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and its layout_
   * attributes are not applied. This suits setContentView-style use.
   */
  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * With attachToParent false, parent is only used to size the root's layout params.
   */
  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, lets the inflater return the layout root itself
    // rather than the parent. bind needs that root to run its lookups.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating with attachToParent set.
    // The root's layout params were already created from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view lookups and the missing-view check all live in bind, so both inflate paths fail the
    // same way if the layout lacks an id.
    return bind(root);
  }

  /**
   * Accepts only a view whose tree matches activity_search_list: the root must be a DrawerLayout
   * and every listed id must be present among its children. Lookups run in alphabetical id order,
   * and only the first missing id is reported, even if several are absent.
   */
  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the exception
    // code below. At that point id still holds the id that was not found.
    missingId: {
      // Example: if the layout lacked only search_price, lookups would pass through search_frame,
      // then set id to the search_price id, get null and break. The message would then name that
      // id in package:id/search_price form.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      // A null result also covers a view with this id that sits outside rootView's subtree, since
      // the search does not leave it.
      if (close == null) {
        break missingId;
      }

      // The cast runs only after close is found, so a missing close is reported as a missing view
      // first. A non-DrawerLayout root with all ids present throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.position_view;
      // Each lookup's generic return type is inferred from the local variable. A view of the wrong
      // class under a known id therefore fails at the assignment with a ClassCastException rather
      // than taking the null branch.
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      HorizontalScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_brand_desp;
      TextView searchBrandDesp = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandDesp == null) {
        break missingId;
      }

      id = R.id.search_brand_logo;
      CircleImageView searchBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandLogo == null) {
        break missingId;
      }

      id = R.id.search_comprehensive;
      RelativeLayout searchComprehensive = ViewBindings.findChildViewById(rootView, id);
      if (searchComprehensive == null) {
        break missingId;
      }

      id = R.id.search_comprehensive_text;
      TextView searchComprehensiveText = ViewBindings.findChildViewById(rootView, id);
      if (searchComprehensiveText == null) {
        break missingId;
      }

      id = R.id.search_filter;
      RelativeLayout searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_filter_text;
      TextView searchFilterText = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterText == null) {
        break missingId;
      }

      id = R.id.search_filtere_image;
      ImageView searchFiltereImage = ViewBindings.findChildViewById(rootView, id);
      if (searchFiltereImage == null) {
        break missingId;
      }

      id = R.id.search_frame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.search_price;
      RelativeLayout searchPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchPrice == null) {
        break missingId;
      }

      id = R.id.search_price_image;
      ImageView searchPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (searchPriceImage == null) {
        break missingId;
      }

      id = R.id.search_price_text;
      TextView searchPriceText = ViewBindings.findChildViewById(rootView, id);
      if (searchPriceText == null) {
        break missingId;
      }

      id = R.id.search_request_auth;
      TextView searchRequestAuth = ViewBindings.findChildViewById(rootView, id);
      if (searchRequestAuth == null) {
        break missingId;
      }

      id = R.id.search_sales;
      RelativeLayout searchSales = ViewBindings.findChildViewById(rootView, id);
      if (searchSales == null) {
        break missingId;
      }

      id = R.id.search_sales_text;
      TextView searchSalesText = ViewBindings.findChildViewById(rootView, id);
      if (searchSalesText == null) {
        break missingId;
      }

      id = R.id.search_tabs_container;
      LinearLayout searchTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchTabsContainer == null) {
        break missingId;
      }

      id = R.id.search_top_back;
      ImageView searchTopBack = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBack == null) {
        break missingId;
      }

      id = R.id.search_top_filder;
      LinearLayout searchTopFilder = ViewBindings.findChildViewById(rootView, id);
      if (searchTopFilder == null) {
        break missingId;
      }

      id = R.id.search_top_header;
      RelativeLayout searchTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchTopHeader == null) {
        break missingId;
      }

      id = R.id.search_top_temp;
      FrameLayout searchTopTemp = ViewBindings.findChildViewById(rootView, id);
      if (searchTopTemp == null) {
        break missingId;
      }

      id = R.id.sreach_text;
      TextView sreachText = ViewBindings.findChildViewById(rootView, id);
      if (sreachText == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      TextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.submit_close;
      ImageView submitClose = ViewBindings.findChildViewById(rootView, id);
      if (submitClose == null) {
        break missingId;
      }

      id = R.id.submit_et;
      EditText submitEt = ViewBindings.findChildViewById(rootView, id);
      if (submitEt == null) {
        break missingId;
      }

      id = R.id.submit_img;
      ImageView submitImg = ViewBindings.findChildViewById(rootView, id);
      if (submitImg == null) {
        break missingId;
      }

      id = R.id.submit_pop;
      ConstraintLayout submitPop = ViewBindings.findChildViewById(rootView, id);
      if (submitPop == null) {
        break missingId;
      }

      id = R.id.submit_rel;
      ConstraintLayout submitRel = ViewBindings.findChildViewById(rootView, id);
      if (submitRel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      ConstraintLayout toolbarBehavior = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already held as
      // drawerLayout.
      return new ActivitySearchListBinding((DrawerLayout) rootView, close, drawerLayout, layout0,
          layout1, layout2, layout3, positionView, scrollContent, search, searchBrandDesp,
          searchBrandLogo, searchComprehensive, searchComprehensiveText, searchFilter,
          searchFilterText, searchFiltereImage, searchFrame, searchPrice, searchPriceImage,
          searchPriceText, searchRequestAuth, searchSales, searchSalesText, searchTabsContainer,
          searchTopBack, searchTopFilder, searchTopHeader, searchTopTemp, sreachText, submitBt,
          submitClose, submitEt, submitImg, submitPop, submitRel, toolbar, toolbarBehavior,
          toolbarTitle);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, e.g. "Missing required view
    // with ID: " followed by the package:id/toolbar_title form when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
