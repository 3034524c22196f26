/*
 * Binds the messge_item layout, a RelativeLayout root holding two TextViews, a plain View, an
 * ImageView and a LinearLayout. The inflate overloads create the root and pass it to bind. bind
 * looks up the five children by id in declaration order and builds the binding only when all of
 * them are present. Callers then read the public fields instead of calling findViewById.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class MessgeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final View messageRedDot;

  @NonNull
  public final ImageView messageRightArrow;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final LinearLayout titleLin;

  private MessgeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageContent,
      @NonNull View messageRedDot, @NonNull ImageView messageRightArrow,
      @NonNull TextView messageTitle, @NonNull LinearLayout titleLin) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageRedDot = messageRedDot;
    this.messageRightArrow = messageRightArrow;
    this.messageTitle = messageTitle;
    this.titleLin = titleLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is created with no parent to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessgeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets one throw path serve all five lookups, and only the first missing id
    // in this order is reported. Example: with message_content present and both message_title and
    // title_lin absent, the error names message_title.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_red_dot;
      View messageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (messageRedDot == null) {
        break missingId;
      }

      id = R.id.message_right_arrow;
      ImageView messageRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (messageRightArrow == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.title_lin;
      LinearLayout titleLin = ViewBindings.findChildViewById(rootView, id);
      if (titleLin == null) {
        break missingId;
      }

      return new MessgeItemBinding((RelativeLayout) rootView, messageContent, messageRedDot,
          messageRightArrow, messageTitle, titleLin);
    }
    // Runs only after a break; id still holds the failing lookup's value, which getResourceName
    // turns into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
