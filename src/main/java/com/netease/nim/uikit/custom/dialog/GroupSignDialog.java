/*
 * Shows today's date and the user's check-in status for one group in a bottom popup, and lets the
 * user check in. onCreate binds the views, fills in the date and zero placeholder counts, and
 * throttles clicks on the sign button so they call sign(). It then calls signInfo() to fetch the
 * current status. signInfo stores its response in bean, and sign later reads bean to show counts
 * raised by one without fetching again. Both requests send groupId and the current account, and
 * they share one loading popup that is shown on subscribe and dismissed on error or completion.
 */
package com.netease.nim.uikit.custom.dialog;

import android.content.Context;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrovan.commonlib.ext.DateExtKt;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.custom.bean.GroupSignBean;
import com.netease.nim.uikit.custom.http.IMApiManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GroupSignDialog extends BottomPopupView {

    /**
     * Created on the first showLoading call and reused by both requests.
     */
    private BasePopupView loading;
    private TextView tvDay, tvMonth, tvWeekDay, tvSign, tvSignInfo;
    /**
     * Stays empty when the one-argument constructor is used; it is sent as-is as groupId in both
     * requests.
     */
    private String groupId = "";
    /**
     * Holds the last status from signInfo; while it is still null, a successful sign leaves the
     * counts text unchanged.
     */
    private GroupSignBean bean;

    public GroupSignDialog(Context context) {
        super(context);
    }

    public GroupSignDialog(Context context, String groupId) {
        this(context);
        this.groupId = groupId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_sign;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvDay = findViewById(R.id.tv_day);
        tvMonth = findViewById(R.id.tv_month);
        tvWeekDay = findViewById(R.id.tv_week_day);
        tvSign = findViewById(R.id.tv_sign);
        tvSignInfo = findViewById(R.id.tv_sign_info);

        // One timestamp feeds all three date fields so they cannot straddle midnight differently.
        long stamp = System.currentTimeMillis();
        tvDay.setText(DateExtKt.day(stamp) + "");
        tvMonth.setText(DateExtKt.month(stamp) + "");
        tvWeekDay.setText(DateExtKt.weekDay(stamp));
        // Zero placeholders shown until the signInfo response replaces them.
        tvSignInfo.setText("已连续打卡0天｜群内0人已打卡");

        // throttleFirst drops clicks within 500 ms of the last accepted one: taps at 0 ms and 300
        // ms give one sign() call, and a tap at 600 ms gives another.
        RxView.clicks(tvSign).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> sign()
        );

        // Must run after the views are bound, because the observer writes to tvSignInfo and
        // tvSign.
        signInfo();
    }

    private void signInfo() {
        IMApiManager manager = IMApiManager.getInstance(getContext());
        // With no manager, no request is made and the placeholders stay on screen.
        if (manager != null) {
            Observer<GroupSignBean> observer = new Observer<GroupSignBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(GroupSignBean signBean) {
                    bean = signBean;
                    tvSignInfo.setText("已连续打卡" + signBean.getConsecutiveDays() + "天｜群内" + signBean.getSignInCount() + "人已打卡");
                    // A value of "1" means the user already checked in today, so the button shows
                    // the done text and is marked not clickable.
                    if (signBean.getToDaySignIn().equals("1")) {
                        tvSign.setText("已打卡");
                        tvSign.setClickable(false);
                    } else {
                        tvSign.setText("立即打卡");
                        tvSign.setClickable(true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // onError and onComplete both hide the loading popup, since the stream ends
                    // with exactly one of them.
                    hideLoading();
                    ToastHelper.showToast(getContext(), e.getMessage());
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("groupId", groupId);
            params.put("accountId", NimUIKit.getAccount());
            manager.groupSignInfo(params, observer);
        }
    }

    /**
     * On success the UI is updated locally from the cached bean rather than by calling signInfo
     * again.
     */
    private void sign() {
        IMApiManager manager = IMApiManager.getInstance(getContext());
        if (manager != null) {
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    ToastHelper.showToast(getContext(), s);
                    if (bean != null) {
                        // Both counts go up by one locally: with 3 consecutive days and 5 members
                        // checked in, the text shows 4 and 6.
                        tvSignInfo.setText("已连续打卡" + (bean.getConsecutiveDays() + 1) + "天｜群内" + (bean.getSignInCount() + 1) + "人已打卡");
                    }
                    tvSign.setText("已打卡");
                    tvSign.setClickable(false);
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastHelper.showToast(getContext(), e.getMessage());
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("groupId", groupId);
            params.put("accountId", NimUIKit.getAccount());
            manager.groupSign(params, observer);
        }
    }

    /**
     * The popup is built once and later calls show the same instance.
     */
    private void showLoading() {
        if (loading == null) {
            loading = new XPopup.Builder(getContext()).asLoading();
        }
        loading.show();
    }

    /**
     * Does nothing if showLoading was never called.
     */
    private void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
