/*
 * Holds typed references to the views of the activity_goods_inventory layout, whose root is a
 * SmartRefreshLayout. inflate builds the layout and passes it to bind. bind finds each required
 * child by id, throwing and naming the first one missing. The refresh layout is the root itself
 * rather than a found child, so it is exposed twice, as the root and as refreshscrollview.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.alnolio.app.widget.IdeaScrollView;
import com.alnolio.app.widget.ResizableImageView;

public final class ActivityGoodsInventoryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ResizableImageView headImg;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshscrollview;

  @NonNull
  public final IdeaScrollView scrollView;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  private ActivityGoodsInventoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView close, @NonNull ResizableImageView headImg, @NonNull TextView headTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshscrollview,
      @NonNull IdeaScrollView scrollView, @NonNull RelativeLayout toolbarBehavior) {
    this.rootView = rootView;
    this.close = close;
    this.headImg = headImg;
    this.headTitle = headTitle;
    this.recyclerView = recyclerView;
    this.refreshscrollview = refreshscrollview;
    this.scrollView = scrollView;
    this.toolbarBehavior = toolbarBehavior;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInventoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it still names the first view that was
    // not found.
    missingId: {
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

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken straight from the root, so it needs no lookup and can never be the missing view;
      // rootView and refreshscrollview end up as the same object.
      SmartRefreshLayout refreshscrollview = (SmartRefreshLayout) rootView;

      id = R.id.scroll_view;
      IdeaScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      RelativeLayout toolbarBehavior = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      // The root must be a SmartRefreshLayout, or the cast throws ClassCastException.
      return new ActivityGoodsInventoryBinding((SmartRefreshLayout) rootView, close, headImg,
          headTitle, recyclerView, refreshscrollview, scrollView, toolbarBehavior);
    }
    // getResourceName gives the package:type/entry form of the missing id, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
