/*
 * Binds the rv_item_coupon_tag layout, a FrameLayout root holding one TextView, tvTag. The inflate
 * overloads produce the root and pass it to bind, which finds tv_tag or throws
 * NullPointerException, so a returned binding always has tvTag set.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class RvItemCouponTagBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout root; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTag;

  private RvItemCouponTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCouponTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a root without parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCouponTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_coupon_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCouponTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if rootView is some other view type.
      return new RvItemCouponTagBinding((FrameLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
