/*
 * Binds the item_cart_invalid row: a LinearLayout root holding a name TextView and an ImageView.
 * inflate produces the tree, and bind checks for item_good_name and then iv_good. It throws
 * NullPointerException on the first one absent; otherwise it returns a holder whose fields never
 * change.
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
 * 失效商品列表行
 */
public final class ItemCartInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final ImageView ivGood;

  private ItemCartInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodContainer, @NonNull TextView itemGoodName,
      @NonNull ImageView ivGood) {
    this.rootView = rootView;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodName = itemGoodName;
    this.ivGood = ivGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row is built detached, with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartInvalidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first, so a root of another type throws ClassCastException even when
    // both children exist.
    missingId: {
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.item_good_name;
      // Only views beneath rootView are searched; a view with this ID elsewhere in the window does
      // not satisfy the lookup.
      TextView itemGoodName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      return new ItemCartInvalidBinding((LinearLayout) rootView, itemGoodContainer, itemGoodName,
          ivGood);
    }
    // getResourceName turns the failed ID into a name such as "com.alnolio.app:id/iv_good"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
