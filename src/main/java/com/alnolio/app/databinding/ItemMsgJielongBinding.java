/*
 * Binds the item_msg_jielong layout, whose root is a LinearLayout, and exposes its inner layout
 * and three text views as public fields. The inflate methods build the tree and defer to bind.
 * bind collects the required views by id and throws if any lookup returns null. Both paths end in
 * bind, so inflated and pre-existing views get the same checks.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemMsgJielongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, named after its layout id.
   */
  @NonNull
  public final LinearLayout llJielong;

  @NonNull
  public final LinearLayout llJoinJielong;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJielong;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgJielongBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJielong,
      @NonNull LinearLayout llJoinJielong, @NonNull TextView tvContent, @NonNull TextView tvJielong,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llJielong = llJielong;
    this.llJoinJielong = llJoinJielong;
    this.tvContent = tvContent;
    this.tvJielong = tvJielong;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgJielongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgJielongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the root gets the parent's layout parameters without being
    // added. addView below attaches only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_msg_jielong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgJielongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each lookup, so on a break it names the view that was
    // missing. For example, a layout lacking tv_jielong fails at the third check and the message
    // names tv_jielong.
    missingId: {
      // A cast, not a lookup, because the root is this view and a child search skips the root. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout llJielong = (LinearLayout) rootView;

      id = R.id.ll_join_jielong;
      // The result is assigned to a LinearLayout, so a view with this id of another type throws
      // ClassCastException here instead of breaking out.
      LinearLayout llJoinJielong = ViewBindings.findChildViewById(rootView, id);
      if (llJoinJielong == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jielong;
      TextView tvJielong = ViewBindings.findChildViewById(rootView, id);
      if (tvJielong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMsgJielongBinding((LinearLayout) rootView, llJielong, llJoinJielong,
          tvContent, tvJielong, tvTitle);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
