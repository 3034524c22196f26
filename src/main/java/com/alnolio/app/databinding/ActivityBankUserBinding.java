/*
 * Binds the activity_bank_user layout to its LinearLayout root and five required descendants: two
 * EditText fields and three TextView fields. inflate builds the tree and calls bind. bind resolves
 * the ids in a fixed order and throws a NullPointerException on the first one absent.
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

public final class ActivityBankUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankIdentificationNumber;

  @NonNull
  public final TextView bankRestraint;

  @NonNull
  public final TextView bankType;

  @NonNull
  public final EditText bankUsername;

  @NonNull
  public final TextView submit;

  private ActivityBankUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankIdentificationNumber, @NonNull TextView bankRestraint,
      @NonNull TextView bankType, @NonNull EditText bankUsername, @NonNull TextView submit) {
    this.rootView = rootView;
    this.bankIdentificationNumber = bankIdentificationNumber;
    this.bankRestraint = bankRestraint;
    this.bankType = bankType;
    this.bankUsername = bankUsername;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the new layout; passing true would make inflate return
    // parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.activity_bank_user, parent, false);
    // Only a true flag touches parent, so a null parent is fine when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankUserBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, carried out of the labelled block to build the error
    // message.
    int id;
    missingId: {
      id = R.id.bank_identification_number;
      EditText bankIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.bank_restraint;
      TextView bankRestraint = ViewBindings.findChildViewById(rootView, id);
      if (bankRestraint == null) {
        break missingId;
      }

      id = R.id.bank_type;
      TextView bankType = ViewBindings.findChildViewById(rootView, id);
      if (bankType == null) {
        break missingId;
      }

      id = R.id.bank_username;
      EditText bankUsername = ViewBindings.findChildViewById(rootView, id);
      if (bankUsername == null) {
        break missingId;
      }

      // submit is the last of five lookups, so it is checked only when the four before it all
      // found views.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Every argument here came back non-null from its lookup, which is what the @NonNull on each
      // constructor parameter relies on.
      return new ActivityBankUserBinding((LinearLayout) rootView, bankIdentificationNumber,
          bankRestraint, bankType, bankUsername, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
