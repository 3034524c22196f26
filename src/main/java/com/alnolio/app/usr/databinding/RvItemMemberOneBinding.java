/*
 * Holds the three text views of a member list row and gives direct access to them after one lookup
 * pass. Both inflate overloads funnel into bind, which finds each child by id in order. It then
 * either builds the binding or throws, naming the first absent id.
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

public final class RvItemMemberOneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAction;

  public final TextView tvContent;

  public final TextView tvDescription;

  private RvItemMemberOneBinding(ConstraintLayout rootView, TextView tvAction, TextView tvContent,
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

  public static RvItemMemberOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RvItemMemberOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False here keeps the inflater from attaching, and the parent, if any, only shapes the layout
    // params. The addView below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_member_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RvItemMemberOneBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in action, content, description order, and id is set before each one. So a
    // missing content view is reported even when description is also absent.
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

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new RvItemMemberOneBinding((ConstraintLayout) rootView, tvAction, tvContent,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
