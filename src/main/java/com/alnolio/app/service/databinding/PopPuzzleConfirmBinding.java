/*
 * Wraps the pop_puzzle_confirm layout, whose LinearLayout root holds three TextViews: popCancel,
 * popConfirm and tvContent. Either inflate overload ends in bind, which finds all three under the
 * root before building the binding. The caller then reads them from the public fields.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopPuzzleConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always refers to the
   * views found when it was bound.
   */
  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popConfirm;

  @NonNull
  public final TextView tvContent;

  private PopPuzzleConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
      @NonNull TextView popConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPuzzleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPuzzleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_puzzle_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPuzzleConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order pop_cancel, pop_confirm, tv_content, and id is updated before each.
    // The exception therefore names the first absent view, e.g. pop_confirm when only pop_cancel
    // exists.
    missingId: {
      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopPuzzleConfirmBinding((LinearLayout) rootView, popCancel, popConfirm, tvContent);
    }
    // Only a break reaches here, so id is always a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
