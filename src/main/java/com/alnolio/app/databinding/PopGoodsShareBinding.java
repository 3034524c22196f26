/*
 * Gives typed access to the pop_goods_share layout, a LinearLayout root holding three TextViews:
 * tvCancel, tvSession and tvWx. The inflate overloads create the tree and call bind, which looks
 * the three ids up in that order. The binding is built only if all of them are present; otherwise
 * the first absent id is reported in a NullPointerException.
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

public final class PopGoodsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvWx;

  /**
   * Reached only from bind, so all three views are non-null.
   */
  private PopGoodsShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvSession, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSession = tvSession;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply LayoutParams without adding the view yet.
    View root = inflater.inflate(R.layout.pop_goods_share, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent being true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      // If tv_cancel and tv_session were found but tv_wx was not, the search stops here and the
      // exception names tv_wx.
      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      return new PopGoodsShareBinding((LinearLayout) rootView, tvCancel, tvSession, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
