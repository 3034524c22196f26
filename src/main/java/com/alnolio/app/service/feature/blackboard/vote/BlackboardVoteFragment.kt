/*
 * Shows the multi-option vote screen by returning a ComposeView that renders VoteScreen.
 */
package com.alnolio.app.service.feature.blackboard.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class BlackboardVoteFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // ObtainVoteViewModel asks the activity's ViewModelProvider, so any fragment in
                // the same activity that obtains it this way shares this VoteViewModel and its
                // state.
                val viewModel by lazy { ObtainVoteViewModel(this@BlackboardVoteFragment)() }
                VoteScreen(model = viewModel)
            }
        }
    }
}
