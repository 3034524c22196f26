/*
 * Binds the three required views of the dialog_brand_service layout: a Guideline and two TextViews
 * under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks
 * each id up and throws on the first absent one; only after that does the private constructor
 * store the views.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogBrandServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is bound like any other view, so removing it from the layout makes bind fail, even
   * though it only positions its siblings.
   */
  @NonNull
  public final Guideline glDialogCenter;

  @NonNull
  public final TextView tvInApp;

  @NonNull
  public final TextView tvWeChat;

  private DialogBrandServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glDialogCenter, @NonNull TextView tvInApp, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.glDialogCenter = glDialogCenter;
    this.tvInApp = tvInApp;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, so bind receives
    // this layout's own ConstraintLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_brand_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order gl_dialog_center, tv_inApp, tv_weChat, so when several are missing
    // the message names the earliest.
    missingId: {
      id = R.id.gl_dialog_center;
      Guideline glDialogCenter = ViewBindings.findChildViewById(rootView, id);
      if (glDialogCenter == null) {
        break missingId;
      }

      id = R.id.tv_inApp;
      TextView tvInApp = ViewBindings.findChildViewById(rootView, id);
      if (tvInApp == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all three lookups have passed.
      return new DialogBrandServiceBinding((ConstraintLayout) rootView, glDialogCenter, tvInApp,
          tvWeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
