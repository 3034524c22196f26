/*
 * Hosts the aluminium-recycle screens in one navigation graph, picking its first screen from an
 * external start key and sliding pages in and out horizontally. A single view model is obtained
 * here and shared by the navigation callbacks, which trigger its queries just before moving to the
 * screen that shows the result. Most destinations report a page-view event keyed by their
 * back-stack entry, and forward and back navigation use mirrored slide animations.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.navigations

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.feature.alurecycle.ui.city.CitySelectionPage
import com.alnolio.app.mall.feature.alurecycle.ui.dashboard.AluRecycleHomePage
import com.alnolio.app.mall.feature.alurecycle.ui.energies.MyEnergyPage
import com.alnolio.app.mall.feature.alurecycle.ui.goods.ExchangeOrderDetailPage
import com.alnolio.app.mall.feature.alurecycle.ui.verification.VerificationPage
import com.alnolio.app.mall.feature.alurecycle.ui.energies.EnergiesRecordsPage
import com.alnolio.app.mall.feature.alurecycle.ui.goods.ExchangeConfigPage
import com.alnolio.app.mall.feature.alurecycle.ui.recycle.AluRecycleConfigPage
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

/**
 * Length in milliseconds of every slide transition below.
 */
private const val ANIMATION_DURATION = 300

/**
 * startPage is an external key rather than a route; recordId only matters when startPage is
 * "ALUM_TUBE_EXCHANGE".
 */
@Composable
fun AluRecycleNavigation(
    navController: NavHostController = rememberNavController(),
    startPage: String = "home",
    recordId: String? = null
) {

    // Maps the external key to a route; any unrecognised key, including the default "home", opens
    // Home. For example, "ALUM_TUBE" opens the Energy screen.
    val realNavStartPage = when(startPage){
        "ALUM_TUBE_EXCHANGE" -> AluRecycleScreen.ExchangeOrderDetail.route
        "ALUM_TUBE" -> AluRecycleScreen.Energy.route
        "verification" -> AluRecycleScreen.Verification.route
        else -> AluRecycleScreen.Home.route
    }

    // Runs on every recomposition of this composable, so the line can repeat for one visit.
    LogUtils.i("navi to startPage:$realNavStartPage")

    // One instance for the whole graph, captured by the callbacks below so that their queries run
    // on the same view model.
    val aluViewModel: AluViewModel = aluViewModel()
    // Keyed on both inputs, so the detail query runs again only when the start key or record id
    // changes, not on recomposition.
    LaunchedEffect(startPage, recordId) {
        // Null or empty ids are skipped, so the order detail page then opens without a query from
        // here.
        if(startPage == "ALUM_TUBE_EXCHANGE" && !recordId.isNullOrEmpty()){
            aluViewModel.queryExchangeDetail(recordId)
        }
    }

    // Forward entry: the new page starts one full width to the right and slides to zero. With a
    // width of 1080 px it moves from x=1080 to x=0 over 300 ms. remember without keys keeps the
    // same lambda across recompositions.
    val enterOneStepAnimation:(AnimatedContentTransitionScope<*>.() -> EnterTransition) = remember {
        {
            slideInHorizontally(
                animationSpec = tween(
                    ANIMATION_DURATION
                ),
                initialOffsetX = {
                    it
                }
            )
        }
    }

    // Forward exit: the old page slides left by its own width.
    val exitOneStepAnimation:(AnimatedContentTransitionScope<*>.() -> ExitTransition) = remember {
        {
            slideOutHorizontally(
                animationSpec = tween(
                    ANIMATION_DURATION
                ),
                targetOffsetX = {
                    -it
                })
        }
    }

    // Back entry: the revealed page comes in from the left, mirroring the forward exit.
    val enterBackAnimation:(AnimatedContentTransitionScope<*>.() -> EnterTransition) = remember {
        {
            slideInHorizontally(
                animationSpec = tween(
                    ANIMATION_DURATION
                ),
                initialOffsetX = {
                    -it
                }
            )
        }
    }

    // Back exit: the popped page leaves to the right, mirroring the forward entry.
    val exitBackAnimation:(AnimatedContentTransitionScope<*>.() -> ExitTransition) = remember {
        {
            slideOutHorizontally(
                animationSpec = tween(
                    ANIMATION_DURATION
                ),
                targetOffsetX = {
                    it
                })
        }
    }


    // The start route comes from the mapping above. Forward navigations use the first pair of
    // transitions and pops use the second pair.
    NavHost(
        navController = navController,
        startDestination = realNavStartPage,
        enterTransition = enterOneStepAnimation,
        exitTransition = exitOneStepAnimation,
        popEnterTransition = enterBackAnimation,
        popExitTransition = exitBackAnimation,
    ) {
        composable(
            route = AluRecycleScreen.Home.route,
        ) { backStackEntry ->
            TrackPageEffect(PageCatalog.get("AlumTube_Home_Page", "AluRecycleHomePage"), backStackEntry.id)
            // Back is sent to the hosting activity's dispatcher instead of popping this graph. If
            // the context is not a ComponentActivity, the press does nothing.
            AluRecycleHomePage(
                onBackPressed = {
                    val host = navController.context
                    val activity = if(host is ComponentActivity) host else null
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
                onNavigateToAluRecycle = {
                    aluViewModel.queryStoreRecycleConfig(id = it)
                    navController.navigate(route = AluRecycleScreen.AluRecycle.route)
                },
                onNavigateToExchange = {
                    navController.navigate(route = AluRecycleScreen.Exchange.createRoute(it))
                },
                onNavigateToMyEnergy = {
                    navController.navigate(route = AluRecycleScreen.Energy.route)
                },
                onNavigateToEnergyRecord = {
                    navController.navigate(route = AluRecycleScreen.EnergiesRecords.route)
                },
                onNavSelectCities = {
                    navController.navigate(route = AluRecycleScreen.SelectCities.route)
                },
                onShare = {
                    appTempService.shareAluRecycle()
                }
            )
        }

        // No page-view tracking is attached to this destination.
        composable(
            route = AluRecycleScreen.Verification.route,
        ) {
            VerificationPage()
        }

        composable(
            route = AluRecycleScreen.AluRecycle.route,
        ) { backStackEntry ->
            TrackPageEffect(PageCatalog.get("AlumTube_RecycleRecord_Edit_Page", "AluRecycleConfigPage"), backStackEntry.id)
            Box(modifier = Modifier.fillMaxSize()) {
                // The Box fills the screen around the config page so it takes the whole area.
                AluRecycleConfigPage(onNavigateToExchange = {
                    navController.navigate(route = AluRecycleScreen.Exchange.createRoute(it))
                }, onBack = {
                    navController.navigate(route = AluRecycleScreen.Energy.route){
                        // Pops every entry above Home, keeping Home itself, then pushes Energy.
                        // Back from Energy then returns to Home instead of the config page.
                        popUpTo(AluRecycleScreen.Home.route){
                            inclusive = false
                        }
                    }
                })
            }
        }

        // No page-view tracking is attached to this destination.
        composable(
            route = AluRecycleScreen.Energy.route,
        ) {
            MyEnergyPage()
        }

        composable(
            route = AluRecycleScreen.Exchange.route,
        ) { backStackEntry ->
            TrackPageEffect(PageCatalog.get("AlumTube_Exchange_Edit_Page", "ExchangeConfigPage"), backStackEntry.id)
            // A missing argument bundle or missing "id" becomes "", which takes the error branch
            // below.
            val mallId = backStackEntry.arguments?.getString("id") ?: ""
            // With no id, only a toast is shown and the destination renders nothing.
            if (mallId.isEmpty()) {
                toast("\u5546\u5e97\u4fe1\u606f\u83b7\u53d6\u5931\u8d25")
            } else {
                // Leaving this page pushes the order detail screen forward; it does not pop back.
                ExchangeConfigPage(
                    mallId,
                    onBack = {
                        navController.navigate(route = AluRecycleScreen.ExchangeOrderDetail.route)
                    }
                )
            }
        }

        // Shows whatever detail the shared view model last queried, either from the start effect
        // or from a records click.
        composable(
            route = AluRecycleScreen.ExchangeOrderDetail.route,
        ) {
            ExchangeOrderDetailPage()
        }

        composable(
            route = AluRecycleScreen.SelectCities.route,
        ) { backStackEntry ->
            TrackPageEffect(PageCatalog.get("OfflineStore_CitySelect_Page", "CitySelectionPage"), backStackEntry.id)
            // navigateUp returns to the previous entry in this graph.
            CitySelectionPage(
                onBackClick = {
                    navController.navigateUp()
                }
            )
        }

        composable(
            route = AluRecycleScreen.EnergiesRecords.route,
        ) { backStackEntry ->
            TrackPageEffect(PageCatalog.get("AlumTube_Exchange_List_Page", "EnergiesRecordsPage"), backStackEntry.id)
            // The detail query for the clicked order starts before the navigation, so the detail
            // page is opened for that order.
            EnergiesRecordsPage(onItemClick = { orderId ->
                aluViewModel.queryExchangeDetail(orderId)
                navController.navigate(route = AluRecycleScreen.ExchangeOrderDetail.route)
            })
        }

    }
}
