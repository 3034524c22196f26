/*
 * Shows a blackboard's extras as a Compose screen inside a fragment, reading from the view model
 * owned by the host activity.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alnolio.app.service.feature.blackboard.VmBlackBoard

class ExtrasFragment : Fragment() {

    companion object {
        fun newInstance(): ExtrasFragment = ExtrasFragment()
    }

    // Shared with the host activity
    private val vm: VmBlackBoard by lazy {
        // Because the provider is keyed to requireActivity(), the fragment must be attached before
        // vm is first read; reading it from onCreateView meets that.
        ViewModelProvider(requireActivity()).get(VmBlackBoard::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExtrasScreen(board = vm)
            }
        }
    }
}
