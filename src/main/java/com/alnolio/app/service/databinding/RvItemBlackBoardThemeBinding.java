/*
 * Wraps the rv_item_black_board_theme layout, a LinearLayout root holding one icon and three text
 * views, so callers reach those views as typed fields instead of looking them up. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order and builds the instance
 * through the private constructor. The one-argument inflate passes a null parent and no attach. A
 * binding holds only references, so it refers to the view tree it was built from.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class RvItemBlackBoardThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThemeIcon;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvThemeContent;

  @NonNull
  public final TextView tvThemeCount;

  private RvItemBlackBoardThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThemeIcon, @NonNull TextView tvActivityTag, @NonNull TextView tvThemeContent, @NonNull TextView tvThemeCount) {
    this.rootView = rootView;
    this.ivThemeIcon = ivThemeIcon;
    this.tvActivityTag = tvActivityTag;
    this.tvThemeContent = tvThemeContent;
    this.tvThemeCount = tvThemeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBlackBoardThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBlackBoardThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so the returned root is always the layout's
    // own view. The root is added by hand afterwards, and with attachToParent true a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_black_board_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBlackBoardThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. When a break leaves the block, id therefore
    // names the first missing view, checked in the order iv_theme_icon, tv_activity_tag,
    // tv_theme_content, tv_theme_count.
    missingId: {
      id = R.id.iv_theme_icon;
      ImageView ivThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeIcon == null) {
        break missingId;
      }

      id = R.id.tv_activity_tag;
      TextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      id = R.id.tv_theme_content;
      TextView tvThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeContent == null) {
        break missingId;
      }

      id = R.id.tv_theme_count;
      TextView tvThemeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCount == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type throws ClassCastException here,
      // even after all four children were found.
      return new RvItemBlackBoardThemeBinding((LinearLayout) rootView, ivThemeIcon, tvActivityTag, tvThemeContent, tvThemeCount);
    }
    // This is reached only through a break. getResourceName turns the id left by the failed lookup
    // into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
