/*
 * Binds the activity_photo_view layout (a RelativeLayout root holding two TextViews and a
 * ViewPagerFixed) to typed fields. Each inflate overload inflates the layout without attaching it,
 * adds it to parent only on request, then calls bind. bind looks up the three views in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.netease.nim.uikit.common.media.imagepicker.view.ViewPagerFixed;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * The constructor is private, so every instance comes from bind with all three views already
   * checked as non-null.
   */
  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIndex,
      @NonNull TextView tvSave, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; attaching happens below only when
    // asked. So when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view with this id must be a ViewPagerFixed. A view of another type under the same id
      // throws ClassCastException on assignment, not the missing-view error.
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all three lookups. A root of the wrong type is therefore
      // reported as ClassCastException only after every id has been found.
      return new ActivityPhotoViewBinding((RelativeLayout) rootView, tvIndex, tvSave, viewPager);
    }
    // id still holds the id whose lookup broke out of the block. For example, with tv_index
    // present and tv_save absent, the message names tv_save, and viewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
