/*
 * Binds the item_poll_create layout: one EditText and three image views under a ConstraintLayout
 * root, exposed as final fields. inflate builds the tree and forwards it to bind. bind looks each
 * child up by id and throws on the first one not found, so any binding it returns has every field
 * set.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemPollCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etOption;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeletePic;

  @NonNull
  public final ImageView ivPic;

  private ItemPollCreateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etOption,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDeletePic, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.etOption = etOption;
    this.ivDelete = ivDelete;
    this.ivDeletePic = ivDeletePic;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets this layout's own root; attachToParent true
    // needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.item_poll_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_option;
      // The lookup's return type is inferred from this declaration, so a view with this id that is
      // not an EditText fails with ClassCastException here rather than taking the missing-view
      // exit.
      EditText etOption = ViewBindings.findChildViewById(rootView, id);
      if (etOption == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Checked after iv_delete; e.g. with et_option and iv_delete found but iv_delete_pic absent,
      // the break leaves id as R.id.iv_delete_pic and iv_pic is never searched.
      id = R.id.iv_delete_pic;
      ImageView ivDeletePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new ItemPollCreateBinding((ConstraintLayout) rootView, etOption, ivDelete, ivDeletePic,
          ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
