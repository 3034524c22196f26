/*
 * A wheel picker dialog that is as wide as the screen, sits at the bottom and takes its columns
 * from CustomeTimePickerProvider. onInit saves the global DialogConfig style and sets it to 0, and
 * onDismiss puts the saved style back. The global style is therefore changed only while this
 * picker is open. initData sets the colours, text and wheel options after the base class has built
 * its views.
 */
package com.alnolio.app.msg.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.alnolio.app.msg.widget.CustomeTimePickerProvider

class CustomeTimePicker(activity: Activity, themeResId: Int) : LinkagePicker(activity, themeResId) {
    /**
     * Holds the global dialog style that was in effect before onInit replaced it.
     */
    private var lastDialogStyle = 0
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Must be read before setDialogStyle(0) below; otherwise only 0 could be restored.
        lastDialogStyle = DialogConfig.getDialogStyle()
        DialogConfig.setDialogStyle(0)
        setWidth(activity.resources.displayMetrics.widthPixels)
        setGravity(Gravity.BOTTOM)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Restores the saved style so that later dialogs do not keep style 0.
        DialogConfig.setDialogStyle(lastDialogStyle)
    }

    override fun initData() {
        super.initData()
        setBackgroundColor(Color.WHITE)
        cancelView.text = "取消"
        cancelView.textSize = 16f
        // Colours are written as negative int literals, which are packed ARGB values with the
        // alpha byte set.
        cancelView.setTextColor(-0xff7e01)
        okView.setTextColor(-0xff7e01)
        okView.text = "确定"
        okView.textSize = 16f
        titleView.setTextColor(-0xcccccd)
        titleView.text = ""
        titleView.textSize = 16f
        // Gives the three columns: days, hours and minutes.
        wheelLayout.setData(CustomeTimePickerProvider())
        wheelLayout.setAtmosphericEnabled(true)
        wheelLayout.setVisibleItemCount(5)
        // With cyclic wheels, scrolling past the last item wraps around to the first.
        wheelLayout.setCyclicEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setIndicatorColor(-0x222223)
        // density × 1 gives a 1dp indicator line in pixels; for example, it is 3 px at density 3.
        wheelLayout.setIndicatorSize(contentView.resources.displayMetrics.density * 1)
        wheelLayout.setTextColor(-0x666667)
        wheelLayout.setSelectedTextColor(-0xcccccd)
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setCurvedEnabled(false)
    }
}
