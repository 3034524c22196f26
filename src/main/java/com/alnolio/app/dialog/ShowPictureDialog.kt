/*
 * Bottom popup that shows a single image, loaded through GlideUtils from the path given to the
 * secondary constructor.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.widget.ImageView

import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.utis.GlideUtils
import com.alnolio.app.R

class ShowPictureDialog(ctx: Context): BottomPopupView(ctx) {
    /**
     * Stays empty with the one-argument constructor and is passed to GlideUtils as is.
     */
    private var path: String = ""

    constructor(context: Context, path: String): this(context) {
        this.path = path
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_picture
    }

    override fun onCreate() {
        super.onCreate()
        val image = findViewById<ImageView>(R.id.image)
            GlideUtils.loadImage(context, path, image)
    }

}
