/*
 * Base screen class that, in onCreate, sets up the status bar through ImmersionBar, renames the
 * log tag after the concrete subclass, and builds two loading indicators (an XPopup loading popup
 * and a LoadingDialog) for subclasses to show and hide. After their layout is in place, subclasses
 * call one of the initHeadView overloads to wire a title bar whose back button finishes the
 * screen. They may override needUIMode to switch the status bar to a theme-aware color.
 * addNotLoginInterceptor gates actions on login state and sends a signed-out user to the login
 * route.
 */
package com.alnolio.app.msg.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melrovan.commonlib.config.AppConfigKt;
import com.melrovan.commonlib.router.usr.LoginRouterExtKt;
import com.melrovan.commonlib.router.usr.UserProvider;
import com.alnolio.app.R;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.msg.widget.dialog.LoadingDialog;

/**
 * The title bar helpers look up views by id, so they work only after a layout containing iv_back
 * and tv_title (plus tv_sure or iv_right for those variants) is set; otherwise findViewById
 * returns null and the cast call fails.
 */
public class BaseActivity extends XBaseActivity {

    /**
     * Starts as the base class name and is replaced in onCreate by the concrete subclass's simple
     * name, so each screen logs under its own tag.
     */
    protected String TAG = BaseActivity.class.getSimpleName();
    protected ImmersionBar mImmersionBar;
    protected BasePopupView popProcess;
    protected LoadingDialog loadingDialog;

    /**
     * noMoreData is the text passed when a list comes back empty, and netWorkError is the text
     * passed when a load fails; BaseListActivity uses both in its result helpers.
     */
    protected final String noMoreData = "暂无消息哦";
    protected final String netWorkError = "网络错误，请稍后再试";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("current activity",this.getClass().getSimpleName());
        // initImmersionBar calls needUIMode from here, during super-class onCreate, so an override
        // must not depend on fields the subclass assigns later in its own onCreate.
        initImmersionBar();
        TAG = getClass().getSimpleName();
        // dismissOnTouchOutside(false) keeps the popup up until processDismiss is called, so a tap
        // outside cannot hide it while work is in progress.
        popProcess = new XPopup.Builder(this).dismissOnTouchOutside(false).asLoading();
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialogTheme);
    }

    private void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // With needUIMode false (the default) the bar is white with dark icons; with it true the
        // bar uses white_ff_2_black_12, and its icons are dark only when the app is not in dark
        // mode.
        int statusBar = needUIMode() ? R.color.white_ff_2_black_12 : R.color.white;
        boolean isStateBarDark = !needUIMode() || (!AppConfigKt.isDarkMode());
        // fitsSystemWindows with a color pads content below the status bar and fills that area
        // with statusBar; these settings take effect only once init() runs.
        mImmersionBar
                .fitsSystemWindows(true, statusBar)
                .statusBarDarkFont(isStateBarDark);
        mImmersionBar.init();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * popProcess exists only after onCreate, so calling processShow or processDismiss before then
     * throws a NullPointerException.
     */
    protected void processShow() {
        popProcess.show();
    }

    protected void processDismiss() {
        popProcess.dismiss();
    }

    protected void initHeadView(String title) {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * Unlike initHeadFinishView, this does not change tv_sure's visibility, so the layout itself
     * must already show it.
     */
    protected void initHeadView(String title, String rightTitle, View.OnClickListener listener) {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView textView = ((TextView) findViewById(R.id.tv_sure));
        textView.setOnClickListener(listener);
        textView.setText(rightTitle);
    }

    /**
     * Makes iv_right visible and wires it to listener, keeping whatever image the layout gives it.
     */
    protected void initHeadView(String title, View.OnClickListener listener) {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ImageView ivRight = ((ImageView) findViewById(R.id.iv_right));
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
    }


    /**
     * Same as the icon variant above, but replaces the image with drawable resId, loaded through
     * ContextCompat.
     */
    protected void initHeadView(String title, int resId, View.OnClickListener listener) {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ImageView ivRight = ((ImageView) findViewById(R.id.iv_right));
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(ContextCompat.getDrawable(mActivity, resId));
        ivRight.setOnClickListener(listener);
    }

    /**
     * Title bar with a back button that runs backListener and a "finish" text button on the right
     * (tv_sure) that runs finishListener; returns that button so the screen can enable it later.
     */
    protected TextView initHeadFinishView(String title, String finishTitle, View.OnClickListener backListener,
                                          View.OnClickListener finishListener) {
        findViewById(R.id.iv_back).setOnClickListener(backListener);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView textView = ((TextView) findViewById(R.id.tv_sure));
        textView.setVisibility(View.VISIBLE);
        textView.setText(finishTitle);
        textView.setOnClickListener(finishListener);
        return textView;
    }

    /**
     * Shows a failure toast with msg only when isEmpty and isError are both true; every other
     * combination has no effect in this class.
     */
    protected void setEmptyOrErrorView(String msg, boolean isEmpty, boolean isError) {
        if (isEmpty) {
            if (isError) {
                XUtils.showFailureToast(msg);
            }
        }
    }

    /**
     * Returns true when a user is logged in; otherwise it opens the default login route and
     * returns false, so a caller can stop with if (!addNotLoginInterceptor()) return.
     */
    protected boolean addNotLoginInterceptor() {
        if (!UserProvider.isLogin()) {
            LoginRouterExtKt.toLoginDefault();
            return false;
        }else {
            return true;
        }
    }

    /**
     * Hook for subclasses: returning true makes initImmersionBar use the theme-aware status bar
     * color and dark-mode icon rule.
     */
    protected boolean needUIMode() {
        return false;
    }
}
