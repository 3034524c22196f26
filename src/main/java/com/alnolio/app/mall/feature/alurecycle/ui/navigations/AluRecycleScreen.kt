/*
 * Fixes the route strings of the AluRecycle navigation graph as a closed set of singleton
 * destinations.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.navigations

sealed class AluRecycleScreen(val route: String) {

    object Home : AluRecycleScreen("home")

    object AluRecycle : AluRecycleScreen("confirm")

    object SelectCities : AluRecycleScreen("select_cities")

    object EnergiesRecords : AluRecycleScreen("energies_records")

    object Energy : AluRecycleScreen("energy")

    object ExchangeOrderDetail : AluRecycleScreen("exchange_order_detail")

    object Exchange: AluRecycleScreen("exchange/{id}") {
        /**
         * Fills the {id} placeholder of the route for navigation, so createRoute("42") yields
         * "exchange/42".
         */
        fun createRoute(id: String): String {
            return "exchange/$id"
        }
    }

    object Verification : AluRecycleScreen("verification")

}
