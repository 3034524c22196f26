/*
 * Binds the chat screen layout, a LinearLayout root, into final fields: two ConstraintLayouts,
 * four ImageViews, two TextViews, a DslTabLayout and a ViewPager2. bind resolves these ten
 * children in a fixed order and returns only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing ID. Both inflate overloads go through bind, so the
 * same checks apply whether the tree is freshly inflated or comes from elsewhere. getRoot returns
 * the root for the caller to place in the view hierarchy.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alnolio.app.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ImageView homePoint;

  @NonNull
  public final TextView itemTabOrderAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as ConstraintLayout, and the lookup in bind casts to this field type regardless of the
   * name.
   */
  @NonNull
  public final ConstraintLayout rlHead;

  @NonNull
  public final DslTabLayout tabChatFragment;

  @NonNull
  public final TextView tvBottom;

  /**
   * ViewPager2 is its own androidx.viewpager2 widget and not a subclass of the older ViewPager, so
   * it is driven through the ViewPager2 adapter and callback API.
   */
  @NonNull
  public final ViewPager2 vp2Fragmentchat;

  /**
   * Private, so the only way to obtain an instance is through bind, after all ten views have been
   * found.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccBottom, @NonNull ImageView homePoint,
      @NonNull TextView itemTabOrderAll, @NonNull ImageView ivClose, @NonNull ImageView ivContact,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout rlHead,
      @NonNull DslTabLayout tabChatFragment, @NonNull TextView tvBottom,
      @NonNull ViewPager2 vp2Fragmentchat) {
    this.rootView = rootView;
    this.ccBottom = ccBottom;
    this.homePoint = homePoint;
    this.itemTabOrderAll = itemTabOrderAll;
    this.ivClose = ivClose;
    this.ivContact = ivContact;
    this.ivSelect = ivSelect;
    this.rlHead = rlHead;
    this.tabChatFragment = tabChatFragment;
    this.tvBottom = tvBottom;
    this.vp2Fragmentchat = vp2Fragmentchat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root instead of the parent that inflate
    // would return when attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    // Order matters only for reporting: when several children are missing, the one checked first
    // here is the one named in the exception.
    missingId: {
      id = R.id.cc_bottom;
      ConstraintLayout ccBottom = ViewBindings.findChildViewById(rootView, id);
      if (ccBottom == null) {
        break missingId;
      }

      id = R.id.home_point;
      ImageView homePoint = ViewBindings.findChildViewById(rootView, id);
      if (homePoint == null) {
        break missingId;
      }

      id = R.id.item_tab_order_all;
      TextView itemTabOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (itemTabOrderAll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_head;
      ConstraintLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tab_chat_fragment;
      DslTabLayout tabChatFragment = ViewBindings.findChildViewById(rootView, id);
      if (tabChatFragment == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.vp2_fragmentchat;
      ViewPager2 vp2Fragmentchat = ViewBindings.findChildViewById(rootView, id);
      if (vp2Fragmentchat == null) {
        break missingId;
      }

      // The four ImageViews, two TextViews and two ConstraintLayouts share types, so the arguments
      // must follow the constructor order exactly; a swap would compile but bind the wrong view.
      // The cast requires a LinearLayout root.
      return new FragmentChatBinding((LinearLayout) rootView, ccBottom, homePoint, itemTabOrderAll,
          ivClose, ivContact, ivSelect, rlHead, tabChatFragment, tvBottom, vp2Fragmentchat);
    }
    // If cc_bottom is present but home_point is not, id holds R.id.home_point at the break and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
