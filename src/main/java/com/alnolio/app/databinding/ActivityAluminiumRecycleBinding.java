/*
 * Binds the aluminium recycle layout, a RelativeLayout root with six required views: a back
 * ImageView, a title RelativeLayout, title and apply TextViews, a bottom LinearLayout and a
 * BrowserView. inflate builds the view tree and bind fills the fields by id lookup, throwing if
 * any view is missing. Callers therefore either get every field set or get no binding at all.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.hybird.webview.BrowserView;
import com.alnolio.app.R;

public final class ActivityAluminiumRecycleBinding implements ViewBinding {
  /**
   * Root view as given to bind, cast to RelativeLayout, which getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BrowserView webAluminium;

  /**
   * Private, and bind is the only caller, supplying only non-null views.
   */
  private ActivityAluminiumRecycleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottomOperation,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvApply, @NonNull TextView tvTitle,
      @NonNull BrowserView webAluminium) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBottomOperation = llBottomOperation;
    this.rlTitle = rlTitle;
    this.tvApply = tvApply;
    this.tvTitle = tvTitle;
    this.webAluminium = webAluminium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAluminiumRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAluminiumRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, and any attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_aluminium_recycle, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAluminiumRecycleBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the failure path can report which id was not found.
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the remaining lookups.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayout llBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_aluminium;
      // webAluminium is declared as BrowserView, so a view with this id of any other class fails
      // the assignment with ClassCastException.
      BrowserView webAluminium = ViewBindings.findChildViewById(rootView, id);
      if (webAluminium == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityAluminiumRecycleBinding((RelativeLayout) rootView, ivBack, llBottomOperation,
          rlTitle, tvApply, tvTitle, webAluminium);
    }
    // The message names the first missing id, for example "com.alnolio.app:id/web_aluminium".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
