/*
 * Gives typed access to the pop_calendar layout, a ConstraintLayout root with two ImageViews, a
 * RecyclerView and seven TextViews. The inflate overloads inflate the root and pass it to bind.
 * bind checks ten child ids one after another and only then calls the private constructor with the
 * cast root. This class sets no adapter or text, so callers fill the views through the public
 * fields. If any id is absent, construction stops and the exception names the first missing one.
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

public final class PopCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them; bind is the only caller, so all ten have
   * already been checked for null.
   */
  private PopCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRange, @NonNull RecyclerView recycler, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvEnd, @NonNull TextView tvMiddle,
      @NonNull TextView tvRange, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRange = ivRange;
    this.recycler = recycler;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvMiddle = tvMiddle;
    this.tvRange = tvRange;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is passed only so that layout params can be derived; attachment happens
    // through addView below, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.pop_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With ten lookups, the first absent id in this order wins. Example: if tv_end and tv_title
    // are both missing, iv_close through tv_confirm are found, the break after tv_end fires, and
    // tv_title is never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_range;
      ImageView ivRange = ViewBindings.findChildViewById(rootView, id);
      if (ivRange == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException after all ten
      // children were found.
      return new PopCalendarBinding((ConstraintLayout) rootView, ivClose, ivRange, recycler,
          tvClear, tvConfirm, tvEnd, tvMiddle, tvRange, tvStart, tvTitle);
    }
    // The failing int id becomes a readable package:type/entry name, so the exception points at
    // the XML id rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
