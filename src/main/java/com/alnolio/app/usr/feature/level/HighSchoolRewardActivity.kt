/*
 * Opens the reward page for one id passed in the launch intent under "key_HighSchoolReward".
 * onCreate sets the layout, turns on edge-to-edge drawing, then places a fragment carrying that id
 * in the container. The same extra also feeds the analytics properties, so tracking and the screen
 * read one source.
 */
package com.alnolio.app.usr.feature.level

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.R
import com.melrovan.commonlib.router.usr.UserPath
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * HighSchoolRewardActivity
 *
 * Hosts [HighSchoolRewardFragment] for the HighSchool reward page.
 * Finishes right away when the intent carries no activity id.
 */
@Route(path = UserPath.activity_high_school_reward)
class HighSchoolRewardActivity : AppCompatActivity(), TrackablePage {

    /**
     * Built once per instance from two fixed strings through PageCatalog.
     */
    override val trackingPage: PageDescriptor = PageCatalog.get("GradeAward_Page", "HighSchoolRewardActivity")

    override fun trackingProperties(): Map<String, Any?> {
        // A missing extra becomes an empty string, so the map always has an "id" entry, for
        // example "id" to "" when the activity is launched without one.
        val highSchoolReward = intent.getStringExtra("key_HighSchoolReward") ?: ""
        return mapOf("id" to highSchoolReward)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_high_school_reward)
        initStatueBar()
        initFragment(savedInstanceState)
    }

    private fun initStatueBar() {
        enableEdgeToEdge()
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and the id check is not repeated.
        if (savedInstanceState == null) {
            val highSchoolReward = intent.getStringExtra("key_HighSchoolReward") ?: ""
            // Covers both a missing extra and an empty one. The return keeps the transaction from
            // running after finish(), so no fragment is committed.
            if (highSchoolReward.isEmpty()) {
                toast("无效活动Id")
                finish()
                return
            }
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    HighSchoolRewardFragment().apply {
                        arguments = Bundle().apply {
                            // The fragment reads this key back when it builds its view model.
                            putString("key_HighSchoolReward", highSchoolReward)
                        }
                    },
                )
                .commit()
        }
    }
}
