/*
 * Gives typed access to the views of the activity_brand_special_list layout: a ConstraintLayout
 * root with three ImageViews, a ConvenientBanner, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, which resolves the six children in order. It either returns a complete
 * instance or throws, naming the first absent view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityBrandSpecialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final com.bigkoo.convenientbanner.ConvenientBanner bannerTitle;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvBrandList;

  @NonNull
  public final TextView tvTitle;

  private ActivityBrandSpecialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull com.bigkoo.convenientbanner.ConvenientBanner bannerTitle,
      @NonNull ImageView headView, @NonNull ImageView ivSearch, @NonNull RecyclerView rvBrandList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bannerTitle = bannerTitle;
    this.headView = headView;
    this.ivSearch = ivSearch;
    this.rvBrandList = rvBrandList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. attachToRoot stays false, so the returned
    // view is this layout's root, and attaching happens below, where a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_brand_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandSpecialListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it carries the ID that failed.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_title;
      // The lookup's result is cast to ConvenientBanner on assignment, so a view with this ID of
      // another class throws ClassCastException rather than reaching the null check.
      com.bigkoo.convenientbanner.ConvenientBanner bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.head_view;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_brand_list;
      RecyclerView rvBrandList = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityBrandSpecialListBinding((ConstraintLayout) rootView, back, bannerTitle,
          headView, ivSearch, rvBrandList, tvTitle);
    }
    // Only the first missing ID in lookup order is reported. For example, if back is absent, the
    // message names back even when other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
