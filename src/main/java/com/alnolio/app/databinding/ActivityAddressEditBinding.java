/*
 * Binds the address editing layout, whose RelativeLayout root holds nine required views: the area
 * text and its container, the default checkbox image and its container, four EditText inputs and
 * the save TextView. inflate creates the tree from the layout resource and passes it to bind. bind
 * finds each view by id and either returns a fully populated binding or throws, naming the first
 * id it could not find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityAddressEditBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout, which getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressArea;

  @NonNull
  public final LinearLayout addressAreaContainer;

  @NonNull
  public final ImageView addressDefaultCheckbox;

  @NonNull
  public final RelativeLayout addressDefaultContainer;

  @NonNull
  public final EditText addressName;

  @NonNull
  public final EditText addressPhone;

  @NonNull
  public final EditText addressPostCode;

  @NonNull
  public final EditText addressStreet;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after confirming each view exists, so no field is null.
   */
  private ActivityAddressEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressArea, @NonNull LinearLayout addressAreaContainer,
      @NonNull ImageView addressDefaultCheckbox,
      @NonNull RelativeLayout addressDefaultContainer, @NonNull EditText addressName,
      @NonNull EditText addressPhone, @NonNull EditText addressPostCode,
      @NonNull EditText addressStreet, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.addressArea = addressArea;
    this.addressAreaContainer = addressAreaContainer;
    this.addressDefaultCheckbox = addressDefaultCheckbox;
    this.addressDefaultContainer = addressDefaultContainer;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.addressPostCode = addressPostCode;
    this.addressStreet = addressStreet;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is this layout's root, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name it.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.address_area;
      TextView addressArea = ViewBindings.findChildViewById(rootView, id);
      if (addressArea == null) {
        break missingId;
      }

      id = R.id.address_area_container;
      LinearLayout addressAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressAreaContainer == null) {
        break missingId;
      }

      id = R.id.address_default_checkbox;
      ImageView addressDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addressDefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.address_default_container;
      RelativeLayout addressDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressDefaultContainer == null) {
        break missingId;
      }

      id = R.id.address_name;
      // Lookups are typed by assignment, so if the id maps to a view of another class the
      // assignment fails with ClassCastException rather than yielding null.
      EditText addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_phone;
      EditText addressPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressPhone == null) {
        break missingId;
      }

      id = R.id.address_post_code;
      EditText addressPostCode = ViewBindings.findChildViewById(rootView, id);
      if (addressPostCode == null) {
        break missingId;
      }

      id = R.id.address_street;
      EditText addressStreet = ViewBindings.findChildViewById(rootView, id);
      if (addressStreet == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is some
      // other type.
      return new ActivityAddressEditBinding((RelativeLayout) rootView, addressArea,
          addressAreaContainer, addressDefaultCheckbox, addressDefaultContainer, addressName,
          addressPhone, addressPostCode, addressStreet, tvSave);
    }
    // getResourceName turns the numeric id back into its package:type/name form, such as
    // com.alnolio.app:id/tv_save, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
