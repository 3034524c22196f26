/*
 * Binds the activity_goods_promotion layout to typed view fields. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up five views by id in a fixed order and
 * constructs the binding only when every one is found. The first absent view aborts the call with
 * a NullPointerException naming its resource. Instances hold only the references set in the
 * constructor, so each inflation gets its own binding.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.EmptyView;

public final class ActivityGoodsPromotionBinding implements ViewBinding {
  /**
   * Top-level view handed out by getRoot; bind sets it to the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate ConstraintLayout looked up beneath the root by the id rootView, not the root
   * itself; callers who want the top-level view use getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityGoodsPromotionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EmptyView emptyView, @NonNull ImageView headImg,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView) {
    this.rootView_ = rootView_;
    this.emptyView = emptyView;
    this.headImg = headImg;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGoodsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it returns the parent and
    // bind would then search from the wrong view. A given parent still supplies layout params, and
    // attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_goods_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order, so if head_img and scroll_view are both absent, id still holds
    // R.id.head_img when the block is left and only that name is reported.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast means bind must receive the
      // layout's own ConstraintLayout root.
      return new ActivityGoodsPromotionBinding((ConstraintLayout) rootView, emptyView, headImg,
          recyclerView, rootViewLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
