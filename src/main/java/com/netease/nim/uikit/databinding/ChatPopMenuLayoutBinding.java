/*
 * Binds the chat_pop_menu_layout layout to typed fields, where the root FrameLayout also serves as
 * the content layout and a RecyclerView is its one required child. Inflation goes through bind.
 * bind builds the holder, or throws naming recyclerView if that child is absent.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class ChatPopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ChatPopMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.chat_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding bind(@NonNull View rootView) {
    // The content layout is the root itself, so contentLayout and getRoot return the same view and
    // only the list needs a lookup; a non-FrameLayout root fails at this cast.
    FrameLayout contentLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      // This is the only lookup, so a missing list is the only way bind throws.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ChatPopMenuLayoutBinding((FrameLayout) rootView, contentLayout, recyclerView);
    }
    // id still holds R.id.recyclerView here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
