/*
 * Binds the send-comments fragment layout, keeping its et_input field, its rlBottomInput container
 * and its tv_zan label under a RelativeLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves the three children in order and, if any is absent, throws, naming the first
 * missing id.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class FragmentSendCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etInput;

  @NonNull
  public final RelativeLayout rlBottomInput;

  @NonNull
  public final TextView tvZan;

  private FragmentSendCommentsBinding(@NonNull RelativeLayout rootView, @NonNull TextView etInput,
      @NonNull RelativeLayout rlBottomInput, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlBottomInput = rlBottomInput;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; with attachToParent true it is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_send_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is et_input, rlBottomInput, tv_zan; id tracks the current one so the error
    // names the first absent view.
    missingId: {
      id = R.id.et_input;
      // Resolved as a TextView, so the layout may place a TextView or any subclass, such as
      // EditText, under this id, and the field exposes only TextView methods.
      TextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlBottomInput;
      RelativeLayout rlBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInput == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a RelativeLayout, or the cast
      // throws.
      return new FragmentSendCommentsBinding((RelativeLayout) rootView, etInput, rlBottomInput,
          tvZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
