/*
 * Binds the item_drag_date layout, whose root is a LinearLayout, to three text views: a date title
 * and two views named first and last. The inflate overloads inflate the layout and hand the root
 * to bind. bind finds each child by ID and throws a NullPointerException naming the first one that
 * is absent.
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

public final class ItemDragDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitleTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView lastTv;

  /**
   * Reached only from bind after all three lookups have returned non-null views.
   */
  private ItemDragDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitleTv,
      @NonNull TextView firstTv, @NonNull TextView lastTv) {
    this.rootView = rootView;
    this.dateTitleTv = dateTitleTv;
    this.firstTv = firstTv;
    this.lastTv = lastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater only uses the parent for LayoutParams. A true
    // flag then adds the root by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drag_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragDateBinding bind(@NonNull View rootView) {
    // Lookups run in the order date_title_tv, firstTv, lastTv. If several are missing, the
    // exception names only the first one in this order, because id is left holding that ID.
    int id;
    missingId: {
      id = R.id.date_title_tv;
      TextView dateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTv == null) {
        break missingId;
      }

      id = R.id.firstTv;
      TextView firstTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the view passed to bind
      // has another type.
      return new ItemDragDateBinding((LinearLayout) rootView, dateTitleTv, firstTv, lastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
