/*
 * Binds the views of the activity_team_message layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through an inflate overload, which
 * ends in bind, or passes an already inflated root straight to bind. bind looks up each required
 * child by id and stops at the first one that is absent, throwing an error that names it.
 * Otherwise it builds the holder that getRoot and the public fields expose.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/** Binding for {@code activity_team_message}. */
public final class ActivityTeamMessageBinding implements ViewBinding {
  /**
   * Same object as teamMessageActivityLayout, because bind passes the root view for both
   * arguments; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final LinearLayout llAnnounce;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout teamMessageActivityLayout;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvAnnounceTime;

  private ActivityTeamMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutPlayAudio, @NonNull LinearLayout llAnnounce,
      @NonNull FrameLayout messageActivityListViewContainer,
      @NonNull LinearLayout teamMessageActivityLayout, @NonNull Chronometer timer,
      @NonNull TextView timerTip, @NonNull LinearLayout timerTipContainer,
      @NonNull TextView tvAnnounce, @NonNull TextView tvAnnounceTime) {
    this.rootView = rootView;
    this.layoutPlayAudio = layoutPlayAudio;
    this.llAnnounce = llAnnounce;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.teamMessageActivityLayout = teamMessageActivityLayout;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
    this.tvAnnounce = tvAnnounce;
    this.tvAnnounceTime = tvAnnounceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a
    // container, and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Adding happens below, so bind always receives the layout's own root and not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_team_message, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break it names the first child that was
    // absent.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return inside is
    // reached only when all eight lookups succeed.
    missingId: {
      id = R.id.layoutPlayAudio;
      FrameLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.ll_announce;
      LinearLayout llAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llAnnounce == null) {
        break missingId;
      }

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      // Casts rather than looks up, so a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view message.
      LinearLayout teamMessageActivityLayout = (LinearLayout) rootView;

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tip;
      TextView timerTip = ViewBindings.findChildViewById(rootView, id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_announce_time;
      TextView tvAnnounceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTime == null) {
        break missingId;
      }

      return new ActivityTeamMessageBinding((LinearLayout) rootView, layoutPlayAudio, llAnnounce,
          messageActivityListViewContainer, teamMessageActivityLayout, timer, timerTip,
          timerTipContainer, tvAnnounce, tvAnnounceTime);
    }
    // Turns the numeric id into its resource name for the message, for example
    // com.alnolio.app:id/timer when the timer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported: if both timer and tv_announce were missing, the
    // message names timer because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
