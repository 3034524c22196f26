/*
 * Gives typed access to the pop_sheep_exception layout's LinearLayout root and its two TextViews,
 * found under tv_new_game and tv_retry. Inflation goes through the three-argument inflate, which
 * delegates to bind. Bind checks both IDs in order and fails on the first one that is absent.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopSheepExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewGame;

  @NonNull
  public final TextView tvRetry;

  private PopSheepExceptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewGame, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvNewGame = tvNewGame;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSheepExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSheepExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root; a non-null parent
    // only contributes LayoutParams here.
    View root = inflater.inflate(R.layout.pop_sheep_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSheepExceptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so each
    // ID must sit on a child view.
    missingId: {
      id = R.id.tv_new_game;
      TextView tvNewGame = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGame == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new PopSheepExceptionBinding((LinearLayout) rootView, tvNewGame, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException carrying the resource name, for example one ending
    // in id/tv_retry when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
