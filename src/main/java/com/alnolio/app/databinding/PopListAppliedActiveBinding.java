/*
 * Wraps the pop_list_applied_active layout, a ConstraintLayout root holding an ImageView ivClose
 * and a RecyclerView popRv. inflate creates the tree and calls bind. bind finds iv_close and then
 * pop_rv, and builds the binding only when both are present; otherwise it throws a
 * NullPointerException that names the id it failed on.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopListAppliedActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView popRv;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private PopListAppliedActiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView popRv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.popRv = popRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListAppliedActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is returned detached and the root's XML width and height give
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListAppliedActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_list_applied_active, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListAppliedActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_rv;
      // Looked up as a RecyclerView by id only; the binding configures nothing on it.
      RecyclerView popRv = ViewBindings.findChildViewById(rootView, id);
      if (popRv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new PopListAppliedActiveBinding((ConstraintLayout) rootView, ivClose, popRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
