package com.alnolio.app.mall.feature.alurecycle.ui

import androidx.compose.runtime.Composable
import com.alnolio.app.mall.feature.alurecycle.ui.navigations.AluRecycleNavigation

/**
 * Entry composable that forwards both arguments unchanged to the navigation host. params defaults
 * to null.
 */
@Composable
fun AluComposeUI(
    startPage: String,
    params: String? = null
) {
    AluRecycleNavigation(startPage = startPage, params = params)
}
