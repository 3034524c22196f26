/*
 * Vertical list laid out from the bottom up, whose vertical scrolling can be switched off.
 */
package com.alnolio.app.service.feature.fdpath

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class GamerLayoutManager(context: Context) : LinearLayoutManager(context) {
    init {
        reverseLayout = true
    }

    var canScroll = true

    override fun canScrollVertically(): Boolean {
        // Scrolling needs both canScroll and the base class to allow it.
        return canScroll && super.canScrollVertically()
    }
}
