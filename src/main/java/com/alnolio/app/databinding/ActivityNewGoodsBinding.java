/*
 * Holds typed references to the four required child views of the activity_new_goods layout under
 * its ConstraintLayout root. inflate inflates that layout and passes the root to bind, which
 * resolves each view by ID and either returns a complete binding or throws, naming the first
 * missing view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityNewGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newGoodsImg;

  @NonNull
  public final RecyclerView newGoodsRecycler;

  @NonNull
  public final TextView newGoodsText;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityNewGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newGoodsImg, @NonNull RecyclerView newGoodsRecycler,
      @NonNull TextView newGoodsText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.newGoodsImg = newGoodsImg;
    this.newGoodsRecycler = newGoodsRecycler;
    this.newGoodsText = newGoodsText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root bind expects;
    // attaching is done separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGoodsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.new_goods_img;
      ImageView newGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsImg == null) {
        break missingId;
      }

      id = R.id.new_goods_recycler;
      RecyclerView newGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsRecycler == null) {
        break missingId;
      }

      id = R.id.new_goods_text;
      TextView newGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityNewGoodsBinding((ConstraintLayout) rootView, newGoodsImg, newGoodsRecycler,
          newGoodsText, scrollView);
    }
    // Example: with scroll_view absent, the first three lookups pass, id stays R.id.scroll_view,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
