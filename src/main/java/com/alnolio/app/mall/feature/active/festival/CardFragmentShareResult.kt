/*
 * Dispatches a share-id result to CardFragmentShareSuccess through onSuccess and to
 * CardFragmentShareError through onError, both bound to the same fragment.
 */
package com.alnolio.app.mall.feature.active.festival

import com.melrovan.core.network.api.VmResult

internal class CardFragmentShareResult(private val fragment: CardFragment) : Function1<VmResult<String>, Unit> {

    override fun invoke(result: VmResult<String>) {
        result.onSuccess(CardFragmentShareSuccess(fragment))
        result.onError(CardFragmentShareError(fragment))
    }
}
