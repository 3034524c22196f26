/*
 * Binds the activity_group_create layout to three text inputs, an image and a text view, all of
 * them required. bind resolves each id in turn beneath the given root. The first one not found
 * ends the lookup and is reported by resource name in a NullPointerException, while success builds
 * a binding whose fields stay fixed. Both inflate overloads end in bind, so the same checks apply
 * whichever way the view was created.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityGroupCreateBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout returned by getRoot; every child field is found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivIvatar;

  @NonNull
  public final TextView tvApply;

  private ActivityGroupCreateBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etMax, @NonNull EditText etName, @NonNull ImageView ivIvatar,
      @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etMax = etMax;
    this.etName = etName;
    this.ivIvatar = ivIvatar;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the returned root rather than the parent reaches
    // bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the error: with et_max and tv_apply both absent, id is R.id.et_max
    // when the block exits, so that is the name reported.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_max;
      EditText etMax = ViewBindings.findChildViewById(rootView, id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_ivatar;
      ImageView ivIvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIvatar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view; the root is cast to RelativeLayout, so
      // bind needs the layout's own root.
      return new ActivityGroupCreateBinding((RelativeLayout) rootView, etDesc, etMax, etName,
          ivIvatar, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
