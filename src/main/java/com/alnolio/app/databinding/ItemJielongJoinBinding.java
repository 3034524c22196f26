/*
 * Creates or attaches to the item_jielong_join layout, whose LinearLayout root must contain an
 * EditText with id et_eg and a TextView with id tv_index. inflate builds the tree and hands it to
 * bind, which checks both ids in that order. It either returns a binding holding the three views
 * or throws a NullPointerException naming the absent id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binds R.layout.item_jielong_join.
 */
public final class ItemJielongJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEg;

  @NonNull
  public final TextView tvIndex;

  /**
   * Only reached from bind, after both lookups have succeeded.
   */
  private ItemJielongJoinBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEg,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.etEg = etEg;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJielongJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJielongJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation from attaching the view; parent still decides which
    // LayoutParams type it gets.
    View root = inflater.inflate(R.layout.item_jielong_join, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJielongJoinBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.et_eg;
      EditText etEg = ViewBindings.findChildViewById(rootView, id);
      if (etEg == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even though both
      // children were found.
      return new ItemJielongJoinBinding((LinearLayout) rootView, etEg, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
