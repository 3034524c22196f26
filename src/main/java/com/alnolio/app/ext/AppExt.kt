/*
 * Adds a BaseViewHolder extension that shows a value as a yen-prefixed price in a font loaded from
 * app assets.
 */
package com.alnolio.app.ext

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.config.app

fun BaseViewHolder.setPriceText(viewId: Int, value: CharSequence): BaseViewHolder {
    val view = getView<View>(viewId)
    val viewTv = view as TextView
    // For example, a value of 12.50 is displayed as "¥ 12.50".
    viewTv.text = "¥ $value"
    viewTv.typeface = Typeface.createFromAsset(
        app.assets,
        "fonts/DIN Alternate Bold.ttf"
    )
    return this
}
