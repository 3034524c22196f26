/*
 * Binds home_floor_tab_item, whose LinearLayout root must contain an ImageView with the id
 * tab_bottom_line and a TextView with the id tab_text. Both inflate overloads end in bind. bind
 * looks up these two children in that order, fails on the first one missing, and otherwise builds
 * the binding around the cast root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class HomeFloorTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabBottomLine;

  @NonNull
  public final TextView tabText;

  private HomeFloorTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabBottomLine, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabBottomLine = tabBottomLine;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFloorTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFloorTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the tree exists before bind runs. addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_floor_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFloorTabItemBinding bind(@NonNull View rootView) {
    int id;
    // When tab_bottom_line is missing, tab_text is never looked up, so the message names only the
    // first absent view.
    missingId: {
      id = R.id.tab_bottom_line;
      ImageView tabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new HomeFloorTabItemBinding((LinearLayout) rootView, tabBottomLine, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
