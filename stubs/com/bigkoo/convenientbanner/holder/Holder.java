// Stand-in for ConvenientBanner: a banner page's view holder; initView runs once the holder exists, updateUI per bind.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(@NonNull View itemView) {
        super(itemView);
    }

    private boolean viewInited;

    protected abstract void initView(View itemView);

    /** Runs initView after the holder (and its subclass fields) is fully built. */
    public final void initViewOnce() {
        if (viewInited) return;
        viewInited = true;
        initView(itemView);
    }

    public abstract void updateUI(T data);
}
