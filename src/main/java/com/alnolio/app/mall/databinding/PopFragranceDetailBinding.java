/*
 * Gives typed access to the pop_fragrance_detail view tree, whose root is a LinearLayout rather
 * than a ConstraintLayout. inflate builds the tree from the layout and passes the root to bind.
 * bind resolves six required children by id and returns a holder only when all of them exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.alnolio.app.mall.databinding;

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

import com.alnolio.app.mall.R;

public final class PopFragranceDetailBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout. getRoot returns this narrower type, so callers need no cast
   * to use it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccCollectStatue;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private PopFragranceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccCollectStatue, @NonNull ImageView ivCollect,
      @NonNull RecyclerView recycler, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ccCollectStatue = ccCollectStatue;
    this.ivCollect = ivCollect;
    this.recycler = recycler;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFragranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFragranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with a parent given, it still builds matching
    // layout params. addView attaches once when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_fragrance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFragranceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, each setting id first. A break therefore leaves id on the missing
    // view; for example, a tree lacking tv_count stops at the fourth check.
    missingId: {
      id = R.id.cc_collect_statue;
      ConstraintLayout ccCollectStatue = ViewBindings.findChildViewById(rootView, id);
      if (ccCollectStatue == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root class
      // throws ClassCastException here, even when all six children were found.
      return new PopFragranceDetailBinding((LinearLayout) rootView, ccCollectStatue, ivCollect,
          recycler, tvCount, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
