/*
 * Returns the FestivalViewModel scoped to the fragment's activity, so the fragments of one
 * activity share it. requireActivity() throws if this is called before the fragment attaches.
 */
package com.alnolio.app.mall.feature.active.festival

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class FestivalViewModelProvider(private val fragment: Fragment) : Function0<FestivalViewModel> {
    override fun invoke(): FestivalViewModel =
        ViewModelProvider(fragment.requireActivity()).get(FestivalViewModel::class.java)
}
