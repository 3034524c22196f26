/*
 * Connects the pop_switch_group_number layout to two text fields, tvNormal and tvRank, under a
 * LinearLayout root. inflate produces the view tree from the resource and finishes in bind, which
 * looks both views up by id. A binding exists only when both are found, so its fields are never
 * null.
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

public final class PopSwitchGroupNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRank;

  private PopSwitchGroupNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNormal,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.tvNormal = tvNormal;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSwitchGroupNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSwitchGroupNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the root is added by hand below so that the
    // inflated view is what gets bound. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_switch_group_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSwitchGroupNumberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // tv_normal is searched first, so if both ids are absent the exception names tv_normal and
    // tv_rank is never looked up.
    missingId: {
      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new PopSwitchGroupNumberBinding((LinearLayout) rootView, tvNormal, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
