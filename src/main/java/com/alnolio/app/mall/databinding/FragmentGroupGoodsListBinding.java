/*
 * Binds the views of the fragment_group_goods_list layout to typed fields so callers reach them
 * without repeated lookups. A binding is made either by inflate, which builds the layout and
 * passes its root to bind, or by bind on a view that already exists. bind resolves each required
 * child by id in a fixed order and fails at the first one that is absent. The object it returns
 * holds final references and shares no state with other instances.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.mall.R;

public final class FragmentGroupGoodsListBinding implements ViewBinding {
  /**
   * This is the same object as rlRoot, and getRoot returns it as the view a fragment or parent
   * displays.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlBrower;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBrowerDone;

  @NonNull
  public final TextView tvBrowerTip;

  private FragmentGroupGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull RelativeLayout rlBrower,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvBrowerDone,
      @NonNull TextView tvBrowerTip) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlBrower = rlBrower;
    this.rlRoot = rlRoot;
    this.tvBrowerDone = tvBrowerDone;
    this.tvBrowerTip = tvBrowerTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, while the
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_group_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupGoodsListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each id is written before its lookup. For example, if the RecyclerView is absent, id is left
    // as R.id.recyclerView and the ids after it are never checked.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_brower;
      RelativeLayout rlBrower = ViewBindings.findChildViewById(rootView, id);
      if (rlBrower == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below rootView. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_brower_done;
      TextView tvBrowerDone = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowerDone == null) {
        break missingId;
      }

      id = R.id.tv_brower_tip;
      TextView tvBrowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowerTip == null) {
        break missingId;
      }

      return new FragmentGroupGoodsListBinding((RelativeLayout) rootView, llEmpty, recyclerView,
          refresh, rlBrower, rlRoot, tvBrowerDone, tvBrowerTip);
    }
    // getResourceName gives the package-qualified name, so the message shows the layout's declared
    // id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
