/*
 * Returned from a Compose DisposableEffect, so the view model's sending stops when the effect is
 * disposed.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.runtime.DisposableEffectResult

import com.alnolio.app.service.feature.annual.ViewModelAnnualReview

class DanmuDisposable(private val viewModel: ViewModelAnnualReview) : DisposableEffectResult {
    override fun dispose() {
        // Compose calls this when the effect leaves composition or its keys change.
        viewModel.stopSend()
    }

}
