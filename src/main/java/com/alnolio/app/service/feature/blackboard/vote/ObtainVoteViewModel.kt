package com.alnolio.app.service.feature.blackboard.vote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// The ViewModel is scoped to the hosting activity
class ObtainVoteViewModel(private val fragment: Fragment):()-> VoteViewModel
{
    override fun invoke(): VoteViewModel = ViewModelProvider(fragment.requireActivity()).get(VoteViewModel::class.java)
}
