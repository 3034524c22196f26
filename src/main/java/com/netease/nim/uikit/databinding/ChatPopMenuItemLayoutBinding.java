/*
 * Binds one row of the chat_pop_menu_item_layout layout, a LinearLayout holding an icon and a
 * title, to typed fields. The inflate overloads create the row and pass it to bind. bind resolves
 * both children by id and throws with the first missing id's name if either is absent.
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

public final class ChatPopMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  private ChatPopMenuItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added afterwards only when asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_pop_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The icon is checked before the title, so a row lacking both reports menu_icon.
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout; another root type fails with
      // ClassCastException.
      return new ChatPopMenuItemLayoutBinding((LinearLayout) rootView, menuIcon, menuTitle);
    }
    // Reached only through a break, with id holding the resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
