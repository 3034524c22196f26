/*
 * Binds the pop_string_list layout, a ConstraintLayout root holding one RecyclerView. inflate
 * creates the tree from the resource and passes it to bind. bind finds the RecyclerView by id and
 * builds the binding, or throws when the id is absent.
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

public final class PopStringListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stringRecycler;

  private PopStringListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stringRecycler) {
    this.rootView = rootView;
    this.stringRecycler = stringRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pop_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStringListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // With a single lookup, id can only hold string_recycler when the break reaches the throw, so
    // that is the only name the message can report.
    missingId: {
      id = R.id.string_recycler;
      RecyclerView stringRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stringRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new PopStringListBinding((ConstraintLayout) rootView, stringRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
