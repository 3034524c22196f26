/*
 * Binds the item_home_sample_recycler layout, a ConstraintLayout root holding one required
 * RecyclerView. inflate creates the tree and passes the root to bind, which casts it and then
 * looks up sample_recycler, throwing if it is missing. The root is kept both privately for getRoot
 * and publicly as rootView, which refer to the same object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemHomeSampleRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Same object as rootView_; exposed publicly under the plain name while the private field takes
   * the underscore.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sampleRecycler;

  private ItemHomeSampleRecyclerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView sampleRecycler) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.sampleRecycler = sampleRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeSampleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSampleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout params only; attachment happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_sample_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSampleRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    ConstraintLayout itemRootView = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when sample_recycler exists.
    int id;
    // With a single lookup, a break can only mean sample_recycler was not found, and id still
    // holds that id for the message.
    missingId: {
      id = R.id.sample_recycler;
      RecyclerView sampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sampleRecycler == null) {
        break missingId;
      }

      return new ItemHomeSampleRecyclerBinding((ConstraintLayout) rootView, itemRootView,
          sampleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
