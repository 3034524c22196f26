/*
 * Wraps the rv_item_puzzle_current_history layout. inflate builds the view tree, and bind finds
 * the three TextViews by id and passes them, with the root, to the private constructor. Callers
 * read the public final fields, so every view reference is fixed once bind has run.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class RvItemPuzzleCurrentHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUseTime;

  private RvItemPuzzleCurrentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPuzzleCurrentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPuzzleCurrentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. When attachToParent is true, addView does the attaching, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_item_puzzle_current_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPuzzleCurrentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path. Only the return at
    // the end of the block means that all three views were found.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      return new RvItemPuzzleCurrentHistoryBinding((RelativeLayout) rootView, tvCategory, tvDate,
          tvUseTime);
    }
    // id still holds the id whose lookup failed. For example, a missing tv_date gives "Missing
    // required view with ID: <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
