/*
 * Shows the set-password tips popup with back press, outside touch and drag dismissal all turned
 * off. The block sets its handlers before it is shown.
 */
package com.alnolio.app.feature.password

import android.content.Context
import com.lxj.xpopup.XPopup

fun Context.showTipsForSetPassword(block: TipsForSetPasswordPop.() -> Unit) {
    val pop = TipsForSetPasswordPop(this)
    pop.block()
    XPopup.Builder(this)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .enableDrag(false)
        .asCustom(pop)
        .show()
}

/**
 * Distinct JVM name avoids a clash with the extension's identical compiled signature.
 */
@JvmName("showTipsForSetPasswordOf")
fun showTipsForSetPassword(context: Context, block: TipsForSetPasswordPop.() -> Unit) = context.showTipsForSetPassword(block)
