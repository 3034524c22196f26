/*
 * Binds the fragment_black_board_list layout. A refresh layout and a recycler view are held
 * directly, while two included sub-layouts are wrapped in their own bindings,
 * ServicesFragmentTitleBinding and LayoutEmptyBinding, built from the views found under
 * layout_title and v_empty. inflate creates the tree and calls bind, which runs the lookups in
 * order and throws on the first missing id.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.service.R;
import com.alnolio.core.ui.databinding.LayoutEmptyBinding;

public final class FragmentBlackBoardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * A nested binding, not a plain view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final ServicesFragmentTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvBlackBoard;

  @NonNull
  public final LayoutEmptyBinding vEmpty;

  private FragmentBlackBoardListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull ServicesFragmentTitleBinding layoutTitle,
      @NonNull RecyclerView rvBlackBoard, @NonNull LayoutEmptyBinding vEmpty) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.layoutTitle = layoutTitle;
    this.rvBlackBoard = rvBlackBoard;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_black_board_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackBoardListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View because the nested binding class does the typing.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before rv_black_board is checked, so any exception from this nested bind surfaces
      // before that lookup happens.
      ServicesFragmentTitleBinding binding_layoutTitle = ServicesFragmentTitleBinding.bind(layoutTitle);

      id = R.id.rv_black_board;
      RecyclerView rvBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvBlackBoard == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_vEmpty = LayoutEmptyBinding.bind(vEmpty);

      // The root is cast to LinearLayout, and the nested bindings are passed in place of the raw
      // include views.
      return new FragmentBlackBoardListBinding((LinearLayout) rootView, layoutRefresh,
          binding_layoutTitle, rvBlackBoard, binding_vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
