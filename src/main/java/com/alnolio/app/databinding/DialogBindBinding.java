/*
 * Binds the bind dialog layout, a RelativeLayout holding a close image, a confirm button, an image
 * and a message text. inflate creates the layout, and bind looks the four children up by id in
 * that order. A binding is built only when all four are present; otherwise the first absent id is
 * named in a NullPointerException.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView dialogMsg;

  private DialogBindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull Button dialogConfirm, @NonNull ImageView dialogImg, @NonNull TextView dialogMsg) {
    this.rootView = rootView;
    this.close = close;
    this.dialogConfirm = dialogConfirm;
    this.dialogImg = dialogImg;
    this.dialogMsg = dialogMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only provides layout params. The view is
    // added below when requested, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      // The field values come straight from the four lookups; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new DialogBindBinding((RelativeLayout) rootView, close, dialogConfirm, dialogImg,
          dialogMsg);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not known to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
