/*
 * Landing screen offering account login, registration, WeChat sign-in, a way into the home screen
 * without logging in, and links to the user agreement and privacy policy. Registration and account
 * login open only after the agreement toggle is switched on. WeChat sign-in stores "authType" as
 * "wxlogin" and sends an authorization request through the WeChat SDK. The resulting WxUserInfo
 * arrives through EventBus and is posted to app/wx/authorization, and callback passes the server's
 * model to bindAuthorizeData, which either opens registration with a sessionId or stores the
 * account flags and routes by status. onCreate registers with EventBus and the WeChat API, and
 * onDestroy releases both.
 */
package com.alnolio.app.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.alnolio.app.MzdkApplication;
import com.alnolio.app.R;
import com.melrovan.commonlib.feature.hybird.SimpleWebViewActivity;
import com.alnolio.app.activity.UserUnpassActivity;
import com.alnolio.app.activity.WebViewActivity;
import com.alnolio.app.bean.WxUserInfo;
import com.alnolio.app.consts.PlatformInfoKt;
import com.alnolio.app.crash.ExitApplication;
import com.alnolio.app.home.MainActivity;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.http.HttpRequestManager;
import com.alnolio.app.http.IRequestCallback;
import com.alnolio.app.http.ResponseData;
import com.alnolio.app.msg.bean.MessageEvent;
import com.alnolio.app.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, IRequestCallback {
    /**
     * Created by regToWx during onCreate; onClick, sendAuth and onDestroy all use it and depend on
     * that setup having run.
     */
    private IWXAPI api;
    /**
     * Request code passed with the authorization request and matched in callback.
     */
    private static final int HTTP_WXIN_AUTHORIZE = 0;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信appId
    private ImageView imgAgree;
    /**
     * Starts false each time the screen is created; only a click on img_agree changes it.
     */
    private boolean agreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_landing);
        adjustStatusBar();
        TextView textView = findViewById(R.id.agreement);
        TextView registere = findViewById(R.id.registere);
        imgAgree = findViewById(R.id.img_agree);
        TextView agreement1 = findViewById(R.id.agreement1);
        TextView privacy = findViewById(R.id.privacy);

        // Shows the second half of the prompt in the link color.
        registere.setText(Html.fromHtml("还没有账号？<font color='#2395FE'>立刻注册</font>"));

        registere.setOnClickListener(this);

        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.wechat_login).setOnClickListener(this);
        findViewById(R.id.wechat_login_img).setOnClickListener(this);
        findViewById(R.id.to_home).setOnClickListener(this);
        agreement1.setOnClickListener(this);
        privacy.setOnClickListener(this);
        imgAgree.setOnClickListener(this);
        // Paired with the unregister call in onDestroy; the two subscriber methods below receive
        // events only while this registration is active.
        EventBus.getDefault().register(this);
        ExitApplication.addActivity(this);
        //微信相关
        regToWx();
    }

    private void adjustStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    private void sendAuth() {
        // The stored marker is read back by onMessageEvent(WxUserInfo); a user-info event is
        // handled only while this value is "wxlogin".
        PreferenceUtils.saveString("authType", "wxlogin");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The OAuth state value is returned with the response; "wx" plus the current time in
        // milliseconds gives each request a different value.
        req.state = "wx" + System.currentTimeMillis();
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo wxUserInfo) {
        // The empty default means nothing happens if no marker was ever saved.
        if ("wxlogin".equals(PreferenceUtils.getString("authType",""))) {
            requestAuthorize(wxUserInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // When another screen reports a successful login, this landing screen closes as well.
        if (messageEvent.getMsg().equals("LOGIN_SUCCESS")){
            finish();
        }
    }

    private void requestAuthorize(WxUserInfo wxUserInfo) {
        // callback closes the dialog once the response arrives.
        startProgressDialog();

        String headimgurl = wxUserInfo.getHeadimgurl();
        String nickname = wxUserInfo.getNickname();
        String openid = wxUserInfo.getOpenid();
        RequestParams params = new RequestParams();
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("openid", openid);
        HttpRequestManager.sendRequestTask("app/wx/authorization", params, HTTP_WXIN_AUTHORIZE, this);

    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        if (isFinishing())
            return;
        stopProgressDialog();
        switch (requestCode) {
            case HTTP_WXIN_AUTHORIZE:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindAuthorizeData(data.getJsonResult());
                }
                break;
        }
    }

    private void bindAuthorizeData(BaseJSONObject jsonObj) {
        // The server's "model" object holds either a sessionId, meaning no account exists yet, or
        // a token together with the account flags.
        JSONObject jsonObject = jsonObj.optJSONObject("model");
        String sessionId = jsonObject.optString("sessionId");
        // A sessionId means this WeChat identity is not yet linked to an account. Registration
        // opens with the sessionId, and this screen stays open underneath.
        if (!TextUtils.isEmpty(sessionId)) {
            Intent intent = new Intent(this, RegisteredActivity.class);
            intent.putExtra("sessionId", sessionId);
            startActivity(intent);
        } else {
            String token = jsonObject.optString("token");
            // With neither a sessionId nor a token the login fails and nothing is saved.
            if (TextUtils.isEmpty(token)) {
                Utils.showToast(R.string.login_fail);
                return;
            }

            // The flags are saved before the status is checked, so they are stored for every
            // status, including DISABLED; the token is saved only for PASS. Missing keys become
            // false for optBoolean and "" for optString.
            Boolean weishang = jsonObject.optBoolean("weishang");
            MzdkApplication.getInstance().saveWeiShang(weishang);
            String loginType = jsonObject.optString("loginType");
            MzdkApplication.getInstance().saveLoginType(loginType);
            boolean bindWx = jsonObject.optBoolean("bindWx");
            MzdkApplication.getInstance().saveBindWx(bindWx);
            String status = jsonObject.optString("status");
            MzdkApplication.getInstance().saveStatus(status);

            bindUserStatus(status, token);
        }
    }

    /**
     * Routes by status in four cases. "REGISTERED_NO_COMMOIT" opens UserUnpassActivity. "PASS"
     * completes the login. "DISABLED" shows a notice and closes the screen. Any other value,
     * including an empty status, opens AccountVerifyActivity. Every branch except PASS closes the
     * screen right away; PASS closes it through gotoMainActivity.
     */
    private void bindUserStatus(String status, final String token) {
        if ("REGISTERED_NO_COMMOIT".equals(status)) {  //完善资料未提交审核
            startActivity(new Intent(this, UserUnpassActivity.class));
            finish();
        } else if ("PASS".equals(status)) {    //个人审核通过
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);
            // Taken from the Intent that launched this screen. When present, its value is opened
            // as a URL in WebViewActivity before gotoMainActivity runs.
            final String pushKey = getIntent().getStringExtra("pushKey");
            if (!TextUtils.isEmpty(pushKey)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", pushKey);
                startActivity(intent);
            }
            PreferenceUtils.saveBoolean("tabHome", true);
            Utils.showToast(R.string.login_success);
            gotoMainActivity();
        } else if ("DISABLED".equals(status)) {
            Utils.showToast("您的账号已被禁用");
            finish();
        } else {    //未审核  完善资料
            startActivity(new Intent(this, AccountVerifyActivity.class));
            finish();
        }
    }


    /**
     * Used both after a successful login and by the to_home button. It first posts the refresh
     * event. If MainActivity is already running, it just closes this screen, which returns the
     * user there. Otherwise it starts MainActivity with register_come set to true and then closes.
     */
    private void gotoMainActivity() {

        EventBus.getDefault().post(new MessageEvent("refresh_im_open_statue"));

        if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("register_come", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registere:
                if (!agreed) {
                    Utils.showToast(R.string.agreement_privacy_hilt);
                    return;
                }
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.wechat_login_img:
            case R.id.wechat_login:
                // The WeChat buttons check only that the client is installed; the agreement toggle
                // is not checked on this path.
                if (!api.isWXAppInstalled()) {
                    Utils.showToast("您还未安装微信客户端");
                    return;
                }
                sendAuth();
                break;
            case R.id.login:
                if (!agreed) {
                    Utils.showToast(R.string.agreement_privacy_hilt);
                    return;
                }
                startActivity(new Intent(this, LoginNewActivity.class));
                break;
            case R.id.to_home:
                gotoMainActivity();
                break;
            case R.id.img_agree:
                agreed = !agreed;
                // The image's selected state follows agreed, so the icon shows whether the toggle
                // is on.
                imgAgree.setSelected(agreed);
                break;
            case R.id.agreement1:
                startAgreement();
                break;
            case R.id.privacy:
                startPrivacy();
                break;
        }
    }

    /**
     * This method and startPrivacy send the same extras to SimpleWebViewActivity. They differ only
     * in the title and in the URL, which comes from PlatformInfoKt and passes through
     * Utils.getRealUrl.
     */
    private void startAgreement() {
        String url = Utils.getRealUrl(PlatformInfoKt.getUserAgreement());
        Intent intent = new Intent(this, SimpleWebViewActivity.class);
        intent.putExtra("name", getString(R.string.user_agreement3));
        intent.putExtra("load_type", 3);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void startPrivacy() {
        String url = Utils.getRealUrl(PlatformInfoKt.getPrivacy());

        Intent intent = new Intent(this, SimpleWebViewActivity.class);
        intent.putExtra("name", getString(R.string.user_privacy3));
        intent.putExtra("load_type", 3);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Created on first use and reused afterwards; touching outside it does not dismiss it.
     */
    protected CustomProgressDialog mProgressDialog;

    public void startProgressDialog() {
        if (isFinishing())
            return;
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Calling this again while the dialog is already showing does nothing.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChat API and removes the EventBus registration, so events no longer reach
        // the destroyed activity.
        api.detach();
        EventBus.getDefault().unregister(this);
    }
}
