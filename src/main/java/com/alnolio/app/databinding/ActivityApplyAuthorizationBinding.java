/*
 * Binds the activity_apply_authorization layout, whose LinearLayout root holds one TextView and
 * five EditText children. inflate builds the tree, and bind resolves the six children by id in a
 * fixed order. bind either throws with the first missing id's resource name or returns an instance
 * whose public final fields give typed access to those views.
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

public final class ActivityApplyAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText shopEmail;

  @NonNull
  public final EditText shopKepperId;

  @NonNull
  public final EditText shopUrl;

  @NonNull
  public final EditText storeName;

  private ActivityApplyAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionConfirm, @NonNull EditText companyName, @NonNull EditText shopEmail,
      @NonNull EditText shopKepperId, @NonNull EditText shopUrl, @NonNull EditText storeName) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.companyName = companyName;
    this.shopEmail = shopEmail;
    this.shopKepperId = shopKepperId;
    this.shopUrl = shopUrl;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater for layout params even though attachment is deferred. With
   * attachToParent true, parent must be non-null because addView is called on it, and the new root
   * becomes its last child.
   */
  @NonNull
  public static ActivityApplyAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.action_confirm;
      TextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.company_name;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.shop_email;
      EditText shopEmail = ViewBindings.findChildViewById(rootView, id);
      if (shopEmail == null) {
        break missingId;
      }

      // The field name and the resource id differ only in case and underscore, so renaming the
      // layout id means renaming both R.id.shop_kepperId here and the shopKepperId field.
      id = R.id.shop_kepperId;
      EditText shopKepperId = ViewBindings.findChildViewById(rootView, id);
      if (shopKepperId == null) {
        break missingId;
      }

      id = R.id.shop_url;
      EditText shopUrl = ViewBindings.findChildViewById(rootView, id);
      if (shopUrl == null) {
        break missingId;
      }

      id = R.id.store_name;
      EditText storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityApplyAuthorizationBinding((LinearLayout) rootView, actionConfirm,
          companyName, shopEmail, shopKepperId, shopUrl, storeName);
    }
    // Only a break reaches here. id then holds the first of the six ids, in the order above, whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
