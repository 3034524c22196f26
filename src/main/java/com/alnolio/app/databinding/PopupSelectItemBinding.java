/*
 * Connects the popup_select_item layout to a name TextView and a plain View, popupLine, under a
 * LinearLayout root. inflate builds the tree from the resource and ends in bind. bind looks up
 * both children by id and throws naming the first one it cannot find.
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

public final class PopupSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupItemName;

  @NonNull
  public final View popupLine;

  private PopupSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView popupItemName,
      @NonNull View popupLine) {
    this.rootView = rootView;
    this.popupItemName = popupItemName;
    this.popupLine = popupLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // If popup_item_name is absent, break exits before popup_line is searched, and the message
    // names popup_item_name.
    missingId: {
      id = R.id.popup_item_name;
      TextView popupItemName = ViewBindings.findChildViewById(rootView, id);
      if (popupItemName == null) {
        break missingId;
      }

      id = R.id.popup_line;
      // popupLine is typed as a plain View, so a view of any class with the popup_line id
      // satisfies this lookup.
      View popupLine = ViewBindings.findChildViewById(rootView, id);
      if (popupLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PopupSelectItemBinding((LinearLayout) rootView, popupItemName, popupLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
