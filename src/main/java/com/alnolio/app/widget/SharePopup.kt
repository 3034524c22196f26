/*
 * A bottom sheet with three actions: share to a WeChat chat, share to Moments, or cancel. Both
 * share actions build a webpage message from the ShareBean and send it through the WeChat open
 * SDK, then close the sheet. PopupWindow-style helpers let older callers show the sheet and hear
 * when it closes.
 */
package com.alnolio.app.widget

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.alnolio.app.R
import com.alnolio.app.bean.ShareBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.kotlinext.toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Bottom sheet that shares a page (ShareBean: link, title, text, thumbnail) to a WeChat chat or to
 * Moments, or is cancelled.
 */
class SharePopup(context: Context, private val shareBean: ShareBean) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_share

    override fun onCreate() {
        super.onCreate()
        // Dismissal follows the share call in every case, including when WeChat is missing and
        // share only shows a toast.
        findViewById<View>(R.id.tv_share_wx_friend).setOnClickListener {
            share(SendMessageToWX.Req.WXSceneSession)
            dismiss()
        }
        findViewById<View>(R.id.tv_share_wx_circle).setOnClickListener {
            share(SendMessageToWX.Req.WXSceneTimeline)
            dismiss()
        }
        findViewById<View>(R.id.tv_share_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Stays null unless a caller sets it. Only onDismiss reads it.
     */
    private var dismissListener: PopupWindow.OnDismissListener? = null

    /** The older screens' PopupWindow form: a listener told when the sheet closes. */
    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListener = listener
    }

    override fun onDismiss() {
        super.onDismiss()
        // The listener is called after the popup's own dismiss handling.
        dismissListener?.onDismiss()
    }

    /** The older screens' PopupWindow form: shows the sheet at the bottom of the parent's window. */
    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        // Shows the sheet through an XPopup builder on the parent's context.
        XPopup.Builder(parent.context).asCustom(this).show()
    }

    private fun share(scene: Int) {
        // A new API object is created and registered with the same app id on every share.
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        // When WeChat is not installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled) {
            toast("微信客户端未安装")
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareBean.shareUrl
        val msg = WXMediaMessage(webpage)
        msg.title = shareBean.title
        msg.description = shareBean.shareText
        // A thumbnail is attached only when the bean carries a bitmap. Without one, the message
        // has a link, title and text only.
        shareBean.bitmap?.let { msg.thumbData = ImageUtils.compressBitmap2(it, 32f) }
        val req = SendMessageToWX.Req()
        // The timestamp suffix gives each request its own transaction string.
        req.transaction = "share" + System.currentTimeMillis()
        req.message = msg
        // Passing WXSceneSession targets a chat and WXSceneTimeline targets Moments.
        req.scene = scene
        api.sendReq(req)
    }

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }
}
