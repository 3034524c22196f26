/*
 * Shows the detail of one blackboard post and lets the viewer report or block its publisher. Each
 * value from the activity-shared VmBlackBoard rebuilds the screen: optional extras, vote and PK
 * child fragments, title, body text, publish line and publisher avatar. A tap on the avatar opens
 * a user menu that leads to report() or a confirmed block. Both paths go through internalNet(),
 * which finishes the activity when the request succeeds.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentBlackBoardContentBinding
import com.alnolio.app.service.entity.BlackBoardInfo
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import com.alnolio.app.service.feature.blackboard.repo.IBlackboardApi
import com.alnolio.app.service.feature.blackboard.vote.BlackboardPKFragment
import com.alnolio.app.service.feature.blackboard.vote.BlackboardVoteFragment
import com.alnolio.app.service.feature.blackboard.vote.PKViewModel
import com.alnolio.app.service.feature.blackboard.vote.VoteViewModel

class FragmentContents : Fragment() {

    private lateinit var binding: FragmentBlackBoardContentBinding

    /**
     * Scoped to the activity, not this fragment, so every fragment of that activity that asks for
     * VmBlackBoard gets this same instance.
     */
    private val vm: VmBlackBoard by lazy {
        ViewModelProvider(requireActivity()).get(VmBlackBoard::class.java)
    }

    /**
     * Activity-scoped like vm, so the blackboard id and options set here are on the same instance
     * that other fragments of the activity receive.
     */
    private val pkViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PKViewModel::class.java)
    }

    private val voteViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VoteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlackBoardContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per emitted value while the view exists, and each run commits a new
        // transaction.
        vm.blackBoardInfo.observe(viewLifecycleOwner) {manualData ->
            val fragmentTransaction = childFragmentManager.beginTransaction()
            manualData.themeId.takeIf { !it.isNullOrEmpty() }?.also {
                // Replacing, not adding, keeps a container at one child when the observer fires
                // again.
                fragmentTransaction.replace(R.id.fl_extras, ExtrasFragment())
            }
            if (manualData.isVote) {
                // The id and options are set on the shared ViewModel before the vote fragment is
                // placed, and the transaction is committed only after all three checks.
                voteViewModel.blackboardId = manualData.blackboardReportId
                voteViewModel.loadVoteOptions(manualData.joinCount?:0,
                    manualData.interactionOptions?: emptyList())
                fragmentTransaction.replace(R.id.fl_votes, BlackboardVoteFragment())
            }
            if (manualData.isPk) {
                pkViewModel.blackboardId = manualData.blackboardReportId
                pkViewModel.loadPKOptions(manualData.joinCount?:0,
                    manualData.interactionOptions?:emptyList())
                fragmentTransaction.replace(R.id.fl_pk, BlackboardPKFragment())
            }
            fragmentTransaction.commit()

            binding.servicesTitle.text = manualData.title()
            // Detection looks at content, but the HTML is parsed from richContent().
            binding.servicesContent.text = if (isRichText(manualData.content)) {
                 HtmlCompat.fromHtml(manualData.richContent(), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
            } else manualData.content
            // The body view is hidden when the content is empty, including when it parsed to empty
            // text.
            binding.servicesContent.goneIf { binding.servicesContent.text.isNullOrEmpty() }

            binding.servicesPublishTimeAndIpaddress.text = manualData.publisherTimeAndAddress()
            if (manualData.isUser) {
                binding.tvPublishesUser.visible()
                binding.ivPublishesAvatar.visible()
                Glide.with(this)
                    .load(manualData.iconUrl?:"")
                    .circleCrop()
                    .placeholder(R.drawable.ic_avatar_default)
                    .error(R.drawable.ic_avatar_default)
                    .into(binding.ivPublishesAvatar)

                binding.tvPublishesUser.text = manualData.imNick
            }
            // The listener is set even when isUser is false and the avatar stays as the layout
            // left it.
            binding.ivPublishesAvatar.setOnClickListener {
                // Ignore taps that follow the previous one within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                val lastClickTime = it.getTag(com.melrovan.commonlib.R.id.key_single_click)
                // The tag holds the time of the last accepted tap and is null before the first
                // one. Taps at 1000 and 1700 ms differ by 700, so the second is dropped. A tap at
                // 1801 passes, because ignored taps never update the tag.
                if (lastClickTime is Long && currentTimeMillis - lastClickTime <= 800L) {
                    return@setOnClickListener
                }
                it.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
                // The time is recorded before this check, so taps on one's own post are throttled
                // too but open nothing.
                if (manualData.isMyBlackboard) {
                    return@setOnClickListener
                }
                PopUserOperation.show(requireContext(),
                    {
                        report(manualData)
                    },{
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setTitle("提示")
                        builder.setMessage("确认拉黑？")
                        builder.setPositiveButton(
                            "确认"
                        ) { _, _ ->
                            report(manualData, true)
                        }
                        builder.setNegativeButton("取消", null)
                        builder.show()
                    })
            }
        }
    }

    /**
     * Examples: "a&nbsp;b" and "<p>x</p>" match; "x < y" does not, because no closing '>' follows.
     */
    fun isRichText(text: String): Boolean {
        // "a&amp;b" matches the entity pattern, while "&copy;" matches neither pattern.
        return Regex("<[^>]+>").containsMatchIn(text) || Regex("&(nbsp|lt|gt|amp|quot|apos);").containsMatchIn(text)
    }

    /**
     * With the default false, the user is asked for a reason first. With true, the block request
     * is sent at once.
     */
    internal fun report(item: BlackBoardInfo, isAddBlackContact: Boolean = false) {
        if (isAddBlackContact) {
            internalNet(item.userId.toString(), "拉黑", item.blackboardReportId)
        } else {
            XPopup.Builder(requireContext())
                .asInputConfirm("举报", "", "填写您的举报原因") {
                    // A null input is sent as an empty reason.
                    internalNet(item.userId.toString(), it?.ifEmpty { "" } ?: "", item.blackboardReportId)
                }
                .show()
        }
    }

    /**
     * Reports and blocks both call accusationUser. They differ only in content, which is the
     * literal "拉黑" for a block.
     */
    private fun internalNet(id: String, content: String, blackBoardId: String) {
        launchRequest({
            RemoteApi.getApi(IBlackboardApi::class.java, apiHostWeb)
                .accusationUser(mapOf("accusationAccountId" to id,
                    "content" to content,
                    "relationId" to blackBoardId
                ))
        }){
            onSuccess {
                // The message is picked by comparing content with the block literal, so a typed
                // reason equal to it gets the block message.
                toast(if (content == "拉黑") "拉黑成功" else "举报成功")
                // Success closes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }
}
