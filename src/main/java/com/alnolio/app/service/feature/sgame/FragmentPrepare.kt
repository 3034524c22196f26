/*
 * Loading screen shown while the activity-scoped GameViewModel queries the game. An image spins
 * linearly from 0 to 360 degrees every 700 ms with no end. The animation starts on resume, pauses
 * on stop, and is cancelled and dropped with the binding when the view is destroyed.
 */
package com.alnolio.app.service.feature.sgame

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alnolio.app.service.databinding.FragmentGamePrepareBinding

/**
 * @description 游戏准备的加载中布局
 */
class FragmentPrepare : Fragment() {
    private var binding: FragmentGamePrepareBinding? = null
    private var progressAnim: Animator? = null
    private val vm: GameViewModel by lazy { ViewModelProvider(requireActivity())[GameViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGamePrepareBinding.inflate(inflater)
        // Cancels any animator left from an earlier view before a new one replaces it.
        progressAnim?.cancel()
        progressAnim = ObjectAnimator.ofFloat(binding?.ivProgress, "rotation", 0f, 360f).apply {
            duration = 700
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query starts only once the view exists, and its result reaches the activity through
        // the shared view model.
        vm.queryGame()
    }

    override fun onResume() {
        super.onResume()
        progressAnim?.start()
    }

    override fun onStop() {
        super.onStop()
        // Paused rather than cancelled so the same animator can be started again in onResume.
        progressAnim?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressAnim?.cancel()
        progressAnim = null
        // Clearing the binding stops the fragment from holding onto a destroyed view hierarchy.
        binding = null
    }
}
