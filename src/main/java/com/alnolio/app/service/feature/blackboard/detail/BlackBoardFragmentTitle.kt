/*
 * Shows the title bar for the blackboard detail screen and acts on it. It watches the
 * activity-shared VmBlackBoard's blackBoardInfo to set the title and share icon. The share button
 * reads the same value when clicked. That value decides between an owner popup (delete via a
 * confirmation dialog, re-edit, share) and a direct share. Deleting closes the hosting activity on
 * success.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.R
import com.melrovan.commonlib.base.fragment.back
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.databinding.ServicesFragmentTitleBinding
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.alnolio.app.service.feature.blackboard.publishes.PublishesActivity
import com.alnolio.app.service.feature.blackboard.repo.IBlackboardApi
import com.alnolio.app.service.feature.blackboard.repo.PublishesRepository

class BlackBoardFragmentTitle : Fragment() {

    private lateinit var binding: ServicesFragmentTitleBinding
    /**
     * Falls back to true when no arguments were set or the key is absent, so a plain constructor
     * call behaves like the school variant.
     */
    private val isSchool by lazy { arguments?.getBoolean("isSchool") ?: true }
    /**
     * Scoped to the activity rather than this fragment, so it reads the same blackBoardInfo that
     * other parts of the activity load into it.
     */
    private val vm by lazy { ViewModelProvider(requireActivity()).get(VmBlackBoard::class.java) }
    private var withBackGround: Drawable? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ServicesFragmentTitleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.clickSingle { back() }
        // For the non-school variant the title is always the fixed text. For the school variant a
        // theme title "abc" becomes "#abc", and a null or empty theme title falls back to the
        // default text.
        vm.blackBoardInfo.observe(viewLifecycleOwner) { boardInfo ->
            binding.tvTitle.text =
                if (!isSchool) "黑板报" else (if (!boardInfo.themeTitle.isNullOrEmpty()) "#${boardInfo.themeTitle}" else "学园黑板报")
            binding.ivShare.setImageResource(
                if (boardInfo.isMyBlackboard) com.alnolio.app.service.R.drawable.ic_operation
                else com.alnolio.app.service.R.drawable.ic_share_round
            )
            // The share/operation button exists only in the school variant, whatever the board's
            // ownership.
            binding.ivShare.visibleIf { isSchool }
        }
        binding.ivShare.clickSingle {
            // Reads the latest value at click time; if nothing has loaded yet the click does
            // nothing.
            val boardInfo = vm.blackBoardInfo.value ?: return@clickSingle
            if (boardInfo.isMyBlackboard) operationMyBlackboard() else shareBlackboard()
        }
    }

    private fun operationMyBlackboard() {
        val boardInfo = vm.blackBoardInfo.value ?: return
        PopBlackboardOperation.show(
            requireContext(),
            boardInfo,
            {
                // Delete is never called directly from the popup; the user must first confirm in a
                // non-cancelable dialog.
                showConfirmationDialog(
                    requireContext(),
                    "确认删除黑板报？",
                    onPositiveButtonClick = { deleteBlackboard() }
                )
            },
            edit = {
                PublishesActivity.start(requireContext(), boardInfo.themeId ?: "") {
                    // Runs as the start callback and stores the board in the repository for
                    // re-editing; a null themeId is passed as an empty string.
                    PublishesRepository.blackboardInfoForReedit = boardInfo
                }
            },
            share = {
                shareBlackboard()
            },
        )
    }

    /**
     * 删除黑板
     */
    private fun deleteBlackboard() {
        val boardInfo = vm.blackBoardInfo.value ?: return
        launchRequest({
            RemoteApi.getApi(IBlackboardApi::class.java, apiHostWeb).deleteMyBlackboard(
                mapOf("blackboardReportId" to boardInfo.blackboardReportId)
            )
        }) {
            onSuccess {
                toast("删除成功")
                // Finishes the whole activity, since the deleted board can no longer be shown.
                requireActivity().finish()
            }
            onError { toast(it.errorMsg) }
        }
    }

    /**
     * 分享黑板
     */
    private fun shareBlackboard() {
        val boardInfo = vm.blackBoardInfo.value ?: return
        // with brings the repository's CoroutineScope extension into scope. The request runs in
        // the view's lifecycle scope, so it is cancelled when the view is destroyed.
        with(PublishesRepository) { viewLifecycleOwner.lifecycleScope.shareBlackboard(blackboardId = boardInfo.blackboardReportId,
            isUser = boardInfo.isUser
        ) {
            onSuccess {
                toast("分享成功")
            }
            onError { toast(it.errorMsg) }
        } }
    }

    fun withBackground(backGround: Drawable?) {
        withBackGround = backGround
    }

    fun showConfirmationDialog(
        context: Context,
        message: String,
        positiveButtonText: String = "确认",
        negativeButtonText: String = "取消",
        onPositiveButtonClick: () -> Unit = {},
        onNegativeButtonClick: () -> Unit = {}
    ) {
        // With setCancelable(false), back or an outside touch cannot dismiss the dialog, so one of
        // the two callbacks always runs first.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                onPositiveButtonClick()
                dialog.dismiss()
            }
            .setNegativeButton(negativeButtonText) { dialog, _ ->
                onNegativeButtonClick()
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    companion object {
        fun newInstance(isSchool: Boolean = true) = BlackBoardFragmentTitle().apply {
            arguments = bundleOf("isSchool" to isSchool)
        }
    }

}

/**
 * Runs [block] on click, ignoring clicks that come within [intervalTime] ms of the last handled one.
 */
private inline fun <T : View> T.clickSingle(
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit
) {
    setOnClickListener { view ->
        val currentTimeMillis = System.currentTimeMillis()
        // The view tag holds the time of the last handled click; it is absent before the first
        // click.
        val lastClick = view.getTag(R.id.key_single_click)
        // The tag is only updated for handled clicks. With handled clicks at 1000 ms, a click at
        // 1500 (500 ≤ 800) is ignored, and one at 1900 (900 > 800) runs.
        if (lastClick is Long && currentTimeMillis - lastClick <= intervalTime) return@setOnClickListener
        view.setTag(R.id.key_single_click, currentTimeMillis)
        // Passes the receiver view, typed as T, rather than the listener's plain View.
        block(this)
    }
}
