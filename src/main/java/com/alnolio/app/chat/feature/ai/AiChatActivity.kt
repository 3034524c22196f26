/*
 * Hosts the AI assistant feature. The activity turns on edge-to-edge drawing and shows a Compose
 * navigation graph with three routes: the conversation (start), the assistant intro, and a share
 * preview keyed by an encoded chat id. One AiChatViewModel is passed to both the conversation and
 * share routes, so the preview reads the round the conversation holds.
 */
package com.alnolio.app.chat.feature.ai

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.chat.ChatPath
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.alnolio.app.chat.feature.ai.ui.AiAssistantInfoScreen
import com.alnolio.app.chat.feature.ai.ui.AiChatScreen
import com.alnolio.app.chat.feature.ai.ui.SharePreviewScreen

/**
 * AI 助手页（Mine 页入口，路由 /chat/ActivityAiChat）：承载 [AiChatNavigation]。
 */
@Route(path = ChatPath.ACTIVITY_AI_CHAT)
class AiChatActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge to edge, so the input bar's navigation-bar and IME paddings take effect.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(scrim = Color.WHITE, darkScrim = Color.WHITE)
        )
        setContent {
            AiChatNavigation()
        }
    }
}

/**
 * The default viewModel() is resolved outside NavHost, so it belongs to the activity rather than
 * to any single back-stack entry, and every route sees the same instance.
 */
@Composable
fun AiChatNavigation(
    viewModel: AiChatViewModel = viewModel(factory = AiChatViewModelFactory()),
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "conversation") {
        composable("conversation") {
            TrackPageEffect(
                PageCatalog.get(key = "Assistant_Chat_Page", pageCodeName = "AiChatScreen"),
                it.id,
            )
            // Back finishes the host activity only when the controller's context is an Activity;
            // otherwise the tap does nothing. Chat ids are URI-encoded so a slash cannot split the
            // route, e.g. "a/b" becomes "a%2Fb".
            AiChatScreen(
                aiViewModel = viewModel,
                onBackClick = { (navController.context as? Activity)?.finish() },
                navAiIntro = { navController.navigate("ai_introduce") },
                navSharePreview = { chatId ->
                    navController.navigate("share_preview/${Uri.encode(chatId)}")
                },
            )
        }
        // The intro screen receives the controller and handles its own back navigation.
        composable("ai_introduce") { AiAssistantInfoScreen(navController) }
        composable(
            route = "share_preview/{chatId}",
            arguments = listOf(navArgument("chatId") { type = NavType.StringType }),
        ) {
            TrackPageEffect(
                PageCatalog.get(key = "Assistant_Share_Page", pageCodeName = "SharePreviewScreen"),
                it.id,
            )
            // A missing argument becomes an empty string, which then goes through the same lookup
            // as any other id.
            val chatId = Uri.decode(it.arguments?.getString("chatId").orEmpty())
            val round = viewModel.getShareRound(chatId)
            // Keying the effect on chatId makes the pop run once for that id, not on every
            // recomposition.
            if (round == null) {
                // Unknown chat: leave the preview right away
                LaunchedEffect(chatId) { navController.popBackStack() }
            } else {
                SharePreviewScreen(
                    round = round,
                    onBack = { navController.popBackStack() },
                    onShare = { file -> viewModel.shareLongImage(file) },
                )
            }
        }
    }
}
