/*
 * Binds dialog_club_consult: a ConstraintLayout root holding an ImageView named cancel, an
 * LCardView, a second ImageView and a TextView. inflate creates the layout and passes its root to
 * bind. bind fails fast on the first missing id; otherwise it hands all four views to the private
 * constructor, which stores them once in final fields.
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
import com.alnolio.app.widget.LCardView;

public final class DialogClubConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Typed as LCardView, so the view under R.id.center_view must be that class or a subclass; any
   * other class there makes bind throw ClassCastException. DialogBuyVipBinding types the same id
   * as plain View, and the two do not conflict because each bind searches only its own root.
   */
  @NonNull
  public final LCardView centerView;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView mobileTv;

  private DialogClubConsultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull LCardView centerView, @NonNull ImageView jwcErweima, @NonNull TextView mobileTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.centerView = centerView;
    this.jwcErweima = jwcErweima;
    this.mobileTv = mobileTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new ConstraintLayout, not parent, is returned. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_club_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubConsultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run as cancel, center_view, jwc_erweima, mobile_tv; if both cancel and mobile_tv are
    // missing, only cancel is named.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center_view;
      LCardView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.jwc_erweima;
      ImageView jwcErweima = ViewBindings.findChildViewById(rootView, id);
      if (jwcErweima == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a root of another class passes them
      // and then fails here with ClassCastException.
      return new DialogClubConsultBinding((ConstraintLayout) rootView, cancel, centerView,
          jwcErweima, mobileTv);
    }
    // Reached only by a break, with id set to the lookup that failed; the name getResourceName
    // returns goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
