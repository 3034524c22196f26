/*
 * Binds the pop_attach_top layout, a ConstraintLayout holding four TextViews that callers reach
 * through the public fields. The inflate overloads create the root and hand it to bind. bind
 * resolves the four ids in a fixed order before calling the private constructor. A missing id
 * aborts with an exception naming it, and a root of any other type fails the cast.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopAttachTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvPopAttachDeleteMember;

  @NonNull
  public final TextView tvPopAttachReport;

  @NonNull
  public final TextView tvPopAttachShare;

  /**
   * Private so that every instance passes through bind's checks; the fields are final and set
   * once.
   */
  private PopAttachTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContactUs,
      @NonNull TextView tvPopAttachDeleteMember, @NonNull TextView tvPopAttachReport,
      @NonNull TextView tvPopAttachShare) {
    this.rootView = rootView;
    this.tvContactUs = tvContactUs;
    this.tvPopAttachDeleteMember = tvPopAttachDeleteMember;
    this.tvPopAttachReport = tvPopAttachReport;
    this.tvPopAttachShare = tvPopAttachShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAttachTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAttachTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed, and attachment is decided by the flag below, which keeps the
    // returned root the layout's own ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.pop_attach_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAttachTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is overwritten before each search, a break after the third lookup leaves it equal
    // to R.id.tv_pop_attach_report, and the two TextViews already found are discarded.
    missingId: {
      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_pop_attach_delete_member;
      TextView tvPopAttachDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAttachDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_pop_attach_report;
      TextView tvPopAttachReport = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAttachReport == null) {
        break missingId;
      }

      id = R.id.tv_pop_attach_share;
      TextView tvPopAttachShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAttachShare == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot declares.
      return new PopAttachTopBinding((ConstraintLayout) rootView, tvContactUs,
          tvPopAttachDeleteMember, tvPopAttachReport, tvPopAttachShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
