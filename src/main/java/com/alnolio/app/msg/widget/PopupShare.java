/*
 * Shows a bottom sheet with WeChat chat, Moments and cancel buttons, and sends one share request
 * to the WeChat SDK. Each public constructor stores either a ShareBean or a Bitmap; share() sends
 * a webpage message when the bean is set and an image message otherwise. show() dims the activity
 * window, and the dismiss listener set in the constructor undoes that however the popup closes.
 */
package com.alnolio.app.msg.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alnolio.app.R;
import com.alnolio.app.msg.bean.ShareBean;
import com.alnolio.app.msg.util.XUtils;
import com.melrovan.utils.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom popup that shares a link (ShareBean) or a picture to a WeChat chat or to Moments. The
 * window behind is dimmed while it shows.
 */
public class PopupShare extends PopupWindow implements View.OnClickListener {
    /**
     * Passed both to createWXAPI and to registerApp below.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private final Activity activity;
    /**
     * Set by the ShareBean constructor; while it is non-null, share() ignores bitmap.
     */
    private ShareBean shareBean;
    /**
     * Set by the Bitmap constructor; share() needs it non-null when shareBean is null.
     */
    private Bitmap bitmap;
    private final IWXAPI api;

    public PopupShare(Activity activity, ShareBean shareBean) {
        this(activity);
        this.shareBean = shareBean;
    }

    public PopupShare(Activity activity, Bitmap bitmap) {
        this(activity);
        this.bitmap = bitmap;
    }

    private PopupShare(Activity activity) {
        // The focusable flag true lets the popup take focus, so the back key closes it.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        View root = getContentView();
        root.findViewById(R.id.tv_share_wx_friend).setOnClickListener(this);
        root.findViewById(R.id.tv_share_wx_circle).setOnClickListener(this);
        root.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        // A transparent background together with outside-touchable lets a touch outside the sheet
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public void show(View anchor, Activity activity) {
        // Half alpha dims the activity behind; the dismiss listener puts it back to 1.
        setWindowAlpha(0.5f);
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_wx_friend) {
            share(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.tv_share_wx_circle) {
            share(SendMessageToWX.Req.WXSceneTimeline);
        }
        // Every button closes the popup, cancel included, and so does a share that returned early.
        dismiss();
    }

    private void share(int scene) {
        if (!api.isWXAppInstalled()) {
            XUtils.showFailureToast("微信客户端未安装");
            return;
        }
        WXMediaMessage msg;
        if (shareBean != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareBean.getShareUrl();
            msg = new WXMediaMessage(webpage);
            msg.title = shareBean.getTitle();
            if (shareBean.getBitmap() != null) {
                // A thumbnail is attached only when the bean carries a bitmap.
                msg.thumbData = ImageUtils.compressBitmap2(shareBean.getBitmap(), 32f);
            }
        } else {
            msg = new WXMediaMessage(new WXImageObject(bitmap));
            // The full bitmap goes into the image object; only a 150 x 150 scaled copy is
            // compressed into the thumbnail.
            msg.thumbData = ImageUtils.compressBitmap2(Bitmap.createScaledBitmap(bitmap, 150, 150, true), 32f);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction id, distinct for requests made in different milliseconds.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
