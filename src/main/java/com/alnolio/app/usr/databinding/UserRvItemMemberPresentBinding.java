/*
 * Wraps a member row layout whose ConstraintLayout root has no child views referenced, so bind
 * only checks the root and casts it.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.usr.R;

public final class UserRvItemMemberPresentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private UserRvItemMemberPresentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserRvItemMemberPresentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserRvItemMemberPresentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_rv_item_member_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the null check is the only validation. Without it, a null root
   * would pass the cast and give a binding whose getRoot returns null.
   */
  public static UserRvItemMemberPresentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserRvItemMemberPresentBinding((ConstraintLayout) rootView);
  }
}
