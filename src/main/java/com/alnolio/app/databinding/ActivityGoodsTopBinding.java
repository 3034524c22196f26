/*
 * Binds the activity_goods_top layout to typed fields for an image, a nested layout, a scroll
 * view, a list and a text view. Inflation always goes through bind, which resolves the five ids in
 * declaration order and returns a binding only when all of them resolve. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing. The binding keeps the
 * views it was built with and never reassigns them.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityGoodsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView onlineImg;

  /**
   * This is not the top-level view: it is the descendant whose id is rootView, while getRoot
   * returns the inflated root held in rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final TextView topText;

  private ActivityGoodsTopBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView onlineImg, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView topRecycler,
      @NonNull TextView topText) {
    this.rootView_ = rootView_;
    this.onlineImg = onlineImg;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topRecycler = topRecycler;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGoodsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, which leaves the root unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always receives the layout root
    // and not the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If online_img is absent, the block is left at once and the later ids are never checked.
      id = R.id.online_img;
      ImageView onlineImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineImg == null) {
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

      id = R.id.top_recycler;
      RecyclerView topRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topRecycler == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The given view is cast to ConstraintLayout, so passing a view of another type throws
      // ClassCastException.
      return new ActivityGoodsTopBinding((ConstraintLayout) rootView, onlineImg, rootViewLayout,
          scrollView, topRecycler, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
