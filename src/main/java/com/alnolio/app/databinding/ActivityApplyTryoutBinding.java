/*
 * Binds the activity_apply_tryout layout, rooted at a LinearLayout, to six required descendants,
 * including a FrameLayout under root_container and a plain View under view_top_line. inflate
 * creates the tree and bind resolves each id once. bind then returns a binding whose fields stay
 * fixed, or throws when an id is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityApplyTryoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView myApply;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view kind carrying view_top_line satisfies the lookup.
   */
  @NonNull
  public final View viewTopLine;

  private ActivityApplyTryoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView myApply, @NonNull RelativeLayout rlTitle,
      @NonNull FrameLayout rootContainer, @NonNull TextView tvTitle, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.myApply = myApply;
    this.rlTitle = rlTitle;
    this.rootContainer = rootContainer;
    this.tvTitle = tvTitle;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyTryoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyTryoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params to the new root; attaching is done by hand below
    // so that root stays the inflated layout.
    View root = inflater.inflate(R.layout.activity_apply_tryout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyTryoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the step that broke out.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_apply;
      TextView myApply = ViewBindings.findChildViewById(rootView, id);
      if (myApply == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // root_container is sought among the root's descendants like any other id; the root view
      // itself is not examined by this lookup.
      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // All six found; a tree missing only view_top_line, for example, passes five lookups and
      // never reaches this line.
      return new ActivityApplyTryoutBinding((LinearLayout) rootView, ivBack, myApply, rlTitle,
          rootContainer, tvTitle, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, such as one ending in
    // my_apply when that view is the first absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
