package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binding for item_campus_detail. campusLayout is the root itself, so only campusName is looked
 * up.
 */
public final class ItemCampusDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout campusLayout;

  @NonNull
  public final TextView campusName;

  private ItemCampusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout campusLayout, @NonNull TextView campusName) {
    this.rootView = rootView;
    this.campusLayout = campusLayout;
    this.campusName = campusName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the item view. Attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_campus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // campus_name is the only child required. If it is absent, bind throws NullPointerException
    // naming it, for example "com.alnolio.app:id/campus_name". A root that is not a
    // ConstraintLayout fails earlier, at the cast.
    missingId: {
      ConstraintLayout campusLayout = (ConstraintLayout) rootView;

      id = R.id.campus_name;
      TextView campusName = ViewBindings.findChildViewById(rootView, id);
      if (campusName == null) {
        break missingId;
      }

      return new ItemCampusDetailBinding((ConstraintLayout) rootView, campusLayout, campusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
