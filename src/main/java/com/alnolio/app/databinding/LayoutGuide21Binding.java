/*
 * Binds the layout_guide_2_1 layout, which holds only a background image under a ConstraintLayout
 * root. bind performs a single lookup and either returns the binding or throws naming iv_guide_bg.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class LayoutGuide21Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideBg;

  private LayoutGuide21Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideBg) {
    this.rootView = rootView;
    this.ivGuideBg = ivGuideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_guide_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide21Binding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so any failure here reports iv_guide_bg.
    missingId: {
      id = R.id.iv_guide_bg;
      ImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBg == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds; a root that is not a ConstraintLayout gives
      // ClassCastException rather than the missing-view message.
      return new LayoutGuide21Binding((ConstraintLayout) rootView, ivGuideBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
