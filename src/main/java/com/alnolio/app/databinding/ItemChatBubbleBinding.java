/*
 * Binds the item_chat_bubble layout: a LinearLayout root containing two required LinearLayouts,
 * ll_create_group and ll_scan. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up the two ids in that order and either builds the binding or throws a
 * NullPointerException naming the first one missing.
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

public final class ItemChatBubbleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both are child LinearLayouts distinct from the root. The binding attaches no listeners to
     * them, so any click handling is set up by the code that uses it.
     */
    @NonNull
    public final LinearLayout llCreateGroup;

    @NonNull
    public final LinearLayout llScan;

    private ItemChatBubbleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCreateGroup,
                                 @NonNull LinearLayout llScan) {
        this.rootView = rootView;
        this.llCreateGroup = llCreateGroup;
        this.llScan = llScan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with parent only for layout params. Attaching, if requested,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatBubbleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is set before each lookup, so on a break it identifies the view that was not found.
        missingId: {
            id = R.id.ll_create_group;
            LinearLayout llCreateGroup = ViewBindings.findChildViewById(rootView, id);
            if (llCreateGroup == null) {
                break missingId;
            }

            id = R.id.ll_scan;
            // Looked up only after ll_create_group succeeded, so a missing ll_create_group is
            // always the one reported first.
            LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
            if (llScan == null) {
                break missingId;
            }

            // Both children are present here, and the root cast requires a LinearLayout at the top
            // of the layout.
            return new ItemChatBubbleBinding((LinearLayout) rootView, llCreateGroup, llScan);
        }
        // Reached only by a break. The resource name makes the exception message identify the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
