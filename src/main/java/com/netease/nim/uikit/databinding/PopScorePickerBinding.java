/*
 * Holds typed handles to four views of the pop_score_picker layout and to its LinearLayout root.
 * Both inflate paths end in bind, which looks up np_score, tv_cancel, tv_count and tv_sure in that
 * order. bind returns a binding only when all four are found, and otherwise throws an error naming
 * the first missing id.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.netease.nim.uikit.R;

public final class PopScorePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This NumberPicker comes from the com.loper7 date_time_picker library, not android.widget. Code
   * using this field must import that class, and the layout must use the same type for the lookup
   * result to match.
   */
  @NonNull
  public final NumberPicker npScore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSure;

  private PopScorePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npScore,
      @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.npScore = npScore;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for its layout params, then attaches by hand, so bind always
    // receives this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_score_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScorePickerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Example: if tv_count is missing, np_score and tv_cancel resolve, id becomes R.id.tv_count,
    // the lookup returns null, and the error names tv_count while tv_sure is never checked.
    missingId: {
      id = R.id.np_score;
      NumberPicker npScore = ViewBindings.findChildViewById(rootView, id);
      if (npScore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type, even
      // though all four ids were found.
      return new PopScorePickerBinding((LinearLayout) rootView, npScore, tvCancel, tvCount, tvSure);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, which would
    // replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
