package com.melrovan.commonlib.helper

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * Lays items out left to right and wraps to a new row when a row is full; with isFullyLayout the
 * rows are measured whole, so the list can sit inside a scrolling parent.
 */
class FlowLayoutManager(context: Context, private val isFullyLayout: Boolean) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {

    init {
        justifyContent = JustifyContent.FLEX_START
    }

    override fun isAutoMeasureEnabled(): Boolean = isFullyLayout || super.isAutoMeasureEnabled()
}
