/*
 * Binds the bottom area of the message screen: a LinearLayout root holding an EmoticonPickerView
 * and an included layout. bind finds both among the root's descendants and wraps the included view
 * in its own NimMessageActivityReplyLayoutBinding. It then reuses the root as
 * messageActivityBottomLayout, so callers reach the included layout's views through
 * layoutAboveReply.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;

public final class NimMessageActivityBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  /**
   * Holds a nested binding instead of a view, built from the view found under
   * R.id.layout_above_reply.
   */
  @NonNull
  public final NimMessageActivityReplyLayoutBinding layoutAboveReply;

  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  private NimMessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull NimMessageActivityReplyLayoutBinding layoutAboveReply,
      @NonNull LinearLayout messageActivityBottomLayout) {
    this.rootView = rootView;
    this.emoticonPickerView = emoticonPickerView;
    this.layoutAboveReply = layoutAboveReply;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attaching by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_message_activity_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.layout_above_reply;
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // works with its contents.
      View layoutAboveReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboveReply == null) {
        break missingId;
      }
      // The nested bind runs only after the view was found. Any exception it throws propagates
      // straight out of this method and skips the missingId report below.
      NimMessageActivityReplyLayoutBinding binding_layoutAboveReply = NimMessageActivityReplyLayoutBinding.bind(layoutAboveReply);

      // Filled by cast because the child lookup never matches the root itself; rootView and
      // messageActivityBottomLayout are the same object, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout messageActivityBottomLayout = (LinearLayout) rootView;

      return new NimMessageActivityBottomLayoutBinding((LinearLayout) rootView, emoticonPickerView,
          binding_layoutAboveReply, messageActivityBottomLayout);
    }
    // Reached only from the two breaks above, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
