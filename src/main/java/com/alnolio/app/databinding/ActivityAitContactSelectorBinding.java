/*
 * Binds the contact selector layout, a LinearLayout root holding an IndexBar, a RecyclerView for
 * members, an EditText for search and several TextView and LinearLayout controls. inflate creates
 * the views from the layout resource and passes the root to bind. bind fetches each of the nine
 * views by id in turn and returns a binding only when all of them are present.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.widget.IndexBar;

public final class ActivityAitContactSelectorBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSure;

  /**
   * Called only by bind after every lookup succeeded.
   */
  private ActivityAitContactSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar indexBar, @NonNull LinearLayout llAll, @NonNull RecyclerView memberList,
      @NonNull EditText searchView, @NonNull TextView tvCancel, @NonNull TextView tvClose,
      @NonNull TextView tvName, @NonNull TextView tvSelect, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.llAll = llAll;
    this.memberList = memberList;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAitContactSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAitContactSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, and attaching is done below
    // with addView.
    View root = inflater.inflate(R.layout.activity_ait_contact_selector, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAitContactSelectorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // The first null result breaks out of the block, so later ids are never looked up and only
      // the first missing one is reported.
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityAitContactSelectorBinding((LinearLayout) rootView, indexBar, llAll,
          memberList, searchView, tvCancel, tvClose, tvName, tvSelect, tvSure);
    }
    // Resolves the id to a name such as com.alnolio.app:id/tv_sure for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
