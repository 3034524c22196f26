/*
 * Turns the view tree of R.layout.fragment_pay_pwd_step2 into an object holding its LinearLayout
 * root and two LinearLayout children found by id. inflate builds the tree and hands it to bind,
 * and bind fails with a NullPointerException that names the first id it cannot find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentPayPwdStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llForget;

  @NonNull
  public final LinearLayout llModify;

  private FragmentPayPwdStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llForget, @NonNull LinearLayout llModify) {
    this.rootView = rootView;
    this.llForget = llForget;
    this.llModify = llModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterwards, so root is the layout's top view in
    // both cases. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdStep2Binding bind(@NonNull View rootView) {
    int id;
    // Looks up ll_forget before ll_modify, so if both are absent only ll_forget is reported,
    // because the block exits on the first miss.
    missingId: {
      id = R.id.ll_forget;
      LinearLayout llForget = ViewBindings.findChildViewById(rootView, id);
      if (llForget == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast fails if rootView is not a
      // LinearLayout.
      return new FragmentPayPwdStep2Binding((LinearLayout) rootView, llForget, llModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
