/*
 * Shows a fixed purchase page in a web view, a notice text and a buy button. For club users the
 * notice is styled as a link and opens UserCodeActivity. The buy button sends a logged-out user to
 * LoginActivity. For a logged-in user it creates a 198.00 order on the server, then opens
 * PayPatternActivity with the amount, order number and pay channels taken from the response.
 * onDestroy empties and destroys the web view and clears web cookies.
 */
package com.alnolio.app.home.university;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.alnolio.app.account.LoginActivity;
import com.alnolio.app.activity.BaseActivity;
import com.alnolio.app.constants.IConstants;
import com.alnolio.app.home.my.UserCodeActivity;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.pay.PayPatternActivity;
import com.alnolio.app.util.Utils;
import com.alnolio.app.widget.X5WebView;
import com.tencent.smtt.sdk.CookieManager;

public class UniversityPublicityActivity extends BaseActivity {

    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_publicity);
        webView = findViewById(R.id.webView);
        String url = IConstants.baseWebUrl() + "daxue-buy-app";
        webView.loadUrl(url);
        ((TextView) findViewById(R.id.textView16)).setText(MzdkApplication.getInstance().getClubUser() ? Html.fromHtml("如果您在2019年9月前购买过NALA的1999元会员服务，则无需购买198元娜拉大学学员会籍，即可拥有10个入群码及对应的服务。<font color='#2A68AF'><u>查看我的入群码></u></font>") : "如果您在2019年9月前购买过NALA的1999元会员服务，则无需购买198元娜拉大学学员会籍，即可拥有10个入群码及对应的服务。");
        findViewById(R.id.textView16).setOnClickListener(view -> {
            // Taps on the notice do nothing for non-club users, matching the unstyled text they
            // see.
            if (MzdkApplication.getInstance().getClubUser()) {
                Intent intent = new Intent(this, UserCodeActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.bottom_btn).setOnClickListener(view -> {
            if (MzdkApplication.getInstance().isLogin()) {
                RequestParams params = new RequestParams();
                params.put("applyMoney", "198.00");
                // The four-argument overload makes this a signed POST with tag 1. A second tap
                // while the same request is still pending gets a duplicate-request error in this
                // callback instead of creating another order.
                HttpRequestManager.sendRequestTask("app/purchase/club/recharge/create", params, 1, new IRequestCallback() {
                    @Override
                    public void callback(ResponseData data, int tag) {
                        if (data.isErrorCaught()) {
                            Utils.showToast(data.getErrorMessage());
                        } else {
                            // The order details come from the "model" object of the response:
                            // payMoney is passed on as the amount and vipRecordNum as orderNum.
                            BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("model");
                            Intent intent = new Intent(UniversityPublicityActivity.this, PayPatternActivity.class);
                            intent.putExtra("payInParamString", 4);
                            intent.putExtra("payMoney", jsonObject.optString("payMoney"));
                            intent.putExtra("orderNum", jsonObject.optString("vipRecordNum"));
                            // putPayChannel returns the intent that is started, carrying the
                            // supportChannels list alongside the extras set above.
                            Intent intent1 = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));
                            startActivity(intent1);
                        }
                    }
                });
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The content is blanked and child views are removed before destroy. removeAllCookie
            // clears the whole web cookie store, not just this page's cookies.
            webView.loadData("", "text/html; charset=UTF-8", null);
            webView.removeAllViews();
            CookieManager.getInstance().removeAllCookie();
            webView.destroy();
            webView = null;
        }
    }
}
