/*
 * A full-screen popup that shows the pop_small_game_guide layout and adds no behaviour of its own.
 * The companion show method builds the popup on the context returned by topActivity(), not on the
 * passed view's context.
 */
package com.alnolio.app.msg.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.R

class PopSmallGameGuide(context: Context) : FullScreenPopupView(context) {
    companion object {
        fun show(view: View) {
            val context: Context = topActivity()
            val v = PopSmallGameGuide(context)
            view.getLocationOnScreen(intArrayOf(0, 0))
            XPopup.Builder(context).asCustom(v).show()
        }
    }

    /**
     * Adds nothing beyond the base class setup.
     */
    override fun onCreate() {
        super.onCreate()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_small_game_guide
    }
}
