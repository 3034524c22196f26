/*
 * Hosts the blackboard list and its detail page in one fragment container. On a fresh start it
 * puts in the list fragment. On recreation the fragment manager restores what was showing. The
 * list fragment shares the activity-scoped VmBlackBoard with this activity. When its blackBoardId
 * emits, the activity replaces the list with the detail fragment and adds a back-stack entry.
 */
package com.alnolio.app.service.feature.blackboard.college

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ActivityBlackBoardV2Binding
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.alnolio.app.service.feature.blackboard.detail.BlackBoardDetailFragment

/**
 * 班学校板
 *
 */
@Route(path = ServicesPath.ACTIVITY_BLACK_BOARD_V2)
class CollegeBlackboardActivity: AppCompatActivity() {

    /**
     * Inflated lazily on first use in onCreate; titleV is then handed to ImmersionBar as the title
     * bar to pad below the status bar.
     */
    private val binding by lazy { ActivityBlackBoardV2Binding.inflate(layoutInflater) }
    /**
     * Scoped to this activity, so it is the same instance the list fragment gets through
     * activityViewModels; a selection made there reaches the observer here.
     */
    private val viewModel by lazy { ViewModelProvider(this)[VmBlackBoard::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupStatusBar()
        // Only on first creation: after recreation the restored fragment already sits in the
        // container, and replacing it would throw away the restored screen.
        if (savedInstanceState == null) {
            showList()
        }

        // 观察班学校板被选中的事件
        observeBlackboardSelection(savedInstanceState != null && viewModel.blackBoardId.value != null)
    }

    private fun setupStatusBar() {
        ImmersionBar.with(this)
            .titleBar(binding.titleV)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    private fun showList() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, CollegeBlackboardFragment.newInstance())
            .commit()
    }

    /**
     * 观察个人学校板被选中的事件
     */
    private fun observeBlackboardSelection(skipFirst: Boolean) {
        // Each emitted id swaps the detail page into the container and records it on the back
        // stack, so Back returns to the list. After recreation the retained value is delivered
        // again; the restored fragments already reflect it.
        var skipReplay = skipFirst
        viewModel.blackBoardId.observe(this) {
            // skipFirst is true only when restored with an id already set, for example on rotation
            // while the detail page shows; without the skip a second detail entry would be pushed
            // onto the back stack.
            if (skipReplay) {
                skipReplay = false
                return@observe
            }
            showDetail(it)
        }
    }

    private fun showDetail(blackBoardId: String) {
        // 创建一个FragmentTransaction实例
        val transaction = supportFragmentManager.beginTransaction()

        // 使用add()或replace()操作来添加或替换Fragment
        transaction.replace(R.id.fragment_container, BlackBoardDetailFragment.newInstance())

        // 使用addToBackStack()将当前事务添加到Back Stack(后退栈)
        transaction.addToBackStack("fragmentB_transaction")

        // 提交事务,添加或替换Fragment
        transaction.commit()
    }
}
