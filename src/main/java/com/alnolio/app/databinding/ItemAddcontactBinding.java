/*
 * Binds the item_addcontact layout, a ConstraintLayout root with a CircleImageView and a TextView,
 * to typed fields. inflate builds the tree and delegates to bind. bind checks the two children in
 * order and constructs the binding only when both are present; otherwise it throws, naming the
 * first absent id.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;

public final class ItemAddcontactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgItemAddcontactAvator;

  @NonNull
  public final TextView tvItemAddcontactName;

  private ItemAddcontactBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgItemAddcontactAvator, @NonNull TextView tvItemAddcontactName) {
    this.rootView = rootView;
    this.imgItemAddcontactAvator = imgItemAddcontactAvator;
    this.tvItemAddcontactName = tvItemAddcontactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddcontactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped. The view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addcontact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddcontactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both children are absent, only the
      // avatar id is named.
      id = R.id.img_item_addcontact_avator;
      CircleImageView imgItemAddcontactAvator = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAddcontactAvator == null) {
        break missingId;
      }

      id = R.id.tv_item_addcontact_name;
      TextView tvItemAddcontactName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddcontactName == null) {
        break missingId;
      }

      // Here the root cast runs last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after both children were found.
      return new ItemAddcontactBinding((ConstraintLayout) rootView, imgItemAddcontactAvator,
          tvItemAddcontactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
