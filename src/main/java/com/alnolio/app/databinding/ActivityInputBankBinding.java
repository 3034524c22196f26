/*
 * Binds the activity_input_bank layout, an EditText and a TextView under a LinearLayout root. The
 * inflate methods build the tree and hand it to bind. bind looks up input_bank_et and then submit,
 * and returns a binding only if both exist; otherwise it throws naming the first missing id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityInputBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputBankEt;

  @NonNull
  public final TextView submit;

  private ActivityInputBankBinding(@NonNull LinearLayout rootView, @NonNull EditText inputBankEt,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.inputBankEt = inputBankEt;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // input_bank_et is searched first, so if both views are absent the message names
      // input_bank_et, not submit.
      id = R.id.input_bank_et;
      EditText inputBankEt = ViewBindings.findChildViewById(rootView, id);
      if (inputBankEt == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children were found.
      return new ActivityInputBankBinding((LinearLayout) rootView, inputBankEt, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
