/*
 * Binds a confirm dialog layout on a ConstraintLayout root: a title, a content text, cancel and
 * confirm buttons and a vertical Guideline. inflate inflates R.layout.pop_common_confirm_title
 * without attaching it, attaches it by hand when asked and then calls bind. bind requires all five
 * views, the Guideline included, so a layout without one of them fails at bind time with a
 * NullPointerException naming that id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopCommonConfirmTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopConfirmCancel;

  @NonNull
  public final Button btnPopConfirmConfirm;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn, yet bind still requires it like
   * the visible views.
   */
  @NonNull
  public final Guideline glPopConfirmCenterVertical;

  @NonNull
  public final TextView tvPopConfirmContent;

  @NonNull
  public final TextView tvPopConfirmTitle;

  private PopCommonConfirmTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopConfirmCancel, @NonNull Button btnPopConfirmConfirm,
      @NonNull Guideline glPopConfirmCenterVertical, @NonNull TextView tvPopConfirmContent,
      @NonNull TextView tvPopConfirmTitle) {
    this.rootView = rootView;
    this.btnPopConfirmCancel = btnPopConfirmCancel;
    this.btnPopConfirmConfirm = btnPopConfirmConfirm;
    this.glPopConfirmCenterVertical = glPopConfirmCenterVertical;
    this.tvPopConfirmContent = tvPopConfirmContent;
    this.tvPopConfirmTitle = tvPopConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonConfirmTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonConfirmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below; a true attachToParent with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.pop_common_confirm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonConfirmTitleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the id that failed.
    int id;
    missingId: {
      id = R.id.btn_pop_confirm_cancel;
      Button btnPopConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopConfirmCancel == null) {
        break missingId;
      }

      id = R.id.btn_pop_confirm_confirm;
      Button btnPopConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPopConfirmConfirm == null) {
        break missingId;
      }

      // Missing this helper alone is enough to make bind throw, even when every visible view is
      // present.
      id = R.id.gl_pop_confirm_center_vertical;
      Guideline glPopConfirmCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (glPopConfirmCenterVertical == null) {
        break missingId;
      }

      id = R.id.tv_pop_confirm_content;
      TextView tvPopConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopConfirmContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_confirm_title;
      TextView tvPopConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopConfirmTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a root of another type throws a
      // ClassCastException.
      return new PopCommonConfirmTitleBinding((ConstraintLayout) rootView, btnPopConfirmCancel,
          btnPopConfirmConfirm, glPopConfirmCenterVertical, tvPopConfirmContent, tvPopConfirmTitle);
    }
    // Only reached after a null lookup; the resource name tells which of the five views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
