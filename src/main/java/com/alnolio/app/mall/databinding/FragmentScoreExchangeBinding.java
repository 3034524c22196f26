/*
 * Holds typed references to the fragment_score_exchange layout: two LinearLayout sections and a
 * title TextView under a LinearLayout root. inflate creates the view tree and passes it to bind,
 * which finds the three children by id in turn. The first child that cannot be found stops the
 * search and produces a NullPointerException carrying its resource name.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class FragmentScoreExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScorePartGood;

  @NonNull
  public final LinearLayout llScorePartRaffle;

  @NonNull
  public final TextView tvPart1Title;

  private FragmentScoreExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llScorePartGood, @NonNull LinearLayout llScorePartRaffle,
      @NonNull TextView tvPart1Title) {
    this.rootView = rootView;
    this.llScorePartGood = llScorePartGood;
    this.llScorePartRaffle = llScorePartRaffle;
    this.tvPart1Title = tvPart1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets the parent provide layout params while the
    // method still returns the layout's own root. Calling it with attachToParent true and a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_score_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreExchangeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Lookups run in this order: the good section, the raffle section, then the title. For
    // example, with ll_score_part_raffle missing, id ends as R.id.ll_score_part_raffle and
    // tv_part1_title is not searched.
    missingId: {
      id = R.id.ll_score_part_good;
      LinearLayout llScorePartGood = ViewBindings.findChildViewById(rootView, id);
      if (llScorePartGood == null) {
        break missingId;
      }

      id = R.id.ll_score_part_raffle;
      LinearLayout llScorePartRaffle = ViewBindings.findChildViewById(rootView, id);
      if (llScorePartRaffle == null) {
        break missingId;
      }

      id = R.id.tv_part1_title;
      TextView tvPart1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPart1Title == null) {
        break missingId;
      }

      return new FragmentScoreExchangeBinding((LinearLayout) rootView, llScorePartGood,
          llScorePartRaffle, tvPart1Title);
    }
    // The id is resolved to its resource name through the root view's resources, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
