/*
 * Wraps the pop_envelop layout, whose FrameLayout root holds two ConstraintLayout sections, two
 * DigitalNumberView counters, two guidelines, a set of image views and a RedPacketRainView. The
 * inflate methods build the view tree and hand it to bind. bind resolves each id in turn, uses the
 * root itself as the container field, and either returns a binding whose fields are all non-null
 * or throws, naming the first id it could not find.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.app.service.feature.envelopegrab.DigitalNumberView;
import com.alnolio.app.service.feature.envelopegrab.RedPacketRainView;

public final class PopEnvelopBinding implements ViewBinding {
  /**
   * Same object as the public container field; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ccRunning;

  @NonNull
  public final ConstraintLayout ccStart;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot()
   * always refer to one object.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * DigitalNumberView and RedPacketRainView are the app's own view classes. The layout must
   * declare these ids with those classes, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DigitalNumberView digitalNumber;

  @NonNull
  public final DigitalNumberView dnvCountDown;

  /**
   * Guidelines are bound like any other view, so removing either one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView iv05;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMs;

  @NonNull
  public final ImageView ivQuiet1;

  @NonNull
  public final ImageView ivQuiet2;

  @NonNull
  public final ImageView ivRob;

  @NonNull
  public final ImageView ivTimeCounter;

  @NonNull
  public final RedPacketRainView redPacketRainView;

  /**
   * Called only from bind, with every argument already checked for null; container and rootView
   * arrive as the same reference.
   */
  private PopEnvelopBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ccRunning,
      @NonNull ConstraintLayout ccStart, @NonNull FrameLayout container,
      @NonNull DigitalNumberView digitalNumber, @NonNull DigitalNumberView dnvCountDown,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ImageView iv01,
      @NonNull ImageView iv02, @NonNull ImageView iv03, @NonNull ImageView iv04,
      @NonNull ImageView iv05, @NonNull ImageView ivAdd, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMs, @NonNull ImageView ivQuiet1, @NonNull ImageView ivQuiet2,
      @NonNull ImageView ivRob, @NonNull ImageView ivTimeCounter,
      @NonNull RedPacketRainView redPacketRainView) {
    this.rootView = rootView;
    this.ccRunning = ccRunning;
    this.ccStart = ccStart;
    this.container = container;
    this.digitalNumber = digitalNumber;
    this.dnvCountDown = dnvCountDown;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.ivAdd = ivAdd;
    this.ivLeft = ivLeft;
    this.ivMs = ivMs;
    this.ivQuiet1 = ivQuiet1;
    this.ivQuiet2 = ivQuiet2;
    this.ivRob = ivRob;
    this.ivTimeCounter = ivTimeCounter;
    this.redPacketRainView = redPacketRainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place getRoot() in a view
   * tree.
   */
  @NonNull
  public static PopEnvelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEnvelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens by hand
    // afterwards, so a true attachToParent requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_envelop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout and must hold every listed id among its children; otherwise
   * this method throws instead of returning.
   */
  @NonNull
  public static PopEnvelopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the failed view. Example: if
    // cc_running and cc_start exist but digitalNumber does not, id is left at R.id.digitalNumber.
    // The container step in between never changes id, so it can never be the one reported.
    missingId: {
      id = R.id.cc_running;
      ConstraintLayout ccRunning = ViewBindings.findChildViewById(rootView, id);
      if (ccRunning == null) {
        break missingId;
      }

      id = R.id.cc_start;
      ConstraintLayout ccStart = ViewBindings.findChildViewById(rootView, id);
      if (ccStart == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a FrameLayout fails here
      // with ClassCastException. That happens after the two ConstraintLayout checks but before any
      // other id is tried.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.digitalNumber;
      DigitalNumberView digitalNumber = ViewBindings.findChildViewById(rootView, id);
      if (digitalNumber == null) {
        break missingId;
      }

      id = R.id.dnv_count_down;
      DigitalNumberView dnvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (dnvCountDown == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.iv_03;
      ImageView iv03 = ViewBindings.findChildViewById(rootView, id);
      if (iv03 == null) {
        break missingId;
      }

      id = R.id.iv_04;
      ImageView iv04 = ViewBindings.findChildViewById(rootView, id);
      if (iv04 == null) {
        break missingId;
      }

      id = R.id.iv_05;
      ImageView iv05 = ViewBindings.findChildViewById(rootView, id);
      if (iv05 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_ms;
      ImageView ivMs = ViewBindings.findChildViewById(rootView, id);
      if (ivMs == null) {
        break missingId;
      }

      id = R.id.iv_quiet1;
      ImageView ivQuiet1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuiet1 == null) {
        break missingId;
      }

      id = R.id.iv_quiet2;
      ImageView ivQuiet2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuiet2 == null) {
        break missingId;
      }

      id = R.id.iv_rob;
      ImageView ivRob = ViewBindings.findChildViewById(rootView, id);
      if (ivRob == null) {
        break missingId;
      }

      id = R.id.iv_time_counter;
      ImageView ivTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeCounter == null) {
        break missingId;
      }

      // Last lookup; a missing rain view is reported only after every earlier id has been found.
      id = R.id.red_packet_rain_view;
      RedPacketRainView redPacketRainView = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRainView == null) {
        break missingId;
      }

      // The root is cast a second time here, but the earlier container cast has already proved it
      // is a FrameLayout.
      return new PopEnvelopBinding((FrameLayout) rootView, ccRunning, ccStart, container,
          digitalNumber, dnvCountDown, guideline6, guideline7, iv01, iv02, iv03, iv04, iv05, ivAdd,
          ivLeft, ivMs, ivQuiet1, ivQuiet2, ivRob, ivTimeCounter, redPacketRainView);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
