/*
 * Provides the left and right RecyclerViews of the fragment_category layout, which has a
 * LinearLayout root, through typed final fields. inflate creates the tree and passes it to bind.
 * bind looks up both ids and builds the binding when both exist; otherwise it throws a
 * NullPointerException carrying the resource name of the absent id. The structure matches
 * FragmentCategory2Binding except that it inflates R.layout.fragment_category.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

/**
 * A view binding class for the layout {@code fragment_category.xml}.
 */
public final class FragmentCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewLeft;

    @NonNull
    public final RecyclerView recyclerViewRight;

    private FragmentCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight) {
        this.rootView = rootView;
        this.recyclerViewLeft = recyclerViewLeft;
        this.recyclerViewRight = recyclerViewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout attributes on the root element do not become layout
     * params until the root is added somewhere.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView is called on null and throws.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View rootView) {
        // id records the lookup in progress; after a break it still holds that id, which the error
        // path turns into a name.
        int id;
        missingId: {
            id = R.id.recyclerViewLeft;
            RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLeft == null) {
                break missingId;
            }

            id = R.id.recyclerViewRight;
            RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRight == null) {
                break missingId;
            }

            return new FragmentCategoryBinding((LinearLayout) rootView, recyclerViewLeft,
                recyclerViewRight);
        }
        // Only reached after a break from the labelled block, since finding both views returns
        // earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
