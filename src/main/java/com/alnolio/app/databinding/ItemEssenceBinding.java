/*
 * Binds the item_essence layout to typed references for its divider, the text views for context,
 * read, time and title, a tag image and a CustomRoundAngleImageView. The inflate overloads inflate
 * the layout and delegate to bind. bind looks each child up in a fixed order and throws a
 * NullPointerException naming the first absent view. The essenceLayout field is not looked up at
 * all. It is the root itself, so a binding holds the same ConstraintLayout in both rootView and
 * essenceLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.CustomRoundAngleImageView;

public final class ItemEssenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so it may be any view class in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView essenceContext;

  @NonNull
  public final CustomRoundAngleImageView essenceIv;

  /**
   * Holds the same object that getRoot returns, because bind fills it by casting the root rather
   * than by searching for a child.
   */
  @NonNull
  public final ConstraintLayout essenceLayout;

  @NonNull
  public final TextView essenceRead;

  @NonNull
  public final ImageView essenceTag;

  @NonNull
  public final TextView essenceTime;

  @NonNull
  public final TextView essenceTitle;

  /**
   * Called only from bind once all seven child lookups have succeeded.
   */
  private ItemEssenceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView essenceContext, @NonNull CustomRoundAngleImageView essenceIv,
      @NonNull ConstraintLayout essenceLayout, @NonNull TextView essenceRead,
      @NonNull ImageView essenceTag, @NonNull TextView essenceTime,
      @NonNull TextView essenceTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.essenceContext = essenceContext;
    this.essenceIv = essenceIv;
    this.essenceLayout = essenceLayout;
    this.essenceRead = essenceRead;
    this.essenceTag = essenceTag;
    this.essenceTime = essenceTime;
    this.essenceTitle = essenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_essence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssenceBinding bind(@NonNull View rootView) {
    // id keeps the ID tried last, so on an early break the exception names that view. For example,
    // a missing essence_read leaves id at R.id.essence_read even though earlier views were found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.essence_context;
      TextView essenceContext = ViewBindings.findChildViewById(rootView, id);
      if (essenceContext == null) {
        break missingId;
      }

      id = R.id.essence_iv;
      // findChildViewById is generic, so the result is typed by this declaration. A view with this
      // ID but of another class would fail at this assignment with ClassCastException.
      CustomRoundAngleImageView essenceIv = ViewBindings.findChildViewById(rootView, id);
      if (essenceIv == null) {
        break missingId;
      }

      // The root is reused here because the layout's own container serves as essenceLayout. The
      // cast fails with ClassCastException before any later lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout essenceLayout = (ConstraintLayout) rootView;

      id = R.id.essence_read;
      TextView essenceRead = ViewBindings.findChildViewById(rootView, id);
      if (essenceRead == null) {
        break missingId;
      }

      id = R.id.essence_tag;
      ImageView essenceTag = ViewBindings.findChildViewById(rootView, id);
      if (essenceTag == null) {
        break missingId;
      }

      id = R.id.essence_time;
      TextView essenceTime = ViewBindings.findChildViewById(rootView, id);
      if (essenceTime == null) {
        break missingId;
      }

      id = R.id.essence_title;
      TextView essenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (essenceTitle == null) {
        break missingId;
      }

      // The same root is passed twice: once as rootView and once as essenceLayout.
      return new ItemEssenceBinding((ConstraintLayout) rootView, divider, essenceContext,
          essenceIv, essenceLayout, essenceRead, essenceTag, essenceTime, essenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
