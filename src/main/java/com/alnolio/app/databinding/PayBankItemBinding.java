/*
 * Gives typed access to the pay_bank_item layout, a LinearLayout root with two ImageViews, two
 * TextViews and a nested LinearLayout. The inflate overloads produce the root and route it through
 * bind. bind resolves the five children by id and passes them, with the cast root, to the private
 * constructor. Any failed lookup stops construction and raises an exception naming the absent id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PayBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankItemCheck;

  @NonNull
  public final ImageView bankItemIcon;

  @NonNull
  public final TextView bankItemRestraint;

  @NonNull
  public final TextView bankItemTitle;

  @NonNull
  public final LinearLayout payPatternBankItem;

  private PayBankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankItemCheck,
      @NonNull ImageView bankItemIcon, @NonNull TextView bankItemRestraint,
      @NonNull TextView bankItemTitle, @NonNull LinearLayout payPatternBankItem) {
    this.rootView = rootView;
    this.bankItemCheck = bankItemCheck;
    this.bankItemIcon = bankItemIcon;
    this.bankItemRestraint = bankItemRestraint;
    this.bankItemTitle = bankItemTitle;
    this.payPatternBankItem = payPatternBankItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when parent is non-null so that the row's own root comes back;
    // parent.addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order from bank_item_check to pay_pattern_bank_item. Example: if
    // bank_item_icon is missing, the check image has already been found but is dropped, and id is
    // left at R.id.bank_item_icon.
    missingId: {
      id = R.id.bank_item_check;
      ImageView bankItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (bankItemCheck == null) {
        break missingId;
      }

      id = R.id.bank_item_icon;
      ImageView bankItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankItemIcon == null) {
        break missingId;
      }

      id = R.id.bank_item_restraint;
      TextView bankItemRestraint = ViewBindings.findChildViewById(rootView, id);
      if (bankItemRestraint == null) {
        break missingId;
      }

      id = R.id.bank_item_title;
      TextView bankItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankItemTitle == null) {
        break missingId;
      }

      id = R.id.pay_pattern_bank_item;
      LinearLayout payPatternBankItem = ViewBindings.findChildViewById(rootView, id);
      if (payPatternBankItem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must also be a LinearLayout or the cast
      // throws.
      return new PayBankItemBinding((LinearLayout) rootView, bankItemCheck, bankItemIcon,
          bankItemRestraint, bankItemTitle, payPatternBankItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
