/*
 * Wraps the pop_group_share layout: a LinearLayout root with three TextViews, tvCancel, tvCode and
 * tvSession. Either inflate overload builds the tree and calls bind. bind searches for tv_cancel,
 * tv_code and tv_session in that order. It returns the binding when all three exist and otherwise
 * throws a NullPointerException with the first absent id's resource name.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopGroupShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSession;

  /**
   * Private; bind passes in only views it has already checked against null.
   */
  private PopGroupShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvCode, @NonNull TextView tvSession) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvSession = tvSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, with no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_group_share, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Checked only after tv_cancel was found, so with both tv_cancel and tv_code absent the
      // message names tv_cancel.
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root class throws ClassCastException.
      return new PopGroupShareBinding((LinearLayout) rootView, tvCancel, tvCode, tvSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
