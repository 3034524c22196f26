/*
 * Builds ViewModelActive in the host activity's store, so fragments of one activity share an
 * instance.
 */
package com.alnolio.app.feature.actives

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ActiveViewModelProvider(private val fragment: Fragment) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // requireActivity throws while the fragment is detached, so call this only after
        // attachment.
        return ViewModelProvider(
            fragment.requireActivity() as ViewModelStoreOwner
        ).get(ViewModelActive::class.java)
    }

}
