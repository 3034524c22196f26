/*
 * Binds the three views of an add-label pop-up, a title, a text input and a completion button, on
 * a ConstraintLayout root. inflate inflates R.layout.pop_add_label without attaching it, adds the
 * root to the parent only when asked, and then calls bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopAddLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopAddLabelComplete;

  @NonNull
  public final EditText edPopAddLabelInput;

  @NonNull
  public final TextView tvPopAddLabelTitle;

  private PopAddLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopAddLabelComplete, @NonNull EditText edPopAddLabelInput,
      @NonNull TextView tvPopAddLabelTitle) {
    this.rootView = rootView;
    this.btnPopAddLabelComplete = btnPopAddLabelComplete;
    this.edPopAddLabelInput = edPopAddLabelInput;
    this.tvPopAddLabelTitle = tvPopAddLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView, so a true attachToParent with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.pop_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddLabelBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception below names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_pop_add_label_complete;
      Button btnPopAddLabelComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnPopAddLabelComplete == null) {
        break missingId;
      }

      id = R.id.ed_pop_add_label_input;
      EditText edPopAddLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (edPopAddLabelInput == null) {
        break missingId;
      }

      id = R.id.tv_pop_add_label_title;
      TextView tvPopAddLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAddLabelTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      return new PopAddLabelBinding((ConstraintLayout) rootView, btnPopAddLabelComplete,
          edPopAddLabelInput, tvPopAddLabelTitle);
    }
    // Reached only when a lookup returned null; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
