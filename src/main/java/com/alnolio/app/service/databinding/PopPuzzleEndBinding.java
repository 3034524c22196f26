/*
 * Wraps the pop_puzzle_end layout, whose RelativeLayout root holds three TextViews. inflate builds
 * the tree and bind resolves pop_last_rank, pop_title and tv_again, returning a binding only if
 * every one is found.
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

public final class PopPuzzleEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popLastRank;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView tvAgain;

  private PopPuzzleEndBinding(@NonNull RelativeLayout rootView, @NonNull TextView popLastRank,
      @NonNull TextView popTitle, @NonNull TextView tvAgain) {
    this.rootView = rootView;
    this.popLastRank = popLastRank;
    this.popTitle = popTitle;
    this.tvAgain = tvAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed as RelativeLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static PopPuzzleEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPuzzleEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself. With true,
    // inflate would return parent instead, and the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.pop_puzzle_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPuzzleEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return with id on the view not found. For example, if
    // pop_title is absent, the later tv_again is never searched.
    missingId: {
      id = R.id.pop_last_rank;
      TextView popLastRank = ViewBindings.findChildViewById(rootView, id);
      if (popLastRank == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      return new PopPuzzleEndBinding((RelativeLayout) rootView, popLastRank, popTitle, tvAgain);
    }
    // The resource name of the view not found goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
