/*
 * Holds typed references to the three required views of the prepare-game fragment layout under a
 * RelativeLayout root. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the views by id in order and either returns a complete binding or throws, naming the
 * first id it could not find.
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

public final class FragmentPrepareGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvHealthTips;

  private FragmentPrepareGameBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPrepareGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepareGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root; it is added to parent afterwards
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_prepare_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepareGameBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup jumps past the constructor call to the error path with id
    // left on the missing view, for example R.id.ll_progress when iv_progress exists but
    // ll_progress does not.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentPrepareGameBinding((RelativeLayout) rootView, ivProgress, llProgress,
          tvHealthTips);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
