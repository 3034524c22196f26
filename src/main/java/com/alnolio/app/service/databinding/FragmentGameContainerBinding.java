/*
 * Gives typed access to the fragment_game_container layout: a GameRoot from the fdpath layout
 * package, holding a FrameLayout and a GamerRecyclerView. inflate builds the tree and calls bind.
 * bind finds both views by id and throws for the first one that is absent.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.app.service.feature.fdpath.layout.GameRoot;
import com.alnolio.app.service.feature.fdpath.layout.GamerRecyclerView;

public final class FragmentGameContainerBinding implements ViewBinding {
  /**
   * This is the fdpath layout GameRoot, a different class from the one FragmentGameBinding uses.
   */
  @NonNull
  private final GameRoot rootView;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final GamerRecyclerView rvGame;

  private FragmentGameContainerBinding(@NonNull GameRoot rootView, @NonNull FrameLayout flControl,
      @NonNull GamerRecyclerView rvGame) {
    this.rootView = rootView;
    this.flControl = flControl;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public GameRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below so that bind receives the
    // GameRoot itself.
    View root = inflater.inflate(R.layout.fragment_game_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // fl_control is checked first, so if both views are missing, only fl_control is named in the
    // exception.
    missingId: {
      id = R.id.fl_control;
      FrameLayout flControl = ViewBindings.findChildViewById(rootView, id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.rv_game;
      // The generic lookup takes its type from this variable. If the view with this id is another
      // kind of RecyclerView, the assignment throws ClassCastException rather than yielding null.
      GamerRecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not this GameRoot.
      return new FragmentGameContainerBinding((GameRoot) rootView, flControl, rvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
