/*
 * Base activity that sets mContext, mActivity and a Gson instance in onCreate and registers itself
 * with XAppManager, matched by finishActivity in onDestroy. Permissions are requested through
 * RxPermissions, and each result is routed to the onPermissionGranted or onPermissionDenied hook
 * that subclasses override.
 */
package com.alnolio.app.msg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.alnolio.app.msg.util.XAppManager;
import com.alnolio.app.msg.util.XLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public abstract class XBaseActivity extends AppCompatActivity {
    protected Context mContext = null;
    protected Activity mActivity = null;
    protected Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        gson = new Gson();
        XAppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XAppManager.getAppManager().finishActivity(this);
    }

    /**
     * 申请权限
     *
     * @param permissions
     */
    protected void requestPermissions(String... permissions) {
        // requestEach emits one result per requested name, so each name reaches exactly one of the
        // two hooks; inside accept, this is the Consumer, not the activity.
        new RxPermissions(this).requestEach(permissions).subscribe(new Consumer<Permission>() {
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
    public boolean checkPermission(String permission) {
        // Reads the current grant state without prompting the user.
        return new RxPermissions(this).isGranted(permission);
    }

    //权限操作
    protected void onPermissionGranted(Permission permission) {

    }

    protected void onPermissionDenied(Permission permission) {

    }


}
