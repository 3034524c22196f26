/*
 * Holds typed references to the fragment_community_right layout's ConstraintLayout root and its
 * two RecyclerView children. Both inflate overloads build the view tree and hand it to bind, which
 * finds each child by ID and only then calls the private constructor, so every field of a returned
 * binding is set. If the layout lacks a child, bind throws instead of returning a partial binding.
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

public final class FragmentCommunityRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cateRecycler;

  @NonNull
  public final RecyclerView clubRecycler;

  private FragmentCommunityRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cateRecycler, @NonNull RecyclerView clubRecycler) {
    this.rootView = rootView;
    this.cateRecycler = cateRecycler;
    this.clubRecycler = clubRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters for the root; the view
    // is added to parent below only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_community_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cate_recycler;
      // findChildViewById searches each child's whole subtree, so the RecyclerView may sit at any
      // depth under the root.
      RecyclerView cateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cateRecycler == null) {
        break missingId;
      }

      id = R.id.club_recycler;
      RecyclerView clubRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clubRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentCommunityRightBinding((ConstraintLayout) rootView, cateRecycler,
          clubRecycler);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a name of the
    // form package:id/club_recycler for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
