/*
 * Binds the views of the fragment_my_session layout, whose root is a SwipeDrawer, to typed fields:
 * a message FrameLayout, an included search layout wrapped in its own binding, a session
 * LinearLayout and a RecyclerView. inflate inflates the layout and passes the root to bind. bind
 * looks up each child by id, then either builds the instance or throws an exception naming the
 * first id it could not find. Instances come only from bind, since the constructor is private.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.core.ui.drawer.SwipeDrawer;
import com.alnolio.app.R;

public final class FragmentMySessionBinding implements ViewBinding {
  @NonNull
  private final SwipeDrawer rootView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final CommonLayoutSearchUiModeBinding ilSearch;

  @NonNull
  public final LinearLayout llSession;

  /**
   * Holds the same object that getRoot returns; both are set from the root view in bind.
   */
  @NonNull
  public final SwipeDrawer mainDrawer;

  @NonNull
  public final RecyclerView rvTop;

  private FragmentMySessionBinding(@NonNull SwipeDrawer rootView, @NonNull FrameLayout flMessage,
      @NonNull CommonLayoutSearchUiModeBinding ilSearch, @NonNull LinearLayout llSession,
      @NonNull SwipeDrawer mainDrawer, @NonNull RecyclerView rvTop) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.ilSearch = ilSearch;
    this.llSession = llSession;
    this.mainDrawer = mainDrawer;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public SwipeDrawer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a parent so the root gets layout params suited to it; attaching happens only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentMySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_session, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // inflation alone never attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed. Lookups run in alphabetical order of id
    // name, so if several views are absent, the earliest name, starting with fl_message, is the
    // one reported.
    missingId: {
      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.il_search;
      View ilSearch = ViewBindings.findChildViewById(rootView, id);
      if (ilSearch == null) {
        break missingId;
      }
      // The included search layout is wrapped in its own binding before the remaining lookups run.
      CommonLayoutSearchUiModeBinding binding_ilSearch = CommonLayoutSearchUiModeBinding.bind(ilSearch);

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by cast instead of being searched for among
      // the children, and it can never be the missing view.
      SwipeDrawer mainDrawer = (SwipeDrawer) rootView;

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      return new FragmentMySessionBinding((SwipeDrawer) rootView, flMessage, binding_ilSearch,
          llSession, mainDrawer, rvTop);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
