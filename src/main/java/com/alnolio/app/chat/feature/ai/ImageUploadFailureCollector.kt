/*
 * Flow collector that shows the view model's image-upload failure toast for every emitted Unit.
 */
package com.alnolio.app.chat.feature.ai

import kotlinx.coroutines.flow.FlowCollector

private class ImageUploadFailureCollector(
    private val viewModel: AiChatViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.toastImageUploadFailure()
    }
}
