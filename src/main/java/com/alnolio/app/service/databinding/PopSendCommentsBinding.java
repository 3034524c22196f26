/*
 * Inflates the pop_send_comments layout and hands back typed references to its LinearLayout root
 * and six child views, so callers need no lookups of their own. Both inflate overloads lead into
 * the three-argument one, which inflates, optionally adds the root to a parent, and then calls
 * bind. Bind resolves every child before building the object, so an instance exists only when all
 * six views were found.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopSendCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardThumbAlbum;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivActionClose;

  @NonNull
  public final ImageView ivActionSelectPic;

  @NonNull
  public final ImageView ivSubImage;

  @NonNull
  public final TextView tvZan;

  private PopSendCommentsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardThumbAlbum, @NonNull EditText etInput, @NonNull ImageView ivActionClose, @NonNull ImageView ivActionSelectPic, @NonNull ImageView ivSubImage, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.cardThumbAlbum = cardThumbAlbum;
    this.etInput = etInput;
    this.ivActionClose = ivActionClose;
    this.ivActionSelectPic = ivActionSelectPic;
    this.ivSubImage = ivSubImage;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return the parent rather than the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.pop_send_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so the first null breaks out with id holding the missing
    // view's ID; if card_thumb_album and et_input resolve but iv_action_close does not, id is
    // R.id.iv_action_close.
    missingId: {
      id = R.id.card_thumb_album;
      CardView cardThumbAlbum = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbAlbum == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_action_close;
      ImageView ivActionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActionClose == null) {
        break missingId;
      }

      id = R.id.iv_action_select_pic;
      ImageView ivActionSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSelectPic == null) {
        break missingId;
      }

      id = R.id.iv_sub_image;
      ImageView ivSubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubImage == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopSendCommentsBinding((LinearLayout) rootView, cardThumbAlbum, etInput, ivActionClose, ivActionSelectPic, ivSubImage, tvZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into a package:id/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
