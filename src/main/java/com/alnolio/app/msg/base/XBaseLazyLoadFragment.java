/*
 * Defers loading until the fragment both has a view and is marked visible through
 * setUserVisibleHint, then calls startLoad; stopLoad is called when it is later hidden.
 */
package com.alnolio.app.msg.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment
 */
public abstract class XBaseLazyLoadFragment extends XBaseFragment {
    /**
     * isInit means the view exists; isLoad records that startLoad has run and is not reset in this
     * class, so startLoad runs at most once per instance unless a subclass clears it.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(setContentView(), null);
            isInit = true;
            initData();
            isCanLoadData();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            // A reused view also marks the fragment ready again, since onDestroyView cleared
            // isInit.
            isInit = true;
            isCanLoadData();
        }
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {
        // Visibility hints that arrive before the view exists are ignored; onCreateView repeats
        // the check.
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!isLoad) {
                isLoad = true;
                startLoad();
            }
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }


    @Override
    public void onDestroyView() {
        isInit = false;
        super.onDestroyView();
    }

    protected abstract void startLoad();

    protected abstract void stopLoad();
}
