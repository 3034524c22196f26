/*
 * Binds the item_array_pick layout, a LinearLayout root with one ImageView and one TextView, to
 * typed fields. Inflation through either overload ends in bind. bind checks pick_flag, then
 * pick_tv, and builds the instance only when both exist.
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

public final class ItemArrayPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this view to exist in the tree whatever its visibility, since the lookup finds
   * views by id regardless of whether they are shown.
   */
  @NonNull
  public final ImageView pickFlag;

  @NonNull
  public final TextView pickTv;

  private ItemArrayPickBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickFlag,
      @NonNull TextView pickTv) {
    this.rootView = rootView;
    this.pickFlag = pickFlag;
    this.pickTv = pickTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrayPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrayPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params for the root even though false is passed.
    // Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_array_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrayPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pick_flag;
      ImageView pickFlag = ViewBindings.findChildViewById(rootView, id);
      if (pickFlag == null) {
        break missingId;
      }

      id = R.id.pick_tv;
      TextView pickTv = ViewBindings.findChildViewById(rootView, id);
      if (pickTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A different root type throws ClassCastException
      // after both lookups succeed.
      return new ItemArrayPickBinding((LinearLayout) rootView, pickFlag, pickTv);
    }
    // If both children are absent, id still holds R.id.pick_flag, so pick_flag is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
