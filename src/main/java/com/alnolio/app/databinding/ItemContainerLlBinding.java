/*
 * Wraps the item_container_ll layout, whose root LinearLayout is itself the only exposed view, so
 * callers can add children to ll. bind does no id lookup at all; it just checks for null and
 * casts.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class ItemContainerLlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the private root returned by getRoot.
     */
    @NonNull
    public final LinearLayout ll;

    private ItemContainerLlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
        this.rootView = rootView;
        this.ll = ll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContainerLlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContainerLlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_container_ll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContainerLlBinding bind(@NonNull View rootView) {
        // This explicit check gives a NullPointerException with the message rootView, even though
        // the parameter is annotated @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        LinearLayout ll = (LinearLayout) rootView;

        return new ItemContainerLlBinding((LinearLayout) rootView, ll);
    }
}
