/*
 * Supplies ViewModelTryoutDetail scoped to the fragment itself, so it lives with the fragment
 * rather than its activity.
 */
package com.alnolio.app.feature.actives

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TryoutDetailViewModelInit(
    private val factory: ViewModelProvider.Factory?,
    private val fragment: Fragment
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // A null factory falls back to the provider's default factory; either way, repeated calls
        // on one fragment return the stored instance.
        return if (factory == null) {
            ViewModelProvider(fragment as ViewModelStoreOwner)
                .get(ViewModelTryoutDetail::class.java)
        } else {
            ViewModelProvider(fragment as ViewModelStoreOwner, factory)
                .get(ViewModelTryoutDetail::class.java)
        }
    }

}
