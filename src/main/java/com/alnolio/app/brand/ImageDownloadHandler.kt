package com.alnolio.app.brand

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alnolio.app.util.Utils

/**
 * Ends the authorization image download on the brand screen: closes the progress dialog and says
 * whether the image reached the gallery (what 1) or not.
 */
class ImageDownloadHandler(private val activity: BrandDetailActivity, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        activity.stopProgressDialog()
        if (msg.what == 0) {
            Utils.showToast("图片下载失败，请稍后再试")
        } else {
            Utils.showToast("授权证书已保存到相册")
        }
    }
}
