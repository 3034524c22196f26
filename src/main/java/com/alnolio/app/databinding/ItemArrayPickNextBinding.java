/*
 * Binds the item_array_pick_next layout, a LinearLayout root holding a single TextView under the
 * id text. Inflation goes through bind, which builds the binding only when that one child exists.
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

public final class ItemArrayPickNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemArrayPickNextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrayPickNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrayPickNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_array_pick_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrayPickNextBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read the id of the view that
    // was not found.
    int id;
    missingId: {
      // This is the only lookup, so when the block is left, id always holds R.id.text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemArrayPickNextBinding((LinearLayout) rootView, text);
    }
    // The message names the missing view, for example "Missing required view with ID:
    // com.alnolio.app:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
