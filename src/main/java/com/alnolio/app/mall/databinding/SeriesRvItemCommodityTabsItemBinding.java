/*
 * Binds the commodity tab item layout, a FrameLayout around one title TextView, so tab code can
 * set the title through tvCommodityTitle. With only one view to find, bind checks it directly
 * instead of using a labeled block.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class SeriesRvItemCommodityTabsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommodityTitle;

  private SeriesRvItemCommodityTabsItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommodityTitle) {
    this.rootView = rootView;
    this.tvCommodityTitle = tvCommodityTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesRvItemCommodityTabsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesRvItemCommodityTabsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.series_rv_item_commodity_tabs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesRvItemCommodityTabsItemBinding bind(@NonNull View rootView) {
    // The title is searched among the root's descendants; when absent, the resource name of this
    // id goes into the exception message.
    int id = R.id.tv_commodity_title;
    TextView tvCommodityTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvCommodityTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new SeriesRvItemCommodityTabsItemBinding((FrameLayout) rootView, tvCommodityTitle);
  }
}
