/*
 * Handles taps on a festival task button. It drops taps that come too fast, reads the task type
 * from the TaskItemFes bound to holder, and runs that task's action. The last accepted tap time is
 * kept as a tag on the tapped view under key, so the throttle state lives on the view itself.
 * Actions either ask fragment.mViewModel to load data, post bus events and finish the host
 * activity, start a share request, or open invite screens.
 */
package com.alnolio.app.mall.feature.active.festival

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.event.intPost
import com.melrovan.utils.event.stringPost
import com.alnolio.app.mall.feature.active.festival.model.TaskItemFes
import com.alnolio.app.mall.feature.home.BrowseStoreManager
import com.alnolio.app.usr.feature.invite.ActivityMineInviteCode
import com.alnolio.app.usr.feature.invite.PopInvitePeople

/**
 * clickSingle must be a TextView, because every accepted tap casts it. holder must be bound to a
 * TaskItemFes, and fragment must be attached, since several actions call requireActivity().
 */
class CardTaskClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val holder: BindingAdapter.BindingViewHolder,
    private val fragment: CardFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // On the very first tap the tag is absent or not a Long, so control goes to the else
        // branch and the action runs at once.
        val lastClickTime = view.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastClickTime is Long) {
            // The check is strictly greater. With intervalTime 1000 and a last tap at 5000, a tap
            // at 5800 gives 800 and is dropped, while a tap at 6001 runs. Dropped taps leave the
            // tag alone, so they don't push the window forward.
            if (currentTime - lastClickTime > intervalTime) {
                // The time is stored before dispatch, so even a task type that matches no branch
                // still starts a new interval.
                view.setTag(key, currentTime)
                val tvBtn = clickSingle as TextView
                val taskType = holder.getModel<TaskItemFes>().taskType
                // Task types other than the listed strings do nothing.
                when (taskType) {
                    "APP_CHECK_IN" -> {
                        fragment.mViewModel.fetchPunchInfo()
                    }

                    "OFFICIAL_GROUP_CHECK_IN" -> {
                        fragment.mViewModel.queryGroupSignInfo()
                    }

                    "DAILY_CHECK_IN" -> {
                        fragment.mViewModel.fetchPunchInfo()
                    }

                    "PLACE_ORDER" -> {
                        // The bus posts go out before finish(), while the fragment can still reach
                        // its activity.
                        stringPost("MAIN_TAB_STORE")
                        LiveEventBus.get<Int>("store_current_page").post(2)
                        fragment.requireActivity().finish()
                    }

                    "BROWSE_MALL" -> {
                        stringPost("MAIN_TAB_STORE")   //主顶导航切换到商城
                        LiveEventBus.get<Pair<Int, Long>>("store_current_page_brower")
                            .post(Pair(2, fragment.cardId))//商城切换到 用户游览
                        // BrowseStoreManager.prePare gets the same cardId that the browse events
                        // carry, ahead of the browse_store notice.
                        BrowseStoreManager.prePare(fragment.cardId)
                        //通知Task
                        LiveEventBus.get<Long?>("browse_store").post(fragment.cardId)
                        fragment.requireActivity().finish()
                    }

                    "MINI_PROGRAM_SHARE" -> {
                        // The loading indicator is hidden only inside the result callback. The
                        // request is built with the fragment's current cardId and cardLv.
                        fragment.showLoading()
                        fragment.launchRequest({
                            SoldByReq().apply {
                                cardId = fragment.cardId
                                cardLv = fragment.cardLv
                            }.request()
                        }) {
                            fragment.hideLoading()
                            fragment.wxShare(it?.sn.orEmpty())
                        }
                    }

                    "INVITE_FRIEND" -> {
                        // Users with a bound invite code get the invite popup with their code and
                        // link. Others are sent to ActivityMineInviteCode, started from the
                        // button's context.
                        if (userApi.isBindInviteCode()) {
                            PopInvitePeople.show(
                                userApi.inviteCode(),
                                userApi.inviteLink()
                            )
                        } else {
                            ActivityMineInviteCode.start(tvBtn.context)
                        }
                    }


                    "GAME_TASKS" -> {
                        intPost("page_game_list")
                        fragment.requireActivity().finish()
                    }
                }
            }
        } else {
            // First tap: records the time and runs the same task dispatch as an accepted later
            // tap.
            view.setTag(key, currentTime)
            val tvBtn = clickSingle as TextView
            when (holder.getModel<TaskItemFes>().taskType) {
                "APP_CHECK_IN" -> {
                    fragment.mViewModel.fetchPunchInfo()
                }

                "OFFICIAL_GROUP_CHECK_IN" -> {
                    fragment.mViewModel.queryGroupSignInfo()
                }

                "DAILY_CHECK_IN" -> {
                    fragment.mViewModel.fetchPunchInfo()
                }

                "PLACE_ORDER" -> {
                    stringPost("MAIN_TAB_STORE")
                    LiveEventBus.get<Int>("store_current_page").post(2)
                    fragment.requireActivity().finish()
                }

                "BROWSE_MALL" -> {
                    stringPost("MAIN_TAB_STORE")   //主顶导航切换到商城
                    LiveEventBus.get<Pair<Int, Long>>("store_current_page_brower")
                        .post(Pair(2, fragment.cardId))//商城切换到 用户游览
                    BrowseStoreManager.prePare(fragment.cardId)
                    //通知Task
                    LiveEventBus.get<Long?>("browse_store").post(fragment.cardId)
                    fragment.requireActivity().finish()
                }

                "MINI_PROGRAM_SHARE" -> {
                    fragment.showLoading()
                    fragment.launchRequest({
                        SoldByReq().apply {
                            cardId = fragment.cardId
                            cardLv = fragment.cardLv
                        }.request()
                    }) {
                        fragment.hideLoading()
                        fragment.wxShare(it?.sn.orEmpty())
                    }

                }

                "INVITE_FRIEND" -> {
                    if (userApi.isBindInviteCode()) {
                        PopInvitePeople.show(
                            userApi.inviteCode(),
                            userApi.inviteLink()
                        )
                    } else {
                        ActivityMineInviteCode.start(tvBtn.context)
                    }
                }

                "GAME_TASKS" -> {
                    intPost("page_game_list")
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
