/*
 * Shows a full-screen, transparent window whose content comes from FragmentActiveDetail.show,
 * called with two ids read from the launching intent. It closes itself when any value is posted to
 * the LiveEventBus key "raffle_dismiss".
 */
package com.alnolio.app.msg.activity

import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.alnolio.app.R
import com.alnolio.app.feature.actives.FragmentActiveDetail

class GroupRaffleActivity : AppCompatActivity() {
    /**
     * Both extras fall back to an empty string when absent, so show never receives null.
     */
    private val activeId: String by lazy {
        intent.getStringExtra("activeId") ?: ""
    }
    private val activeType: String by lazy {
        intent.getStringExtra("activeType") ?: ""
    }
    private val TAG = "GroupRaffleActivity--"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is sized to fill the screen and cleared of padding and background before
        // super.onCreate and setContentView run.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate")
        setContentView(R.layout.activity_group_raffle)
        FragmentActiveDetail.show(activeId, activeType)
        // The observer is bound to this activity's lifecycle, so it stops receiving events once
        // the activity is destroyed.
        LiveEventBus.get<Any>("raffle_dismiss").observe(this) {
            finish()
        }
    }
}
