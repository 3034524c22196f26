/*
 * Binds the item_home_tab layout to a ConstraintLayout root, an ImageView and a TextView. inflate
 * creates the tree and passes its root to bind, which casts the root first and then looks up
 * tab_iv and tab_text, throwing on the first one absent. The root is kept both privately for
 * getRoot and publicly as rootView, which refer to the same object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Refers to the same root as rootView_, so code may use either; it is not a child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tabText;

  private ItemHomeTabBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull ImageView tabIv,
      @NonNull TextView tabText) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tabIv = tabIv;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; addView attaches it only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    ConstraintLayout itemRootView = (ConstraintLayout) rootView;

    // The earlier cast means a non-ConstraintLayout root fails with ClassCastException before
    // tab_iv or tab_text is checked.
    int id;
    // id is set before each lookup, so the exception names tab_iv if both are missing, and
    // tab_text only when tab_iv exists.
    missingId: {
      id = R.id.tab_iv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new ItemHomeTabBinding((ConstraintLayout) rootView, itemRootView, tabIv, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
