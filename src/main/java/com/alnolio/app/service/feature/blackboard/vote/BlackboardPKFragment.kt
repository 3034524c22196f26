/*
 * Shows the PK vote screen by returning a ComposeView that renders PKScreen.
 */
package com.alnolio.app.service.feature.blackboard.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class BlackboardPKFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // ObtainPKViewModel asks the activity's ViewModelProvider, so any fragment in the
                // same activity that obtains it this way shares this PKViewModel and its state.
                val viewModel by lazy { ObtainPKViewModel(this@BlackboardPKFragment)() }
                PKScreen(viewModel = viewModel)
            }
        }
    }
}
