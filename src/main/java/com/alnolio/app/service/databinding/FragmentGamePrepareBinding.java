/*
 * Gives typed access to the fragment_game_prepare layout: a RelativeLayout root holding an
 * ImageView, a LinearLayout and a TextView. inflate builds the tree and delegates to bind. bind
 * looks up the three children by id in order and constructs the binding only when all are present.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class FragmentGamePrepareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvHealthTips;

  private FragmentGamePrepareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgress, @NonNull LinearLayout llProgress,
      @NonNull TextView tvHealthTips) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.llProgress = llProgress;
    this.tvHealthTips = tvHealthTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the RelativeLayout root, not the parent, is returned for bind. The parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_game_prepare, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePrepareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The block returns at its end, so the code after it runs only after a break. For example, if
    // ll_progress and tv_health_tips are both missing, id holds R.id.ll_progress and
    // tv_health_tips is never searched.
    missingId: {
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_health_tips;
      TextView tvHealthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTips == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a RelativeLayout, even when all three
      // children were found.
      return new FragmentGamePrepareBinding((RelativeLayout) rootView, ivProgress, llProgress,
          tvHealthTips);
    }
    // getResourceName turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
