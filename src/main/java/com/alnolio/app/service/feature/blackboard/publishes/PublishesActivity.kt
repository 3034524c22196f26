/*
 * Opens the publish screen only after its theme is confirmed. start fetches the theme detail
 * through PublishesRepository and launches this activity with the theme ID extra only when the
 * theme is running and valid; otherwise it shows a toast. onCreate reads that ID back, prepares
 * the view model, shows PublishesScreen, and watches isPublishesSuccess so it can leave once a
 * publish ID arrives.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.feature.blackboard.detail.BlackboardDetailActivity
import com.alnolio.app.service.feature.blackboard.repo.PublishesRepository

// 发布页
class PublishesActivity : ComponentActivity() {

    companion object {
        private const val KEY_THEME_ID = "blackboardThemeId"

        /**
         * 跳转方法，借助repo，先获取详情
         * @param context 上下文
         * @param themeId 主题ID
         * @param onStart 跳转前的回调
         */
        fun start(
            context: Context,
            themeId: String = "",
            onStart: () -> Unit = {},
        ) {
            // An empty ID returns before any fetch, so onStart never runs. Otherwise context must
            // be a LifecycleOwner, such as an activity, for the cast below to succeed.
            if (themeId.isEmpty()) return
            // 跳转，repo 获取详情
            with(PublishesRepository) { (context as LifecycleOwner).lifecycleScope.getThemeDetail(themeId
            ) {
                onSuccess { themeDetail ->
                    if (themeDetail == null) return@onSuccess
                    if (themeDetail.isRunning && themeDetail.isValid) {
                        onStart()
                        context.startActivity(
                            Intent(context, PublishesActivity::class.java).apply {
                                // Carries the ID from the fetched detail, not the themeId
                                // argument.
                                putExtra(KEY_THEME_ID, themeDetail.themeId)
                            })
                    } else {
                        toast("该主题未开启")
                    }
                }
                onError {
                    toast(it.errorMsg)
                }
            } }
        }
    }

    private val vm by lazy { this.publishesViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeId = intent.getStringExtra(KEY_THEME_ID)
        // A missing extra becomes "". This runs before setContent, so the screen starts from
        // prepared state.
        vm.prepareUiAndData(initThemeId = themeId ?: "")

        enableEdgeToEdge()
        setContent {
            PublishesScreen()
        }
        // Null or empty IDs are ignored. A non-empty ID always closes the page, and first opens
        // the detail screen only when not editing.
        vm.isPublishesSuccess.observe(this) { publishesId ->
            if (!publishesId.isNullOrEmpty()) {
                // 编辑时只关闭页面，不跳转详情
                if (!vm.isEdit()) {
                    BlackboardDetailActivity.start(this, publishesId)
                }
                finish()
            }
        }
    }

}
