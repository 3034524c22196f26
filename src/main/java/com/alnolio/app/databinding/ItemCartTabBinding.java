/*
 * Binds the item_cart_tab layout: a LinearLayout root holding one required RecyclerView,
 * rv_cart_item_list. The inflate overloads feed the inflated root to bind. Its single lookup
 * either succeeds and builds the binding, or throws an exception naming the missing id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemCartTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Shows nothing until a caller gives it an adapter; the binding only holds the reference.
     */
    @NonNull
    public final RecyclerView rvCartItemList;

    private ItemCartTabBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCartItemList) {
        this.rootView = rootView;
        this.rvCartItemList = rvCartItemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ItemCartTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartTabBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.rv_cart_item_list;
            RecyclerView rvCartItemList = ViewBindings.findChildViewById(rootView, id);
            if (rvCartItemList == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a LinearLayout, and throws
            // ClassCastException otherwise.
            return new ItemCartTabBinding((LinearLayout) rootView, rvCartItemList);
        }
        // With only one lookup, a failure here always names rv_cart_item_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
