/*
 * Gives typed access to the tip, cancel, confirm and action-row views of the
 * pop_tip_for_set_address layout, whose root is a RelativeLayout. inflate creates the tree and
 * passes its root to bind. bind finds the four children by id, in order, and throws naming the
 * first one that is absent.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopTipForSetAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  private PopTipForSetAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAction, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipForSetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipForSetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_tip_for_set_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipForSetAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view and jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All four children were found at this point; the root itself must still be a RelativeLayout
      // or the cast fails.
      return new PopTipForSetAddressBinding((RelativeLayout) rootView, llAction, tvCancel,
          tvConfirm, tvTip);
    }
    // The message carries the resource name rather than the raw int, so if ll_action is missing it
    // reports the id/ll_action entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
