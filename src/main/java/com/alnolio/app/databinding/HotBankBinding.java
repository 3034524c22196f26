/*
 * Binds hot_bank, a LinearLayout root that must hold a LinearLayout with the id container and a
 * TextView with the id hot. Inflate loads the tree without attaching it and adds it to the parent
 * when asked. It then passes the tree to bind, which finds both children and wraps them.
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

public final class HotBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hot;

  private HotBankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView hot) {
    this.rootView = rootView;
    this.container = container;
    this.hot = hot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false here, the parent argument only guides layout params. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.hot_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBankBinding bind(@NonNull View rootView) {
    int id;
    // The container lookup runs first. If it fails, hot is not searched and the exception names
    // container.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      return new HotBankBinding((LinearLayout) rootView, container, hot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
