/*
 * Binds the item_home_goods_top layout into an existing parent instead of a root of its own.
 * inflate adds the layout's views directly to parent, and bind then finds top_recycler and
 * top_text under it. getRoot returns the view passed to bind, which after inflate is the parent
 * itself.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemHomeGoodsTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final TextView topText;

  private ItemHomeGoodsTopBinding(@NonNull View rootView, @NonNull RecyclerView topRecycler,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.topRecycler = topRecycler;
    this.topText = topText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required; the explicit check throws before inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why bind receives parent
    // instead of the returned view.
    inflater.inflate(R.layout.item_home_goods_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHomeGoodsTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports the first of top_recycler or top_text that
    // is absent.
    missingId: {
      id = R.id.top_recycler;
      RecyclerView topRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topRecycler == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view type can serve as the root.
      return new ItemHomeGoodsTopBinding(rootView, topRecycler, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
