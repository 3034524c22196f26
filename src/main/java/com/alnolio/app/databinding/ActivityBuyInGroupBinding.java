/*
 * Binds the activity_buy_in_group layout, whose root is a RelativeLayout, to eight required
 * descendants plus the root itself under a second name. inflate builds the tree and calls bind.
 * bind looks each id up in a fixed order and treats the root as rl_root without any lookup. It
 * then either builds the binding or throws a NullPointerException with the first missing id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityBuyInGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCard;

  /**
   * Same object as the private rootView, so getRoot and rlRoot hand back one view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvWaitStart;

  /**
   * view1 and view2 are plain View fields, so any view kind with those ids will do.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityBuyInGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivClose, @NonNull LinearLayout llCard,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvEnd, @NonNull TextView tvPublish,
      @NonNull TextView tvWaitStart, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.llCard = llCard;
    this.rlRoot = rlRoot;
    this.tvEnd = tvEnd;
    this.tvPublish = tvPublish;
    this.tvWaitStart = tvWaitStart;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that root stays the inflated RelativeLayout, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.activity_buy_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyInGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      // The root view itself is the rl_root layout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // id still held R.id.ll_card through the rl_root step, which cannot fail since it makes no
      // lookup; findChildViewById would not have found the root anyway, as it searches only below
      // it.
      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_wait_start;
      TextView tvWaitStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitStart == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last of eight lookups; for instance, with only view2 missing, seven pass, id ends at
      // R.id.view2 and the error names view2.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView and rlRoot passed here are the same object, cast twice.
      return new ActivityBuyInGroupBinding((RelativeLayout) rootView, container, ivClose, llCard,
          rlRoot, tvEnd, tvPublish, tvWaitStart, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
