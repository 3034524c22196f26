/*
 * Binds the announcement layout, a LinearLayout root holding an EditText, a CircleImageView, a
 * ConstraintLayout and three TextViews. inflate creates the tree, and bind finds the six views by
 * id in a fixed order. The binding is built only when all six are found, and otherwise bind
 * throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;

public final class ActivityAnnounceBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnnounce;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout llHead;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind constructs this, after each lookup succeeded.
   */
  private ActivityAnnounceBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnnounce,
      @NonNull CircleImageView ivAvatar, @NonNull ConstraintLayout llHead,
      @NonNull TextView tvAnnounce, @NonNull TextView tvNickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etAnnounce = etAnnounce;
    this.ivAvatar = ivAvatar;
    this.llHead = llHead;
    this.tvAnnounce = tvAnnounce;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_announce, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error message can name it.
    int id;
    // Any missing view breaks out here, skipping the later lookups and the constructor.
    missingId: {
      id = R.id.et_announce;
      EditText etAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (etAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_head;
      ConstraintLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAnnounceBinding((LinearLayout) rootView, etAnnounce, ivAvatar, llHead,
          tvAnnounce, tvNickName, tvTime);
    }
    // getResourceName gives a name such as com.alnolio.app:id/tv_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
