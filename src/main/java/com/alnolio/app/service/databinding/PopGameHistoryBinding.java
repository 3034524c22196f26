/*
 * Wraps the pop_game_history layout, a LinearLayout root holding a view bound through
 * LayoutEmptyBinding, an ImageView, a RecyclerView and a TextView. inflate creates the tree and
 * bind resolves the four children in order, stopping at the first one absent. The empty_view child
 * is wrapped in its own binding, so callers reach it through emptyView.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.core.ui.databinding.LayoutEmptyBinding;

public final class PopGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built over the empty_view child rather than the view itself.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView popRv0;

  @NonNull
  public final TextView tvRecords;

  private PopGameHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding emptyView, @NonNull ImageView ivClose,
      @NonNull RecyclerView popRv0, @NonNull TextView tvRecords) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.popRv0 = popRv0;
    this.tvRecords = tvRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the add is done by hand
    // just below; parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGameHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_view;
      // The wrapping by LayoutEmptyBinding.bind runs right after this lookup and before iv_close
      // is searched, so anything it throws surfaces ahead of the later lookups.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_rv0;
      RecyclerView popRv0 = ViewBindings.findChildViewById(rootView, id);
      if (popRv0 == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      return new PopGameHistoryBinding((LinearLayout) rootView, binding_emptyView, ivClose, popRv0,
          tvRecords);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null. For example, if
    // empty_view and iv_close are found but pop_rv0 is not, this names pop_rv0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
