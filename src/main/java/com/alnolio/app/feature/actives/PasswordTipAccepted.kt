/*
 * Positive action of the password tip: opens ActivityPasswordSet with argument 1 from the detail
 * fragment's context, then closes the popup.
 */
package com.alnolio.app.feature.actives

import com.alnolio.app.feature.password.TipsForSetPasswordPop
import com.alnolio.app.feature.password.set.ActivityPasswordSet

class PasswordTipAccepted(private val detail: FragmentActiveDetail) : (TipsForSetPasswordPop) -> Unit {

    override fun invoke(p1: TipsForSetPasswordPop) {
        ActivityPasswordSet.start(detail.requireContext(), 1)
        p1.dismiss()
    }

}
