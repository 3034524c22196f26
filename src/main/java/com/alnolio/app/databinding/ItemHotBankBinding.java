/*
 * Binds the item_hot_bank layout, a LinearLayout root with one required BankTextView. inflate
 * creates the tree and passes the root to bind, which looks up hot_bank_name beneath it and throws
 * with its resource name if absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.BankTextView;

public final class ItemHotBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BankTextView hotBankName;

  private ItemHotBankBinding(@NonNull LinearLayout rootView,
      @NonNull BankTextView hotBankName) {
    this.rootView = rootView;
    this.hotBankName = hotBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the root is added to parent by addView only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hot_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break can come only from hot_bank_name, so id then always holds that id.
    missingId: {
      id = R.id.hot_bank_name;
      // The generic result is assigned to BankTextView, so a view with this id of another type
      // throws ClassCastException here.
      BankTextView hotBankName = ViewBindings.findChildViewById(rootView, id);
      if (hotBankName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemHotBankBinding((LinearLayout) rootView, hotBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
