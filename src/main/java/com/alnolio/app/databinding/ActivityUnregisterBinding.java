/*
 * Binds the five required views of the activity_unregister layout to final fields. Both inflate
 * overloads inflate the layout and delegate to bind, and bind looks up each child by id before
 * calling the private constructor. A missing child makes bind throw, so a returned instance never
 * holds a null view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityUnregisterBinding implements ViewBinding {
  /**
   * rootView is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final TextView tvNext;

  /**
   * The constructor is private and reached only from bind, after all five lookups have succeeded.
   */
  private ActivityUnregisterBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull TextView agreement1, @NonNull ImageView back, @NonNull ImageView imgAgree,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreement1 = agreement1;
    this.back = back;
    this.imgAgree = imgAgree;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_unregister, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; that cast is checked only after every lookup passes.
   */
  @NonNull
  public static ActivityUnregisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break leaves the block with id set to the lookup that failed, and the return is the
    // only normal exit.
    missingId: {
      // If agreement and tv_next are both absent, id is R.id.agreement when the break fires, since
      // lookups stop at the first failure.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreement1;
      TextView agreement1 = ViewBindings.findChildViewById(rootView, id);
      if (agreement1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_agree;
      ImageView imgAgree = ViewBindings.findChildViewById(rootView, id);
      if (imgAgree == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's parameter order.
      return new ActivityUnregisterBinding((LinearLayout) rootView, agreement, agreement1, back,
          imgAgree, tvNext);
    }
    // For example, "com.alnolio.app:id/back" is reported if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
