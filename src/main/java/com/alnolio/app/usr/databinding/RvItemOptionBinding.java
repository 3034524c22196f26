/*
 * Binds a row layout whose root RelativeLayout holds an image view and a text view, exposing both
 * as fields. The inflate overloads create the view and delegate to bind. Bind resolves the image
 * first and then the text, and throws on the first one absent.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;

public final class RvItemOptionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivSelect;

  public final TextView tvOption;

  private RvItemOptionBinding(RelativeLayout rootView, ImageView ivSelect, TextView tvOption) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvOption = tvOption;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RvItemOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching through addView rather than the inflater lets bind receive the inflated root. A null
   * parent with attachToParent true throws NullPointerException.
   */
  public static RvItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RvItemOptionBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a RelativeLayout fails with
      // ClassCastException here.
      return new RvItemOptionBinding((RelativeLayout) rootView, ivSelect, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
