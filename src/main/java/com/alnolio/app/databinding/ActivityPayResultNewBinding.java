/*
 * Binds the activity_pay_result_new layout, rooted in a LinearLayout, to seven views: close and
 * status images and five text views. inflate builds the tree detached and passes its root to bind.
 * bind resolves the ids in a fixed order and throws with the first missing id's name, so only a
 * complete set reaches the private constructor.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityPayResultNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatue;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views in bind's order; five are TextView, so argument order alone keeps each of
   * those fields tied to its id.
   */
  private ActivityPayResultNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivStatue, @NonNull TextView tvHome, @NonNull TextView tvOrder,
      @NonNull TextView tvScore, @NonNull TextView tvStatue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStatue = ivStatue;
    this.tvHome = tvHome;
    this.tvOrder = tvOrder;
    this.tvScore = tvScore;
    this.tvStatue = tvStatue;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding for the layout's own root even when attachToParent is true, because
   * inflation never attaches; addView then needs parent to be non-null.
   */
  @NonNull
  public static ActivityPayResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // For example, with tv_order absent, iv_close, iv_statue and tv_home are found, the block
    // exits at tv_order's check, and the message names tv_order.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_statue;
      // A view with this id but not an ImageView throws ClassCastException at this assignment
      // rather than breaking out.
      ImageView ivStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivStatue == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ActivityPayResultNewBinding((LinearLayout) rootView, ivClose, ivStatue, tvHome,
          tvOrder, tvScore, tvStatue, tvTitle);
    }
    // Runs only after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
