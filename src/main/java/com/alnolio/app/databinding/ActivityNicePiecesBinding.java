/*
 * Inflates or binds the activity_nice_pieces layout and exposes typed references to six child
 * views under a LinearLayout root. Among them are an empty-state ConstraintLayout with its
 * TextView, a RecyclerView and a SmartRefreshLayout. inflate only builds the view tree and defers
 * to bind. bind looks up each id in a fixed order and builds the binding only once every view is
 * found. The fields are final and set once, so a binding stays tied to the tree it was made from,
 * and re-inflating needs a new binding.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;

public final class ActivityNicePiecesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccEmpty;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvEmpty;

  private ActivityNicePiecesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccEmpty, @NonNull ImageView iv1, @NonNull ImageView ivClose,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ccEmpty = ccEmpty;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicePiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicePiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent lend layout params without attaching the view. addView below attaches it
    // only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nice_pieces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicePiecesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both cc_empty and tv_empty were
      // absent, the message would name only cc_empty.
      id = R.id.cc_empty;
      ConstraintLayout ccEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ccEmpty == null) {
        break missingId;
      }

      id = R.id.iv1;
      // The generic lookup takes its type from the variable. A view of another class with this id
      // fails the implicit cast with ClassCastException, not the null check.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityNicePiecesBinding((LinearLayout) rootView, ccEmpty, iv1, ivClose,
          recycler, refresh, tvEmpty);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, it ends in id/recycler when the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
