/*
 * Hosts the annual review flow in one NavHost whose seven routes form a fixed forward chain: 01,
 * 02, 03, 04, 05, 08, 09. Every page shares the one view model the caller passes in. Each page
 * gets a remembered forward callback to the next route, and only pages 01, 02 and 09 also get a
 * back callback. If the caller supplies no controller or start route, a new controller is
 * remembered and the flow opens at 01.
 */
package com.alnolio.app.service.feature.annual.navigation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.alnolio.app.service.feature.annual.ViewModelAnnualReview
import com.alnolio.app.service.feature.annual.pages.ARScreen01
import com.alnolio.app.service.feature.annual.pages.ARScreen02
import com.alnolio.app.service.feature.annual.pages.ARScreen03
import com.alnolio.app.service.feature.annual.pages.ARScreen04
import com.alnolio.app.service.feature.annual.pages.ARScreen05
import com.alnolio.app.service.feature.annual.pages.ARScreen08
import com.alnolio.app.service.feature.annual.pages.ARScreen09

/**
 * Each composable registration and each forward navigation below uses these route strings, so
 * changing a value here changes both ends.
 */
internal const val router_annual_01 = "annual_01"
internal const val router_annual_02 = "annual_02"
internal const val router_annual_03 = "annual_03"
internal const val router_annual_04 = "annual_04"
internal const val router_annual_05 = "annual_05"
internal const val router_annual_08 = "annual_08"
internal const val router_annual_09 = "annual_09"

@Composable
fun AnnualNavigation(
    navController: NavHostController = rememberNavController(),
    viewModel: ViewModelAnnualReview,
    startDestination: String = router_annual_01
) {
    NavHost(navController = navController, startDestination = startDestination) {
        composable(router_annual_01) {
            // Sends a back event through the activity's OnBackPressedDispatcher, the same path a
            // system back press takes, so registered callbacks such as the NavHost's handle it. If
            // the context is not a ComponentActivity, the safe cast yields null and nothing
            // happens. Keying on navController rebuilds the lambda only when the controller
            // changes.
            val backToPreviousPage: () -> Unit = remember(navController) {
                { (navController.context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }
            }
            // Popping up to the target route inclusively removes any existing entry for it before
            // the new one is pushed, so revisits or repeated taps leave at most one entry of that
            // route on the back stack.
            val navigateToNextPage = remember(navController) {
                { navController.navigate(router_annual_02) { popUpTo(router_annual_02) { inclusive = true } } }
            }
            ARScreen01(modifier = Modifier.fillMaxSize(), backToPreviousPage, navigateToNextPage, viewModel)
        }
        composable(router_annual_02) {
            val backToPreviousPage: () -> Unit = remember(navController) {
                { (navController.context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }
            }
            val navigateToNextPage = remember(navController) {
                { navController.navigate(router_annual_03) { popUpTo(router_annual_03) { inclusive = true } } }
            }
            ARScreen02(modifier = Modifier.fillMaxSize(), backToPreviousPage, navigateToNextPage, viewModel)
        }
        composable(router_annual_03) {
            // From here through page 08, pages receive only the forward callback.
            val navigateToNextPage = remember(navController) {
                { navController.navigate(router_annual_04) { popUpTo(router_annual_04) { inclusive = true } } }
            }
            ARScreen03(modifier = Modifier.fillMaxSize(), navigateToNextPage, viewModel)
        }
        composable(router_annual_04) {
            val navigateToNextPage = remember(navController) {
                { navController.navigate(router_annual_05) { popUpTo(router_annual_05) { inclusive = true } } }
            }
            ARScreen04(modifier = Modifier.fillMaxSize(), navigateToNextPage, viewModel)
        }
        composable(router_annual_05) {
            val navigateToNextPage = remember(navController) {
                { navController.navigate(router_annual_08) { popUpTo(router_annual_08) { inclusive = true } } }
            }
            ARScreen05(modifier = Modifier.fillMaxSize(), navigateToNextPage, viewModel)
        }
        composable(router_annual_08) {
            val navigateToNextPage = remember(navController) {
                { navController.navigate(router_annual_09) { popUpTo(router_annual_09) { inclusive = true } } }
            }
            ARScreen08(modifier = Modifier.fillMaxSize(), navigateToNextPage, viewModel)
        }
        composable(router_annual_09) {
            // The final page gets a remembered no-op lambda, so its back action does nothing in
            // this host.
            val backToPreviousPage = remember { {} }
            ARScreen09(modifier = Modifier.fillMaxSize(), backToPreviousPage, viewModel)
        }
    }
}
