/*
 * Wraps the user's energy total as a lazy list item that draws MyEnergyItem.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ExchangeMyEnergyItem(
    private val myEnergyValue : Int
) {
    @Composable
    fun LazyItemScope.Content(){
        MyEnergyItem(myEnergyValue, Modifier)
    }
}
