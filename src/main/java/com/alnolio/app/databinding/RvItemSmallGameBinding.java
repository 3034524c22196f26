/*
 * Exposes ivGameIcon and tvGameTitle of its layout, rooted in a LinearLayout, as final fields.
 * Both inflate overloads end in bind, which looks up iv_game_icon and then tv_game_title. bind
 * constructs the binding only when both are present.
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

/**
 * Binds R.layout.rv_item_small_game.
 */
public final class RvItemSmallGameBinding implements ViewBinding {
  /**
   * LinearLayout here, so getRoot and the cast in bind use that type; a layout whose root changed
   * type would fail that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameTitle;

  private RvItemSmallGameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameIcon,
      @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSmallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSmallGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_small_game, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSmallGameBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // Reached only when neither lookup broke out, so both arguments are non-null.
      return new RvItemSmallGameBinding((LinearLayout) rootView, ivGameIcon, tvGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the type callers see for any missing required view here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
