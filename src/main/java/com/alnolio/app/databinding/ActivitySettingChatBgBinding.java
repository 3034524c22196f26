/*
 * Binds a close image, two RecyclerViews and an empty-state text view found under a LinearLayout
 * root. inflate builds the tree from R.layout.activity_setting_chat_bg and passes it to bind. bind
 * resolves the four ids in field order and returns a binding only when each one is found;
 * otherwise it throws with the resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binds R.layout.activity_setting_chat_bg.
 */
public final class ActivitySettingChatBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMine;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySettingChatBgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewMine,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.recyclerViewMine = recyclerViewMine;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChatBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingChatBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. The optional attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_chat_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingChatBgBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by resource name.
    int id;
    // Example: if recycler_view_mine is absent, iv_close and recycler_view are found, id becomes
    // R.id.recycler_view_mine, and the break skips tv_empty and the constructor, so that name is
    // reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_mine;
      RecyclerView recyclerViewMine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMine == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All four children are non-null here. The root cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySettingChatBgBinding((LinearLayout) rootView, ivClose, recyclerView, recyclerViewMine, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
