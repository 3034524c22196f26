/*
 * Gives typed access to the views of the activity_university_publicity layout through final
 * fields. Each inflate overload inflates the layout, optionally attaches the root to a parent, and
 * passes the root to bind. bind resolves eleven required children by id, casts the root to
 * ConstraintLayout and builds the instance. A missing view ends binding with an exception that
 * names it, so a returned binding always has every field set.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.X5WebView;

public final class ActivityUniversityPublicityBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are assigned once in the constructor and are never null on a returned
   * instance.
   */
  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final X5WebView webView;

  /**
   * The constructor can only be reached from bind, which has already checked every argument for
   * null.
   */
  private ActivityUniversityPublicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBtn, @NonNull ImageView jwcErweima, @NonNull TextView mobileTv,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull View view,
      @NonNull View view2, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.jwcErweima = jwcErweima;
    this.mobileTv = mobileTv;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.view = view;
    this.view2 = view2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here supplies the root's layout parameters, while attachToRoot false keeps
    // the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_university_publicity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup still leaves the root inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast runs only after all eleven lookups succeed, so a
   * wrong root type with every child present throws ClassCastException.
   */
  @NonNull
  public static ActivityUniversityPublicityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only the return leaves this block normally; each break goes to the exception, with id naming
    // the failed lookup.
    missingId: {
      // Lookups run in this fixed order. If both mobile_tv and view2 are missing, id is
      // R.id.mobile_tv at the break, and only that one is reported.
      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.jwc_erweima;
      ImageView jwcErweima = ViewBindings.findChildViewById(rootView, id);
      if (jwcErweima == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.webView;
      // The variable's type fixes the type of the generic lookup, so a view with this id that is
      // not an X5WebView throws ClassCastException here.
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly.
      return new ActivityUniversityPublicityBinding((ConstraintLayout) rootView, bottomBtn,
          jwcErweima, mobileTv, textView13, textView14, textView15, textView16, textView17, view,
          view2, webView);
    }
    // Resolving the id to its name, e.g. "com.alnolio.app:id/bottom_btn", makes the exception
    // point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
