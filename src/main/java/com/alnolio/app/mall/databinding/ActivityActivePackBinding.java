/*
 * Gives typed access to the activity_active_pack layout: its root ConstraintLayout plus eight
 * required child views. Both inflate overloads build the view tree and pass it to bind. bind also
 * accepts a tree inflated elsewhere. It checks each ID in a fixed order and either returns an
 * instance with every field set or throws on the first view it cannot find.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class ActivityActivePackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvActionExchange;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected nulls; the constructor
   * repeats no checks.
   */
  private ActivityActivePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccTop, @NonNull ImageView ivBack, @NonNull ImageView ivPic,
      @NonNull ImageView ivShare, @NonNull RecyclerView rvContent,
      @NonNull TextView tvActionExchange, @NonNull TextView tvActivityDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ccTop = ccTop;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.rvContent = rvContent;
    this.tvActionExchange = tvActionExchange;
    this.tvActivityDesc = tvActivityDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_active_pack, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivePackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cc_top;
      // The lookup searches below rootView, never rootView itself, and casts to the variable's
      // type, so an ID on a view of another class throws ClassCastException.
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvActionExchange;
      TextView tvActionExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvActionExchange == null) {
        break missingId;
      }

      id = R.id.tv_activity_desc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every lookup succeeded.
      return new ActivityActivePackBinding((ConstraintLayout) rootView, ccTop, ivBack, ivPic,
          ivShare, rvContent, tvActionExchange, tvActivityDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first miss is reported: if iv_back and tv_title are both absent, the message names
    // iv_back, which getResourceName turns into its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
