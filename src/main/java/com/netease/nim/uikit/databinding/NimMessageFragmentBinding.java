/*
 * Binds the message fragment layout. Its LinearLayout root carries a RecyclerView, two ImageViews,
 * three FrameLayouts, a Chronometer with a TextView and a LinearLayout, a llBottomMultiSelected
 * bar, and four more LinearLayouts (llDelete, llForward, llNicePiece, llReward). inflate creates
 * the tree, and bind resolves fourteen views by ID in a fixed order and reuses the root itself as
 * messageActivityLayout. bind throws on the first ID it cannot find. The private constructor then
 * stores all fifteen views in final fields, so a returned binding never holds a null view.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimMessageFragmentBinding implements ViewBinding {
  /**
   * The same object as messageActivityLayout: both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final LinearLayout llBottomMultiSelected;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llNicePiece;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final ImageView messageActivityBackground;

  /**
   * Filled by casting the root rather than by lookup, because ViewBindings.findChildViewById
   * searches only the root's children and their descendants and never matches the root.
   */
  @NonNull
  public final LinearLayout messageActivityLayout;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  @NonNull
  public final ImageView messageBgCover;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final FrameLayout teamNotifyBarPanel;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  private NimMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutPlayAudio, @NonNull LinearLayout llBottomMultiSelected,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llForward,
      @NonNull LinearLayout llNicePiece, @NonNull LinearLayout llReward,
      @NonNull ImageView messageActivityBackground, @NonNull LinearLayout messageActivityLayout,
      @NonNull FrameLayout messageActivityListViewContainer, @NonNull ImageView messageBgCover,
      @NonNull RecyclerView messageListView, @NonNull FrameLayout teamNotifyBarPanel,
      @NonNull Chronometer timer, @NonNull TextView timerTip,
      @NonNull LinearLayout timerTipContainer) {
    this.rootView = rootView;
    this.layoutPlayAudio = layoutPlayAudio;
    this.llBottomMultiSelected = llBottomMultiSelected;
    this.llDelete = llDelete;
    this.llForward = llForward;
    this.llNicePiece = llNicePiece;
    this.llReward = llReward;
    this.messageActivityBackground = messageActivityBackground;
    this.messageActivityLayout = messageActivityLayout;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageBgCover = messageBgCover;
    this.messageListView = messageListView;
    this.teamNotifyBarPanel = teamNotifyBarPanel;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, only supplies layout params, and the manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Fourteen lookups run in order, and the first absent ID wins. For example, a layout lacking
    // messageListView fails on the tenth lookup, after nine earlier views were found, and the
    // message names messageListView even if later views are also missing.
    missingId: {
      id = R.id.layoutPlayAudio;
      // The lookup returns the view cast to the declared type, so a view with this ID but another
      // class throws ClassCastException rather than breaking to missingId.
      FrameLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.ll_bottom_multi_selected;
      LinearLayout llBottomMultiSelected = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMultiSelected == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_forward;
      LinearLayout llForward = ViewBindings.findChildViewById(rootView, id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.ll_nice_piece;
      LinearLayout llNicePiece = ViewBindings.findChildViewById(rootView, id);
      if (llNicePiece == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.message_activity_background;
      ImageView messageActivityBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBackground == null) {
        break missingId;
      }

      // This cast sits between lookups. It does not touch id and cannot yield null, so it needs no
      // check. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout messageActivityLayout = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.message_bg_cover;
      ImageView messageBgCover = ViewBindings.findChildViewById(rootView, id);
      if (messageBgCover == null) {
        break missingId;
      }

      id = R.id.messageListView;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.team_notify_bar_panel;
      FrameLayout teamNotifyBarPanel = ViewBindings.findChildViewById(rootView, id);
      if (teamNotifyBarPanel == null) {
        break missingId;
      }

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

      // Arguments must follow the constructor's parameter order. Neighbours such as the
      // LinearLayouts, FrameLayouts and ImageViews share types, so swapping two of them would
      // still compile but would bind the wrong views to the fields.
      return new NimMessageFragmentBinding((LinearLayout) rootView, layoutPlayAudio,
          llBottomMultiSelected, llDelete, llForward, llNicePiece, llReward,
          messageActivityBackground, messageActivityLayout, messageActivityListViewContainer,
          messageBgCover, messageListView, teamNotifyBarPanel, timer, timerTip, timerTipContainer);
    }
    // getResourceName turns the int id into its package:id/entry name so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
