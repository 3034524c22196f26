/*
 * Wraps a loading popup as a callable that shows it each time it is invoked.
 */
package com.alnolio.app.home.homepage

import com.lxj.xpopup.impl.LoadingPopupView

internal class LoadingShowAction(
    private val loading: LoadingPopupView,
) : () -> Unit {
    override fun invoke() {
        loading.show()
    }
}
