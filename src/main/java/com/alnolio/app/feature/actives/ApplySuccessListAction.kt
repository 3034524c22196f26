/*
 * Success callback that shows the returned tryout user list in a popup, using the detail
 * fragment's context.
 */
package com.alnolio.app.feature.actives

import com.alnolio.app.model.remote.TryoutUserItem

class ApplySuccessListAction(private val detail: FragmentActiveDetail) :
    (List<TryoutUserItem>) -> Unit {
    override fun invoke(it: List<TryoutUserItem>) {
        PopListForApplySuccess.show(detail.requireContext(), it)
    }
}
