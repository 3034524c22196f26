/*
 * Binds the activity_bill_list layout to its LinearLayout root, a ViewPager under bill_pager and
 * an EnhanceTabLayout under indicator. inflate builds the tree, and bind finds both views or
 * throws naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.alnolio.app.R;
import com.alnolio.app.widget.EnhanceTabLayout;

public final class ActivityBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager billPager;

  @NonNull
  public final EnhanceTabLayout indicator;

  private ActivityBillListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager billPager,
      @NonNull EnhanceTabLayout indicator) {
    this.rootView = rootView;
    this.billPager = billPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If two descendants share an id, findChildViewById returns the one under the earliest child
      // of the root, as it checks children in order.
      id = R.id.bill_pager;
      ViewPager billPager = ViewBindings.findChildViewById(rootView, id);
      if (billPager == null) {
        break missingId;
      }

      // indicator is looked up only after bill_pager was found, so with both absent the error
      // names bill_pager.
      id = R.id.indicator;
      EnhanceTabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The two views are stored as found; nothing here links the pager to the tab layout.
      return new ActivityBillListBinding((LinearLayout) rootView, billPager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
