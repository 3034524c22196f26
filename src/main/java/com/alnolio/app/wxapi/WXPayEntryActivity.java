/*
 * Receives payment results from the WeChat SDK and turns them into feedback and navigation. The
 * intent is handed to the IWXAPI in onCreate and again in onNewIntent, and the SDK calls back
 * onResp. A pay-type response is matched on its errCode: -2 shows a cancel toast and just
 * finishes, 0 reports success, and -1, -3, -4 and -5 each show their own toast and report failure.
 * payResut reads the pay type and order data from the shared DataCache singleton, which must
 * already hold them, and opens the result screen.
 */
package com.alnolio.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alnolio.app.R;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.order.PayResultNewActivity;
import com.alnolio.app.util.DataCache;
import com.alnolio.app.util.Utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent consistent with the callback being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // An errCode outside the listed values matches no branch, so no toast is shown and the
        // activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == -2) {
                Utils.showToast(R.string.pay_cancel);
                payCancel();
            } else if (baseResp.errCode == -4) {
                Utils.showToast(R.string.wx_pay_deny);
                payResut(false);
            } else if (baseResp.errCode == -1) {
                Utils.showToast(R.string.wx_pay_signkey);
                payResut(false);
            } else if (baseResp.errCode == -3) {
                Utils.showToast(R.string.wx_pay_fail);
                payResut(false);
            } else if (baseResp.errCode == -5) {
                Utils.showToast(R.string.wx_pay_unsupport);
                payResut(false);
            } else if (baseResp.errCode == 0) {
                Utils.showToast(R.string.wx_pay_success);
                payResut(true);
            }
        } else if (baseResp.getType() == 0) {
            Utils.showToast(R.string.wx_pay_unknown);
            payResut(false);
        }
    }

    private void payResut(boolean flag) {
        // Any payType other than "recharge", including null when nothing was cached, opens the
        // result screen. For "recharge" the method does nothing.
        String payType = (String) DataCache.newInstance().get("payType");
        if (!"recharge".equals(payType)) {// 充值类型，这里可不考虑
            Intent intent = new Intent(this, PayResultNewActivity.class);
            // payData must be a String[] with at least three entries: order number, order id and
            // amount, in that order. A null array or a shorter one throws here.
            String[] data = (String[]) DataCache.newInstance().get("payData");
            intent.putExtra("orderNum", data[0]);
            intent.putExtra("orderId", data[1]);
            intent.putExtra("payMoney", data[2]);
            intent.putExtra("payChannel", "weiXin");
            // paySuccess carries the outcome, so one result screen serves both success and
            // failure.
            intent.putExtra("paySuccess", flag);
            startActivity(intent);
            finish();
        }
    }

    private void payCancel(){
        finish();
    }

    /**
     * Reopens the activity whose class name is cached under activityFromClassName. CLEAR_TOP
     * together with SINGLE_TOP brings an existing instance forward and removes the activities
     * above it instead of stacking a new copy. Returns true once it is started, and false when no
     * name is cached or the class cannot be loaded.
     */
    protected boolean back2FromActivity() {
        String activityFromClassName = (String) DataCache.newInstance().get("activityFromClassName");
        if (!TextUtils.isEmpty(activityFromClassName)) {
            try {
                Intent intent = new Intent(this, Class.forName(activityFromClassName));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return true;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
