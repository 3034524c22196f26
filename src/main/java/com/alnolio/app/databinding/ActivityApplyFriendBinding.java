/*
 * Binds the activity_apply_friend layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up nine required descendants by id and hands them, with the root
 * cast to LinearLayout, to the private constructor. Callers may also call bind on a tree inflated
 * elsewhere. Lookups happen once, so the fields keep the views found at bind time.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityApplyFriendBinding implements ViewBinding {
  /**
   * Root of the bound tree and the object getRoot returns; every public field below was found
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clApplyFriend;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView etRemarkLabelLabelAdd;

  @NonNull
  public final ImageView imgRemarkLabel;

  @NonNull
  public final TextView tvRemarkLabelLabelflg;

  @NonNull
  public final TextView tvRemarkLabelLabels;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSize;

  private ActivityApplyFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clApplyFriend, @NonNull EditText etMsg, @NonNull EditText etRemark,
      @NonNull TextView etRemarkLabelLabelAdd, @NonNull ImageView imgRemarkLabel,
      @NonNull TextView tvRemarkLabelLabelflg, @NonNull TextView tvRemarkLabelLabels,
      @NonNull TextView tvSend, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.clApplyFriend = clApplyFriend;
    this.etMsg = etMsg;
    this.etRemark = etRemark;
    this.etRemarkLabelLabelAdd = etRemarkLabelLabelAdd;
    this.imgRemarkLabel = imgRemarkLabel;
    this.tvRemarkLabelLabelflg = tvRemarkLabelLabelflg;
    this.tvRemarkLabelLabels = tvRemarkLabelLabels;
    this.tvSend = tvSend;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent rather than
    // the new root, and bind must search the new root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_apply_friend, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFriendBinding bind(@NonNull View rootView) {
    // Each step stores its id here before looking up, so after a break id still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.cl_apply_friend;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and returns null when no match exists.
      ConstraintLayout clApplyFriend = ViewBindings.findChildViewById(rootView, id);
      if (clApplyFriend == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_label_label_add;
      TextView etRemarkLabelLabelAdd = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLabelLabelAdd == null) {
        break missingId;
      }

      id = R.id.img_remark_label;
      ImageView imgRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark_label_labelflg;
      TextView tvRemarkLabelLabelflg = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabelLabelflg == null) {
        break missingId;
      }

      id = R.id.tv_remark_label_labels;
      TextView tvRemarkLabelLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabelLabels == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityApplyFriendBinding((LinearLayout) rootView, clApplyFriend, etMsg,
          etRemark, etRemarkLabelLabelAdd, imgRemarkLabel, tvRemarkLabelLabelflg,
          tvRemarkLabelLabels, tvSend, tvSize);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.alnolio.app:id/et_msg" when et_msg is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_send is absent, the first seven lookups pass, id is left at
    // R.id.tv_send, tv_size is never checked, and the message ends in tv_send.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
