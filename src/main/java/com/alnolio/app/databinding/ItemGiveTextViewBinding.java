/*
 * Holds typed references to the six named children of the item_give_text_view layout, so callers
 * use fields instead of repeating lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by ID and constructs the object only when all six are
 * present. bind can also wrap a tree that was inflated elsewhere.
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

public final class ItemGiveTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ItemGiveTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView imageView, @NonNull TextView tag, @NonNull TextView textView,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.count = count;
    this.imageView = imageView;
    this.tag = tag;
    this.textView = textView;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params and the layout's own
    // root is returned for bind. attachToParent true needs a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_give_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveTextViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    // id always holds the ID being looked up, so after a break it names the missing view. For
    // example, with count and imageView found but tag absent, the message names tag and the later
    // IDs are not checked.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type could throw ClassCastException.
      return new ItemGiveTextViewBinding((LinearLayout) rootView, count, imageView, tag, textView,
          title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
