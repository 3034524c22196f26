/*
 * Opens the detail screen for one blackboard. start() puts the id into the launching intent under
 * "blackboardId", and onCreate reads it back, hands it to the activity-scoped view model, then
 * places the detail fragment in the container. The same extra also feeds the analytics properties,
 * so both paths use an empty string when it is absent.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.VmBlackBoard

class BlackboardDetailActivity : AppCompatActivity(), TrackablePage {

    override val trackingPage: PageDescriptor =
        PageCatalog.get("Blackboard_Detail_Page", "BlackboardDetailActivity")

    override fun trackingProperties(): Map<String, Any?> {
        val blackboardId = intent.getStringExtra("blackboardId")
        // A missing extra is reported as an empty id rather than null.
        return mapOf("id" to (blackboardId ?: ""))
    }

    private val vm: VmBlackBoard by viewModels()

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val starter = Intent(context, BlackboardDetailActivity::class.java)
                .putExtra("blackboardId", id)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        // Falls back to "" so postBlackBoard always gets a non-null id, and the call runs before
        // the fragment is attached.
        val blackboardId = intent.getStringExtra("blackboardId") ?: ""
        vm.postBlackBoard(blackboardId)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, BlackBoardDetailFragment())
            .commitNowAllowingStateLoss()
    }
}
