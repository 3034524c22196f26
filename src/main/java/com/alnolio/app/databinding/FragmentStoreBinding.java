/*
 * Builds a typed holder for the views of the fragment_store layout. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id. Every field is final and is set once by the private constructor, so a complete binding can
 * only come from bind or inflate. getRoot returns the root that bind cast to RelativeLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.alnolio.app.widget.ResizableImageView;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view below is looked up on its own in bind, including every field whose name ends in 1. A
   * layout that lacks any one of them makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout ccSearch;

  @NonNull
  public final ConstraintLayout ccSearch1;

  @NonNull
  public final ConstraintLayout ccStore;

  @NonNull
  public final ConstraintLayout ccStore1;

  @NonNull
  public final ConvenientBanner homeBanner;

  @NonNull
  public final ResizableImageView homeBg;

  @NonNull
  public final ImageView imgKefu;

  @NonNull
  public final ImageView imgKefu1;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final ImageView imgStore1;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout search1;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoods1;

  @NonNull
  public final TextView tvStoreDesc;

  @NonNull
  public final TextView tvStoreDesc1;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreName1;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentStoreBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull ConstraintLayout ccSearch,
      @NonNull ConstraintLayout ccSearch1, @NonNull ConstraintLayout ccStore,
      @NonNull ConstraintLayout ccStore1, @NonNull ConvenientBanner homeBanner,
      @NonNull ResizableImageView homeBg, @NonNull ImageView imgKefu, @NonNull ImageView imgKefu1,
      @NonNull ImageView imgStore, @NonNull ImageView imgStore1,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout search,
      @NonNull LinearLayout search1, @NonNull TextView tvCategory, @NonNull TextView tvCategory1,
      @NonNull TextView tvGoods, @NonNull TextView tvGoods1, @NonNull TextView tvStoreDesc,
      @NonNull TextView tvStoreDesc1, @NonNull TextView tvStoreName, @NonNull TextView tvStoreName1) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.ccSearch = ccSearch;
    this.ccSearch1 = ccSearch1;
    this.ccStore = ccStore;
    this.ccStore1 = ccStore1;
    this.homeBanner = homeBanner;
    this.homeBg = homeBg;
    this.imgKefu = imgKefu;
    this.imgKefu1 = imgKefu1;
    this.imgStore = imgStore;
    this.imgStore1 = imgStore1;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.search = search;
    this.search1 = search1;
    this.tvCategory = tvCategory;
    this.tvCategory1 = tvCategory1;
    this.tvGoods = tvGoods;
    this.tvGoods1 = tvGoods1;
    this.tvStoreDesc = tvStoreDesc;
    this.tvStoreDesc1 = tvStoreDesc1;
    this.tvStoreName = tvStoreName;
    this.tvStoreName1 = tvStoreName1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. The parent then only supplies
    // layout params, and the call returns the layout's own root rather than the parent. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      // This is a precondition: parent must be non-null whenever attachToParent is true, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    // bind receives the layout root itself, so every lookup starts from the top of the
    // fragment_store tree.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the missing view's
    // id. Only a pass in which all 25 lookups succeed reaches the return inside the block.
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // view has this id. The generic return type is assigned straight to Barrier, so a view of
      // another class with this id would fail with a cast error here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cc_search;
      ConstraintLayout ccSearch = ViewBindings.findChildViewById(rootView, id);
      if (ccSearch == null) {
        break missingId;
      }

      id = R.id.cc_search1;
      ConstraintLayout ccSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (ccSearch1 == null) {
        break missingId;
      }

      id = R.id.cc_store;
      ConstraintLayout ccStore = ViewBindings.findChildViewById(rootView, id);
      if (ccStore == null) {
        break missingId;
      }

      id = R.id.cc_store1;
      ConstraintLayout ccStore1 = ViewBindings.findChildViewById(rootView, id);
      if (ccStore1 == null) {
        break missingId;
      }

      id = R.id.home_banner;
      ConvenientBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_bg;
      ResizableImageView homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.img_kefu;
      ImageView imgKefu = ViewBindings.findChildViewById(rootView, id);
      if (imgKefu == null) {
        break missingId;
      }

      id = R.id.img_kefu1;
      ImageView imgKefu1 = ViewBindings.findChildViewById(rootView, id);
      if (imgKefu1 == null) {
        break missingId;
      }

      id = R.id.img_store;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.img_store1;
      ImageView imgStore1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStore1 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search1;
      LinearLayout search1 = ViewBindings.findChildViewById(rootView, id);
      if (search1 == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods1;
      TextView tvGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods1 == null) {
        break missingId;
      }

      id = R.id.tv_store_desc;
      TextView tvStoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_desc1;
      TextView tvStoreDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_name1;
      TextView tvStoreName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName1 == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found, so a missing child is
      // reported before a wrong root class.
      return new FragmentStoreBinding((RelativeLayout) rootView, barrier, barrier1, ccSearch,
          ccSearch1, ccStore, ccStore1, homeBanner, homeBg, imgKefu, imgKefu1, imgStore, imgStore1,
          nestedScrollView, recyclerView, refresh, search, search1, tvCategory, tvCategory1,
          tvGoods, tvGoods1, tvStoreDesc, tvStoreDesc1, tvStoreName, tvStoreName1);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, lets callers rely on the @NonNull result of bind
    // and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
