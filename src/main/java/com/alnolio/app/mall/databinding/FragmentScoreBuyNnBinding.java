/*
 * Binds the fragment_score_buy_nn layout to typed fields: a LinearLayout root, a RecyclerView and
 * a title TextView, using the same ids as fragment_score_buy. inflate builds the layout and
 * delegates to bind. bind looks up both children under the root and throws, naming the missing id,
 * if either is absent.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class FragmentScoreBuyNnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvScoreBuy;

  @NonNull
  public final TextView tvPart1Title;

  private FragmentScoreBuyNnBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvScoreBuy, @NonNull TextView tvPart1Title) {
    this.rootView = rootView;
    this.rvScoreBuy = rvScoreBuy;
    this.tvPart1Title = tvPart1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBuyNnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBuyNnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned root is the inflated layout, not parent.
    // Attaching afterwards through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_score_buy_nn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBuyNnBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // id is updated before each search, so the code after this block can report which one failed.
    // For example, with only tv_part1_title missing, the message names tv_part1_title.
    missingId: {
      id = R.id.rv_score_buy;
      RecyclerView rvScoreBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBuy == null) {
        break missingId;
      }

      id = R.id.tv_part1_title;
      TextView tvPart1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPart1Title == null) {
        break missingId;
      }

      return new FragmentScoreBuyNnBinding((LinearLayout) rootView, rvScoreBuy, tvPart1Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
