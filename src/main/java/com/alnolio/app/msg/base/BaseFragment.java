/*
 * Base fragment on a lazy-loading parent. In onCreate it tags logs with the concrete class name
 * and creates a Gson instance and two loading indicators for subclasses. processStart and
 * processDismiss show and hide the XPopup indicator, and findView looks up children of the
 * fragment's root view.
 */
package com.alnolio.app.msg.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.alnolio.app.R;
import com.alnolio.app.msg.util.XUtils;
import com.alnolio.app.msg.widget.dialog.LoadingDialog;

public abstract class BaseFragment extends XBaseLazyLoadFragment {
    protected String TAG = BaseFragment.class.getSimpleName();
    protected final String CODE_OK = "200";
    protected Gson gson;
    protected BasePopupView popProcess;
    protected LoadingDialog loadingDialog;
    protected String noMoreData = "暂无消息哦";
    protected String netWorkError = "网络错误，请稍后再试";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        gson = new Gson();
        // Built without dismissOnTouchOutside(false), unlike BaseActivity, so it follows XPopup's
        // default outside-touch behaviour.
        popProcess = new XPopup.Builder(mContext).asLoading();
        loadingDialog = new LoadingDialog(mActivity, R.style.LoadingDialogTheme);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void processDismiss() {
        popProcess.dismiss();
    }

    protected void processStart() {
        popProcess.show();
    }

    protected void setEmptyOrErrorView(View view, String msg, boolean isEmpty, boolean isError) {
        if (isEmpty) {
            if (isError) {
                XUtils.showFailureToast(msg);
            }
        }
    }

    /**
     * The generic return lets callers skip the cast; it reads mView, so it works only once mView
     * is assigned.
     */
    protected <T extends View> T findView(int id) {
        return mView.findViewById(id);
    }
}
