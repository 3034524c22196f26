/*
 * Handles a failed share-id request by passing 200L to the fragment's hideLoading and toasting the
 * error's errorMsg.
 */
package com.alnolio.app.mall.feature.active.festival

import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.kotlinext.toast

internal class CardFragmentShareError(private val fragment: CardFragment) : Function1<ReqError, Unit> {

    override fun invoke(error: ReqError) {
        fragment.hideLoading(200L)
        toast(error.errorMsg)
    }
}
