/*
 * Binds the item_home_sample_card layout to typed fields: seven TextViews, one ImageView and the
 * root ConstraintLayout. inflate creates the tree and hands the root to bind, which looks up eight
 * child ids in a fixed order and stops with an exception at the first one not found. The root
 * appears both as the private rootView_ returned by getRoot and as the public rootView field,
 * which refer to the same object.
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

public final class ItemHomeSampleCardBinding implements ViewBinding {
  /**
   * Backs getRoot; named with a trailing underscore because the public rootView field already uses
   * the plain name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView minText;

  /**
   * Same instance as rootView_, produced by the cast in bind, not a separate child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ItemHomeSampleCardBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView apply,
      @NonNull TextView day, @NonNull TextView dayText, @NonNull TextView hour,
      @NonNull TextView hourText, @NonNull ImageView image, @NonNull TextView minText,
      @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.apply = apply;
    this.day = day;
    this.dayText = dayText;
    this.hour = hour;
    this.hourText = hourText;
    this.image = image;
    this.minText = minText;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeSampleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSampleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; addView attaches it only if asked, and requires parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.item_home_sample_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSampleCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order apply, day, day_text, hour, hour_text, image, min_text, title, and
    // id is reassigned before each. If, say, the first six exist and min_text does not, the break
    // leaves id at min_text and the message ends with a name of the form package:id/min_text.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup is assigned to ImageView, so a view with this id of another type throws
      // ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.min_text;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      // The cast comes after seven lookups, so a root that is not a ConstraintLayout is reported
      // only after those views are found, and before title is checked.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first and ninth arguments are the same root object, once through a fresh cast and once
      // through itemRootView.
      return new ItemHomeSampleCardBinding((ConstraintLayout) rootView, apply, day, dayText, hour,
          hourText, image, minText, itemRootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
