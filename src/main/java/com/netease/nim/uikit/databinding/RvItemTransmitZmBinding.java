/*
 * Wraps the rv_item_transmit_zm layout, a lone TextView that is both the root and tvZm. bind
 * checks for null and casts without any id lookup.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class RvItemTransmitZmBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvZm;

  private RvItemTransmitZmBinding(@NonNull TextView rootView, @NonNull TextView tvZm) {
    this.rootView = rootView;
    this.tvZm = tvZm;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTransmitZmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTransmitZmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. addView below attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_transmit_zm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTransmitZmBinding bind(@NonNull View rootView) {
    // The null check is named because there is no findChildViewById call that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView tvZm = (TextView) rootView;

    return new RvItemTransmitZmBinding((TextView) rootView, tvZm);
  }
}
