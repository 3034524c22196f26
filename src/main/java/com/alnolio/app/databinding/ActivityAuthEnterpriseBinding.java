/*
 * Gives typed access to the views of the activity_auth_enterprise layout: a RelativeLayout root
 * holding a FrameLayout content area, a Toolbar, two TextViews and three plain Views. Both inflate
 * overloads build the view tree and pass it to bind, which can also be called on a tree inflated
 * elsewhere. bind resolves every field once and throws on the first view it cannot find, so a
 * constructed instance never holds a null field.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityAuthEnterpriseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout authContent;

  @NonNull
  public final View baseLine;

  @NonNull
  public final View maskView;

  @NonNull
  public final View positionView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAuthEnterpriseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout authContent, @NonNull View baseLine, @NonNull View maskView,
      @NonNull View positionView2, @NonNull Toolbar toolbar, @NonNull TextView toolbarRightText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.authContent = authContent;
    this.baseLine = baseLine;
    this.maskView = maskView;
    this.positionView2 = positionView2;
    this.toolbar = toolbar;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is always false, so the inflater
    // returns the layout's own root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_auth_enterprise, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthEnterpriseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.auth_content;
      FrameLayout authContent = ViewBindings.findChildViewById(rootView, id);
      if (authContent == null) {
        break missingId;
      }

      id = R.id.base_line;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.position_view2;
      View positionView2 = ViewBindings.findChildViewById(rootView, id);
      if (positionView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup's result is cast to the declared type on assignment, so a view with this ID
      // that is not a Toolbar throws ClassCastException instead of reaching the null check.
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

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new ActivityAuthEnterpriseBinding((RelativeLayout) rootView, authContent, baseLine,
          maskView, positionView2, toolbar, toolbarRightText, toolbarTitle);
    }
    // Lookups run in field order and stop at the first miss, so if both base_line and toolbar were
    // absent, the message would carry only base_line's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
