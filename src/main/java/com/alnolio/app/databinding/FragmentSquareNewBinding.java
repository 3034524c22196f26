/*
 * Holds typed references to the views of the fragment_square_new layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads build the tree and pass it to bind, so every instance
 * comes from bind's lookups. bind resolves each required child by ID in a fixed order, stops at
 * the first one that is absent, and throws a NullPointerException naming that ID. Only when all
 * lookups succeed does it call the private constructor, which just stores the views. The root is
 * stored twice, as rootView and as refresh.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;

public final class FragmentSquareNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as refresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout ccBlackBoard;

  @NonNull
  public final ConstraintLayout ccGroups;

  @NonNull
  public final ComposeView composeBanner;

  @NonNull
  public final ConstraintLayout ctlTheme;

  @NonNull
  public final CardView cvBlackBoard;

  @NonNull
  public final ImageView ivBlackBoard;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerGroup;

  /**
   * Taken from the root view itself rather than found among its children, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvEnterPoint;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvBlackBoardCreate;

  @NonNull
  public final TextView tvBlackBoardTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores views that bind has already checked, without checking them again.
   */
  private FragmentSquareNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout ccBlackBoard, @NonNull ConstraintLayout ccGroups,
      @NonNull ComposeView composeBanner, @NonNull ConstraintLayout ctlTheme,
      @NonNull CardView cvBlackBoard, @NonNull ImageView ivBlackBoard, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerGroup,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvEnterPoint,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAward,
      @NonNull TextView tvBlackBoardCreate, @NonNull TextView tvBlackBoardTitle,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ccBlackBoard = ccBlackBoard;
    this.ccGroups = ccGroups;
    this.composeBanner = composeBanner;
    this.ctlTheme = ctlTheme;
    this.cvBlackBoard = cvBlackBoard;
    this.ivBlackBoard = ivBlackBoard;
    this.ivEmpty = ivEmpty;
    this.recycler = recycler;
    this.recyclerGroup = recyclerGroup;
    this.refresh = refresh;
    this.rvEnterPoint = rvEnterPoint;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAward = tvAward;
    this.tvBlackBoardCreate = tvBlackBoardCreate;
    this.tvBlackBoardTitle = tvBlackBoardTitle;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root without adding it.
    // The optional addView below then attaches the root with those params.
    View root = inflater.inflate(R.layout.fragment_square_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareNewBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being tried. After a break, it therefore names the
    // view that was missing.
    int id;
    // A break leaves this labeled block and jumps to the error path below. The block can only
    // complete by returning a new binding.
    missingId: {
      id = R.id.cc_black_board;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches. The result is cast to the declared type, so
      // a view of another type with this ID throws ClassCastException here.
      ConstraintLayout ccBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (ccBlackBoard == null) {
        break missingId;
      }

      id = R.id.cc_groups;
      ConstraintLayout ccGroups = ViewBindings.findChildViewById(rootView, id);
      if (ccGroups == null) {
        break missingId;
      }

      id = R.id.compose_banner;
      ComposeView composeBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeBanner == null) {
        break missingId;
      }

      id = R.id.ctl_theme;
      ConstraintLayout ctlTheme = ViewBindings.findChildViewById(rootView, id);
      if (ctlTheme == null) {
        break missingId;
      }

      id = R.id.cv_black_board;
      CardView cvBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (cvBlackBoard == null) {
        break missingId;
      }

      id = R.id.iv_black_board;
      ImageView ivBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBoard == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      // The refresh view is the root, which findChildViewById would not find, so it is taken by a
      // direct cast.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rv_enter_point;
      RecyclerView rvEnterPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvEnterPoint == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Example: if tv1 is found but tv2 is absent, id stays at R.id.tv2 and the message below
      // names tv2.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_black_board_create;
      TextView tvBlackBoardCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackBoardCreate == null) {
        break missingId;
      }

      id = R.id.tv_black_board_title;
      TextView tvBlackBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all 18 lookups have succeeded.
      return new FragmentSquareNewBinding((SmartRefreshLayout) rootView, ccBlackBoard, ccGroups,
          composeBanner, ctlTheme, cvBlackBoard, ivBlackBoard, ivEmpty, recycler, recyclerGroup,
          refresh, rvEnterPoint, tv1, tv2, tvAward, tvBlackBoardCreate, tvBlackBoardTitle,
          tvContent, tvCount, tvEmpty);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, such as one
    // ending in :id/cc_groups, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
