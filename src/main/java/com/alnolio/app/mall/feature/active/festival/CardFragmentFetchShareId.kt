/*
 * Wraps the share-id request for the fragment's cardId as a suspend () -> IResponse<String?>,
 * returning festivalApi's response unchanged.
 */
package com.alnolio.app.mall.feature.active.festival

import com.melrovan.core.network.internal.IResponse
import com.alnolio.app.mall.feature.active.festival.model.festivalApi

internal class CardFragmentFetchShareId(private val fragment: CardFragment) : suspend () -> IResponse<String?> {

    override suspend fun invoke(): IResponse<String?> {
        return festivalApi.fetchShareId(fragment.cardId)
    }
}
