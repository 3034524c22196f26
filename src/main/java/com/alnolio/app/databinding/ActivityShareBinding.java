/*
 * Binds the activity_share layout, rooted at a RelativeLayout, to typed references for its
 * TextViews and two LinearLayout containers. inflate builds the tree and defers to bind, which
 * checks each required child in turn and throws with the missing id's name if one is absent.
 * shareLayout is the root view itself rather than a looked-up child, so it and getRoot() refer to
 * one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareCopyurl;

  @NonNull
  public final TextView shareFriends;

  /**
   * Set from rootView by a cast in bind, never by lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView shareMoments;

  @NonNull
  public final LinearLayout sharePopLayout;

  @NonNull
  public final LinearLayout sharePopLayout2;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqkj;

  @NonNull
  public final TextView shareWeibo;

  /**
   * Private; bind is the only caller and passes rootView for both the root and shareLayout.
   */
  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView shareCopyurl,
      @NonNull TextView shareFriends, @NonNull RelativeLayout shareLayout,
      @NonNull TextView shareMoments, @NonNull LinearLayout sharePopLayout,
      @NonNull LinearLayout sharePopLayout2, @NonNull TextView shareQq,
      @NonNull TextView shareQqkj, @NonNull TextView shareWeibo) {
    this.rootView = rootView;
    this.shareCopyurl = shareCopyurl;
    this.shareFriends = shareFriends;
    this.shareLayout = shareLayout;
    this.shareMoments = shareMoments;
    this.sharePopLayout = sharePopLayout;
    this.sharePopLayout2 = sharePopLayout2;
    this.shareQq = shareQq;
    this.shareQqkj = shareQqkj;
    this.shareWeibo = shareWeibo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at this point; parent only shapes the root's layout params, and attaching
    // happens in the next step if asked.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.share_copyurl;
      TextView shareCopyurl = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyurl == null) {
        break missingId;
      }

      id = R.id.share_friends;
      TextView shareFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareFriends == null) {
        break missingId;
      }

      // Not null-checked: the root needs no lookup, and the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      RelativeLayout shareLayout = (RelativeLayout) rootView;

      id = R.id.share_moments;
      TextView shareMoments = ViewBindings.findChildViewById(rootView, id);
      if (shareMoments == null) {
        break missingId;
      }

      id = R.id.share_pop_layout;
      LinearLayout sharePopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePopLayout == null) {
        break missingId;
      }

      id = R.id.share_pop_layout2;
      LinearLayout sharePopLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (sharePopLayout2 == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqkj;
      TextView shareQqkj = ViewBindings.findChildViewById(rootView, id);
      if (shareQqkj == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      // Built only when all eight looked-up children exist.
      return new ActivityShareBinding((RelativeLayout) rootView, shareCopyurl, shareFriends,
          shareLayout, shareMoments, sharePopLayout, sharePopLayout2, shareQq, shareQqkj,
          shareWeibo);
    }
    // id holds the failed lookup; if only share_qq is absent, the message names share_qq, because
    // the earlier ids passed and the block stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
