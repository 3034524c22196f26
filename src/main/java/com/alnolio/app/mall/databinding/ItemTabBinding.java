/*
 * Binds the item_tab layout: a LinearLayout root with two required TextViews, tv_indicator and
 * tv_tab. The one-argument inflate delegates with no parent and no attaching. Both paths end in
 * bind, which returns a binding only once both children are found.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolio.app.mall.R;

/**
 * Binding for item_tab: one tab label with its indicator.
 */
public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTab;

  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndicator, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from the root's layout attributes, so
    // whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the block is left at the first failure. If tv_indicator is
    // missing, the throw names it even when tv_tab is also absent.
    missingId: {
      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new ItemTabBinding((LinearLayout) rootView, tvIndicator, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
