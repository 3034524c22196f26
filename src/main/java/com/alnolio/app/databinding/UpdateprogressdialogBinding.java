/*
 * Holds the ConstraintLayout root and six required TextViews of the updateprogressdialog layout.
 * Both inflate overloads inflate that layout and hand the result to bind. bind looks up each child
 * in a fixed order and constructs the binding only when all six are present; otherwise it throws
 * with the resource name of the first missing ID.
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

public final class UpdateprogressdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentAdd;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView ensureButton;

  @NonNull
  public final TextView jumpUpdate;

  @NonNull
  public final TextView nextUpdate;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after every lookup has returned a non-null view.
   */
  private UpdateprogressdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentAdd, @NonNull TextView contentTextView,
      @NonNull TextView ensureButton, @NonNull TextView jumpUpdate, @NonNull TextView nextUpdate,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentAdd = contentAdd;
    this.contentTextView = contentTextView;
    this.ensureButton = ensureButton;
    this.jumpUpdate = jumpUpdate;
    this.nextUpdate = nextUpdate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens next, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.updateprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateprogressdialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it at the failing ID. For example, a
    // layout lacking jump_update stops after three successful lookups with id equal to
    // R.id.jump_update, and next_update and title are never searched.
    missingId: {
      id = R.id.content_add;
      TextView contentAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentAdd == null) {
        break missingId;
      }

      id = R.id.content_textView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      TextView ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.jump_update;
      TextView jumpUpdate = ViewBindings.findChildViewById(rootView, id);
      if (jumpUpdate == null) {
        break missingId;
      }

      id = R.id.next_update;
      TextView nextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (nextUpdate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UpdateprogressdialogBinding((ConstraintLayout) rootView, contentAdd,
          contentTextView, ensureButton, jumpUpdate, nextUpdate, title);
    }
    // getResourceName gives the package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
