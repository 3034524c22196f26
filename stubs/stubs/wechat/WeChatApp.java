/*
 * Stand-in for the WeChat app, a host that isn't on this machine. WeChat answers a request that an
 * app handed to it (log in, share, pay) by starting the app's wxapi entry activity
 * (<package>.wxapi.WXEntryActivity, or WXPayEntryActivity for a pay) with the answer; this does the
 * same, through the WeChat SDK's own sending channel (MMessageActV2: the answer's bundle, the SDK
 * version, the package, the checksum) and with the token the SDK's handleIntent checks. An answer
 * is "cancelled" (a pay stays unpaid) unless the caller asks for another one with answerNext.
 */
package stubs.wechat;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChatApp {
    private static final String TOKEN = "com.tencent.mm.openapi.token";
    private static int next = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WeChatApp() {}

    /** The user's choice in WeChat for the next answer (BaseResp.ErrCode: 0 done, -2 cancelled, -4 denied). */
    public static synchronized void answerNext(int errCode) { next = errCode; }

    private static synchronized int take() {
        int code = next;
        next = BaseResp.ErrCode.ERR_USER_CANCEL;
        return code;
    }

    /** Answers a SendAuth.Req of state: an authorization code when the user agreed. */
    public static void answerAuth(Context app, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = take();
        resp.state = state;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code = "wx" + Long.toHexString(System.nanoTime());
        send(app, resp, ".wxapi.WXEntryActivity");
    }

    /** Answers a SendMessageToWX.Req (a share). */
    public static void answerShare(Context app) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = take();
        send(app, resp, ".wxapi.WXEntryActivity");
    }

    /** Answers a PayReq of prepayId: paid only when the caller set ERR_OK first. */
    public static void answerPay(Context app, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = take();
        resp.prepayId = prepayId;
        send(app, resp, ".wxapi.WXPayEntryActivity");
    }

    private static void send(Context app, BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + entry;
        args.content = "weixin://sendresp?errcode=" + resp.errCode;
        args.token = TOKEN;
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }
}
