/*
 * Turns an inflated item_dialog_parcel layout into typed references to its one image view and
 * three text views. Both inflate overloads end in bind, and callers that already hold the root
 * view can call bind directly. bind looks each child up by ID in a fixed order and stops at the
 * first one it cannot find, so a binding is only built once all four views exist.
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

public final class ItemDialogParcelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public view
   * fields is ever null.
   */
  private ItemDialogParcelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogParcelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, while
    // attaching is done separately below. When attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_dialog_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogParcelBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so a break out of the labeled block leaves it naming the
    // missing view. For example, if tv_name is absent, id is R.id.tv_name and the message ends
    // with that resource's full name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemDialogParcelBinding((ConstraintLayout) rootView, ivPic, tvCount, tvName,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
