/*
 * Binds the apply-group dialog layout, which holds one image view and two text views. inflate
 * builds it, and bind fetches those three children by id, throwing on the first one that is
 * absent, before wrapping them with the LinearLayout root.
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

public final class DialogApplyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWxQrcode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSure;

  private DialogApplyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWxQrcode,
      @NonNull TextView tvSave, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivWxQrcode = ivWxQrcode;
    this.tvSave = tvSave;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only provides layout params. The view is
    // added below when requested, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_apply_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_wx_qrcode;
      ImageView ivWxQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivWxQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast throws
      // ClassCastException if the view is not a LinearLayout.
      return new DialogApplyGroupBinding((LinearLayout) rootView, ivWxQrcode, tvSave, tvSure);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not known to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
