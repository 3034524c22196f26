/*
 * Shows the blackboard list as Compose content inside a fragment, handing the screen the
 * activity's shared VmBlackBoard so selections reach the host.
 */
package com.alnolio.app.service.feature.blackboard.college

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alnolio.app.service.feature.blackboard.VmBlackBoard

/**
 * 班学校板
 *
 */
class CollegeBlackboardFragment : Fragment() {

    /**
     * Activity-scoped, so it matches the instance CollegeBlackboardActivity observes.
     */
    private val parentVm: VmBlackBoard by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CollegeBlackboardScreen(parentVm = parentVm)
            }
        }
    }

    companion object {
        /**
         * Both ids default to empty strings and are kept in arguments, which the framework
         * restores with the fragment.
         */
        fun newInstance(themeId: String = "", groupId: String = ""): Fragment {
            val args = Bundle()
            args.putString("themeId", themeId)
            args.putString("groupId", groupId)
            val fragment = CollegeBlackboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
