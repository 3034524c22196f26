/*
 * Wraps the pop_game_answer layout: a RelativeLayout root with a title image, a LinearLayout, a
 * RecyclerView and five TextViews. Both inflate methods create the tree and then call bind. bind
 * looks up the eight child ids in order and either builds the binding through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopGameAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child views it is not a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTop;

  /**
   * bind only finds this RecyclerView. This class sets no adapter or layout manager on it, so the
   * caller has to supply them.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAnswerTips;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind after all eight lookups succeeded, so no field is ever null.
   */
  private PopGameAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvContent,
      @NonNull TextView tvAnswerTips, @NonNull TextView tvPush, @NonNull TextView tvQuestion,
      @NonNull TextView tvTag, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.tvAnswerTips = tvAnswerTips;
    this.tvPush = tvPush;
    this.tvQuestion = tvQuestion;
    this.tvTag = tvTag;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from one.
   */
  @NonNull
  public static PopGameAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added manually, so root is always the layout's own
    // RelativeLayout. A true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.pop_game_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree holding these ids can be bound, as long as its root is a RelativeLayout;
   * otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static PopGameAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before every lookup, the value left after a break is the missing one.
    // Example: if the first seven views exist but tv_tips does not, id ends as R.id.tv_tips.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_tips;
      TextView tvAnswerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTips == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast here, after every child view has already been found.
      return new PopGameAnswerBinding((RelativeLayout) rootView, ivTitle, llTop, rvContent,
          tvAnswerTips, tvPush, tvQuestion, tvTag, tvTips);
    }
    // Turns the failing id into its resource name and raises an unchecked exception instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
