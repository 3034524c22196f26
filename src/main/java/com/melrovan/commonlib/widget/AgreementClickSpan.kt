/*
 * A clickable text span that runs the given lambda when tapped and draws its text in the given
 * color, or in the paint's link color, with no underline, shadow or background.
 */
package com.melrovan.commonlib.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class AgreementClickSpan(private val color: Int, private val click: () -> Unit) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // A color of 0 means unset and falls back to the link color, so fully transparent black
        // cannot be chosen.
        if (color == 0){
            ds.color = ds.linkColor
        }else{
            ds.color = color;
        }
        ds.clearShadowLayer()
        ds.isUnderlineText = false;
        ds.bgColor = Color.TRANSPARENT;
    }

    override fun onClick(widget: View) {
        click()
    }
}
