package com.netease.nim.uikit.business.session.fragment

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.melrovan.commonlib.ext.wrap_parent
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.black

// Index letters "A".."Z" followed by "#"
val zmArray by lazy {
    // 'Z'.code + 1 makes the range include Z, so the array holds 26 letters plus "#", 27 entries.
    ArrayList<String>().also { list ->
        (('A'.code until 'Z'.code + 1)).forEach {
            list.add(it.toChar().toString())
        }
        list.add("#")
    }.toTypedArray()
}

private fun Context.newZm(zm: String): TextView {
    return TextView(this).apply {
        val params_wrap_wrap = LinearLayout.LayoutParams(wrap_parent, wrap_parent)
        val px = SizeUtils.dp2px(3f)
        // Horizontal padding is three times the vertical one, 9dp by 3dp.
        setPadding(px * 3, px, px * 3, px)
        layoutParams = params_wrap_wrap
        setTextColor(black)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        text = zm
    }
}
