/*
 * Kotlin extensions for View click handling with optional debouncing, visibility changes that skip
 * redundant assignments, EditText text and caret helpers, a heavier TextView stroke, and short
 * names for layout size constants.
 */
package com.melrovan.commonlib.ext

import android.graphics.Paint
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.melrovan.commonlib.R

/**
 * 设置点击事件
 */
inline fun View.click(crossinline block: (v: View) -> Unit) {
    setOnClickListener { block(it) }
}

/**
 * 和上面点击事件一样只是规范一下写法
 */
inline fun <T : View> T.clickSelf(crossinline block: T.() -> Unit) {
    setOnClickListener { block() }
}

/**
 * 点击事件防抖动(不是完美代码 有待修改)
 * @param intervalTime  单次点击间隔
 */
fun <T : View> T.clickSingle(intervalTime: Long = 800, block: T.(T) -> Unit) {
    // The last accepted click time is stored in the view's own tag under this id, so the debounce
    // state stays with the view between listener calls.
    val key = R.id.key_single_click
    setOnClickListener {
        val lastTime = (getTag(key) as? Long) ?: 0L
        // elapsedRealtime is monotonic, so clock changes do not affect the interval. Rejected
        // clicks never update the tag, so with 800 ms, clicks at 1000, 1700 and 1900 ms fire only
        // at 1000 and 1900.
        val curTime = SystemClock.elapsedRealtime()
        //两次点击时间小于指定间隔则不处理点击事件
        if (curTime - lastTime <= intervalTime) return@setOnClickListener
        //更新上次点击事件
        setTag(key, curTime)
        block(this)
    }
}

inline val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

inline val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

inline val View.isGone: Boolean
    get() = visibility == View.GONE


// <editor-fold desc="⚠️[View] View扩展">
// 显示
fun View.visible() {
    if (!isVisible) visibility = View.VISIBLE
}

// 占位置，不显示
fun View.invisible() {
    if (!isInvisible) {
        visibility = View.INVISIBLE
    }
}

// 不占位置，不显示
fun View.gone() {
    if (!isGone) {
        visibility = View.GONE
    }
}

// 根据条件使用View.GONE
inline fun View.goneIf(block: () -> Boolean) {
    if (block()) {
        this.gone()
    } else {
        this.visible()
    }
}

// 根据条件使用View.INVISIBLE
inline fun View.invisibleIf(block: () -> Boolean) {
    if (block()) {
        this.invisible()
    } else {
        this.visible()
    }
}

// 根据条件使用View.VISIBLE, false -> View.INVISIBLE
inline fun View.visibleIf(block: () -> Boolean) {
    // Unlike goneIf, a false result here uses INVISIBLE, so the view keeps its layout space.
    if (block()) {
        this.visible()
    } else {
        this.invisible()
    }
}
// </editor-fold>


/**
 * EditText获取文本内容
 *
 * @return 返回文本内容
 */
fun EditText.contentText(): String {
    return this.text.toString()
}

/**
 * 将光标移动到文字最后
 */
fun EditText.cursorMoveToLast() {
    val content = contentText()
    // An empty field needs no caret move. Otherwise setSelection(length) puts the caret after the
    // last character.
    if (content.isEmpty()) {
        return
    }
    this.setSelection(content.length)
}


/**
 * 给TextView加粗
 */
fun TextView.medium() {
    val paint = this.paint
    // A thin stroke drawn with FILL_AND_STROKE thickens each glyph outline without changing the
    // typeface.
    paint.strokeWidth = 0.6f//指定加粗的画笔宽度,数值越大越粗
    paint.style = Paint.Style.FILL_AND_STROKE //填充并描边

}


val match_parent: Int
    get() = ViewGroup.LayoutParams.MATCH_PARENT


/**
 * Despite its name, this returns WRAP_CONTENT.
 */
val wrap_parent: Int
    get() = ViewGroup.LayoutParams.WRAP_CONTENT
