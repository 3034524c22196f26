/*
 * Hosts a two-screen navigation graph for the offline store: a home list and a city picker reused
 * from the recycle feature. The graph opens on "home_offline" unless the caller passes another
 * route. The home screen reaches the picker through the shared controller, and the picker returns
 * with navigateUp. Each destination records a page view along with its back stack entry id.
 */
package com.alnolio.app.mall.feature.offlinestore.nav

import androidx.activity.ComponentActivity
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.alnolio.app.mall.feature.alurecycle.ui.city.CitySelectionPage
import com.alnolio.app.mall.feature.alurecycle.ui.navigations.AluRecycleScreen
import com.alnolio.app.mall.feature.offlinestore.ui.OfflineStoreHomePage

/**
 * Callers may pass their own controller to drive or observe navigation. startDestination must
 * match one of the two routes registered below.
 */
@Composable
fun OfflineStoreNavigation(
    controller: NavHostController = rememberNavController(),
    startDestination: String = "home_offline"
) {
    // Forward moves slide the new screen in from the right while the old one leaves to the left.
    // Pops reverse both directions. Every slide runs over 300 ms, and { it } stands for one full
    // screen width.
    NavHost(
        navController = controller,
        startDestination = startDestination,
        enterTransition = {
            slideInHorizontally(
                initialOffsetX = { it },
                animationSpec = tween(300)
            )
        },
        exitTransition = {
            slideOutHorizontally(
                targetOffsetX = { -it },
                animationSpec = tween(300)
            )
        },
        popEnterTransition = {
            slideInHorizontally(
                initialOffsetX = { -it },
                animationSpec = tween(300)
            )
        },
        popExitTransition = {
            slideOutHorizontally(
                targetOffsetX = { it },
                animationSpec = tween(300)
            )
        }
    ) {
        composable("home_offline") { backStackEntry ->
            TrackPageEffect(
                PageCatalog.get("OfflineStore_List_Page", "OfflineStoreHomePage"),
                backStackEntry.id
            )
            // Back on the home screen goes to the activity's back dispatcher rather than the
            // controller, because home is the root of this graph. If the context is not a
            // ComponentActivity, the cast yields null and the press does nothing. Member code
            // opens through the app router, outside this graph.
            OfflineStoreHomePage(
                onBackPressed = {
                    (controller.context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                },
                onNavSelectCities = {
                    controller.navigate(AluRecycleScreen.SelectCities.route)
                },
                onNavMemberCode = {
                    navActivityDefault("/usr/memberCode")
                }
            )
        }
        
        composable(route = AluRecycleScreen.SelectCities.route) { backStackEntry ->
            TrackPageEffect(
                PageCatalog.get("OfflineStore_CitySelect_Page", "CitySelectionPage"),
                backStackEntry.id
            )
            // The picker gets the view model key "OFFLINE". Its back click pops to the home
            // screen.
            CitySelectionPage(
                viewModelKey = "OFFLINE",
                onBackClick = {
                    controller.navigateUp()
                }
            )
        }
    }
}
