/*
 * Holds typed handles to four views of the pop_group_more_action layout and to its LinearLayout
 * root. Both inflate methods end in bind, which looks up cc_more, recycler_view, tv_more and v_dot
 * in that order. It builds the binding only if all four are present; otherwise it throws an error
 * naming the first missing id.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class PopGroupMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as plain View, so any widget with the id v_dot satisfies the lookup and no narrower cast
   * applies.
   */
  @NonNull
  public final View vDot;

  private PopGroupMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMore, @NonNull View vDot) {
    this.rootView = rootView;
    this.ccMore = ccMore;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but never attaches there. Attaching would
    // make inflate return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.pop_group_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupMoreActionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Example: if the layout has cc_more but no recycler_view, the first lookup succeeds, id is
    // then set to R.id.recycler_view, that lookup returns null, and the break carries that id to
    // the message below.
    missingId: {
      id = R.id.cc_more;
      ConstraintLayout ccMore = ViewBindings.findChildViewById(rootView, id);
      if (ccMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view of another type throws
      // ClassCastException even when all four ids exist.
      return new PopGroupMoreActionBinding((LinearLayout) rootView, ccMore, recyclerView, tvMore,
          vDot);
    }
    // Reports only the first missing id. Ids later in the order are never checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
