/*
 * Wraps the view_digital_number layout, whose three ImageViews are added straight into a
 * caller-supplied parent. inflate attaches the layout and then binds the parent itself, so the
 * binding's root is the parent.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class ViewDigitalNumberBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind makes no cast. With inflate, this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHundred;

  @NonNull
  public final ImageView ivTen;

  @NonNull
  public final ImageView ivUnit;

  private ViewDigitalNumberBinding(@NonNull View rootView, @NonNull ImageView ivHundred,
      @NonNull ImageView ivTen, @NonNull ImageView ivUnit) {
    this.rootView = rootView;
    this.ivHundred = ivHundred;
    this.ivTen = ivTen;
    this.ivUnit = ivUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitalNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, since the layout's views have nowhere else to go. A null parent fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_digital_number, parent);
    // The inflated views are now children of parent, so the lookups run on parent and getRoot
    // returns it.
    return bind(parent);
  }

  @NonNull
  public static ViewDigitalNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_hundred;
      ImageView ivHundred = ViewBindings.findChildViewById(rootView, id);
      if (ivHundred == null) {
        break missingId;
      }

      id = R.id.iv_ten;
      ImageView ivTen = ViewBindings.findChildViewById(rootView, id);
      if (ivTen == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      return new ViewDigitalNumberBinding(rootView, ivHundred, ivTen, ivUnit);
    }
    // For example, a missing iv_ten gives "Missing required view with ID: <package>:id/iv_ten".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
