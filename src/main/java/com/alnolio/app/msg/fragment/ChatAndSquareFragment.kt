package com.alnolio.app.msg.fragment

import android.os.Bundle
import android.view.View
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.alnolio.app.databinding.FragmentChatBinding
import com.alnolio.app.msg.activity.ChatAndSquareActivity

/**
 * Tab 0 of the main screen (and the page of [ChatAndSquareActivity]): the IM sessions and the
 * square on one pager, chosen with the tab row; "to_in_square" picks a page (0 chat, 1 square).
 */
class ChatAndSquareFragment : BaseVBFragment<FragmentChatBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            vp2Fragmentchat.initChatSquar(this@ChatAndSquareFragment)
            ViewPager2Delegate.install(vp2Fragmentchat, tabChatFragment)
            // The close button belongs to the stand-alone screen; in the main tab it is hidden.
            ivClose.goneIf { activity !is ChatAndSquareActivity }
            ivClose.clickSingle {
                (activity as? ChatAndSquareActivity)?.requestBackFromFragment()
            }
        }
        LiveEventBus.get<Int>("to_in_square").observe(viewLifecycleOwner) {
            mBinding.vp2Fragmentchat.setCurrentItem(it ?: 0, false)
        }
    }
}
