/*
 * Kotlin extensions that set a TextView's compound drawables from resource ids or Drawables, or
 * that set strike-through and underline paint flags. Each drawable helper replaces all four
 * compound drawables, so a drawable set earlier on another side is cleared.
 */
@file:JvmName("TextViewExtKt")

package com.melrovan.core.ui.widget

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melrovan.utils.SizeUtils

/**
 * An id of -1 clears the top drawable instead of looking up a resource.
 */
fun TextView.topDrawable(id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        if (id != -1) ContextCompat.getDrawable(context, id) else null,
        null,
        null
    )
}

fun TextView.bottomDrawable(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
}

fun TextView.leftDrawable(id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, id), null, null, null
    )
}

fun TextView.rightDrawable(id: Int) {
    // Uses a fixed 4dp gap between the text and the icon, converted to pixels.
    compoundDrawablePadding = SizeUtils.dp2px(4F)
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, id),
        null
    )
}

fun TextView.horizonDrawable(left: Int, right: Int, drawablePadding: Float = 4F) {
    compoundDrawablePadding = SizeUtils.dp2px(drawablePadding)
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, left),
        null,
        ContextCompat.getDrawable(context, right),
        null
    )
}

fun TextView.rightDrawable(drawable: Drawable?) {
    compoundDrawablePadding = SizeUtils.dp2px(4F)
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        drawable,
        null
    )
}

//加删除线
fun TextView.throughLine() {
    // Assigning the flag rather than OR-ing it drops any flags already set, so underLine after
    // throughLine leaves only the underline.
    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    paint.isAntiAlias = true
}

//加下划线
fun TextView.underLine() {
    paintFlags = Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}
