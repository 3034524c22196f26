/*
 * Shares a card-collection mini program page to a WeChat chat. Construction registers the app with
 * the WeChat API. shareWXMiniProgram then checks that the client is installed, builds a mini
 * program message whose page path carries shareId and id, attaches a compressed thumbnail and
 * sends the request.
 */
package com.alnolio.app.mall.feature.active.festival

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melrovan.commonlib.config.urls.getMiniProgramType
import com.melrovan.utils.ImageUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 活动分享
 */
class WXShareUtil(val context: Context, val shareId: String, val id: String) {

    private val WX_APP_ID: String = "YOUR_WX_APP_ID"
    private val url: String = "https://b2c.shop.example"

    /**
     * Set once in regToWx during init, so the later api!! calls rely on that having run.
     */
    private var api: IWXAPI? = null
    private var bitmap: Bitmap? = null
    /**
     * Compressed thumbnail, made on the first share and reused by later shares from the same
     * instance. The bitmap itself is decoded again on every call.
     */
    private var bit: ByteArray? = null

    init {
        regToWx()
    }

    private fun createBitmap() {
        bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_fes_share)
    }

    fun shareWXMiniProgram() {
        if (!isWxInstallOrSupported()) {
            toast("微信客户端未安装或环境不正常")
            return
        }
        //拉起小程序参数、bitmap
        createBitmap()
        val mWXPath =
            "pages/cardcollect/index?shareId=${shareId}&id=${id}"
        val miniProgramObj = WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = getMiniProgramType();
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = mWXPath;            //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj);
        msg.title = "新年活动分享";                    // 小程序消息title
        msg.description = "集卡分享";               // 小程序消息desc
        if (bit == null) {//压缩大小
            bit = ImageUtils.compressBitmap2(bitmap, 128f)
        }
        // If compression returned null, the message is sent without a thumbnail.
        bit?.also {
            msg.thumbData = it
        }              // 小程序消息封面图片，小于128k
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  // 目前支持会话
        api!!.sendReq(req)


    }


    private fun regToWx() {
        // The null check turns any repeated call into a no-op after the first registration.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
            api?.registerApp(WX_APP_ID)
        }
    }

    private fun isWxInstallOrSupported(): Boolean {
        api!!.also {
            return it.isWXAppInstalled
        }
    }
}
