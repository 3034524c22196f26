/*
 * Holds typed references to the fourteen child views of the fragment_transmit layout and to its
 * RelativeLayout root, so callers reach them without their own findViewById calls. Both inflate
 * overloads end in bind. bind is the only caller of the private constructor, so every instance has
 * all its views resolved. Lookups run in a fixed order inside a labeled block, and the first view
 * that is not found aborts binding with a NullPointerException that names its resource. The
 * layout_empty child is not kept as a raw view but wrapped in its own LayoutEmptyBinding.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;
import com.alnolio.core.ui.databinding.LayoutEmptyBinding;

public final class FragmentTransmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout llZm;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSelectHead;

  @NonNull
  public final RecyclerView rvTransmits;

  @NonNull
  public final ScrollView slZm;

  @NonNull
  public final TextView tvMyChatGroup;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vStatusBar;

  private FragmentTransmitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout llZm,
      @NonNull RelativeLayout rlSelect, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvSelectHead, @NonNull RecyclerView rvTransmits,
      @NonNull ScrollView slZm, @NonNull TextView tvMyChatGroup, @NonNull TextView tvSelected,
      @NonNull TextView tvSend, @NonNull TextView tvTitle, @NonNull View vBottom,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.llZm = llZm;
    this.rlSelect = rlSelect;
    this.rlTitle = rlTitle;
    this.rvSelectHead = rvSelectHead;
    this.rvTransmits = rvTransmits;
    this.slZm = slZm;
    this.tvMyChatGroup = tvMyChatGroup;
    this.tvSelected = tvSelected;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root produce no LayoutParams; whoever
    // adds the root to a container later decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so LayoutParams are built for its type, and inflate returns the inflated root instead
    // of the parent.
    View root = inflater.inflate(R.layout.fragment_transmit, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransmitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the error message below.
    int id;
    // Any failed lookup breaks out to the throw after this block, and success returns from inside
    // it, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups stop at the first null, so when several views are absent only the earliest in this
      // order is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The found view is wrapped before the remaining lookups run; the wrapper is stored in
      // layoutEmpty.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.ll_zm;
      LinearLayout llZm = ViewBindings.findChildViewById(rootView, id);
      if (llZm == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_select_head;
      RecyclerView rvSelectHead = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectHead == null) {
        break missingId;
      }

      id = R.id.rv_transmits;
      RecyclerView rvTransmits = ViewBindings.findChildViewById(rootView, id);
      if (rvTransmits == null) {
        break missingId;
      }

      id = R.id.sl_zm;
      ScrollView slZm = ViewBindings.findChildViewById(rootView, id);
      if (slZm == null) {
        break missingId;
      }

      id = R.id.tv_my_chat_group;
      TextView tvMyChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyChatGroup == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; passing a view of any other type
      // throws ClassCastException here.
      return new FragmentTransmitBinding((RelativeLayout) rootView, ivBack, binding_layoutEmpty,
          llZm, rlSelect, rlTitle, rvSelectHead, rvTransmits, slZm, tvMyChatGroup, tvSelected,
          tvSend, tvTitle, vBottom, vStatusBar);
    }
    // Example: if every lookup up to tv_send succeeds and tv_send returns null, id still equals
    // R.id.tv_send, and the message ends with its full resource name of the form
    // package:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
