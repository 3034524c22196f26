/*
 * Binds rv_item_package_goods_counter, a FrameLayout that wraps a single counter TextView. With
 * only one child to resolve, bind checks it directly instead of using a labeled block.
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

public final class RvItemPackageGoodsCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCounter;

  private RvItemPackageGoodsCounterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPackageGoodsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the counter view comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPackageGoodsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_package_goods_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPackageGoodsCounterBinding bind(@NonNull View rootView) {
    // Because there is only one lookup, the error path below can only ever name tv_counter.
    int id = R.id.tv_counter;
    TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
    if (tvCounter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, both for this cast and for getRoot's declared type.
    return new RvItemPackageGoodsCounterBinding((FrameLayout) rootView, tvCounter);
  }
}
