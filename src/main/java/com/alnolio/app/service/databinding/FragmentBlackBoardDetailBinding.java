/*
 * Wraps the fragment_black_board_detail layout, whose root is a RelativeLayout, in typed
 * references to six frame containers, a refresh layout and a nested scroll view. inflate builds
 * the tree and calls bind on its root. bind looks up the eight views in a fixed order and either
 * constructs the binding with all of them or throws NullPointerException naming the first absent
 * id. getRoot returns the root as a RelativeLayout, matching the cast in bind.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.service.R;

public final class FragmentBlackBoardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAudit;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final FrameLayout flContents;

  @NonNull
  public final FrameLayout flMedia;

  @NonNull
  public final FrameLayout flSendComments;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentBlackBoardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAudit, @NonNull FrameLayout flComments, @NonNull FrameLayout flContents,
      @NonNull FrameLayout flMedia, @NonNull FrameLayout flSendComments,
      @NonNull FrameLayout flTitle, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull NestedScrollView nsvContent) {
    this.rootView = rootView;
    this.flAudit = flAudit;
    this.flComments = flComments;
    this.flContents = flContents;
    this.flMedia = flMedia;
    this.flSendComments = flSendComments;
    this.flTitle = flTitle;
    this.layoutRefresh = layoutRefresh;
    this.nsvContent = nsvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_black_board_detail, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackBoardDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.fl_audit;
      // findChildViewById searches only below rootView; a root that is not a ViewGroup yields null
      // here, and the exception names fl_audit.
      FrameLayout flAudit = ViewBindings.findChildViewById(rootView, id);
      if (flAudit == null) {
        break missingId;
      }

      id = R.id.fl_comments;
      FrameLayout flComments = ViewBindings.findChildViewById(rootView, id);
      if (flComments == null) {
        break missingId;
      }

      id = R.id.fl_contents;
      FrameLayout flContents = ViewBindings.findChildViewById(rootView, id);
      if (flContents == null) {
        break missingId;
      }

      id = R.id.fl_media;
      FrameLayout flMedia = ViewBindings.findChildViewById(rootView, id);
      if (flMedia == null) {
        break missingId;
      }

      id = R.id.fl_send_comments;
      FrameLayout flSendComments = ViewBindings.findChildViewById(rootView, id);
      if (flSendComments == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the inflated root has another type.
      return new FragmentBlackBoardDetailBinding((RelativeLayout) rootView, flAudit, flComments,
          flContents, flMedia, flSendComments, flTitle, layoutRefresh, nsvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
