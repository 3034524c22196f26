/*
 * Shows a theme's header: its picture, title, content count, reward tag and description, taken
 * from a ViewModel shared with the host activity. onViewCreated wires the share button, then
 * observes the shared LiveData, so each new theme value redraws the header. Sharing sends the
 * current theme's id to the repository and toasts the result. It then runs the listener the host
 * registered through setOnFullscreenClickListener. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.alnolio.app.service.feature.blackboard.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.widget.showDetailPhoto
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.getDp
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentBlackboardThemeTitleBinding
import com.alnolio.app.service.feature.blackboard.repo.PublishesRepository

/**
 * 留言墙专题页 - 标题内容部分Fragment
 */
class BlackboardThemeTitleFragment : Fragment() {

    companion object {
        fun newInstance() = BlackboardThemeTitleFragment()
    }

    private var _binding: FragmentBlackboardThemeTitleBinding? = null
    /**
     * Throws when read outside the view's lifetime, because _binding is null then.
     */
    private val binding get() = _binding!!
    private var onFullscreenClickListener: (() -> Unit)? = null

    // 使用 activityViewModels 共享 ViewModel
    private val viewModel: BlackboardThemeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlackboardThemeTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        loadThemeData()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so updateUI
        // never reads a cleared binding.
        viewModel.themeData.observe(viewLifecycleOwner) { themeData ->
            updateUI(themeData)
        }
    }

    private fun updateUI(theme: BlackBoardThemeInfo) {
        // If the load fails, the default icon stays in place. Corners are rounded by 12dp,
        // converted to pixels by getDp.
        Glide.with(this)
            .load(theme.picUrl)
            .placeholder(R.drawable.img_default_icon)
            .error(R.drawable.img_default_icon)
            .transform(CenterCrop(), RoundedCorners(getDp(12)))
            .into(binding.ivThemeImage)

        // Rebound on every update, so a tap always opens the latest picture.
        binding.ivThemeImage.clickSingle {
            theme.picUrl.showDetailPhoto()
        }

        binding.tvThemeTitle.text = theme.name
        // For example, a contentCount of 12 shows as 12 followed by the suffix text.
        binding.tvContentCount.text = "${theme.contentCount}条内容"
        // The activity tag is hidden when the theme has no reward.
        binding.tvActivityTag.goneIf { !theme.hasReward }
        binding.tvDescription.text = theme.description

    }

    private fun loadThemeData() {
    }

    private fun setupClickListeners() {

        binding.ivThemeShare.clickSingle {
            // Taps do nothing until a theme with a non-null id has been loaded.
            val tmpShareTheme = viewModel.themeData.value ?: return@clickSingle
            val tId = tmpShareTheme.themeId ?: return@clickSingle
            // The request runs in the fragment's lifecycleScope, so it is cancelled with the
            // fragment.
            with(PublishesRepository) { lifecycleScope.shareTheme(tId) {
                onSuccess {
                    toast("分享成功")
                }
                onError {
                    toast(it.errorMsg)
                }
            } }
            // The listener runs as soon as the request is launched, without waiting for it to
            // finish.
            onFullscreenClickListener?.invoke()
        }
    }

    fun setOnFullscreenClickListener(listener: () -> Unit) {
        onFullscreenClickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        _binding = null
    }
}
