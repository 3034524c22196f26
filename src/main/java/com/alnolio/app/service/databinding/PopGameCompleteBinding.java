/*
 * Wraps the pop_game_complete layout, giving typed access to its LinearLayout root and two
 * TextViews. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * by ID and builds the binding, and the caller then reads the public fields and getRoot.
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

public final class PopGameCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionAgain;

  @NonNull
  public final TextView tvTips;

  private PopGameCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActionAgain,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvActionAgain = tvActionAgain;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGameCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without adding the
    // view. The add happens below only on request, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.pop_game_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGameCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the view that was not found:
    // with tv_action_again found and tv_tips absent, the exception names tv_tips.
    missingId: {
      id = R.id.tv_action_again;
      TextView tvActionAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAgain == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopGameCompleteBinding((LinearLayout) rootView, tvActionAgain, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
