/*
 * Binds the image grid screen's layout to typed fields, so callers reach its views without
 * repeated id lookups. Callers get an instance only through inflate or bind. inflate builds the
 * view tree from the layout and hands its root to bind, which looks up every required child by id
 * and, if any is absent, fails with that view's resource name. The top bar is an included layout
 * wrapped in its own cancel-bar binding, and content is the same object as the root.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimActivityImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout footerBar;

  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final ImageView ivOriginalPic;

  @NonNull
  public final LinearLayout llOriginPic;

  /**
   * Nested binding for the included top bar layout; that bar's own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final NimIncludeTopBarCancelBinding topBar;

  @NonNull
  public final TextView tvOriginalPic;

  @NonNull
  public final TextView tvPreviewPic;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present.
   */
  private NimActivityImageGridBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout content, @NonNull RelativeLayout footerBar,
      @NonNull RecyclerView gridview, @NonNull ImageView ivOriginalPic,
      @NonNull LinearLayout llOriginPic, @NonNull NimIncludeTopBarCancelBinding topBar,
      @NonNull TextView tvOriginalPic, @NonNull TextView tvPreviewPic) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.content = content;
    this.footerBar = footerBar;
    this.gridview = gridview;
    this.ivOriginalPic = ivOriginalPic;
    this.llOriginPic = llOriginPic;
    this.topBar = topBar;
    this.tvOriginalPic = tvOriginalPic;
    this.tvPreviewPic = tvPreviewPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches here, so the parent can supply layout params for the
    // root while adding stays under attachToParent's control. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.nim_activity_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityImageGridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // pointing at the first missing view in the order listed. Reaching the return means every view
    // was found.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root itself is the content view, so it is cast rather than looked up; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.footer_bar;
      RelativeLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.iv_original_pic;
      ImageView ivOriginalPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalPic == null) {
        break missingId;
      }

      id = R.id.ll_origin_pic;
      LinearLayout llOriginPic = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPic == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The include is fetched as a plain View and handed to the nested binding, which resolves
      // the top bar's own children.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      NimIncludeTopBarCancelBinding binding_topBar = NimIncludeTopBarCancelBinding.bind(topBar);

      id = R.id.tv_original_pic;
      TextView tvOriginalPic = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPic == null) {
        break missingId;
      }

      id = R.id.tv_preview_pic;
      TextView tvPreviewPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewPic == null) {
        break missingId;
      }

      return new NimActivityImageGridBinding((LinearLayout) rootView, btnOk, content, footerBar,
          gridview, ivOriginalPic, llOriginPic, binding_topBar, tvOriginalPic, tvPreviewPic);
    }
    // Turns the failing numeric id into its resource name so the exception names the view instead
    // of a bare integer. For example, a missing footer bar is reported with a name ending in
    // id/footer_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
