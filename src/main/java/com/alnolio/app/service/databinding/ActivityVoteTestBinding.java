/*
 * Gives typed access to the three frame containers of the activity_vote_test layout. inflate
 * builds the tree and passes its root to bind, which finds each container by id and returns a
 * binding only when all three exist; otherwise it throws NullPointerException naming the missing
 * id.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class ActivityVoteTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout extrasFragmentContainer;

  @NonNull
  public final FrameLayout pkFragmentContainer;

  @NonNull
  public final FrameLayout voteFragmentContainer;

  /**
   * Only bind calls this, after confirming that each container is present.
   */
  private ActivityVoteTestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout extrasFragmentContainer, @NonNull FrameLayout pkFragmentContainer,
      @NonNull FrameLayout voteFragmentContainer) {
    this.rootView = rootView;
    this.extrasFragmentContainer = extrasFragmentContainer;
    this.pkFragmentContainer = pkFragmentContainer;
    this.voteFragmentContainer = voteFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_vote_test, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.extras_fragment_container;
      FrameLayout extrasFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (extrasFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pk_fragment_container;
      FrameLayout pkFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pkFragmentContainer == null) {
        break missingId;
      }

      id = R.id.vote_fragment_container;
      FrameLayout voteFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (voteFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVoteTestBinding((LinearLayout) rootView, extrasFragmentContainer,
          pkFragmentContainer, voteFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
