/*
 * Wraps the rv_item_flip_raffle layout, a ConstraintLayout holding an image and a text view, so
 * item code can reach both through fields. bind is the single path that resolves the children.
 * inflate only creates the tree and, on request, attaches it to a parent first.
 */
package com.alnolio.app.mall.databinding;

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

import com.alnolio.app.mall.R;

public final class RvItemFlipRaffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRaffle;

  @NonNull
  public final TextView tvResumed;

  private RvItemFlipRaffleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRaffle,
      @NonNull TextView tvResumed) {
    this.rootView = rootView;
    this.ivRaffle = ivRaffle;
    this.tvResumed = tvResumed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFlipRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFlipRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent can supply layout parameters without the item being added
    // to it; addView runs only when asked.
    View root = inflater.inflate(R.layout.rv_item_flip_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFlipRaffleBinding bind(@NonNull View rootView) {
    int id;
    // These ids use the camelCase entries ivRaffle and tvResumed exactly as declared in the
    // layout, so renaming either in the layout breaks these references.
    missingId: {
      id = R.id.ivRaffle;
      ImageView ivRaffle = ViewBindings.findChildViewById(rootView, id);
      if (ivRaffle == null) {
        break missingId;
      }

      id = R.id.tvResumed;
      TextView tvResumed = ViewBindings.findChildViewById(rootView, id);
      if (tvResumed == null) {
        break missingId;
      }

      return new RvItemFlipRaffleBinding((ConstraintLayout) rootView, ivRaffle, tvResumed);
    }
    // Reached only after a break; id still holds whichever of ivRaffle or tvResumed was the first
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
