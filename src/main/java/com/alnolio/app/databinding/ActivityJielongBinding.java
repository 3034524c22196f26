/*
 * Binds the activity_jielong layout: three EditTexts, three ImageViews, a RecyclerView and three
 * TextViews under a LinearLayout root. Both inflate methods inflate the layout and pass the root
 * to bind. bind searches for the ten views in field order; the first one not found ends the search
 * and its resource name goes into a NullPointerException. Otherwise all ten go to the private
 * constructor with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Fields are assigned once, in a constructor that only bind calls, so any instance a caller holds
 * has every field non-null.
 */
public final class ActivityJielongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEg;

  @NonNull
  public final EditText etTitle1;

  @NonNull
  public final EditText etTitle2;

  @NonNull
  public final ImageView ivAdd;

  /**
   * A plain ImageView here, while activity_group_setting binds the same iv_avatar id as
   * CircleImageView. Each binding checks the type only against its own layout's view.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ActivityJielongBinding(@NonNull LinearLayout rootView, @NonNull EditText etEg,
      @NonNull EditText etTitle1, @NonNull EditText etTitle2, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull RecyclerView rv,
      @NonNull TextView tvCount, @NonNull TextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEg = etEg;
    this.etTitle1 = etTitle1;
    this.etTitle2 = etTitle2;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJielongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJielongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching happens later through addView, so the inflater can
    // build layout params for the root when a container is given.
    View root = inflater.inflate(R.layout.activity_jielong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJielongBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // For example, if the layout had et_eg and et_title1 but no et_title2, id is R.id.et_title2 at
    // the third break. The remaining seven lookups are skipped, and the message ends in
    // id/et_title2.
    missingId: {
      id = R.id.et_eg;
      EditText etEg = ViewBindings.findChildViewById(rootView, id);
      if (etEg == null) {
        break missingId;
      }

      id = R.id.et_title1;
      EditText etTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (etTitle1 == null) {
        break missingId;
      }

      id = R.id.et_title2;
      EditText etTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (etTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      // The found view is cast to TextView on assignment, so a tv_publish view whose class is not
      // a TextView throws ClassCastException instead of reaching the null check.
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type,
      // so a swap would still compile but bind the wrong views to the fields.
      return new ActivityJielongBinding((LinearLayout) rootView, etEg, etTitle1, etTitle2, ivAdd,
          ivAvatar, ivClose, rv, tvCount, tvPublish, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
