/*
 * Gives typed access to the twenty-three views of the activity_brand_detail layout under a
 * RelativeLayout root, including custom scroll and rounded-image widgets, two ConstraintLayouts, a
 * RecyclerView and a nested RelativeLayout. The inflate overloads create the tree and hand it to
 * bind. bind walks the IDs in a fixed order and throws at the first one it cannot resolve;
 * otherwise it passes all views to the private constructor. After construction the instance only
 * hands out these references and changes no view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.IdeaScrollView;
import com.alnolio.app.widget.RoundAngleResizeImageView;
import com.alnolio.app.widget.RoundedImageView;

public final class ActivityBrandDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animeRoot;

  @NonNull
  public final TextView brandIntroduction;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final IdeaScrollView brandScrollView;

  @NonNull
  public final ConstraintLayout clBrandInfo;

  @NonNull
  public final ConstraintLayout clRequestAuth;

  @NonNull
  public final LinearLayout headLin;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RoundAngleResizeImageView ivActive;

  @NonNull
  public final ImageView ivBrandCard;

  @NonNull
  public final RoundedImageView ivBrandLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llBrandDetail;

  @NonNull
  public final RecyclerView rvBrandChannel;

  @NonNull
  public final RelativeLayout rvToolbar;

  @NonNull
  public final TextView searchRequestAuth;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View tempLine;

  @NonNull
  public final TextView tvBrandCountry;

  @NonNull
  public final TextView tvBrandPrice;

  @NonNull
  public final TextView tvReqAuthPrice;

  @NonNull
  public final TextView tvReqTitle;

  @NonNull
  public final TextView tvStarState;

  /**
   * Only bind calls this, after every argument has been checked non-null. The parameter order must
   * match the argument list in bind exactly: many parameters share a type, so the compiler would
   * not catch a swap.
   */
  private ActivityBrandDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout animeRoot, @NonNull TextView brandIntroduction,
      @NonNull TextView brandName, @NonNull IdeaScrollView brandScrollView,
      @NonNull ConstraintLayout clBrandInfo, @NonNull ConstraintLayout clRequestAuth,
      @NonNull LinearLayout headLin, @NonNull TextView headTitle,
      @NonNull RoundAngleResizeImageView ivActive, @NonNull ImageView ivBrandCard,
      @NonNull RoundedImageView ivBrandLogo, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llBrandDetail,
      @NonNull RecyclerView rvBrandChannel, @NonNull RelativeLayout rvToolbar,
      @NonNull TextView searchRequestAuth, @NonNull View tempLine, @NonNull TextView tvBrandCountry,
      @NonNull TextView tvBrandPrice, @NonNull TextView tvReqAuthPrice,
      @NonNull TextView tvReqTitle, @NonNull TextView tvStarState) {
    this.rootView = rootView;
    this.animeRoot = animeRoot;
    this.brandIntroduction = brandIntroduction;
    this.brandName = brandName;
    this.brandScrollView = brandScrollView;
    this.clBrandInfo = clBrandInfo;
    this.clRequestAuth = clRequestAuth;
    this.headLin = headLin;
    this.headTitle = headTitle;
    this.ivActive = ivActive;
    this.ivBrandCard = ivBrandCard;
    this.ivBrandLogo = ivBrandLogo;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llBrandDetail = llBrandDetail;
    this.rvBrandChannel = rvBrandChannel;
    this.rvToolbar = rvToolbar;
    this.searchRequestAuth = searchRequestAuth;
    this.tempLine = tempLine;
    this.tvBrandCountry = tvBrandCountry;
    this.tvBrandPrice = tvBrandPrice;
    this.tvReqAuthPrice = tvReqAuthPrice;
    this.tvReqTitle = tvReqTitle;
    this.tvStarState = tvStarState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root itself; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_brand_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDetailBinding bind(@NonNull View rootView) {
    // Overwritten before each of the twenty-three lookups, so it always names the view being
    // searched when a break happens.
    int id;
    // The block ends in the return, so leaving it by break is the only way to reach the error path
    // below.
    missingId: {
      id = R.id.anime_root;
      LinearLayout animeRoot = ViewBindings.findChildViewById(rootView, id);
      if (animeRoot == null) {
        break missingId;
      }

      id = R.id.brand_introduction;
      TextView brandIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (brandIntroduction == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brand_scroll_view;
      // The lookup's generic result is cast to IdeaScrollView on assignment, so a view with this
      // ID of another class throws ClassCastException here instead of reaching the null check.
      IdeaScrollView brandScrollView = ViewBindings.findChildViewById(rootView, id);
      if (brandScrollView == null) {
        break missingId;
      }

      id = R.id.cl_brand_info;
      ConstraintLayout clBrandInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBrandInfo == null) {
        break missingId;
      }

      id = R.id.cl_request_auth;
      ConstraintLayout clRequestAuth = ViewBindings.findChildViewById(rootView, id);
      if (clRequestAuth == null) {
        break missingId;
      }

      id = R.id.head_lin;
      LinearLayout headLin = ViewBindings.findChildViewById(rootView, id);
      if (headLin == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iv_active;
      // The same cast rule holds for the custom RoundAngleResizeImageView: only a missing view
      // reaches the break, while a view of the wrong class throws.
      RoundAngleResizeImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_brand_card;
      ImageView ivBrandCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandCard == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      RoundedImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_brand_detail;
      LinearLayout llBrandDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBrandDetail == null) {
        break missingId;
      }

      id = R.id.rv_brand_channel;
      RecyclerView rvBrandChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandChannel == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      RelativeLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.search_request_auth;
      TextView searchRequestAuth = ViewBindings.findChildViewById(rootView, id);
      if (searchRequestAuth == null) {
        break missingId;
      }

      id = R.id.temp_line;
      View tempLine = ViewBindings.findChildViewById(rootView, id);
      if (tempLine == null) {
        break missingId;
      }

      id = R.id.tv_brand_country;
      TextView tvBrandCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCountry == null) {
        break missingId;
      }

      id = R.id.tv_brand_price;
      TextView tvBrandPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandPrice == null) {
        break missingId;
      }

      id = R.id.tv_req_auth_price;
      TextView tvReqAuthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReqAuthPrice == null) {
        break missingId;
      }

      id = R.id.tv_req_title;
      TextView tvReqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReqTitle == null) {
        break missingId;
      }

      id = R.id.tv_star_state;
      TextView tvStarState = ViewBindings.findChildViewById(rootView, id);
      if (tvStarState == null) {
        break missingId;
      }

      // All twenty-three views were found; the root must be a RelativeLayout or this cast throws
      // ClassCastException. Arguments follow the constructor's parameter order.
      return new ActivityBrandDetailBinding((RelativeLayout) rootView, animeRoot, brandIntroduction,
          brandName, brandScrollView, clBrandInfo, clRequestAuth, headLin, headTitle, ivActive,
          ivBrandCard, ivBrandLogo, ivClose, ivTitle, llBrandDetail, rvBrandChannel, rvToolbar,
          searchRequestAuth, tempLine, tvBrandCountry, tvBrandPrice, tvReqAuthPrice, tvReqTitle,
          tvStarState);
    }
    // Turns the ID left in id into its resource name. For example, if iv_close and tv_star_state
    // were both absent, lookups stop at iv_close and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException with this text, never as a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
