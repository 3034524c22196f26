/*
 * Exposes a join button, a CircleImageView avatar, close and more images, and four text views
 * found under one LinearLayout root. Either inflate overload builds the view tree and passes it to
 * bind, which resolves the eight ids one after another. bind constructs the binding only when all
 * eight are found; the first absent id stops the search and is reported by resource name in a
 * NullPointerException. The binding holds no other state, and getRoot returns the same tree the
 * fields point into.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 * Binds R.layout.activity_share_groupdetail.
 */
public final class ActivityShareGroupdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareGroupdetailJoin;

  /**
   * CircleImageView comes from an outside UI library, but it is resolved like the platform views;
   * its exact class must match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgShareGroupdetailAvatar;

  @NonNull
  public final ImageView imgShareGroupdetailClose;

  @NonNull
  public final ImageView imgShareGroupdetailMore;

  @NonNull
  public final TextView tvShareGroupdetailDetail;

  @NonNull
  public final TextView tvShareGroupdetailName;

  @NonNull
  public final TextView tvShareGroupdetailNotice;

  @NonNull
  public final TextView tvShareGroupdetailNoticeflg;

  /**
   * The constructor is private, so every instance comes from bind with all eight views checked as
   * non-null.
   */
  private ActivityShareGroupdetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareGroupdetailJoin,
      @NonNull CircleImageView imgShareGroupdetailAvatar,
      @NonNull ImageView imgShareGroupdetailClose,
      @NonNull ImageView imgShareGroupdetailMore,
      @NonNull TextView tvShareGroupdetailDetail,
      @NonNull TextView tvShareGroupdetailName,
      @NonNull TextView tvShareGroupdetailNotice,
      @NonNull TextView tvShareGroupdetailNoticeflg) {
    this.rootView = rootView;
    this.btnShareGroupdetailJoin = btnShareGroupdetailJoin;
    this.imgShareGroupdetailAvatar = imgShareGroupdetailAvatar;
    this.imgShareGroupdetailClose = imgShareGroupdetailClose;
    this.imgShareGroupdetailMore = imgShareGroupdetailMore;
    this.tvShareGroupdetailDetail = tvShareGroupdetailDetail;
    this.tvShareGroupdetailName = tvShareGroupdetailName;
    this.tvShareGroupdetailNotice = tvShareGroupdetailNotice;
    this.tvShareGroupdetailNoticeflg = tvShareGroupdetailNoticeflg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGroupdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGroupdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value, where true would return the
    // parent. The parent still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_share_groupdetail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGroupdetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by resource name.
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id at the first
    // view that could not be found.
    missingId: {
      id = R.id.btn_share_groupdetail_join;
      Button btnShareGroupdetailJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGroupdetailJoin == null) {
        break missingId;
      }

      id = R.id.img_share_groupdetail_avatar;
      CircleImageView imgShareGroupdetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgShareGroupdetailAvatar == null) {
        break missingId;
      }

      id = R.id.img_share_groupdetail_close;
      ImageView imgShareGroupdetailClose = ViewBindings.findChildViewById(rootView, id);
      if (imgShareGroupdetailClose == null) {
        break missingId;
      }

      id = R.id.img_share_groupdetail_more;
      ImageView imgShareGroupdetailMore = ViewBindings.findChildViewById(rootView, id);
      if (imgShareGroupdetailMore == null) {
        break missingId;
      }

      id = R.id.tv_share_groupdetail_detail;
      TextView tvShareGroupdetailDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroupdetailDetail == null) {
        break missingId;
      }

      id = R.id.tv_share_groupdetail_name;
      TextView tvShareGroupdetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroupdetailName == null) {
        break missingId;
      }

      id = R.id.tv_share_groupdetail_notice;
      TextView tvShareGroupdetailNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroupdetailNotice == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view exists.
      id = R.id.tv_share_groupdetail_noticeflg;
      TextView tvShareGroupdetailNoticeflg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroupdetailNoticeflg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails here
      // with ClassCastException.
      return new ActivityShareGroupdetailBinding((LinearLayout) rootView, btnShareGroupdetailJoin, imgShareGroupdetailAvatar, imgShareGroupdetailClose, imgShareGroupdetailMore, tvShareGroupdetailDetail, tvShareGroupdetailName, tvShareGroupdetailNotice, tvShareGroupdetailNoticeflg);
    }
    // Example: if img_share_groupdetail_more is absent, the three earlier lookups succeed, id
    // holds that id, and its package-qualified name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
