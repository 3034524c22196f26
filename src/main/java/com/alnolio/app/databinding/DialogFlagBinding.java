/*
 * Binds three text views, cancel_action, content and enter_action, found under a ConstraintLayout
 * root. inflate builds the tree from R.layout.dialog_flag and hands it to bind. bind looks the
 * three ids up in that order and throws with the resource name of the first one missing, so a
 * returned binding always has all three views.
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

/**
 * Instances are immutable, and every field refers into the tree that getRoot returns.
 */
public final class DialogFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView enterAction;

  private DialogFlagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelAction, @NonNull TextView content, @NonNull TextView enterAction) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.content = content;
    this.enterAction = enterAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root. When attachToParent is
    // true, the parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the id whose lookup returned null, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enter_action;
      TextView enterAction = ViewBindings.findChildViewById(rootView, id);
      if (enterAction == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogFlagBinding((ConstraintLayout) rootView, cancelAction, content, enterAction);
    }
    // Example: with content absent, cancel_action is found, id is R.id.content at the break, and
    // that id's full name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
