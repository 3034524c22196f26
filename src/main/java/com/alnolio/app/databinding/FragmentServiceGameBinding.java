/*
 * Binds R.layout.fragment_service_game, storing its ConstraintLayout root together with an
 * ImageView, a SmartRefreshLayout and a RecyclerView found by id. Either inflate overload builds
 * the tree and hands it to bind. bind returns an instance only when all three views are present
 * and throws otherwise.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;

public final class FragmentServiceGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPark;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGameRoom;

  private FragmentServiceGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPark, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGameRoom) {
    this.rootView = rootView;
    this.ivPark = ivPark;
    this.refreshLayout = refreshLayout;
    this.rvGameRoom = rvGameRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; attaching
    // is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceGameBinding bind(@NonNull View rootView) {
    int id;
    // Searches iv_park, refresh_layout, then rv_game_room. If refresh_layout is absent, the break
    // leaves id == R.id.refresh_layout, rv_game_room is never searched, and the message names
    // refresh_layout.
    missingId: {
      id = R.id.iv_park;
      ImageView ivPark = ViewBindings.findChildViewById(rootView, id);
      if (ivPark == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_game_room;
      RecyclerView rvGameRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvGameRoom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentServiceGameBinding((ConstraintLayout) rootView, ivPark, refreshLayout,
          rvGameRoom);
    }
    // getResourceName converts the int id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
