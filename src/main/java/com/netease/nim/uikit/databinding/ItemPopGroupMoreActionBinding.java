/*
 * Binds the item_pop_group_more_action layout, a LinearLayout root with an ImageView, a TextView
 * and a plain View named viewRedDot. The inflate overloads inflate the layout and call bind. bind
 * looks the three views up in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing resource.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class ItemPopGroupMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMoreAction;

  @NonNull
  public final TextView tvMoreAction;

  @NonNull
  public final View viewRedDot;

  /**
   * Private, so bind is the only source of instances.
   */
  private ItemPopGroupMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMoreAction, @NonNull TextView tvMoreAction,
      @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.imgMoreAction = imgMoreAction;
    this.tvMoreAction = tvMoreAction;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned typed as LinearLayout, so no cast is needed.
    return rootView;
  }

  @NonNull
  public static ItemPopGroupMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopGroupMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams, but attachToRoot stays false so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.item_pop_group_more_action, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopGroupMoreActionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below; the return inside is the only normal exit.
    missingId: {
      id = R.id.img_more_action;
      ImageView imgMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreAction == null) {
        break missingId;
      }

      id = R.id.tv_more_action;
      TextView tvMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAction == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this ID is accepted.
      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new ItemPopGroupMoreActionBinding((LinearLayout) rootView, imgMoreAction, tvMoreAction,
          viewRedDot);
    }
    // Example: if only view_red_dot is missing, id is R.id.view_red_dot and its name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
