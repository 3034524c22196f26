/*
 * Binds home_brand_item, a ConstraintLayout root with two TextViews and an ImageView that bind
 * requires by id. The root appears twice: rootView_ backs getRoot, and the public rootView field
 * receives the same cast object, so both refer to one view. Inflate loads the layout detached,
 * adds it to the parent only on request, and then runs bind.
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

public final class HomeBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView brandAuthorize;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final TextView brandIntroduction;

  @NonNull
  public final ConstraintLayout rootView;

  private HomeBrandItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView brandAuthorize, @NonNull ImageView brandImg,
      @NonNull TextView brandIntroduction, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.brandAuthorize = brandAuthorize;
    this.brandImg = brandImg;
    this.brandIntroduction = brandIntroduction;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrandItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run brand_authorize, brand_img, brand_introduction. The first one not found leaves
    // its id in id, and the break jumps to the exception that names it.
    missingId: {
      id = R.id.brand_authorize;
      TextView brandAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthorize == null) {
        break missingId;
      }

      id = R.id.brand_img;
      ImageView brandImg = ViewBindings.findChildViewById(rootView, id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.brand_introduction;
      TextView brandIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (brandIntroduction == null) {
        break missingId;
      }

      // The root itself fills the public rootView field. No child lookup is made for it, so it can
      // never be reported missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new HomeBrandItemBinding((ConstraintLayout) rootView, brandAuthorize, brandImg,
          brandIntroduction, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
