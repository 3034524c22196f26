/*
 * Loads the AI config into the view model's state; a failure is only printed.
 */
package com.alnolio.app.chat.feature.ai

private suspend fun AiChatViewModel.fetchAiConfig() {
    runCatching { aiConfigRepository.fetchConfig() }
        .onSuccess { config ->
            _aiConfig.value = config
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
}
