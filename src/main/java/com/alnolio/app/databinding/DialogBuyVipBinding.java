/*
 * Binds the seven required child views of the dialog_buy_vip layout under a RelativeLayout root:
 * two ImageViews, one plain View and four TextViews. inflate creates the layout and hands its root
 * to bind. bind resolves each id in turn and either builds the binding through the private
 * constructor or throws, naming the first absent id. No text, images or listeners are set here;
 * the fields only give callers direct typed access.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogBuyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Typed as plain View, so any view class under R.id.center_view satisfies bind, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView erweima;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toPhone;

  @NonNull
  public final TextView toWechat;

  private DialogBuyVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull View centerView, @NonNull ImageView erweima, @NonNull TextView mobile,
      @NonNull TextView title, @NonNull TextView toPhone, @NonNull TextView toWechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.centerView = centerView;
    this.erweima = erweima;
    this.mobile = mobile;
    this.title = title;
    this.toPhone = toPhone;
    this.toWechat = toWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. Attaching is left to the addView below, so
    // inflate returns the new RelativeLayout that bind later casts.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order is cancel, center_view, erweima, mobile, title, to_phone, to_wechat; if title and
    // to_wechat are both missing, the exception names title.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // Only the subtree under rootView is searched, so a view with R.id.title elsewhere in the
      // window does not satisfy this lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_phone;
      TextView toPhone = ViewBindings.findChildViewById(rootView, id);
      if (toPhone == null) {
        break missingId;
      }

      id = R.id.to_wechat;
      TextView toWechat = ViewBindings.findChildViewById(rootView, id);
      if (toWechat == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after every child has been found, so a root of another
      // class fails here with ClassCastException.
      return new DialogBuyVipBinding((RelativeLayout) rootView, cancel, centerView, erweima, mobile,
          title, toPhone, toWechat);
    }
    // id still holds the failing lookup's value, because every break leaves the block right after
    // that id was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
