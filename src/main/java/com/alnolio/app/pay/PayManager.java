/*
 * Starts Alipay and WeChat payments for an activity and sends the Alipay outcome back to the
 * thread that built the manager. doAliPay runs the blocking SDK call on a new thread, stores the
 * result string in the AlipayData, and posts that object to mCallbackHandler. handleMessage then
 * hands the object to bindAlipyResult, which reads the status and, unless the user cancelled,
 * opens the result screen after 500 ms. doWeixin builds a PayReq from WeiXinData and passes it to
 * the WeChat app, while handleMessage only logs MSG_WEIXIN.
 */
package com.alnolio.app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.Toaster;
import com.alnolio.app.R;
import com.alnolio.app.order.PayResultNewActivity;
import com.alnolio.app.pay.alipay.Result;
import com.alnolio.app.util.DataCache;
import com.alnolio.app.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayManager implements Handler.Callback {

    public static final int MSG_WEIXIN = 2;
    public static final int MSG_GOTO_RESULT = 3;
    private static final int MSG_ALIPAY = 1;
    private final Handler mCallbackHandler;
    private final Activity mActivity;

    public PayManager(Activity activity) {
        this.mActivity = activity;
        // Handler(Callback) binds to the current thread's Looper. The constructor must therefore
        // run on a thread that has one, and handleMessage runs on that thread.
        mCallbackHandler = new Handler(this);
    }


    public void doAliPay(final AlipayData data) {
        final String payInfo = data.getAliRes();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // pay blocks until the payment flow ends, which is why it runs on a separate
                // thread rather than the UI thread.
                String result = alipay.pay(payInfo, true);
                data.setResult(result);
                Message msg = new Message();
                msg.what = MSG_ALIPAY;
                msg.obj = data;
                // The result is stored in data before sending, so handleMessage reads it from
                // message.obj.
                mCallbackHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    public void doWeixin(final WeiXinData data) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, data.getAppId());
        api.registerApp(data.getAppId());
        // minimum WeChat API level that supports payment
        if (api.getWXAppSupportAPI() >= 570425345) {

            PayReq payReq = new PayReq();
            payReq.appId = data.getAppId();
            payReq.partnerId = data.getPartnerId();
            payReq.prepayId = data.getPrepayId();
            payReq.nonceStr = data.getNonce();
            payReq.timeStamp = data.getTimeStamp();
            payReq.packageValue = data.getPackageValue();
            payReq.sign = data.getSign();

            api.sendReq(payReq);
        } else {
            // When WeChat is too old, the user gets a toast and the activity is left without
            // sending a request.
            Utils.showToast(R.string.wx_app_version_low);
            Utils.back2FromActivity(mActivity);
        }
    }

    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {
            case MSG_ALIPAY:
                Log.d("PayManager", "MSG_ALIPAY");
                AlipayData result = (AlipayData) message.obj;
                bindAlipyResult(result);
                break;
            case MSG_WEIXIN:
                Log.d("PayManager", "MSG_WEIXIN");
                break;
            case MSG_GOTO_RESULT:
                message.getData();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * Maps the Alipay status to the result screen. For example, "9000" gives true, "4000" shows a
     * busy toast and gives false, and any other code except "6001" gives false.
     */
    private void bindAlipyResult(AlipayData data) {

        boolean result;
        /**
         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultStatus = new Result(data.getResult()).resultStatus;

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            result = true;
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            if (TextUtils.equals(resultStatus, "6001")) {

                // On "6001" (cancel), the method returns before the result screen is scheduled. It
                // goes back only when the cached source name is "activityFromOrderConfirm".
                Utils.showToast(R.string.pay_cancel);
                String className = (String) DataCache.newInstance().
                        get("activityFromClassName");

                if(TextUtils.equals("activityFromOrderConfirm",className)){
                    Utils.back2FromActivity(mActivity,className);
                }

                return;
            }
            if (TextUtils.equals(resultStatus, "4000")) {
                Toaster.show( "系统繁忙，请稍后重试");
            }

            result = false;
        }

        // result is assigned exactly once on each path that reaches here, so the lambda can
        // capture it. The screen opens 500 ms later on the handler's thread.
        mCallbackHandler.postDelayed(() -> PayResultNewActivity.Companion.open(mActivity, data.getOrderNum(), data.getOrderId(), result), 500);
    }
}
