/*
 * Renders the reward screen as Compose content inside the fragment's view. The screen is backed by
 * a view model scoped to the host activity and built with the id from the fragment arguments. The
 * action button only acts once reward data is loaded: it asks appService to share, then hands the
 * callback result to the view model.
 */
package com.alnolio.app.usr.feature.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrovan.commonlib.router.app.appService

/**
 * HighSchoolRewardFragment
 *
 * Hosts HighSchool reward page
 * Close finishes the host Activity.
 */
class HighSchoolRewardFragment : Fragment() {

    /**
     * The owner is the activity, so the factory runs only when the activity has no such view model
     * yet. Later fragments reuse it with the id it was first built with. A missing argument gives
     * an empty id.
     */
    private val viewModel: HighSchoolRewardViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            val id = arguments?.getString("key_HighSchoolReward") ?: ""
            HighSchoolRewardViewModel.Factory(id)
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                HighSchoolRewardScreen(
                    model = viewModel,
                    showBack = true,
                    onBack = {
                        activity?.finish()
                    },
                    onAction = {
                        if (viewModel.rewardData.value != null) {
                            // The callback's second and third values are combined with + into one
                            // argument before being passed to shareGradeActive.
                            appService.shareNormalActive { triple ->
                                viewModel.shareGradeActive(triple.first, triple.second + triple.third)
                            }
                        }
                    },
                )
            }
        }
    }
}
