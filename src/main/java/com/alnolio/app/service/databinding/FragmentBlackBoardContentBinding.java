/*
 * Binds the fragment_black_board_content layout to eight typed fields (three frame containers, an
 * avatar image and four text views) plus the LinearLayout root. inflate creates the tree from that
 * layout and hands its root to bind. bind looks up each view by id in declaration order and throws
 * NullPointerException naming the first one missing; otherwise it passes all of them to the
 * private constructor. Because the fields are final and set only there, any binding a caller holds
 * has every view present.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class FragmentBlackBoardContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flExtras;

  @NonNull
  public final FrameLayout flPk;

  @NonNull
  public final FrameLayout flVotes;

  @NonNull
  public final ImageView ivPublishesAvatar;

  @NonNull
  public final TextView servicesContent;

  @NonNull
  public final TextView servicesPublishTimeAndIpaddress;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final TextView tvPublishesUser;

  /**
   * Takes views that bind has already checked as non-null; nothing else creates instances.
   */
  private FragmentBlackBoardContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flExtras, @NonNull FrameLayout flPk, @NonNull FrameLayout flVotes,
      @NonNull ImageView ivPublishesAvatar, @NonNull TextView servicesContent,
      @NonNull TextView servicesPublishTimeAndIpaddress, @NonNull TextView servicesTitle,
      @NonNull TextView tvPublishesUser) {
    this.rootView = rootView;
    this.flExtras = flExtras;
    this.flPk = flPk;
    this.flVotes = flVotes;
    this.ivPublishesAvatar = ivPublishesAvatar;
    this.servicesContent = servicesContent;
    this.servicesPublishTimeAndIpaddress = servicesPublishTimeAndIpaddress;
    this.servicesTitle = servicesTitle;
    this.tvPublishesUser = tvPublishesUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackBoardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackBoardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the new root instead of parent, so bind
    // inspects the right tree.
    View root = inflater.inflate(R.layout.fragment_black_board_content, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackBoardContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each break jumps past the return to the code that reports id.
    missingId: {
      id = R.id.fl_extras;
      FrameLayout flExtras = ViewBindings.findChildViewById(rootView, id);
      if (flExtras == null) {
        break missingId;
      }

      id = R.id.fl_pk;
      FrameLayout flPk = ViewBindings.findChildViewById(rootView, id);
      if (flPk == null) {
        break missingId;
      }

      id = R.id.fl_votes;
      FrameLayout flVotes = ViewBindings.findChildViewById(rootView, id);
      if (flVotes == null) {
        break missingId;
      }

      id = R.id.iv_publishes_avatar;
      ImageView ivPublishesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishesAvatar == null) {
        break missingId;
      }

      id = R.id.services_content;
      TextView servicesContent = ViewBindings.findChildViewById(rootView, id);
      if (servicesContent == null) {
        break missingId;
      }

      id = R.id.services_publish_time_and_ipaddress;
      TextView servicesPublishTimeAndIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (servicesPublishTimeAndIpaddress == null) {
        break missingId;
      }

      id = R.id.services_title;
      TextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_publishes_user;
      TextView tvPublishesUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishesUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBlackBoardContentBinding((LinearLayout) rootView, flExtras, flPk, flVotes,
          ivPublishesAvatar, servicesContent, servicesPublishTimeAndIpaddress, servicesTitle,
          tvPublishesUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
