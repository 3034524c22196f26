/*
 * Gives typed access to the brand_expand_collapse layout: a LinearLayout root with a required
 * ImageView, LinearLayout and TextView. inflate loads it, attaches it to parent only on request,
 * and delegates to bind. bind checks the three children in order and throws naming the first
 * absent one. A returned instance therefore holds non-null references to all three children plus
 * the root.
 */
package com.alnolio.app.databinding;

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

import com.alnolio.app.R;

public final class BrandExpandCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandCcollapseIv;

  @NonNull
  public final LinearLayout expandCcollapseLayout;

  @NonNull
  public final TextView expandCcollapseTv;

  private BrandExpandCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandCcollapseIv, @NonNull LinearLayout expandCcollapseLayout,
      @NonNull TextView expandCcollapseTv) {
    this.rootView = rootView;
    this.expandCcollapseIv = expandCcollapseIv;
    this.expandCcollapseLayout = expandCcollapseLayout;
    this.expandCcollapseTv = expandCcollapseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandExpandCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only for layout params. With it true, addView
    // runs on parent, which then must not be null.
    View root = inflater.inflate(R.layout.brand_expand_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandExpandCollapseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in the order iv, layout, tv. For example, with expand_ccollapse_layout and
    // expand_ccollapse_tv both missing, the break at the layout lookup fires and the message names
    // expand_ccollapse_layout.
    missingId: {
      id = R.id.expand_ccollapse_iv;
      ImageView expandCcollapseIv = ViewBindings.findChildViewById(rootView, id);
      if (expandCcollapseIv == null) {
        break missingId;
      }

      id = R.id.expand_ccollapse_layout;
      LinearLayout expandCcollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandCcollapseLayout == null) {
        break missingId;
      }

      id = R.id.expand_ccollapse_tv;
      TextView expandCcollapseTv = ViewBindings.findChildViewById(rootView, id);
      if (expandCcollapseTv == null) {
        break missingId;
      }

      // The root cast is unchecked until here; a root that is not a LinearLayout throws
      // ClassCastException.
      return new BrandExpandCollapseBinding((LinearLayout) rootView, expandCcollapseIv,
          expandCcollapseLayout, expandCcollapseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
