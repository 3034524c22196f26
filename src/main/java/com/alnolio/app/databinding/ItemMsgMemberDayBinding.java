/*
 * Keeps typed handles to the views of the item_msg_member_day layout: a picture, three text views
 * and the root. inflate builds the layout and delegates to bind. bind checks each required child
 * by id and stops with an exception at the first absent one. A binding that is returned therefore
 * has every field set.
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

public final class ItemMsgMemberDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * This is the same object as the root, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout llMemberDay;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgMemberDayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull ConstraintLayout llMemberDay, @NonNull TextView tv1, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llMemberDay = llMemberDay;
    this.tv1 = tv1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMemberDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMemberDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens in the
    // next step, and only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_member_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMemberDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_pic, tv1, tv_content, tv_title. For example, if iv_pic is present
    // but tv1 is not, the break happens with id equal to R.id.tv1, and the message names tv1.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up, since a child search does not
      // include the root. Any other root type throws ClassCastException.
      ConstraintLayout llMemberDay = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMsgMemberDayBinding((ConstraintLayout) rootView, ivPic, llMemberDay, tv1,
          tvContent, tvTitle);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
