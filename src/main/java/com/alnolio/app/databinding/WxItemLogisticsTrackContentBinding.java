/*
 * Binds the wx_item_logistics_track_content layout, a ConstraintLayout root with two divider
 * Views, time and text TextViews and an ImageView dot. Callers inflate it, optionally attaching it
 * to a parent, or bind an existing root. Both routes end in bind, which resolves the five children
 * in order and throws on the first one missing, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class WxItemLogisticsTrackContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and divider2 are typed as plain View, so any view class placed at those ids passes the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView logisticContentText;

  @NonNull
  public final TextView logisticContentTime;

  @NonNull
  public final ImageView timeLineDot;

  /**
   * Reachable only from bind, which passes views it has already checked; the fields are final, so
   * a binding stays tied to the one root it was built from.
   */
  private WxItemLogisticsTrackContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView logisticContentText,
      @NonNull TextView logisticContentTime, @NonNull ImageView timeLineDot) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.logisticContentText = logisticContentText;
    this.logisticContentTime = logisticContentTime;
    this.timeLineDot = timeLineDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxItemLogisticsTrackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxItemLogisticsTrackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, and parent, when given, only
    // supplies layout parameters. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.wx_item_logistics_track_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxItemLogisticsTrackContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        id = R.id.divider2;
        break missingId;
      }

      TextView logisticContentText = ViewBindings.findChildViewById(rootView, R.id.logistic_content_text);
      if (logisticContentText == null) {
        id = R.id.logistic_content_text;
        break missingId;
      }

      TextView logisticContentTime = ViewBindings.findChildViewById(rootView, R.id.logistic_content_time);
      if (logisticContentTime == null) {
        id = R.id.logistic_content_time;
        break missingId;
      }

      ImageView timeLineDot = ViewBindings.findChildViewById(rootView, R.id.time_line_dot);
      if (timeLineDot == null) {
        id = R.id.time_line_dot;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class fails here with
      // ClassCastException even though all children were found.
      return new WxItemLogisticsTrackContentBinding((ConstraintLayout) rootView, divider, divider2,
          logisticContentText, logisticContentTime, timeLineDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
