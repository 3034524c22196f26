/*
 * Holds typed references to the item_festival_goods views: a LinearLayout root with an icon, a
 * name text and a description text. inflate builds the view tree and hands it to bind. bind looks
 * up each required child by id and builds the holder only when all three are found; a missing one
 * ends in a NullPointerException naming that id.
 */
package com.alnolio.app.mall.databinding;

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
import com.alnolio.app.mall.R;

/**
 * Binding for item_festival_goods: a goods cell of the card-detail popup.
 */
public final class ItemFestivalGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemFestivalGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFestivalGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFestivalGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only for layout params; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_festival_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFestivalGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the first id not found, which becomes the
    // resource name in the message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new ItemFestivalGoodsBinding((LinearLayout) rootView, ivIcon, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
