/*
 * Collects the eleven required child views of the pop_card_detail layout behind one object rooted
 * at a ConstraintLayout; among them are a RecyclerView and two LinearLayout containers. Callers
 * obtain it from either inflate overload or from bind on an already inflated view. All three
 * routes end in bind, which looks up every child by ID in a fixed order. The fields are final and
 * public, so holders read views directly, while the root stays reachable only through getRoot.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolio.app.mall.R;

/**
 * Binding for pop_card_detail: the card detail popup.
 */
public final class PopCardDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout so getRoot can return the concrete class instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llSynthesisCard;

  @NonNull
  public final LinearLayout llUsualCard;

  /**
   * Held as the RecyclerView class itself, so callers can attach an adapter or layout manager
   * without a cast.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCompleteDesc;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order matches the call at the end of bind. Swapping two TextView parameters here
   * would compile and silently bind the wrong views.
   */
  private PopCardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivDownload, @NonNull ImageView ivPic, @NonNull LinearLayout llSynthesisCard, @NonNull LinearLayout llUsualCard, @NonNull RecyclerView rv, @NonNull TextView tvCompleteDesc, @NonNull TextView tvCompleteTime, @NonNull TextView tvCompleteTitle, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivPic = ivPic;
    this.llSynthesisCard = llSynthesisCard;
    this.llUsualCard = llUsualCard;
    this.rv = rv;
    this.tvCompleteDesc = tvCompleteDesc;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view it returns is always the inflated
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.pop_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block at any point
    // leaves id naming exactly the view that was not found. For example, a layout with no rv stops
    // at the sixth lookup and reports rv.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_synthesis_card;
      LinearLayout llSynthesisCard = ViewBindings.findChildViewById(rootView, id);
      if (llSynthesisCard == null) {
        break missingId;
      }

      id = R.id.ll_usual_card;
      LinearLayout llUsualCard = ViewBindings.findChildViewById(rootView, id);
      if (llUsualCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_complete_desc;
      TextView tvCompleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDesc == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PopCardDetailBinding((ConstraintLayout) rootView, ivClose, ivDownload, ivPic, llSynthesisCard, llUsualCard, rv, tvCompleteDesc, tvCompleteTime, tvCompleteTitle, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
