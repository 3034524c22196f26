/*
 * Holds the views of the activity_wx_tuikuan_apply layout: a RelativeLayout root with a
 * ScrollView, several TextViews, an EditText, an OrderListItemView and a PhotoUploadView. inflate
 * builds the tree detached and hands the root to bind, which looks up all nine required children
 * by id in a fixed order. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException with that view's resource name. Only when every view is found is the
 * binding created, with each view stored in a public final field.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.OrderListItemView;
import com.alnolio.app.widget.PhotoUploadView;

/**
 * A view binding class for the following layouts:
 * <ul>
 * <li>{@code R.layout.activity_wx_tuikuan_apply}</li>
 * </ul>
 */
public final class ActivityWxTuikuanApplyBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionSubmit;

  @NonNull
  public final TextView applyOrderNum;

  @NonNull
  public final TextView applyOrderTime;

  @NonNull
  public final TextView applyReason;

  /**
   * The views at order_item and photo_upload must be of these custom types, or the assignment in
   * bind fails.
   */
  @NonNull
  public final OrderListItemView orderItem;

  @NonNull
  public final PhotoUploadView photoUpload;

  @NonNull
  public final EditText reasonDescription;

  @NonNull
  public final TextView refundMoney;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * Private; instances come only from bind, which inflate also calls.
   */
  private ActivityWxTuikuanApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSubmit, @NonNull TextView applyOrderNum,
      @NonNull TextView applyOrderTime, @NonNull TextView applyReason,
      @NonNull OrderListItemView orderItem, @NonNull PhotoUploadView photoUpload,
      @NonNull EditText reasonDescription, @NonNull TextView refundMoney,
      @NonNull ScrollView scrollLayout) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.applyOrderNum = applyOrderNum;
    this.applyOrderTime = applyOrderTime;
    this.applyReason = applyReason;
    this.orderItem = orderItem;
    this.photoUpload = photoUpload;
    this.reasonDescription = reasonDescription;
    this.refundMoney = refundMoney;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxTuikuanApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxTuikuanApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; the parent, if any, supplies LayoutParams only.
    View root = inflater.inflate(R.layout.activity_wx_tuikuan_apply, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxTuikuanApplyBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block covers all nine lookups, and each break leaves id set to the view that
    // was missing.
    missingId: {
      id = R.id.action_submit;
      TextView actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.apply_order_num;
      TextView applyOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (applyOrderNum == null) {
        break missingId;
      }

      id = R.id.apply_order_time;
      TextView applyOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (applyOrderTime == null) {
        break missingId;
      }

      id = R.id.apply_reason;
      TextView applyReason = ViewBindings.findChildViewById(rootView, id);
      if (applyReason == null) {
        break missingId;
      }

      id = R.id.order_item;
      OrderListItemView orderItem = ViewBindings.findChildViewById(rootView, id);
      if (orderItem == null) {
        break missingId;
      }

      id = R.id.photo_upload;
      PhotoUploadView photoUpload = ViewBindings.findChildViewById(rootView, id);
      if (photoUpload == null) {
        break missingId;
      }

      id = R.id.reason_description;
      EditText reasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (reasonDescription == null) {
        break missingId;
      }

      id = R.id.refundMoney;
      TextView refundMoney = ViewBindings.findChildViewById(rootView, id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null.
      return new ActivityWxTuikuanApplyBinding((RelativeLayout) rootView, actionSubmit,
          applyOrderNum, applyOrderTime, applyReason, orderItem, photoUpload, reasonDescription,
          refundMoney, scrollLayout);
    }
    // getResourceName maps the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
