/*
 * Wraps the layout_order_tag layout: a LinearLayout root with two TextViews, tv_order_tag1 and
 * tv_order_tag2. inflate produces the tree and passes it to bind. bind finds both children in that
 * order and returns the binding, or throws a NullPointerException that names the first id it could
 * not find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class LayoutOrderTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderTag1;

  @NonNull
  public final TextView tvOrderTag2;

  /**
   * Private; only bind creates instances, after both lookups returned non-null.
   */
  private LayoutOrderTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderTag1, @NonNull TextView tvOrderTag2) {
    this.rootView = rootView;
    this.tvOrderTag1 = tvOrderTag1;
    this.tvOrderTag2 = tvOrderTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without LayoutParams, since there is no parent to derive them
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_tag, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_order_tag1;
      TextView tvOrderTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag1 == null) {
        break missingId;
      }

      id = R.id.tv_order_tag2;
      TextView tvOrderTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutOrderTagBinding((LinearLayout) rootView, tvOrderTag1, tvOrderTag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
