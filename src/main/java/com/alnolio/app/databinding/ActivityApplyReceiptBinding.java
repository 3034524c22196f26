/*
 * Binds the activity_apply_receipt layout. inflate creates the views, and bind resolves thirty
 * children by id in declaration order while taking the root by cast as receiptRoot. bind stops at
 * the first missing id with an exception that names it. On success, the constructor stores every
 * view in a public final field, so callers reach each one through the binding instead of searching
 * the tree themselves. getRoot and receiptRoot return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityApplyReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and for receiptRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountSelect;

  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final TextView applyReceiptBtn;

  @NonNull
  public final ConstraintLayout applyTypeLayout;

  @NonNull
  public final EditText content3;

  @NonNull
  public final EditText content4;

  @NonNull
  public final EditText content5;

  @NonNull
  public final EditText content7;

  @NonNull
  public final EditText content8;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layout8;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final ConstraintLayout receiptRoot;

  @NonNull
  public final TextView receiptTotalMoney;

  @NonNull
  public final TextView receiptTypeTv;

  @NonNull
  public final LinearLayout suborderContainer;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView supplierOrderDate;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  /**
   * Parameters follow the argument order used in bind. Many share a type (eight TextView titles,
   * four View lines, four ConstraintLayout groups), so swapping two arguments would still compile
   * and would bind the wrong views.
   */
  private ActivityApplyReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountSelect, @NonNull TextView addressTextview,
      @NonNull TextView applyReceiptBtn, @NonNull ConstraintLayout applyTypeLayout,
      @NonNull EditText content3, @NonNull EditText content4, @NonNull EditText content5,
      @NonNull EditText content7, @NonNull EditText content8, @NonNull ConstraintLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull ConstraintLayout layout7,
      @NonNull ConstraintLayout layout8, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull ConstraintLayout receiptRoot,
      @NonNull TextView receiptTotalMoney, @NonNull TextView receiptTypeTv,
      @NonNull LinearLayout suborderContainer, @NonNull TextView supplierName,
      @NonNull TextView supplierOrderDate, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView title8) {
    this.rootView = rootView;
    this.accountSelect = accountSelect;
    this.addressTextview = addressTextview;
    this.applyReceiptBtn = applyReceiptBtn;
    this.applyTypeLayout = applyTypeLayout;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content7 = content7;
    this.content8 = content8;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.receiptRoot = receiptRoot;
    this.receiptTotalMoney = receiptTotalMoney;
    this.receiptTypeTv = receiptTypeTv;
    this.suborderContainer = suborderContainer;
    this.supplierName = supplierName;
    this.supplierOrderDate = supplierOrderDate;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). Without a parent, the inflater does not apply
   * the root element's layout attributes, and the caller is responsible for attaching the returned
   * root.
   */
  @NonNull
  public static ActivityApplyReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so a non-null parent only supplies layout
    // params. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_apply_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, but ids are resolved only among its descendants, so it must be the root
   * of this layout or an equivalent tree.
   */
  @NonNull
  public static ActivityApplyReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the error names when several are absent.
      // Each one searches the tree from the root, so all thirty are done once here rather than on
      // every use.
      id = R.id.account_select;
      ImageView accountSelect = ViewBindings.findChildViewById(rootView, id);
      if (accountSelect == null) {
        break missingId;
      }

      id = R.id.address_textview;
      TextView addressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.apply_receipt_btn;
      TextView applyReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyReceiptBtn == null) {
        break missingId;
      }

      id = R.id.apply_type_layout;
      ConstraintLayout applyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyTypeLayout == null) {
        break missingId;
      }

      id = R.id.content3;
      EditText content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      EditText content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      EditText content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content7;
      EditText content7 = ViewBindings.findChildViewById(rootView, id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.content8;
      EditText content8 = ViewBindings.findChildViewById(rootView, id);
      if (content8 == null) {
        break missingId;
      }

      // The layoutN views are typed ConstraintLayout, while the lineN views below are typed only
      // as View. Only View methods are therefore available on the line fields without a further
      // cast.
      id = R.id.layout5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout8;
      ConstraintLayout layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById searches only
      // descendants. A root that is not a ConstraintLayout throws ClassCastException at this
      // point, after the line lookups and before receipt_total_money is checked.
      ConstraintLayout receiptRoot = (ConstraintLayout) rootView;

      id = R.id.receipt_total_money;
      TextView receiptTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotalMoney == null) {
        break missingId;
      }

      id = R.id.receipt_type_tv;
      TextView receiptTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeTv == null) {
        break missingId;
      }

      id = R.id.suborder_container;
      // The generic findChildViewById result is cast on assignment. If the view with this id is
      // not a LinearLayout, bind fails here with ClassCastException rather than returning null.
      LinearLayout suborderContainer = ViewBindings.findChildViewById(rootView, id);
      if (suborderContainer == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_order_date;
      TextView supplierOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (supplierOrderDate == null) {
        break missingId;
      }

      // The eight title lookups run last. If only title8 is missing, all twenty-nine earlier views
      // are found and then discarded when the exception is thrown.
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. This instance and receiptRoot are the
      // same object, so the binding holds nothing beyond these references.
      return new ActivityApplyReceiptBinding((ConstraintLayout) rootView, accountSelect,
          addressTextview, applyReceiptBtn, applyTypeLayout, content3, content4, content5, content7,
          content8, layout5, layout6, layout7, layout8, line5, line6, line7, line8, receiptRoot,
          receiptTotalMoney, receiptTypeTv, suborderContainer, supplierName, supplierOrderDate,
          title1, title2, title3, title4, title5, title6, title7, title8);
    }
    // Control reaches here only through a break, with id naming the absent view. getResourceName
    // gives the package:type/entry form, so a missing title3 yields a message ending in id/title3.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
