/*
 * Draws one image of a question's image list: it takes the URL at the given index and passes it to
 * UserQuestionImage along with imageUrls.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class ConversationQuestionImagesItem(
    private val items: List<String>,
    private val imageSize: Float,
    private val imageUrls: List<String>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws an IndexOutOfBoundsException, so the index must be below
        // items.size.
        val url = items[index]
        UserQuestionImage(
            url = url,
            imageSize = imageSize.dp,
            imageUrls = imageUrls,
            imageIndex = index,
        )
    }
}
