/*
 * Binds the date range picker layout. inflate builds it under an optional parent, and bind looks
 * up the drag layout, the confirm text and the close view by id, failing on the first that is
 * absent. The resulting holder exposes those three views as final public fields and the
 * LinearLayout root through getRoot.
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
import com.alnolio.app.widget.DateDragLayout;

public final class DateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateDragLayout dateDragLayout;

  @NonNull
  public final TextView datePickerConfirm;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the binding.
   */
  @NonNull
  public final View dateRangeClose;

  private DateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DateDragLayout dateDragLayout, @NonNull TextView datePickerConfirm,
      @NonNull View dateRangeClose) {
    this.rootView = rootView;
    this.dateDragLayout = dateDragLayout;
    this.datePickerConfirm = datePickerConfirm;
    this.dateRangeClose = dateRangeClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params. The view is
    // added below when requested, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateRangePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.date_drag_layout;
      // The generic lookup is cast to DateDragLayout at this assignment, so a view of another
      // class under this id throws ClassCastException here rather than breaking out.
      DateDragLayout dateDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateDragLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_confirm;
      TextView datePickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (datePickerConfirm == null) {
        break missingId;
      }

      id = R.id.date_range_close;
      View dateRangeClose = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeClose == null) {
        break missingId;
      }

      return new DateRangePickerBinding((LinearLayout) rootView, dateDragLayout, datePickerConfirm,
          dateRangeClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
