/*
 * Gives typed access to the item_campus layout: a ConstraintLayout root holding a rounded
 * background image, a RecyclerView, a name TextView and a plain View. inflate creates the tree and
 * forwards its root to bind, which checks the four children in order and throws
 * NullPointerException naming the first absent one. activityCouponLayout is not a child at all but
 * the root itself, so it and getRoot return the same object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.CustomRoundAngleImageView;

public final class ItemCampusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityCouponLayout;

  @NonNull
  public final CustomRoundAngleImageView campusBg;

  /**
   * bind sets neither an adapter nor a layout manager on this list; that is left to whoever holds
   * the binding.
   */
  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final TextView collegeName;

  /**
   * Typed only as View, so any widget carrying the ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemCampusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCouponLayout, @NonNull CustomRoundAngleImageView campusBg,
      @NonNull RecyclerView classList, @NonNull TextView collegeName, @NonNull View view) {
    this.rootView = rootView;
    this.activityCouponLayout = activityCouponLayout;
    this.campusBg = campusBg;
    this.classList = classList;
    this.collegeName = collegeName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campus, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is looked up.
      ConstraintLayout activityCouponLayout = (ConstraintLayout) rootView;

      id = R.id.campus_bg;
      CustomRoundAngleImageView campusBg = ViewBindings.findChildViewById(rootView, id);
      if (campusBg == null) {
        break missingId;
      }

      id = R.id.class_list;
      RecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.college_name;
      TextView collegeName = ViewBindings.findChildViewById(rootView, id);
      if (collegeName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemCampusBinding((ConstraintLayout) rootView, activityCouponLayout, campusBg,
          classList, collegeName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
