/*
 * Shows a bottom sheet with three actions: cancel, share to the user's group through the caller's
 * callback, or send the product to a WeChat chat as a mini program card. `onCreate` first
 * registers the WeChat API, then starts preparing a thumbnail bitmap, then attaches click handlers
 * that ignore repeated taps. The two share actions send a tracking event before they act. The
 * WeChat share reuses the `api` created at registration and the shared `bitmap`, and it compresses
 * that bitmap once into `bit`. `regToWx` must therefore run before any share, because later calls
 * dereference `api` with `!!`.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R as CommonR
import com.melrovan.commonlib.config.urls.getMiniProgramType
import com.melrovan.commonlib.utis.StringUtils
import com.melrovan.core.analytics.PageTracking
import com.alnolio.app.R
import com.alnolio.app.bean.ShareBean
import com.alnolio.app.databinding.PopGoodsShareBinding
import com.alnolio.app.msg.util.XLog
import com.melrovan.utils.ImageUtils
import com.alnolio.app.util.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.concurrent.ExecutionException

//防止重复点击：间隔内的再次点击被忽略
private inline fun View.clickSingle(intervalTime: Long = 800L, crossinline block: () -> Unit) {
    // The time of the last accepted click is kept in the view's tag, and the tag changes only when
    // a click runs. For example, if a click is accepted at 1000 ms, a tap at 1700 ms is dropped
    // and a tap at 1900 ms runs.
    setOnClickListener { view ->
        val lastTime = view.getTag(CommonR.id.key_single_click)
        val currentTimeMillis = System.currentTimeMillis()
        if (lastTime is Long && currentTimeMillis - lastTime <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(CommonR.id.key_single_click, currentTimeMillis)
        block()
    }
}

class GoodsSharePop(
    context: Context,
    private val bean: ShareBean,
    private val groupShareCb: () -> Unit
) : BottomPopupView(context) {
    /**
     * `popupImplView` is the view inflated from `getImplLayoutId`, so the binding is usable from
     * `onCreate` onward.
     */
    private val binding by lazy { PopGoodsShareBinding.bind(popupImplView) }
    private var api: IWXAPI? = null


    private val url = "https://b2c.shop.example"
    /**
     * `bitmap` is the thumbnail source and may be written from the loader thread. `bit` caches its
     * compressed bytes so repeated shares do not compress again.
     */
    private var bitmap: Bitmap? = null
    private var bit: ByteArray? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_goods_share
    }

    override fun onCreate() {
        super.onCreate()
        // `shareWXMiniProgram` and `isWxInstallOrSupported` both rely on the `api` set here.
        regToWx() //注册

        createBitmap()

        binding.tvCancel.clickSingle {
            dismiss()
        }

        //分享给我的小组
        binding.tvSession.clickSingle {
            trackShareItem()
            groupShareCb.invoke()
            dismiss()
        }

        //分享给微信好友
        binding.tvWx.clickSingle {
            trackShareItem()
            shareWXMiniProgram()
            dismiss()
        }
    }

    /** 分享商品上报（item_num_id） */
    private fun trackShareItem() {
        // A null `shareUrl` parses as empty, and a missing parameter or parse failure gives `""`,
        // so the event always carries a string. For example, `"pages/item?itemNumId=42"` reports
        // `"42"`.
        val itemNumId = runCatching {
            Uri.parse(bean.shareUrl.orEmpty()).getQueryParameter("itemNumId")
        }.getOrNull().orEmpty()
        PageTracking.trackEvent(
            "share_item",
            mapOf("item_num_id" to itemNumId)
        )
    }

    private fun createBitmap() {
        if (!StringUtils.isEmpty(bean.getmImgUrl())) {
            // `submit(...).get()` blocks until Glide delivers a 480×320 bitmap, so it runs on a
            // separate thread rather than the UI thread.
            Thread {
                try {
                    bean.getmImgUrl()?.let {
                        bitmap = Glide.with(this@GoodsSharePop.context).asBitmap().load(it).submit(
                            480, 320
                        ).get()
                    }
                    Log.e("qqqqq", "bitmap = $bitmap")
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // After any load failure, the fallback order matches the synchronous branches
                // below: the bean's own bitmap first, then the launcher icon.
                if (bitmap == null) {
                    bitmap = bean.bitmap ?: BitmapFactory.decodeResource(
                        context.resources, R.mipmap.ic_launcher
                    )
                }
            }.start()
        } else if (bean.bitmap != null) {
            bitmap = bean.bitmap
        } else {
            bitmap = BitmapFactory.decodeResource(
                context.resources, R.mipmap.ic_launcher
            )
        }
    }

    //分享微信小程序
    internal fun shareWXMiniProgram() {
        // When WeChat is not installed, only a toast is shown and nothing is sent.
        if (!isWxInstallOrSupported()) {
            Utils.showToast(R.string.wx_not_installed)
            return
        }
        val msg: WXMiniProgramObject = WXMiniProgramObject()
        msg.webpageUrl = url //兼容新版本    //低版本微信打开的连接
        msg.miniprogramType = getMiniProgramType() //正式版:0，测试版:1，体验版:2
        msg.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" //小程序原始id
        msg.path = bean.shareUrl //小程序页面路径

        XLog.e("wwwwwwwwwww  path = " +bean.shareUrl)

        val message = WXMediaMessage(msg)
        message.title = bean.title
        message.description = bean.shareText


        // Compression happens only on the first share, and later calls reuse `bit`.
        if (bit == null) {
            bit = ImageUtils.compressBitmap2(bitmap, 128f)
        }
        // If compression returns null, the message is sent without `thumbData`.
        if (bit != null) {
            message.thumbData = bit
        }
        val req = SendMessageToWX.Req()
        req.message = message
        // `WXSceneSession` targets a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    private fun regToWx() {
        // The null check keeps one API instance for this popup even if `onCreate` runs again.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
            api?.registerApp("YOUR_WX_APP_ID")
        }
    }

    private fun buildTransaction(type: String?): String {
        // A null `type` yields only the millisecond timestamp. Otherwise the timestamp is appended
        // to the type, so `"img"` becomes `"img"` plus the current millis.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    private fun isWxInstallOrSupported(): Boolean {
        return api!!.isWXAppInstalled
    }
}
