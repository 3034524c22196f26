// Stand-in for the Kace runtime: finds a view under the owner (activity window, fragment view, view, dialog) and
// caches it by id; the cache is dropped when the owner's root view changes (e.g. a fragment's view is recreated).
package com.kanyun.kace;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

public class AndroidExtensionsImpl implements AndroidExtensions {
    private final SparseArray<View> cache = new SparseArray<>();
    private View cachedRoot;

    @Override
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        View root = rootOf(owner);
        if (root != cachedRoot) {
            cache.clear();
            cachedRoot = root;
        }
        View view = cache.get(id);
        if (view == null && root != null) {
            view = root.findViewById(id);
            if (view != null) cache.put(id, view);
        }
        return viewClass.cast(view);
    }

    private static View rootOf(Object owner) {
        if (owner instanceof Activity) return ((Activity) owner).getWindow().getDecorView();
        if (owner instanceof Fragment) return ((Fragment) owner).getView();
        if (owner instanceof View) return (View) owner;
        if (owner instanceof Dialog) return ((Dialog) owner).getWindow() == null ? null : ((Dialog) owner).getWindow().getDecorView();
        return null;
    }
}
