/*
 * Typed holder for the activity_base layout: inflate builds the view tree and hands it to bind,
 * which looks up each required child by ID, and the private constructor stores the found views in
 * final fields. bind keeps the ID under search in one local; the first child not found jumps out
 * of the labelled block and the exception message names that resource, so lookup order decides
 * which missing view is reported. The root must be a LinearLayout, and it also serves as baseRoot.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  @NonNull
  public final View baseLine;

  @NonNull
  public final TextView baseMenuTv;

  @NonNull
  public final LinearLayout baseRoot;

  @NonNull
  public final View positionView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContainer, @NonNull View baseLine, @NonNull TextView baseMenuTv,
      @NonNull LinearLayout baseRoot, @NonNull View positionView, @NonNull ImageView shareIv,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarRightText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseLine = baseLine;
    this.baseMenuTv = baseMenuTv;
    this.baseRoot = baseRoot;
    this.positionView = positionView;
    this.shareIv = shareIv;
    this.toolbar = toolbar;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout object that baseRoot refers to.
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params, while attaching is done by hand below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each successful lookup falls through to the next, and only a complete set reaches the
    // constructor, so the returned binding never holds a null field.
    missingId: {
      id = R.id.base_container;
      FrameLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.base_line;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.base_menu_tv;
      TextView baseMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (baseMenuTv == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is cast, and a root of another type throws
      // ClassCastException here.
      LinearLayout baseRoot = (LinearLayout) rootView;

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      TextView toolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, baseContainer, baseLine, baseMenuTv,
          baseRoot, positionView, shareIv, toolbar, toolbarRightText, toolbarTitle);
    }
    // id still holds the last ID tried, which is the missing one, so its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
