package com.alnolio.app.service.feature.blackboard.vote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// The ViewModel is scoped to the hosting activity
class ObtainPKViewModel(private val fragment: Fragment):()-> PKViewModel
{
    // requireActivity throws if the fragment is not attached, so invoke only while it is attached,
    // as from onCreateView.
    override fun invoke(): PKViewModel = ViewModelProvider(fragment.requireActivity()).get(PKViewModel::class.java)
}
