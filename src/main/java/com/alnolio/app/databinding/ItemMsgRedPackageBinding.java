/*
 * Binds the item_msg_red_package layout, exposing a frame container, an image and two text views
 * alongside the root. The inflate overloads produce the tree and call bind. bind finds each
 * required child by id in order and throws for the first one missing. Callers holding an inflated
 * view can call bind alone and receive the same checks.
 */
package com.alnolio.app.databinding;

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

import com.alnolio.app.R;

public final class ItemMsgRedPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root layout itself under a second field name.
   */
  @NonNull
  public final ConstraintLayout cc;

  /**
   * Must be a FrameLayout in the layout; another view type under this id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final FrameLayout ffCover;

  @NonNull
  public final ImageView ivStatue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatue;

  private ItemMsgRedPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cc,
      @NonNull FrameLayout ffCover, @NonNull ImageView ivStatue, @NonNull TextView tvDesc,
      @NonNull TextView tvStatue) {
    this.rootView = rootView;
    this.cc = cc;
    this.ffCover = ffCover;
    this.ivStatue = ivStatue;
    this.tvDesc = tvDesc;
    this.tvStatue = tvStatue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view, so layout parameters come from the parent while
    // attaching waits for the explicit addView. That addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgRedPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ff_cover, iv_statue, tv_desc, tv_statue, and each breaks out with
    // id set to its own id on failure. For example, a missing tv_desc gives an exception naming
    // tv_desc after the first two views are found.
    missingId: {
      // The root is this view, so it is cast rather than looked up among the children. A root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout cc = (ConstraintLayout) rootView;

      id = R.id.ff_cover;
      FrameLayout ffCover = ViewBindings.findChildViewById(rootView, id);
      if (ffCover == null) {
        break missingId;
      }

      id = R.id.iv_statue;
      ImageView ivStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivStatue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatue == null) {
        break missingId;
      }

      return new ItemMsgRedPackageBinding((ConstraintLayout) rootView, cc, ffCover, ivStatue,
          tvDesc, tvStatue);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
