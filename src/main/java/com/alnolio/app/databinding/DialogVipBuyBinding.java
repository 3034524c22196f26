/*
 * Binds the dialog_vip_buy layout to its ConstraintLayout root and three TextView children.
 * inflate builds the tree and hands the root to bind, which looks up cancel, text and
 * to_buy_member in that order. The binding is constructed only when all three exist; otherwise
 * bind throws a NullPointerException naming the first absent id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogVipBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView toBuyMember;

  private DialogVipBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView text, @NonNull TextView toBuyMember) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.text = text;
    this.toBuyMember = toBuyMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_buy, parent, false);
    // Attaching is a separate step so root stays the layout's own root; a true flag with a null
    // parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      // Each variable's type drives the cast of the found view, so a child carrying this id that
      // is not a TextView raises ClassCastException here rather than the missing-view error.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.to_buy_member;
      TextView toBuyMember = ViewBindings.findChildViewById(rootView, id);
      if (toBuyMember == null) {
        break missingId;
      }

      return new DialogVipBuyBinding((ConstraintLayout) rootView, cancel, text, toBuyMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
