/*
 * Attach popup showing one picture file loaded through Glide; tapping the image runs the callback
 * and then dismisses the popup.
 */
package com.netease.nim.uikit.custom.widget

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.AttachPopupView
import com.netease.nim.uikit.R
import java.io.File

class RecentPicturePop(context: Context, val file: File, val callback: () -> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.item_recent_picture_pop
    }

    override fun onCreate() {
        super.onCreate()
        val ivPic = findViewById<ImageView>(R.id.iv_pic)
        // Glide ties this load to the popup context's lifecycle.
        Glide.with(context)
            .load(file)
            .into(ivPic)
        ivPic.setOnClickListener {

            callback()
            dismiss()
        }
    }
}
