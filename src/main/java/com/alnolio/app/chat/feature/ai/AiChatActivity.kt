package com.alnolio.app.chat.feature.ai

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.alnolio.app.chat.feature.ai.ui.AiAssistantInfoScreen
import com.alnolio.app.chat.feature.ai.ui.AiChatScreen
import com.alnolio.app.chat.feature.ai.ui.SharePreviewScreen

/**
 * One view model serves every destination, so the share preview looks up rounds in the same
 * instance the conversation screen fills.
 */
@Composable
fun AiChatNavigation(
    viewModel: AiChatViewModel = viewModel(factory = AiChatViewModelFactory()),
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "conversation") {
        composable("conversation") {
            TrackPageEffect(
                PageCatalog.get(pageId = "Assistant_Chat_Page", screenClass = "AiChatScreen"),
                it.id,
            )
            AiChatScreen(
                viewModel = viewModel,
                onBack = { (navController.context as? Activity)?.finish() },
                onOpenAssistantInfo = { navController.navigate("ai_introduce") },
                onOpenSharePreview = { chatId ->
                    navController.navigate("share_preview/${Uri.encode(chatId)}")
                },
            )
        }
        composable("ai_introduce") { AiAssistantInfoScreen(navController) }
        composable(
            route = "share_preview/{chatId}",
            arguments = listOf(navArgument("chatId") { type = NavType.StringType }),
        ) {
            TrackPageEffect(
                PageCatalog.get(pageId = "Assistant_Share_Page", screenClass = "SharePreviewScreen"),
                it.id,
            )
            // Undoes the Uri.encode applied when navigating, so chat ids containing '/' or '?'
            // don't break the route pattern. A missing argument becomes an empty string.
            val chatId = Uri.decode(it.arguments?.getString("chatId").orEmpty())
            val round = viewModel.getShareRound(chatId)
            // Popping inside LaunchedEffect keyed on chatId runs once per id, not on every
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
