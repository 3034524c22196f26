/*
 * Holds direct references to the views of the activity_tuikuan_freight_apply layout, so callers
 * read fields instead of repeating id lookups. Both inflate overloads build the view tree and pass
 * its root to bind, and bind can also be used on a tree inflated elsewhere. bind finds each
 * required child by id and hands all of them to the private constructor. Every field is final and
 * set once, so an instance describes one inflated tree for its whole life. If any required view is
 * missing, bind throws rather than returning a partly filled object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.PhotoUploadView;

public final class ActivityTuikuanFreightApplyBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to ScrollView by the cast at the end
   * of bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and non-null once bind has returned, and is read directly
   * rather than through a getter.
   */
  @NonNull
  public final TextView actionSubmit;

  @NonNull
  public final View cover;

  @NonNull
  public final EditText edShouhouDesc;

  @NonNull
  public final EditText flRefundMoney;

  @NonNull
  public final LinearLayout llOrderRefund;

  @NonNull
  public final PhotoUploadView photoUpload;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderFreight;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvUpload;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check; it stores the references without checking them again.
   */
  private ActivityTuikuanFreightApplyBinding(@NonNull ScrollView rootView,
      @NonNull TextView actionSubmit, @NonNull View cover, @NonNull EditText edShouhouDesc,
      @NonNull EditText flRefundMoney, @NonNull LinearLayout llOrderRefund,
      @NonNull PhotoUploadView photoUpload, @NonNull TextView tv111,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderFreight,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.cover = cover;
    this.edShouhouDesc = edShouhouDesc;
    this.flRefundMoney = flRefundMoney;
    this.llOrderRefund = llOrderRefund;
    this.photoUpload = photoUpload;
    this.tv111 = tv111;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderFreight = tvOrderFreight;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuikuanFreightApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuikuanFreightApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tuikuan_freight_apply, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the ScrollView root of this layout. The cast that checks this
   * runs only after all twelve lookups have succeeded.
   */
  @NonNull
  public static ActivityTuikuanFreightApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block finishes only through its return; every break jumps to the exception below, and id
    // then holds the lookup that failed.
    missingId: {
      // id is reassigned before each lookup. For example, if action_submit is found but cover is
      // not, id holds R.id.cover when the break fires, and only that id is reported even if later
      // views are missing too.
      id = R.id.action_submit;
      TextView actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ed_shouhou_desc;
      EditText edShouhouDesc = ViewBindings.findChildViewById(rootView, id);
      if (edShouhouDesc == null) {
        break missingId;
      }

      id = R.id.fl_refund_money;
      EditText flRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (flRefundMoney == null) {
        break missingId;
      }

      id = R.id.ll_order_refund;
      LinearLayout llOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRefund == null) {
        break missingId;
      }

      id = R.id.photo_upload;
      // The lookup's generic result is typed by this variable, so a view with this id that is not
      // a PhotoUploadView fails here with ClassCastException instead of being reported as missing.
      PhotoUploadView photoUpload = ViewBindings.findChildViewById(rootView, id);
      if (photoUpload == null) {
        break missingId;
      }

      id = R.id.tv111;
      TextView tv111 = ViewBindings.findChildViewById(rootView, id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_freight;
      TextView tvOrderFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFreight == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The references go to the constructor in its parameter order, so reordering either list
      // means reordering the other.
      return new ActivityTuikuanFreightApplyBinding((ScrollView) rootView, actionSubmit, cover,
          edShouhouDesc, flRefundMoney, llOrderRefund, photoUpload, tv111, tvOrderCreateTime,
          tvOrderFreight, tvOrderNum, tvOrderStatus, tvUpload);
    }
    // The full resource name, such as "com.alnolio.app:id/action_submit", makes the message
    // name the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise, so bind never yields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
