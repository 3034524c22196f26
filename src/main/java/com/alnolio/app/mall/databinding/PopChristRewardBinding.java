/*
 * Binds the pop_christ_reward layout, exposing ten required children as final public fields and
 * its ConstraintLayout root through getRoot. inflate turns the layout resource into views, and
 * bind resolves each child by ID. bind stops at the first child not found and throws with that
 * ID's resource name. A binding therefore exists only for a view tree that has every listed child.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolio.app.mall.R;

/**
 * Binding for pop_christ_reward: the daily reward popup.
 */
public final class PopChristRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cc_root is a separate ConstraintLayout from rootView. bind searches below the root, so this ID
   * has to sit on a descendant.
   */
  @NonNull
  public final ConstraintLayout ccRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatue;

  /**
   * Stores the views as given without checking them, which is why instances are created only
   * inside bind.
   */
  private PopChristRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ccRoot, @NonNull FrameLayout flBottom, @NonNull FrameLayout flTop, @NonNull ImageView ivConfirm, @NonNull ImageView ivDate, @NonNull ImageView ivImage, @NonNull ImageView ivShare, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvStatue) {
    this.rootView = rootView;
    this.ccRoot = ccRoot;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivConfirm = ivConfirm;
    this.ivDate = ivDate;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatue = tvStatue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChristRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChristRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_christ_reward, parent, false);
    // When attachToParent is true with a null parent, this line throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChristRewardBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run from cc_root to tv_statue. The label covers the whole block, so a break
    // skips every later lookup and the return.
    missingId: {
      id = R.id.cc_root;
      // findChildViewById returns null rather than throwing when nothing matches, which lets the
      // null check route to the error path.
      ConstraintLayout ccRoot = ViewBindings.findChildViewById(rootView, id);
      if (ccRoot == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatue == null) {
        break missingId;
      }

      // The root cast is the one step not guarded by the block. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the NullPointerException
      // below.
      return new PopChristRewardBinding((ConstraintLayout) rootView, ccRoot, flBottom, flTop, ivConfirm, ivDate, ivImage, ivShare, tvName, tvPrice, tvStatue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. A missing tv_price, for example,
    // yields that prefix followed by the package-qualified name of tv_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
