/*
 * A fragment whose whole view is a ComposeView that renders RedPacketRainScreen. It passes
 * 10_000L, a close callback, and the ic_envelop_tween drawable.
 */
package com.alnolio.app.service.feature.envelopegrab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.alnolio.app.service.R

class EnvelopeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            RedPacketRainScreen(
                10_000L,
                { parentFragmentManager.popBackStack() },
                R.drawable.ic_envelop_tween
            )
        }
    }
}
