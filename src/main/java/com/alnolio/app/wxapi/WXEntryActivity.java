/*
 * Receives callbacks from the WeChat open SDK. On creation and on each new intent, the intent is
 * handed to an IWXAPI, which calls back onReq or onResp on this activity. onResp routes by
 * response type: authorization results go to handleAuth and message-send results go to
 * handleShare, and each of these finishes the activity. A successful authorization passes its code
 * to getAccessToken. bindUserInfoData turns a JSON object into a WxUserInfo and posts it on the
 * default EventBus for its subscribers.
 */
package com.alnolio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alnolio.app.R;
import com.alnolio.app.bean.WxUserInfo;
import com.alnolio.app.http.BaseJSONObject;
import com.alnolio.app.util.Utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate only when the launching intent is non-null. onNewIntent uses it without a
     * check, so it relies on onCreate having created it.
     */
    private IWXAPI api;

    public static final int HTTP_TAG_WXIN_LOGIN = 0;
    public static final int HTTP_WXIN_USER_INFO = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null intent no api is created and no SDK callback is dispatched.
        if (getIntent() != null){
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            // handleIntent reads what the SDK put into the intent and calls back onReq or onResp
            // on this handler.
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see this callback rather
        // than the one the activity started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Auth and send-message responses finish the activity inside their handlers, and type 19
        // finishes it directly. Any other type shows the login-failed toast and leaves the
        // activity open.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                handleAuth((SendAuth.Resp) resp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                handleShare(resp);
                break;
            case 19:
                finish();
                break;
            default:
                Utils.showToast(R.string.login_weixin_failed);
                break;
        }
    }

    /**
     * ERR_OK forwards the one-time code, denial and cancel each show a toast, and other error
     * codes do nothing here.
     */
    private void handleAuth(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                getAccessToken(resp.code);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                Toast.makeText(this, "授权被拒绝", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                Toast.makeText(this, "授权取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // This runs after the switch, so every errCode, including unhandled ones, closes this
        // screen.
        this.finish();
    }

    private void handleShare(BaseResp resp) {
        // This starts as the unknown-error string, so any errCode outside the three handled cases
        // still shows a message.
        int res = R.string.share_errcode_unknown;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                res = R.string.share_errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                res = R.string.share_errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                res = R.string.share_errcode_deny;
                break;
            default:
                break;
        }
        Utils.showToast(res);
        finish();
    }

    private void getAccessToken(String code) {
        // A null or empty code shows a toast and returns before the network check.
        if (TextUtils.isEmpty(code)) {
            Utils.showToast("发送请求失败，请先使用其他登录方式");
            return;
        }
        Utils.isNetworkAvailable(true);
    }

    /**
     * Reads access_token and openid from a token response and shows a toast if either one is
     * missing or empty.
     */
    private void bindWeiXinData(BaseJSONObject object) {
        String accessToken = object.optString("access_token");
        String openid = object.optString("openid");
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openid)) {
            Utils.showToast("访问失败，请稍后尝试");
        }
    }

    //通过 EventBus 分发用户信息
    private void bindUserInfoData(BaseJSONObject object) {
        // The whole JSON object goes into WxUserInfo. A plain post reaches only subscribers
        // registered at that moment.
        WxUserInfo wxUserInfo = new WxUserInfo(object);
        EventBus.getDefault().post(wxUserInfo);
    }
}
