/*
 * Holds typed references to the container, back button and title of R.layout.activity_cart under
 * its ConstraintLayout root. Every inflate path ends in bind, which looks up each required child
 * by id. It either builds the binding or throws naming the first id it could not find, so no
 * public field is null once an instance exists.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ffContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  private ActivityCartBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ffContainer, @NonNull ImageView ivBack, @NonNull TextView title) {
    this.rootView = rootView;
    this.ffContainer = ffContainer;
    this.ivBack = ivBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so a given parent only supplies layout params until
    // addView runs. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing; views are checked in the order ff_container, iv_back, title.
    missingId: {
      id = R.id.ff_container;
      FrameLayout ffContainer = ViewBindings.findChildViewById(rootView, id);
      if (ffContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityCartBinding((ConstraintLayout) rootView, ffContainer, ivBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
