/*
 * Gives typed access to the views of the activity_brand layout: a RelativeLayout root containing a
 * custom SideBar, a RecyclerView, two TextViews and two LinearLayouts. The inflate overloads build
 * the tree and defer to bind. bind looks up every child in a fixed order and either returns a
 * fully populated instance or throws, naming the first missing view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.SideBar;

public final class ActivityBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SideBar innerSidebar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView showChar;

  @NonNull
  public final LinearLayout sidebar;

  private ActivityBrandBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout errorLayout, @NonNull SideBar innerSidebar,
      @NonNull RecyclerView recyclerview, @NonNull TextView showChar,
      @NonNull LinearLayout sidebar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.innerSidebar = innerSidebar;
    this.recyclerview = recyclerview;
    this.showChar = showChar;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back even when a parent is given. Adding
    // it to the parent is done separately below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID just searched for,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.inner_sidebar;
      // The result is cast to SideBar on assignment, so a view with this ID of another class
      // throws ClassCastException here, not the missing-view error.
      SideBar innerSidebar = ViewBindings.findChildViewById(rootView, id);
      if (innerSidebar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.show_char;
      TextView showChar = ViewBindings.findChildViewById(rootView, id);
      if (showChar == null) {
        break missingId;
      }

      id = R.id.sidebar;
      LinearLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      // All six views were found; a root that is not a RelativeLayout throws ClassCastException on
      // this cast.
      return new ActivityBrandBinding((RelativeLayout) rootView, emptyText, errorLayout,
          innerSidebar, recyclerview, showChar, sidebar);
    }
    // Resolves the numeric ID left in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
