/*
 * Binds the pop_wuliu layout: a ConstraintLayout root with a close image and three text views,
 * tvWuliuCpy, tvWuliuName and tvWuliuNumber. inflate creates the view tree and hands the root to
 * bind, which finds the four children by id and builds the binding through the private
 * constructor. Any absent id makes bind throw with that id's resource name, so a binding is only
 * built with all four views.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopWuliuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popIvClose;

  @NonNull
  public final TextView tvWuliuCpy;

  @NonNull
  public final TextView tvWuliuName;

  @NonNull
  public final TextView tvWuliuNumber;

  private PopWuliuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView popIvClose,
      @NonNull TextView tvWuliuCpy, @NonNull TextView tvWuliuName,
      @NonNull TextView tvWuliuNumber) {
    this.rootView = rootView;
    this.popIvClose = popIvClose;
    this.tvWuliuCpy = tvWuliuCpy;
    this.tvWuliuName = tvWuliuName;
    this.tvWuliuNumber = tvWuliuNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWuliuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so inflate returns the new root
    // itself. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_wuliu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWuliuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // Lookups run in the order pop_iv_close, tv_wuliu_cpy, tv_wuliu_name, tv_wuliu_number and stop
    // at the first null. For example, if tv_wuliu_name is missing, break leaves id at that value
    // and the last lookup never runs.
    missingId: {
      id = R.id.pop_iv_close;
      ImageView popIvClose = ViewBindings.findChildViewById(rootView, id);
      if (popIvClose == null) {
        break missingId;
      }

      id = R.id.tv_wuliu_cpy;
      TextView tvWuliuCpy = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliuCpy == null) {
        break missingId;
      }

      id = R.id.tv_wuliu_name;
      TextView tvWuliuName = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliuName == null) {
        break missingId;
      }

      id = R.id.tv_wuliu_number;
      TextView tvWuliuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliuNumber == null) {
        break missingId;
      }

      return new PopWuliuBinding((ConstraintLayout) rootView, popIvClose, tvWuliuCpy, tvWuliuName,
          tvWuliuNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
