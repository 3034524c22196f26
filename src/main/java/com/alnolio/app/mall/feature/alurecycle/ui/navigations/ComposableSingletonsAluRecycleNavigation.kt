/*
 * Holds composable bodies for three AluRecycle destinations. Each is a lambda over
 * AnimatedContentScope that receives the NavBackStackEntry it is drawn for. The entry's id is
 * unique to each back-stack entry, and it is handed to TrackPageEffect together with a catalog
 * entry looked up by two names.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.navigations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.alnolio.app.mall.feature.alurecycle.ui.energies.MyEnergyPage
import com.alnolio.app.mall.feature.alurecycle.ui.goods.ExchangeOrderDetailPage
import com.alnolio.app.mall.feature.alurecycle.ui.verification.VerificationPage

// Shared destination contents for the AluRecycle navigation graph; each tracks its page, then shows it.
internal object ComposableSingletonsAluRecycleNavigationKt {
  /**
   * Reads nothing from the entry but its id, so MyEnergyPage gets no route arguments from here.
   */
  internal val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    TrackPageEffect(
        PageCatalog.get("AlumTube_MyEnergy_Page", "MyEnergyPage"),
        backStackEntry.id,
    )
    MyEnergyPage()
  }

  /**
   * Passes no arguments to ExchangeOrderDetailPage; only the entry id reaches tracking.
   */
  internal val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    TrackPageEffect(
        PageCatalog.get("AlumTube_Exchange_Detail_Page", "ExchangeOrderDetailPage"),
        backStackEntry.id,
    )
    ExchangeOrderDetailPage()
  }

  /**
   * The catalog key here uses a different prefix from the other two lambdas.
   */
  internal val `lambda-3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    TrackPageEffect(
        PageCatalog.get("AluminumRecycle_Verify_Page", "VerificationPage"),
        backStackEntry.id,
    )
    VerificationPage()
  }
}
