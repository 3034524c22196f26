/*
 * Shows a loading screen with an endlessly spinning progress image and swallows back presses while
 * the view exists. The animator is built when the view is inflated, started on resume, paused on
 * stop, and cancelled and dropped with the view, so it does not outlive the binding it rotates.
 */
package com.alnolio.app.service.feature.fdpath

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alnolio.app.service.databinding.FragmentGamePrepareBinding

class PrepareFragment : Fragment() {

    private var binding: FragmentGamePrepareBinding? = null
    private var progressAnim: Animator? = null

    /**
     * Enabled callback with an empty body, so back presses are consumed and do not leave the
     * screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //do nothing;
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGamePrepareBinding.inflate(inflater)
        // Cancels any animator left from an earlier view before building one for the new binding.
        progressAnim?.cancel()
        progressAnim = ObjectAnimator.ofFloat(binding?.ivProgress, "rotation", 0F, 360F).apply {
            duration = 700
            interpolator = LinearInterpolator()
            // Each full turn takes 700 ms at constant speed and repeats forever.
            repeatCount = ValueAnimator.INFINITE
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )
    }

    override fun onResume() {
        super.onResume()
        progressAnim?.start()
    }

    override fun onStop() {
        super.onStop()
        progressAnim?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressAnim?.cancel()
        progressAnim = null
        binding = null
    }

}
