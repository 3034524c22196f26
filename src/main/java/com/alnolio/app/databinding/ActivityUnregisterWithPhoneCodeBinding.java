/*
 * Maps the seven required views of the activity_unregister_with_phone_code layout onto final
 * fields. Either inflate overload inflates the layout, attaches the root to a parent if asked, and
 * passes the root to bind. bind resolves each child by id in a fixed order, casts the root to
 * LinearLayout and constructs the instance. A missing child makes bind throw, naming the first id
 * that failed. Fields never change after construction, so one instance belongs to one view tree.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityUnregisterWithPhoneCodeBinding implements ViewBinding {
  /**
   * The same object given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and non-null on any instance that bind returns.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnregister;

  /**
   * The constructor is private, so every instance has passed bind's seven null checks.
   */
  private ActivityUnregisterWithPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull ImageView imageBack,
      @NonNull TextView tvCode, @NonNull TextView tvGetCode, @NonNull TextView tvPhone,
      @NonNull TextView tvUnregister) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageBack = imageBack;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvUnregister = tvUnregister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterWithPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterWithPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent is used only to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_unregister_with_phone_code, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a lookup failure can leave it already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; a wrong type is caught only by the cast after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityUnregisterWithPhoneCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The return is the only normal way out of this block; every break reaches the exception with
    // id still set to the failed lookup.
    missingId: {
      // For example, if edit_phone and tv_unregister are both absent, id is R.id.edit_phone at the
      // break and only that one is reported.
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      // A view with this id of a type that is not a TextView would fail here with
      // ClassCastException, because the generic lookup is typed by this variable.
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order.
      return new ActivityUnregisterWithPhoneCodeBinding((LinearLayout) rootView, editCode,
          editPhone, imageBack, tvCode, tvGetCode, tvPhone, tvUnregister);
    }
    // The message carries the resource name, for example "com.alnolio.app:id/edit_code", so
    // the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
