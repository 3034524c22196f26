/*
 * Binds the fragment_festival_explain layout, whose root FrameLayout is itself the frContainer
 * view, so both fields refer to the same object. inflate leads to bind, which searches for no
 * child views and only checks for a null root before casting.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.mall.R;

/**
 * A view binding class for the layout {@code fragment_festival_explain.xml}.
 */
public final class FragmentFestivalExplainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final FrameLayout frContainer;

    private FragmentFestivalExplainBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frContainer) {
        this.rootView = rootView;
        this.frContainer = frContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFestivalExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFestivalExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_festival_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFestivalExplainBinding bind(@NonNull View rootView) {
        // Explicit null check despite the annotation, so a null root fails with a
        // NullPointerException whose message is rootView, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No search happens: the root is cast directly, so a root that is not a FrameLayout throws
        // ClassCastException.
        FrameLayout frContainer = (FrameLayout) rootView;

        return new FragmentFestivalExplainBinding((FrameLayout) rootView, frContainer);
    }
}
