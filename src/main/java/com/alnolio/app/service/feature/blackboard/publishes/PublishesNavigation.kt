/*
 * Hosts a three-route navigation graph for the status-publishing flow, and all routes share one
 * publishes view model taken from the current context. A media choice on the main screen is stored
 * in that view model before any navigation happens. Back on the main screen either raises an
 * unsaved-edit prompt or saves a draft when needed and then finishes the activity.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect

/**
 * 发状态主页面导航组件
 *
 * 管理发状态页面的导航路由，包括主发布页、视频预览页和视频封面选择页
 */
@Composable
fun PublishesNavigation(
    navController: NavHostController = rememberNavController(),
    startDestination: String = "publishes"
) {
    // 获取当前环境的 ViewModel
    val publishesActivityViewModel = publishesViewModel(LocalContext.current)
    // startDestination must match one of the routes declared below; "publishes" is the default.
    NavHost(navController = navController, startDestination = startDestination) {
        // Page tracking is keyed on this back stack entry's id, so each visit to the route is
        // tracked separately.
        composable(route = "publishes") { backStackEntry ->
            TrackPageEffect(
                pageId = PageCatalog.get("Blackboard_Post_Page", "PublishesScreen"),
                navBackStackId = backStackEntry.id
            )
            PublishesScreen(
                onMediaSelected = { mediaInfo ->
                    publishesActivityViewModel.setRouteMediaInfo(mediaInfo)
                    if (mediaInfo.isVideo()) {
                        // setRouteMediaInfo has already run, so the chosen video sits in the
                        // shared view model before the next destination composes.
                        navController.navigate("videoPreview")
                    } else {
                        // Images do not navigate; they open a photo viewer, and a null uri skips
                        // this step.
                        mediaInfo.uri?.let { uri -> uri.showDetailPhoto() }
                    }
                },
                onVideoSelected = { videoInfo ->
                    publishesActivityViewModel.setRouteMediaInfo(videoInfo)
                    navController.navigate("videoCoverSelect")
                },
                onBack = {
                    if (publishesActivityViewModel.isEdit()) {
                        // In edit mode only the prompt flag is set: no draft is saved and the
                        // activity stays open.
                        publishesActivityViewModel.editNoSaveTips.value = true
                    } else {
                        // 如果内容有修改，保存草稿
                        if (publishesActivityViewModel.uiState.value.contentModified) {
                            // A draft is saved only when contentModified is true, but the activity
                            // finishes in either case.
                            publishesActivityViewModel.saveDraft()
                        }

                        // 返回时退出 Activity
                        (navController.context as? Activity)?.finish()
                    }
                }
            )
        }

        // 视频预览页面 - 点击视频缩略图进入
        composable(route = "videoPreview") { navBackStackEntry ->
        }
        // Both onBack and onClose pop one entry, which returns to the screen underneath.
        composable(route = "videoCoverSelect") {
            VideoCoverSelectScreen(
                onBack = {
                    navController.popBackStack()
                },
                onClose = {
                    navController.popBackStack()
                }
            )
        }
    }
}
