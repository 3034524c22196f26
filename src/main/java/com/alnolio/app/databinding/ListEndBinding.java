/*
 * Binds the list end layout, a RelativeLayout root holding two TextViews, a LinearLayout and a
 * ProgressImageView, to typed fields. inflate optionally attaches the new root to a parent and
 * then calls bind. bind resolves the four ids in the order all-loaded text, bottom layout, info
 * text, progress, and throws naming the first id that cannot be found.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.ProgressImageView;

public final class ListEndBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete type without a cast at the call
   * site.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endAllLoadedTv;

  @NonNull
  public final LinearLayout endBottomLayout;

  @NonNull
  public final TextView endInfoTv;

  @NonNull
  public final ProgressImageView endProgress;

  private ListEndBinding(@NonNull RelativeLayout rootView, @NonNull TextView endAllLoadedTv,
      @NonNull LinearLayout endBottomLayout, @NonNull TextView endInfoTv,
      @NonNull ProgressImageView endProgress) {
    this.rootView = rootView;
    this.endAllLoadedTv = endAllLoadedTv;
    this.endBottomLayout = endBottomLayout;
    this.endInfoTv = endInfoTv;
    this.endProgress = endProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment is done by hand below when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEndBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.end_all_loaded_tv;
      TextView endAllLoadedTv = ViewBindings.findChildViewById(rootView, id);
      if (endAllLoadedTv == null) {
        break missingId;
      }

      id = R.id.end_bottom_layout;
      // The generic lookup is typed by assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout endBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (endBottomLayout == null) {
        break missingId;
      }

      id = R.id.end_info_tv;
      TextView endInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (endInfoTv == null) {
        break missingId;
      }

      id = R.id.end_progress;
      // The same applies here: the view must be a ProgressImageView or the assignment throws
      // ClassCastException.
      ProgressImageView endProgress = ViewBindings.findChildViewById(rootView, id);
      if (endProgress == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ListEndBinding((RelativeLayout) rootView, endAllLoadedTv, endBottomLayout,
          endInfoTv, endProgress);
    }
    // For example, if end_all_loaded_tv and end_bottom_layout resolve but end_info_tv does not,
    // the message names end_info_tv and end_progress is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
