/*
 * Restricts what can be typed into an EditText. Each filter function appends one InputFilter to
 * the existing filters array instead of replacing it, so calls stack and each filter runs on what
 * the earlier ones let through. Every filter rebuilds the text the edit would produce from dest
 * before the replaced range, the new source slice and dest after it, then returns "" to reject the
 * edit or source to accept it. limitSingleLine works after the edit instead, posting
 * LimitSingleLineRunnable on the main looper to trim extra lines.
 */
package com.melrovan.commonlib.ext

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * Limits the digits after the first dot; the checked slice includes the dot itself, hence the +1.
 * With a limit of 2, "12.34" gives ".34" (length 3, accepted), and typing one more digit gives
 * ".345" (length 4 > 3, rejected).
 */
fun EditText.afterPointLength(afterPointLength: Int) {
    val oldFilters = filters
    val newFilters = arrayListOf(*oldFilters).apply {
        add(object : InputFilter {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
                val tmpStr = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length).toString()
                if (tmpStr.contains(".")) {
                    val dotIndex = tmpStr.indexOf(".")
                    if (tmpStr.subSequence(dotIndex, tmpStr.length).length > afterPointLength + 1) {
                        return ""
                    }
                }
                // A lone "." typed into an empty field is replaced by "0.", so the value gets a
                // leading zero.
                if (dest.isNullOrEmpty() && source == ".")
                    return "0."
                return source
            }
        })
    }
    filters = newFilters.toTypedArray()
}

/**
 * Limits the characters before the first dot, or the whole text when there is no dot, and skips a
 * leading sign when counting. With a limit of 3, "-123.4" counts "123" and is accepted, while
 * "1234" is rejected.
 */
fun EditText.beforePointLength(beforePointLength: Int) {
    val oldFilters = filters
    val newFilters = arrayListOf(*oldFilters).apply {
        add(object : InputFilter {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
                val tmpStr = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length).toString()
                val dotIndex = if (tmpStr.contains(".")) {
                    tmpStr.indexOf(".")
                } else {
                    tmpStr.length
                }
                if (tmpStr.startsWith("-") || tmpStr.startsWith("+")) {
                    if (tmpStr.subSequence(1, dotIndex).length > beforePointLength) {
                        // dest is empty while the view already holds text when setText runs the
                        // filters against an empty destination; in that case the current text is
                        // kept instead of the field being cleared.
                        return if (this@beforePointLength.text.toString().isNotEmpty() && dest.isNullOrEmpty()) {
                            this@beforePointLength.text.toString()
                        } else {
                            ""
                        }
                    }
                } else {
                    if (tmpStr.subSequence(0, dotIndex).length > beforePointLength) {
                        return if (this@beforePointLength.text.toString().isNotEmpty() && dest.isNullOrEmpty()) {
                            this@beforePointLength.text.toString()
                        } else {
                            ""
                        }
                    }
                }
                return source
            }
        })
    }
    filters = newFilters.toTypedArray()
}

/**
 * A too-long edit is rejected whole rather than cut down, so pasting five characters with room for
 * two inserts nothing. Any source that holds a newline is also rejected.
 */
fun EditText.maxTextLength(length: Int) {
    val oldFilters = filters
    val newFilters = arrayListOf(*oldFilters).apply {
        add(object : InputFilter {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
                val tmpStr = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length).toString()
                if (source.contains('\n') || tmpStr.length > length) {
                    // 不允许换行符输入
                    return ""
                }
                return source
            }
        })
    }
    filters = newFilters.toTypedArray()
}

/**
 * 显示密码，同时光标修复到末尾
 */
fun EditText.showPassword() {
    transformationMethod = HideReturnsTransformationMethod.getInstance()
    setSelection(text.length)
}

/**
 * 隐藏密码，同时光标修复到末尾
 */
fun EditText.hidePassword() {
    transformationMethod = PasswordTransformationMethod.getInstance()
    setSelection(text.length)
}

/**
 * 限制为一行（即：过滤回车键、单行）
 */
fun EditText.limitSingleLine() {
    // maxLines alone still lets long text wrap into more layout lines, so a text watcher schedules
    // the runnable that trims it.
    maxLines = 1
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    val handler = Handler(Looper.getMainLooper())
    val runnable = LimitSingleLineRunnable(this)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            // Removing the pending run before posting debounces the trim, so a burst of edits
            // triggers it once, 100 ms after the last one. The runnable's own setText fires this
            // watcher again, but the rescheduled run then finds a single line and changes nothing.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 100)
        }

    })
}

/**
 * Allows only whole numbers no greater than max, while an empty result is always accepted. A
 * partial entry such as a lone "-" does not parse, so it is rejected as well.
 */
fun EditText.maxInt(max: Int) {
    val oldFilters = filters
    val newFilters = arrayListOf(*oldFilters)
    newFilters.add(InputFilter { source, start, end, dest, dstart, dend ->
        val tmpStr = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length).toString()
        if (tmpStr.contains(".")) {
            // 不允许小数
            return@InputFilter ""
        } else if (tmpStr.length > 0) {
            // 不允许大于Max，超出 Int 范围的数字同样拒绝
            val value = tmpStr.toIntOrNull()
            // With max 100, typing "1" after "10" gives 101 and is rejected; "99999999999" is
            // beyond Int, parses to null and is rejected too.
            if (value == null || value > max) {
                return@InputFilter ""
            }
        }
        source
    })
    filters = newFilters.toTypedArray()
}
