/*
 * Base fragment that inflates its layout once, keeps it in mView and returns it again whenever the
 * view is recreated, so initData runs only on the first inflation. onAttach stores the host as
 * mContext and mActivity, and as mFragmentActivity when it is one. Permission helpers route
 * RxPermissions results to overridable hooks.
 */
package com.alnolio.app.msg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alnolio.app.msg.util.XLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public abstract class XBaseFragment extends Fragment {
    protected Context mContext = null;
    protected Activity mActivity = null;
    protected FragmentActivity mFragmentActivity = null;
    protected View mView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mActivity = activity;
        if (activity instanceof FragmentActivity) {
            mFragmentActivity = (FragmentActivity) activity;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        //从父布局中移除缓存的界面
        if (mView != null && mView.getParent() != null) {
            // Detaching the cached view here lets the next onCreateView return it without it still
            // belonging to the old container.
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            viewGroup.removeView(mView);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated with a null parent, so layout attributes on the layout's root are not
            // applied from a container.
            mView = inflater.inflate(setContentView(), null);
            initData();
        } else {
            // A view can have only one parent, so a cached view still attached elsewhere is
            // removed before it is returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    /**
     * 申请权限
     *
     * @param permissions
     */
    protected void requestPermissions(String... permissions) {
        // mActivity is cast to FragmentActivity, so this needs an attached FragmentActivity host.
        new RxPermissions((FragmentActivity) mActivity).requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    // 用户已经同意该权限
                    XLog.d(this, "同意：" + permission.name);
                    onPermissionGranted(permission);
                } else {
                    // 用户拒绝了该权限
                    XLog.d(this, "拒绝：" + permission.name);
                    onPermissionDenied(permission);
                }
            }
        });
    }

    /**
     * 是否拥有权限
     *
     * @param permission
     * @return true：已有权限
     */
    protected boolean checkPermission(String permission) {
        return new RxPermissions((FragmentActivity) mActivity).isGranted(permission);
    }

    protected abstract int setContentView();

    protected void initData() {

    }

    //权限操作
    protected void onPermissionGranted(Permission permission) {

    }

    protected void onPermissionDenied(Permission permission) {

    }

    public Activity getmActivity() {
        return mActivity;
    }
}
