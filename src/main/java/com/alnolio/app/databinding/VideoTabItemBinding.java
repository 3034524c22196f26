/*
 * Binds the video_tab_item layout: a RelativeLayout root holding a plain View with id
 * tab_bottom_line and a TextView with id tab_text. inflate creates the layout and passes it to
 * bind, which looks both children up and fails on the first one absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class VideoTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class at tab_bottom_line satisfies the lookup, and only View
   * methods are available through this field.
   */
  @NonNull
  public final View tabBottomLine;

  @NonNull
  public final TextView tabText;

  private VideoTabItemBinding(@NonNull RelativeLayout rootView, @NonNull View tabBottomLine,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabBottomLine = tabBottomLine;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_tab_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTabItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // tab_bottom_line is checked before tab_text, so a layout missing both reports
      // tab_bottom_line.
      View tabBottomLine = ViewBindings.findChildViewById(rootView, R.id.tab_bottom_line);
      if (tabBottomLine == null) {
        id = R.id.tab_bottom_line;
        break missingId;
      }

      TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tab_text);
      if (tabText == null) {
        id = R.id.tab_text;
        break missingId;
      }

      return new VideoTabItemBinding((RelativeLayout) rootView, tabBottomLine, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
