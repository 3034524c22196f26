package com.alnolio.app.util

import android.app.AlertDialog
import android.content.Context
import android.view.ViewGroup
import android.widget.NumberPicker

/**
 * A dialog with a title and a wheel of options that starts on selectIndex; "确定" reports the option
 * under the wheel (its position and text) to the select listener, "取消" closes it.
 */
class WheelViewDialog(
    private val context: Context,
    private val title: String,
    private val items: List<String>,
    private val selectIndex: Int
) {

    fun interface OnSelectListener {
        fun onSelect(position: Int, item: String)
    }

    private var onSelectListener: OnSelectListener? = null

    fun setOnSelectListener(listener: OnSelectListener) {
        onSelectListener = listener
    }

    fun show() {
        val wheel = NumberPicker(context).apply {
            minValue = 0
            maxValue = items.size - 1
            displayedValues = items.toTypedArray()
            value = selectIndex
            wrapSelectorWheel = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(wheel)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onSelectListener?.onSelect(wheel.value, items[wheel.value]) }
            .show()
    }
}
