/*
 * Gives typed access to the layout_message_activity_bottom layout: an EmoticonPickerView child and
 * the LinearLayout root. The root is exposed twice, as getRoot and as a public field. inflate
 * builds the tree and calls bind, which looks up the picker by id and throws, naming that id, if
 * it is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.imtest_logic.emoji.EmoticonPickerView;

public final class LayoutMessageActivityBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching the
   * children for it.
   */
  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  private LayoutMessageActivityBottomBinding(@NonNull LinearLayout rootView,
      @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull LinearLayout messageActivityBottomLayout) {
    this.rootView = rootView;
    this.emoticonPickerView = emoticonPickerView;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches with addView, so bind receives the layout root. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_message_activity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageActivityBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emoticon_picker_view;
      // The only lookup here, so a break always reports emoticon_picker_view. A child with that id
      // that is not an EmoticonPickerView throws ClassCastException.
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. The same object is
      // then passed again as the root argument.
      LinearLayout messageActivityBottomLayout = (LinearLayout) rootView;

      return new LayoutMessageActivityBottomBinding((LinearLayout) rootView, emoticonPickerView,
          messageActivityBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
