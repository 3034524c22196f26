/*
 * After a share-id result succeeds, hides loading and, for a non-null id, shares it with the
 * cardId via WXShareUtil.
 */
package com.alnolio.app.mall.feature.active.festival

internal class CardFragmentShareSuccess(private val fragment: CardFragment) : Function1<String?, Unit> {

    override fun invoke(id: String?) {
        fragment.hideLoading(200L)
        // A null id still hides loading but starts no share.
        id?.let {
            WXShareUtil(fragment.requireActivity(), it, fragment.cardId).shareWXMiniProgram()
        }
    }
}
