/*
 * Binds the team member list layout: inflate builds the LinearLayout root detached and attaches it
 * when asked, and bind finds nine child views by id in a fixed order, among them an IndexBar, a
 * RecyclerView, an EditText and several text views. Each found view is kept in a public final
 * field next to the private root returned by getRoot. The first id with no matching view stops the
 * lookups and raises a NullPointerException naming that id.
 */
package com.netease.nim.uikit.databinding;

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

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.widget.IndexBar;

public final class NimTeamMemberListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as IndexBar, so a view with this id of another class makes the assignment in bind throw
   * ClassCastException.
   */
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
   * Invoked only by bind once all nine lookups have returned views; it stores them as given.
   */
  private NimTeamMemberListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar indexBar, @NonNull LinearLayout llAll,
      @NonNull RecyclerView memberList, @NonNull EditText searchView,
      @NonNull TextView tvCancel, @NonNull TextView tvClose, @NonNull TextView tvName,
      @NonNull TextView tvSelect, @NonNull TextView tvSure) {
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
  public static NimTeamMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimTeamMemberListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached while parent supplies layout parameters; the
    // explicit addView below attaches it, and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.nim_team_member_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimTeamMemberListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress; if indexBar and ll_all exist but member_list does
    // not, the break leaves id at R.id.member_list, the message names it, and search_view and
    // later ids are skipped.
    missingId: {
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

      // Runs only after all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NimTeamMemberListLayoutBinding((LinearLayout) rootView, indexBar, llAll,
          memberList, searchView, tvCancel, tvClose, tvName, tvSelect, tvSure);
    }
    // getResourceName supplies the package-qualified name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
