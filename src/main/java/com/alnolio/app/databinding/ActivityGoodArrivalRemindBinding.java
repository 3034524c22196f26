/*
 * Holds typed references to the pager and tab indicator of the activity_good_arrival_remind
 * layout, under a LinearLayout root. inflate builds the layout and passes it to bind. bind finds
 * both children by id and throws, naming the first one missing, if either is absent.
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

import com.melrovan.commonlib.widget.MyTabLayout;
import com.alnolio.app.R;

public final class ActivityGoodArrivalRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager goodArrivalPager;

  @NonNull
  public final MyTabLayout indicator;

  private ActivityGoodArrivalRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager goodArrivalPager, @NonNull MyTabLayout indicator) {
    this.rootView = rootView;
    this.goodArrivalPager = goodArrivalPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodArrivalRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodArrivalRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_good_arrival_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodArrivalRemindBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.good_arrival_pager;
      ViewPager goodArrivalPager = ViewBindings.findChildViewById(rootView, id);
      if (goodArrivalPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      MyTabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityGoodArrivalRemindBinding((LinearLayout) rootView, goodArrivalPager,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
