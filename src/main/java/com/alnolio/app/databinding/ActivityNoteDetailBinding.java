/*
 * Builds typed access to the activity_note_detail layout: a LinearLayout root and eighteen child
 * views. These include image views, linear layouts, a FrameLayout, a RecyclerView, a
 * SmartRefreshLayout and a group of TextViews. inflate creates the tree unattached, optionally
 * adds it to a parent, then hands it to bind. bind resolves every id before calling the private
 * constructor, so no field of a returned binding is null. The binding only holds references and
 * sets no listeners or content, so callers populate and wire the views themselves.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivityNoteDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   * getRoot is declared with the narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoteDetailVideo;

  /**
   * Typed as the CircleImageView from the imported uikit package, so the layout must use that
   * class, or a subclass of it, for iv_avatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLiked;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tabComment;

  @NonNull
  public final TextView tabLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLiked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only through bind, which has already checked every argument for
   * null.
   */
  private ActivityNoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoteDetailVideo, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLiked, @NonNull LinearLayout llComment, @NonNull LinearLayout llLiked,
      @NonNull LinearLayout llShare, @NonNull FrameLayout mainFrameLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tabComment, @NonNull TextView tabLike, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvEdit, @NonNull TextView tvLiked,
      @NonNull TextView tvName, @NonNull TextView tvShare, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgNoteDetailVideo = imgNoteDetailVideo;
    this.ivAvatar = ivAvatar;
    this.ivLiked = ivLiked;
    this.llComment = llComment;
    this.llLiked = llLiked;
    this.llShare = llShare;
    this.mainFrameLayout = mainFrameLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabComment = tabComment;
    this.tabLike = tabLike;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvLiked = tvLiked;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, so changes made through it show in the
    // displayed tree.
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params. The caller is left to place it,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view. Attaching is done by addView below, and
    // only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the error path can report exactly which
    // view was absent.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. Control reaches the
    // throw below only through such a break.
    missingId: {
      // The order of these eighteen lookups decides which id is reported when several are missing.
      // For example, if both iv_avatar and tv_time were absent, only iv_avatar would be named.
      id = R.id.img_note_detail_video;
      ImageView imgNoteDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgNoteDetailVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The lookup is generic, so the assignment casts the found view to CircleImageView. A plain
      // ImageView with this id would throw ClassCastException here, not the null-check exception.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_liked;
      ImageView ivLiked = ViewBindings.findChildViewById(rootView, id);
      if (ivLiked == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_liked;
      LinearLayout llLiked = ViewBindings.findChildViewById(rootView, id);
      if (llLiked == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The found view must be a SmartRefreshLayout from the scwang library. Another class with
      // this id fails the implicit cast.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_comment;
      TextView tabComment = ViewBindings.findChildViewById(rootView, id);
      if (tabComment == null) {
        break missingId;
      }

      id = R.id.tab_like;
      TextView tabLike = ViewBindings.findChildViewById(rootView, id);
      if (tabLike == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_liked;
      TextView tvLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvLiked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ActivityNoteDetailBinding((LinearLayout) rootView, imgNoteDetailVideo, ivAvatar,
          ivLiked, llComment, llLiked, llShare, mainFrameLayout, recyclerView, swipeRefreshLayout,
          tabComment, tabLike, tvComment, tvContent, tvEdit, tvLiked, tvName, tvShare, tvTime);
    }
    // Turns the failing numeric id into its resource name. For example, when tv_edit is missing
    // the message ends in id/tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
