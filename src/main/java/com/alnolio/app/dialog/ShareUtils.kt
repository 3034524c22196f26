/*
 * Builds a WeChat web-page share. It creates the IWXAPI on first use, then wraps the given link in
 * a WXWebpageObject inside a WXMediaMessage.
 */
package com.alnolio.app.dialog

import android.content.Context

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareUtils {
    /**
     * Created on the first shareLink call and reused by later calls on the same instance.
     */
    private var api: IWXAPI? = null

    fun shareLink(context: Context, link: String) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        }
        if (api != null) {
            val wxWebPageObject = WXWebpageObject()
            wxWebPageObject.webpageUrl = link
            val msg = WXMediaMessage(wxWebPageObject)
        }

    }
}
