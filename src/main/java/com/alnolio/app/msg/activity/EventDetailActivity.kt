/*
 * start passes the activity id in the intent. onCreate shows the detail for it and closes the
 * screen when a "raffle_dismiss" event arrives.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnolio.app.R
import com.alnolio.app.feature.actives.FragmentActiveDetail
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Opened from an activity card in a chat: shows the activity's detail sheet over a transparent
 * screen, and closes with it.
 */
class EventDetailActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, activityId: String?) {
            // A null id is sent as "", and onCreate again falls back to "" if the extra is
            // missing.
            context.startActivity(
                Intent(context, EventDetailActivity::class.java).putExtra("activeId", activityId ?: "")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is made transparent, so the screen underneath stays visible around
        // the sheet.
        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_raffle)
        FragmentActiveDetail.show(intent.getStringExtra("activeId") ?: "")
        // The observer is tied to this activity's lifecycle, so it stops with the screen.
        LiveEventBus.get<Any>("raffle_dismiss").observe(this) {
            finish()
        }
    }
}
