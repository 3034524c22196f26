/*
 * Caches the three text views of the row layout rv_item_member_two so callers reach them as
 * fields. Inflation always passes through bind, which resolves the children by id one after
 * another. It either returns a binding with all three set or throws.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;

public final class RvItemMemberTwoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAction;

  public final TextView tvContent;

  public final TextView tvDescription;

  private RvItemMemberTwoBinding(ConstraintLayout rootView, TextView tvAction, TextView tvContent,
      TextView tvDescription) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RvItemMemberTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RvItemMemberTwoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then calling addView only when attachToParent is true attaches the
    // row just as the inflater would. Bind still receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.rv_item_member_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RvItemMemberTwoBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of the block with id still naming that view, so the exception
    // below never reports a view that was actually found.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new RvItemMemberTwoBinding((ConstraintLayout) rootView, tvAction, tvContent,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
