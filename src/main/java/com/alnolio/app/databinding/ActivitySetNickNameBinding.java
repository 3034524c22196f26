/*
 * Binds the five child views of the activity_set_nick_name layout, rooted in a RelativeLayout,
 * into final non-null fields. Both inflate methods inflate the layout without attaching,
 * optionally add it to parent, and pass the root to bind. bind looks up each id in turn and throws
 * at the first one it cannot find, naming that id, so a returned binding always holds every view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivitySetNickNameBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSend;

  /**
   * Reachable only from bind, which calls it after every lookup has returned a view.
   */
  private ActivitySetNickNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull LinearLayout ll1, @NonNull TextView tv1,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNickNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Ids are checked in alphabetical order (et_name, iv_back, ll1, tv1, tv_send). A break leaves
    // id at the first one that returned null.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Casting the root only after all lookups means a wrong root class shows up as
      // ClassCastException, not as a missing-view message.
      return new ActivitySetNickNameBinding((RelativeLayout) rootView, etName, ivBack, ll1, tv1,
          tvSend);
    }
    // Example: if tv1 is absent, the lookups for et_name, iv_back and ll1 pass, then the tv1
    // lookup breaks. The exception names tv1 in package:id/tv1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
