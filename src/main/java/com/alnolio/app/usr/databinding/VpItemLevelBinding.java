/*
 * Binds a card-rooted page layout with a cover image, a tag image, a MemberLevelProgressBar and
 * two text views, exposing each as a field. Both inflate overloads produce the view and pass it to
 * bind. Bind looks up the five children in declaration order and returns a complete binding or
 * throws with the first missing id. Each lookup result is cast to its field's type, so a view of
 * another class at that id fails with ClassCastException.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;
import com.alnolio.app.usr.feature.member.MemberLevelProgressBar;

public final class VpItemLevelBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView ivLevelCover;

  public final ImageView ivLevelTag;

  /**
   * Typed as the custom progress bar, so the layout must hold that class at pb_level or the
   * lookup's cast throws.
   */
  public final MemberLevelProgressBar pbLevel;

  public final TextView tvGrowValue;

  public final AppCompatTextView tvLevelTitle;

  private VpItemLevelBinding(CardView rootView, ImageView ivLevelCover, ImageView ivLevelTag,
      MemberLevelProgressBar pbLevel, TextView tvGrowValue, AppCompatTextView tvLevelTitle) {
    this.rootView = rootView;
    this.ivLevelCover = ivLevelCover;
    this.ivLevelTag = ivLevelTag;
    this.pbLevel = pbLevel;
    this.tvGrowValue = tvGrowValue;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static VpItemLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, then adds the root to parent itself. So the
   * value handed to bind is the card and not the parent.
   */
  public static VpItemLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vp_item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VpItemLevelBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_level_cover;
      ImageView ivLevelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCover == null) {
        break missingId;
      }

      id = R.id.iv_level_tag;
      ImageView ivLevelTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelTag == null) {
        break missingId;
      }

      id = R.id.pb_level;
      MemberLevelProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_grow_value;
      TextView tvGrowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowValue == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      AppCompatTextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      return new VpItemLevelBinding((CardView) rootView, ivLevelCover, ivLevelTag, pbLevel,
          tvGrowValue, tvLevelTitle);
    }
    // Here id is the last value set before the break, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
