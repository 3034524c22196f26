/*
 * Binds the views of the item_home_banner_memday layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up the two required image views by id and stores
 * them with the root in final fields. A view that is missing stops binding with an exception
 * naming its id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemHomeBannerMemdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberActiveTitle;

  @NonNull
  public final ImageView ivMonth;

  private ItemHomeBannerMemdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberActiveTitle, @NonNull ImageView ivMonth) {
    this.rootView = rootView;
    this.ivMemberActiveTitle = ivMemberActiveTitle;
    this.ivMonth = ivMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerMemdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerMemdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams are built for the root; attachToRoot stays false and
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner_memday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerMemdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; if
    // iv_member_active_title is found but iv_month is not, the message ends with a name of the
    // form package:id/iv_month.
    missingId: {
      id = R.id.iv_member_active_title;
      ImageView ivMemberActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberActiveTitle == null) {
        break missingId;
      }

      id = R.id.iv_month;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeBannerMemdayBinding((ConstraintLayout) rootView, ivMemberActiveTitle,
          ivMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
