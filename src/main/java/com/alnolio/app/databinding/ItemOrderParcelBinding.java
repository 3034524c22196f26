/*
 * Binds the order parcel item layout to final typed fields: logistics views, two dividers, an
 * index label and a nested list. Inflation goes through inflate, which hands the root to bind.
 * bind resolves each id and either builds the binding or throws naming the first id it could not
 * find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderParcelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout logisticsBg;

  @NonNull
  public final ImageView logisticsIcon;

  @NonNull
  public final TextView logisticsMessage;

  @NonNull
  public final ImageView logisticsRightIcon;

  @NonNull
  public final TextView logisticsTime;

  /**
   * Both dividers are typed only as View, so their lookups succeed for a view of any class.
   */
  @NonNull
  public final View parcelBottomDivider;

  @NonNull
  public final View parcelDivider;

  @NonNull
  public final TextView parcelIndex;

  /**
   * bind only finds this list. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView skuRecycler;

  /**
   * Private, so bind is the only way to build one, with arguments in this order.
   */
  private ItemOrderParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logisticsBg, @NonNull ImageView logisticsIcon,
      @NonNull TextView logisticsMessage, @NonNull ImageView logisticsRightIcon,
      @NonNull TextView logisticsTime, @NonNull View parcelBottomDivider,
      @NonNull View parcelDivider, @NonNull TextView parcelIndex,
      @NonNull RecyclerView skuRecycler) {
    this.rootView = rootView;
    this.logisticsBg = logisticsBg;
    this.logisticsIcon = logisticsIcon;
    this.logisticsMessage = logisticsMessage;
    this.logisticsRightIcon = logisticsRightIcon;
    this.logisticsTime = logisticsTime;
    this.parcelBottomDivider = parcelBottomDivider;
    this.parcelDivider = parcelDivider;
    this.parcelIndex = parcelIndex;
    this.skuRecycler = skuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_order_parcel, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderParcelBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise breaks out with the id of the first missing one.
    int id;
    missingId: {
      // id always holds the id being tried. For example, if logistics_bg exists but logistics_icon
      // does not, the break leaves id as R.id.logistics_icon.
      id = R.id.logistics_bg;
      ConstraintLayout logisticsBg = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBg == null) {
        break missingId;
      }

      id = R.id.logistics_icon;
      ImageView logisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (logisticsIcon == null) {
        break missingId;
      }

      id = R.id.logistics_message;
      TextView logisticsMessage = ViewBindings.findChildViewById(rootView, id);
      if (logisticsMessage == null) {
        break missingId;
      }

      id = R.id.logistics_right_icon;
      ImageView logisticsRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (logisticsRightIcon == null) {
        break missingId;
      }

      id = R.id.logistics_time;
      TextView logisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTime == null) {
        break missingId;
      }

      id = R.id.parcel_bottom_divider;
      View parcelBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (parcelBottomDivider == null) {
        break missingId;
      }

      id = R.id.parcel_divider;
      View parcelDivider = ViewBindings.findChildViewById(rootView, id);
      if (parcelDivider == null) {
        break missingId;
      }

      id = R.id.parcel_index;
      TextView parcelIndex = ViewBindings.findChildViewById(rootView, id);
      if (parcelIndex == null) {
        break missingId;
      }

      id = R.id.sku_recycler;
      RecyclerView skuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skuRecycler == null) {
        break missingId;
      }

      return new ItemOrderParcelBinding((ConstraintLayout) rootView, logisticsBg, logisticsIcon,
          logisticsMessage, logisticsRightIcon, logisticsTime, parcelBottomDivider, parcelDivider,
          parcelIndex, skuRecycler);
    }
    // Reached only through a break. getResourceName gives the missing id's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
