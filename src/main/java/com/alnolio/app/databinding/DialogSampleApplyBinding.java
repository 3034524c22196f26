/*
 * Binds the dialog_sample_apply layout, whose ConstraintLayout root holds five required children.
 * The inflate overloads build the tree and pass its root to bind, which finds each child by id in
 * turn and only then builds the binding through the private constructor. The first id with no view
 * ends bind with a NullPointerException naming that id, so every public field is non-null once a
 * binding exists.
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

public final class DialogSampleApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView botton1;

  @NonNull
  public final TextView botton2;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private DialogSampleApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView botton1,
      @NonNull TextView botton2, @NonNull ImageView cancel, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.botton1 = botton1;
    this.botton2 = botton2;
    this.cancel = cancel;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root even when a parent is given. The
    // parent only shapes its LayoutParams before the optional addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_sample_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks here with id naming it. For example, with cancel absent, botton1
    // and botton2 pass and the message names cancel.
    missingId: {
      id = R.id.botton1;
      TextView botton1 = ViewBindings.findChildViewById(rootView, id);
      if (botton1 == null) {
        break missingId;
      }

      id = R.id.botton2;
      TextView botton2 = ViewBindings.findChildViewById(rootView, id);
      if (botton2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // five lookups have passed.
      return new DialogSampleApplyBinding((ConstraintLayout) rootView, botton1, botton2, cancel,
          textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
