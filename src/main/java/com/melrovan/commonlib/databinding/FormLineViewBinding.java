/*
 * Binds the views that form_line_view adds to a host view: a left name label, an edit field, a
 * right text and an arrow. The layout is a merge, so inflate puts its children straight into the
 * parent. bind then uses the parent itself as root, and the binding keeps no root view of its own.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovan.commonlib.R;

/**
 * Views of form_line_view (a merge layout inflated into FormLineView).
 */
public final class FormLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final EditText rightEt;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView rightArrow;

  private FormLineViewBinding(@NonNull View rootView, @NonNull TextView leftName, @NonNull EditText rightEt, @NonNull TextView rightText, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.leftName = leftName;
    this.rightEt = rightEt;
    this.rightText = rightText;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because Java callers can pass null despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, inflate attaches the children to it, which a merge layout requires.
    inflater.inflate(R.layout.form_line_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormLineViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are looked up in order. The first missing one leaves id set to it and skips to the
    // exception.
    missingId: {
      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.right_et;
      EditText rightEt = ViewBindings.findChildViewById(rootView, id);
      if (rightEt == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // rootView here is the host passed to inflate, so getRoot returns that host.
      return new FormLineViewBinding(rootView, leftName, rightEt, rightText, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
