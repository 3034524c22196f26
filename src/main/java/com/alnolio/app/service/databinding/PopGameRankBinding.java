/*
 * Wraps the pop_game_rank layout, a LinearLayout root with a child bound through
 * LayoutEmptyBinding, an ImageView and a RecyclerView. inflate builds the tree and bind resolves
 * the three children in the order empty_view, iv_close, pop_rv0. The binding is built only if all
 * three are present, and callers use the public fields from then on.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.core.ui.databinding.LayoutEmptyBinding;

public final class PopGameRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the empty_view child, so its inner views are reached
   * through this field rather than found again.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView popRv0;

  private PopGameRankBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyBinding emptyView,
      @NonNull ImageView ivClose, @NonNull RecyclerView popRv0) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.popRv0 = popRv0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller can add getRoot to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGameRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested layout is bound straight after empty_view is found, before the ImageView
      // lookup.
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_rv0;
      RecyclerView popRv0 = ViewBindings.findChildViewById(rootView, id);
      if (popRv0 == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout's root element is one; any other root
      // type throws ClassCastException here.
      return new PopGameRankBinding((LinearLayout) rootView, binding_emptyView, ivClose, popRv0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
