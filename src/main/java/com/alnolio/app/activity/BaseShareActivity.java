/*
 * Subclasses hand a bitmap to shareImgByWx, which registers an API handle, shows a toast and stops
 * if the WeChat client is missing, and otherwise sends the whole image plus a small thumbnail to
 * the scene the flag chooses.
 */
package com.alnolio.app.activity;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.alnolio.app.util.Utils;
import com.melrovan.utils.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * A screen that shares a picture to a WeChat chat or to Moments.
 */
public abstract class BaseShareActivity extends AppCompatActivity {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * @param timeline true for Moments, false for a chat
     */
    protected void shareImgByWx(boolean timeline, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Utils.showToast("您还未安装微信客户端");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Scaling to exactly 150x150 stretches non-square images; only this thumbnail is
        // compressed, while the full bitmap goes into WXImageObject as is.
        msg.thumbData = ImageUtils.compressBitmap2(Bitmap.createScaledBitmap(bitmap, 150, 150, true), 32f);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds keep transaction tags distinct between sends.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
