/*
 * Holds typed references to the views of the pop_money_input layout. An inflate overload creates
 * the view tree and passes its root to bind. bind looks up each required child by id and either
 * builds the binding or throws. Callers then read etMoney, ivClose and tvSure directly and show
 * getRoot() as the content.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopMoneyInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way to create a binding, and every field is non-null once an
   * instance exists.
   */
  private PopMoneyInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMoney, @NonNull ImageView ivClose, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMoneyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes have no parent to be
    // resolved against, so whoever adds the root later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only shapes the layout params. The
    // add happens below, which keeps bind working on the inflated root rather than on the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.pop_money_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMoneyInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PopMoneyInputBinding((ConstraintLayout) rootView, etMoney, ivClose, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
