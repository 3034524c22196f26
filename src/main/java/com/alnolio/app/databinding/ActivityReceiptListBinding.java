/*
 * Binds activity_receipt_list, a ConstraintLayout root with fourteen child views: six TextViews,
 * two ImageViews, three ConstraintLayouts, a RecyclerView, a LinearLayout and one plain View.
 * Either inflate overload inflates the layout detached, attaches it only on request, and calls
 * bind. bind resolves the fourteen ids in field order through one shared id variable and builds
 * the binding only when all resolve. The first id that fails is named in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityReceiptListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateRangeTv;

  /**
   * The field takes its name from the heji id as it stands.
   */
  @NonNull
  public final TextView heji;

  @NonNull
  public final ImageView receiptArrow1;

  @NonNull
  public final ImageView receiptArrow2;

  @NonNull
  public final ConstraintLayout receiptBottomLayout;

  /**
   * Declared as plain View, so any view under receipt_line1 binds with no type check beyond being
   * found.
   */
  @NonNull
  public final View receiptLine1;

  @NonNull
  public final RecyclerView receiptRecyclerview;

  @NonNull
  public final LinearLayout receiptSelectLayout;

  /**
   * receiptSupplierLayout, receiptTimeSelectLayout and receiptBottomLayout are all
   * ConstraintLayouts distinct from rootView; only their ids tell them apart.
   */
  @NonNull
  public final ConstraintLayout receiptSupplierLayout;

  @NonNull
  public final ConstraintLayout receiptTimeSelectLayout;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final TextView totalReceiptTv1;

  @NonNull
  public final TextView totalReceiptTv2;

  @NonNull
  public final TextView totalReceiptTv3;

  /**
   * The parameters follow the field order. Many neighbouring parameters share a type (TextView,
   * ImageView, ConstraintLayout), so a reordered argument list still compiles but binds the wrong
   * views.
   */
  private ActivityReceiptListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateRangeTv, @NonNull TextView heji, @NonNull ImageView receiptArrow1,
      @NonNull ImageView receiptArrow2, @NonNull ConstraintLayout receiptBottomLayout,
      @NonNull View receiptLine1, @NonNull RecyclerView receiptRecyclerview,
      @NonNull LinearLayout receiptSelectLayout, @NonNull ConstraintLayout receiptSupplierLayout,
      @NonNull ConstraintLayout receiptTimeSelectLayout, @NonNull TextView supplierTv,
      @NonNull TextView totalReceiptTv1, @NonNull TextView totalReceiptTv2,
      @NonNull TextView totalReceiptTv3) {
    this.rootView = rootView;
    this.dateRangeTv = dateRangeTv;
    this.heji = heji;
    this.receiptArrow1 = receiptArrow1;
    this.receiptArrow2 = receiptArrow2;
    this.receiptBottomLayout = receiptBottomLayout;
    this.receiptLine1 = receiptLine1;
    this.receiptRecyclerview = receiptRecyclerview;
    this.receiptSelectLayout = receiptSelectLayout;
    this.receiptSupplierLayout = receiptSupplierLayout;
    this.receiptTimeSelectLayout = receiptTimeSelectLayout;
    this.supplierTv = supplierTv;
    this.totalReceiptTv1 = totalReceiptTv1;
    this.totalReceiptTv2 = totalReceiptTv2;
    this.totalReceiptTv3 = totalReceiptTv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached but with layout params built from
    // parent. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_receipt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      // This id is written in camelCase in the layout, so the field name matches it exactly, while
      // snake_case ids such as receipt_arrow1 become camelCase fields like receiptArrow1.
      id = R.id.dateRangeTv;
      TextView dateRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTv == null) {
        break missingId;
      }

      id = R.id.heji;
      TextView heji = ViewBindings.findChildViewById(rootView, id);
      if (heji == null) {
        break missingId;
      }

      id = R.id.receipt_arrow1;
      ImageView receiptArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (receiptArrow1 == null) {
        break missingId;
      }

      id = R.id.receipt_arrow2;
      ImageView receiptArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (receiptArrow2 == null) {
        break missingId;
      }

      id = R.id.receipt_bottom_layout;
      ConstraintLayout receiptBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptBottomLayout == null) {
        break missingId;
      }

      id = R.id.receipt_line1;
      // findChildViewById is inferred as View here, so this lookup can fail only by returning
      // null, never by ClassCastException.
      View receiptLine1 = ViewBindings.findChildViewById(rootView, id);
      if (receiptLine1 == null) {
        break missingId;
      }

      id = R.id.receipt_recyclerview;
      RecyclerView receiptRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (receiptRecyclerview == null) {
        break missingId;
      }

      id = R.id.receipt_select_layout;
      LinearLayout receiptSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptSelectLayout == null) {
        break missingId;
      }

      id = R.id.receipt_supplier_layout;
      ConstraintLayout receiptSupplierLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptSupplierLayout == null) {
        break missingId;
      }

      id = R.id.receipt_time_select_layout;
      ConstraintLayout receiptTimeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptTimeSelectLayout == null) {
        break missingId;
      }

      // supplierTv, like dateRangeTv, is a camelCase id, so the field and the id share one
      // spelling.
      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.total_receipt_tv1;
      TextView totalReceiptTv1 = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiptTv1 == null) {
        break missingId;
      }

      id = R.id.total_receipt_tv2;
      TextView totalReceiptTv2 = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiptTv2 == null) {
        break missingId;
      }

      // This is the last lookup: it runs only if the thirteen before it all succeeded.
      id = R.id.total_receipt_tv3;
      TextView totalReceiptTv3 = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiptTv3 == null) {
        break missingId;
      }

      // Every child has been found by now; the ConstraintLayout cast of the root is the final
      // check.
      return new ActivityReceiptListBinding((ConstraintLayout) rootView, dateRangeTv, heji,
          receiptArrow1, receiptArrow2, receiptBottomLayout, receiptLine1, receiptRecyclerview,
          receiptSelectLayout, receiptSupplierLayout, receiptTimeSelectLayout, supplierTv,
          totalReceiptTv1, totalReceiptTv2, totalReceiptTv3);
    }
    // For example, if receipt_recyclerview is absent, id holds it here and the message names it,
    // while the six lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
