/*
 * Cuts an EditText down to its first layout line and clamps the cursor and selection to the
 * shortened text; limitSingleLine posts it after edits settle.
 */
package com.melrovan.commonlib.ext

import android.text.Layout
import android.widget.EditText

class LimitSingleLineRunnable constructor(private val editText: EditText) : Runnable {
    override fun run() {
        val layout: Layout = editText.layout
        val lineCount: Int = layout.lineCount
        if (lineCount > 1) {
            val selectionStart = editText.selectionStart
            val selectionEnd = editText.selectionEnd
            // getLineEnd(0) is the end of the first visual line, so wrapped text is cut as well as
            // text after a newline.
            val end = layout.getLineEnd(0)
            val text = layout.text.subSequence(0, end).toString()
            editText.setText(text)
            editText.setSelection(
                selectionStart.coerceAtMost(text.length),
                selectionEnd.coerceAtMost(text.length)
            )
        }
    }
}
