/*
 * Binds the activity_fragrance_hall layout: a LinearLayout root holding back and share images, a
 * RecyclerView, and a SmartRefreshLayout. The inflate overloads create the tree and pass its root
 * to bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first absent id. Only when all four are found is the immutable binding built.
 */
package com.alnolio.app.mall.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.mall.R;

public final class ActivityFragranceHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Refresh container typed as SmartRefreshLayout. The binding only holds it and attaches no
   * listeners.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityFragranceHallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragranceHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragranceHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the result the layout root itself, which bind casts to
    // LinearLayout. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fragrance_hall, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragranceHallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      // Runs only when all four lookups have returned views, so no field of the result is null.
      return new ActivityFragranceHallBinding((LinearLayout) rootView, ivBack, ivShare, recycler,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
