/*
 * Wraps the pop_sheep_fail layout: a LinearLayout root plus three TextViews found under tv_exit,
 * tv_next and tv_rank. Callers either inflate through one of the two inflate methods or pass an
 * existing view to bind. Both routes end in bind, which returns a fully populated instance or
 * throws.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopSheepFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRank;

  private PopSheepFailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit, @NonNull TextView tvNext, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvNext = tvNext;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSheepFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToParent false, so the caller
    // is left to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSheepFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_sheep_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSheepFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before the lookup, so after a break id names the failed view. With
    // tv_exit present and tv_next absent, id equals R.id.tv_next and tv_rank is never searched.
    missingId: {
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // This point is reached only after all three lookups returned non-null; rootView must also
      // be a LinearLayout for the cast.
      return new PopSheepFailBinding((LinearLayout) rootView, tvExit, tvNext, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
