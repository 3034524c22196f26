/*
 * Hosts the chat blackboard flow in one fragment container, reached by route with a chat group id,
 * a blackboard id, or both. Given a blackboard id, it asks VmBlackBoard to load that board;
 * otherwise it shows the list fragment. Each value VmBlackBoard then emits on blackBoardId swaps
 * in the detail fragment, and taps on the root layout act as back.
 */
package com.alnolio.app.service.feature.blackboard

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.detail.BlackBoardDetailFragment

@Route(path = ServicesPath.ACTIVITY_BLACK_BOARD_TRANSFORM)
class ActivityBlackBoardForChat : FragmentActivity() {

    /**
     * Scoped to this activity, so it outlives recreation and the hosted fragments can reach the
     * same instance.
     */
    private val viewModel: VmBlackBoard by lazy {
        ViewModelProvider(this).get(VmBlackBoard::class.java)
    }

    private var chatGroupId = ""
    private var blackBoardId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, because requesting a window feature
        // after content is added throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black_board_transform)
        chatGroupId = intent.getStringExtra("chatGroupId") ?: ""
        blackBoardId = intent.getStringExtra("blackBoardId") ?: ""
        // Either id is enough to continue; with neither, a toast is shown and the activity is
        // finished.
        if (chatGroupId.isEmpty() && blackBoardId.isEmpty()) {
            "群信息获取失败".toast()
            finish()
        }
        findViewById<View>(R.id.root_layout).setOnClickListener {
            handleBackPress()
        }
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragments and the view model keeps its data, so loading or adding a screen again would
        // duplicate it.
        if (savedInstanceState == null) {
            if (blackBoardId.isNotEmpty()) {
                viewModel.postBlackBoard(blackBoardId)
            } else {
                showList()
            }
        }


        // Opened with a board id, the detail is the first screen and skips the back stack, so back
        // closes the activity; opened from the list, back returns to it.
        // After recreation the retained value is delivered again; the restored fragments already reflect it.
        var skipReplay = savedInstanceState != null && viewModel.blackBoardId.value != null
        viewModel.blackBoardId.observe(this) {
            if (skipReplay) {
                skipReplay = false
                return@observe
            }
            showDetail(blackBoardId.isNotEmpty())
        }
    }

    private fun showList() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, BlackboardListWithTitleFragment.newInstance(chatGroupId, false))
            .commit()
    }

    private fun showDetail(isStart: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, BlackBoardDetailFragment.newInstance(false))
        if (!isStart) {
            transaction.addToBackStack("fragmentB_transaction")
        }
        transaction.commit()
    }

    private fun handleBackPress() {
        // Pops the detail when it was pushed over the list; with an empty back stack nothing lies
        // beneath, so the activity closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
