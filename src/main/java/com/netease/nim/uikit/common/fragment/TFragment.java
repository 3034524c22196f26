package com.netease.nim.uikit.common.fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Fragment of the kit's screens: knows the container it is placed in and has a main-thread
 * handler.
 */
public abstract class TFragment extends Fragment {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    protected final Handler getHandler() {
        return handler;
    }
}
