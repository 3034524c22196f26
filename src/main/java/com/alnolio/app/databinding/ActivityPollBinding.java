/*
 * Binds activity_poll, a LinearLayout root holding an EditText, three ImageViews, a RecyclerView
 * and two TextViews, to public final fields. inflate creates the layout detached, attaches it to
 * parent only on request, and hands it to bind. bind runs seven id lookups in a fixed sequence
 * through one shared id variable. The failure path reads that variable to name the view that was
 * not found.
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

public final class ActivityPollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind takes whatever view sits under et_subject. A view there that is not an EditText fails
   * with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ImageView ivAdd;

  /**
   * ivAdd, ivClose and ivSwitch share one type, so only their ids tell them apart; the type check
   * cannot catch ids placed on the wrong images.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments follow the field order. Swapping two ImageView or two TextView arguments would
   * still compile, so calls must keep this order.
   */
  private ActivityPollBinding(@NonNull LinearLayout rootView, @NonNull EditText etSubject,
      @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivSwitch,
      @NonNull RecyclerView rv, @NonNull TextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSubject = etSubject;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivSwitch = ivSwitch;
    this.rv = rv;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because false keeps the inflater from
    // attaching. With attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.activity_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.et_subject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The id is rv, and the field takes the same short name unchanged.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all seven lookups succeed and fails with
      // ClassCastException if the root has another type.
      return new ActivityPollBinding((LinearLayout) rootView, etSubject, ivAdd, ivClose, ivSwitch,
          rv, tvPublish, tvTitle);
    }
    // getResourceName returns the full name in package:id/entry form, so the message shows, for
    // example, the full name of tv_title when that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
