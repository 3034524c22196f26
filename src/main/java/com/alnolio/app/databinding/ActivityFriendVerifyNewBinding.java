/*
 * Holds typed references to the views of the activity_friend_verify_new layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also be called on a tree the caller inflated. It resolves each required
 * child id in a fixed order and passes all of them to the private constructor. The resulting
 * object only stores references: it keeps no other state, and every field is final.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityFriendVerifyNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGride;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Private, so bind is the only route to an instance, and every argument has already been checked
   * for null before it gets here.
   */
  private ActivityFriendVerifyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivGride,
      @NonNull ImageView ivTop, @NonNull TextView tvAccept, @NonNull TextView tvExtraDesc,
      @NonNull TextView tvIp, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivGride = ivGride;
    this.ivTop = ivTop;
    this.tvAccept = tvAccept;
    this.tvExtraDesc = tvExtraDesc;
    this.tvIp = tvIp;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendVerifyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters come only from the XML and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendVerifyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root, and attaching is done by hand below, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_friend_verify_new, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendVerifyNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the view that was absent. For example, if iv_avatar is found but iv_back is not, the block
    // exits at the second check with id equal to R.id.iv_back.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none matches. The result is cast to the local's type at assignment, so a view
      // with this id but another class throws ClassCastException instead of taking the missing-id
      // path.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gride;
      ImageView ivGride = ViewBindings.findChildViewById(rootView, id);
      if (ivGride == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_extra_desc;
      TextView tvExtraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDesc == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new ActivityFriendVerifyNewBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivGride, ivTop, tvAccept, tvExtraDesc, tvIp, tvMore, tvName, tvRefuse);
    }
    // Turns the numeric id into its full resource name for the message, e.g. the iv_back entry in
    // the case above. The label and this local share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
