/*
 * Builds a group square page that refreshes on pull: a Compose banner, a four-column grid of entry
 * points, a blackboard theme card, a horizontal strip of group categories and a horizontal list of
 * groups for the selected category. initView wires every list and starts the first fetches. The
 * recommended-group response fills the category strip, marks its first item selected and requests
 * that category's groups. groupType and mData are shared between the category strip, the group
 * request and pull-to-refresh, so a refresh reloads whichever category is currently selected.
 * Group taps do nothing until the IM client is logged in; after that they open a team session,
 * show group info or apply to join.
 */
package com.alnolio.app.msg.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.utils.addType
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.melrovan.commonlib.UserManager
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.bean.SquareEnterPointBean
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.formatCount
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.medium
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.databinding.FragmentSquareNewBinding
import com.alnolio.app.databinding.ItemGroupSquareTopBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.ImUserInfoManager
import com.alnolio.app.msg.adapter.ChatSquareNewAdapter
import com.alnolio.app.msg.bean.GroupSquareVo2
import com.alnolio.app.msg.http.HttpCall
import com.alnolio.app.msg.util.ShareGroupUtil
import com.alnolio.app.msg.widget.dialog.ApplyGroupDialog
import com.alnolio.app.service.feature.blackboard.publishes.PublishesActivity
import com.alnolio.app.service.feature.blackboard.themes.ThemeActivity
import com.alnolio.app.widget.JoinGroupTipPop
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SquareNewFragment : BaseVBFragment<FragmentSquareNewBinding>() {

    /**
     * Id of the selected category, sent as recommendType; stays 0 until the first category list
     * arrives or a category is tapped.
     */
    private var groupType = 0
    private val squareViewModel by viewModels<SquareViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Backing list for the category strip; the click handler indexes it by layoutPosition, so it
     * must be the same list, in the same order, as the models set on mBinding.recycler.
     */
    private val mData = ArrayList<GroupItemBean>()

    private fun initView() {
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mBinding.refresh.context))
        // Refresh does not re-fetch the category list, only the current category's groups, banner,
        // theme and entrance; the refresh header is finished only by the group request's onError
        // or onComplete.
        mBinding.refresh.setOnRefreshListener {
            it.setNoMoreData(false)
            getGroupSquareList(groupType)
            squareViewModel.reLoadSquareBanner()
            fetchTheme()
            squareViewModel.fetchEntrance()
        }

        mBinding.tvAward.medium()
        mBinding.tvBlackBoardCreate.medium()

        initRecycler()
        initRecyclerGroup()

        fetchRecommendGroup()
        fetchTheme()
        squareViewModel.fetchEntrance()

        mBinding.composeBanner.setContent {
            val bannerList = squareViewModel.squareUiBanner.collectAsState()
            // Remembered so the last click time survives recomposition of the banner.
            val lastClickTime = remember { mutableStateOf(0L) }

            // Ignore banner clicks that come within one second of the previous one
            val onclick: (String) -> Unit = remember(this) {
                { bannerId ->
                    val currentTimeMillis = System.currentTimeMillis()
                    // The first click passes because lastClickTime starts at 0; a click at 5000 ms
                    // after one at 4500 ms gives delta 500 and is dropped, yet still moves
                    // lastClickTime to 5000.
                    val delta = currentTimeMillis - lastClickTime.value
                    lastClickTime.value = currentTimeMillis
                    if (delta >= 1000) {
                        // When no active matches the banner id, the click opens nothing.
                        squareViewModel.getActiveForBanner(bannerId)?.let {
                            appTempService.openActive(it.ejectTypeEnum, it.ejectParam, it.peopleType, "")
                        }
                    }
                }
            }

            Banner(items = bannerList.value, modifier = Modifier.fillMaxWidth(), onClick = onclick)
        }

        initRvEnterPoint()
        initObserve()
    }

    private fun initRvEnterPoint() {
        // The listener is set once per view holder in onCreate but reads the model at click time,
        // so a recycled holder opens its current item.
        mBinding.rvEnterPoint.grid(4).setup {
            addType<SquareEnterPointBean>(R.layout.item_squre_enter_point)
            onCreate {
                itemView.clickSingle {

                    val model = getModel<SquareEnterPointBean>()
                    appTempService.openActive(model.ejectTypeEnum, model.ejectParam, "", "")
                }
            }
            onBind {
                val model = getModel<SquareEnterPointBean>()
                val rivImg = itemView.findViewById<ImageView>(R.id.iv_img)
                val tvName = itemView.findViewById<TextView>(R.id.tv_name)

                GlideUtils.loadImage(requireActivity(), model.iconUrl, rivImg)
                tvName.text = model.name
            }
        }
    }

    //观察聚合广场 头部 入口 数据
    private fun initObserve() {
        // Collection runs only while the fragment is at least STARTED and restarts on return, each
        // emission replacing the grid's models.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                squareViewModel.entranceList.collect { list ->
                    mBinding.rvEnterPoint.models = list
                }
            }
        }
    }


    private fun initRecycler() {
        mBinding.recycler.linear().setup {
            addType<GroupItemBean>(R.layout.item_group_square_top)
            onCreate {
                itemView.clickSingle {
                    // Single selection: every item is cleared, the tapped one set, and the whole
                    // list rebound so the previously selected chip is redrawn unselected.
                    val bean = mData[layoutPosition]
                    mData.forEach {
                        it.selected = false
                    }
                    bean.selected = true
                    groupType = bean.id
                    this@setup.notifyDataSetChanged()
                    getGroupSquareList(groupType)
                }
            }
            onBind {
                val br = getBinding<ItemGroupSquareTopBinding>()
                val model = getModel<GroupItemBean>()
                br.tvName.text = model.name
                // Selected chips get the purple background and white text; all others the white
                // background and unselected text colour.
                if (model.selected) {
                    br.tvName.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_purple_r20)
                    br.tvName.setTextColor(requireContext().resources.getColor(R.color.white))
                } else {
                    br.tvName.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_r20)
                    br.tvName.setTextColor(
                        requireContext().resources.getColor(R.color.text_tab_un_select)
                    )
                }
            }
        }
    }

    private fun fetchRecommendGroup() {
        NalaApi.recommandGroup()
            .dispatchDefault()
            .subscribeNext({

            }, {

            }, {
                // The group list from the third callback is passed on; a null list becomes empty
                // and is ignored downstream.
                fetchGroupTypeAtPos0(it.orEmpty())
            })
    }

    private fun fetchTheme() {
        launchRequest({
            NalaApi.getBlackBoardTheme("")

        }) {
            // The card is shown only when the response has a non-empty id; an empty id or a failed
            // request hides it.
            onSuccess { resp ->
                if (!resp?.id.isNullOrEmpty()) {
                    mBinding.ccBlackBoard.visible()
                    bindBlackBoardTheme(resp)
                } else {
                    mBinding.ccBlackBoard.gone()
                }
            }

            onError {
                mBinding.ccBlackBoard.gone()
            }
        }
    }

    private fun bindBlackBoardTheme(model: BlackBoardThemeResp?) {
        model?.let { data ->
            GlideUtils.loadImage(
                context,
                data.picUrl,
                mBinding.ivBlackBoard
            )
            mBinding.tvBlackBoardTitle.text = data.title
            // formatCount formats the count before the fixed suffix is appended.
            mBinding.tvCount.text =
                data.contentCount.formatCount() + "条内容"

            // The award label is hidden only when isActivityReward is exactly 0.
            mBinding.tvAward.goneIf { data.isActivityReward == 0 }
            mBinding.tvContent.text = data.description
            // Both click targets are re-bound on every theme load and capture that load's data; a
            // null id is passed as an empty string.
            mBinding.ctlTheme.clickSingle {
                ThemeActivity.start(requireContext(), data.id ?: "")
            }
            mBinding.tvBlackBoardCreate.clickSingle {
                PublishesActivity.start(requireContext(), data.id ?: "")
            }
        }
    }

    private fun fetchGroupTypeAtPos0(groupList: List<GroupItemBean>) {
        //选中第0个
        val first = groupList.firstOrNull() ?: return
        // The flag is set on the incoming object before it is copied into mData, so the first chip
        // renders selected.
        first.selected = true
        mData.clear()
        mData.addAll(groupList)
        mBinding.recycler.models = mData

        groupType = first.id
        getGroupSquareList(groupType)
    }

    override fun onResume() {
        super.onResume()
        // The banner reloads every time the fragment resumes, in addition to pull-to-refresh.
        squareViewModel.reLoadSquareBanner()
        pushEvent(EventKey.home_GroupList_PageShow)
    }

    /**
     * Created on first use with an empty list; getGroupSquareList later replaces its data
     * wholesale.
     */
    private val groupAdapter by lazy {
        ChatSquareNewAdapter(R.layout.item_chat_square_new, listOf())
    }

    private var pageSize = 30
    /**
     * pageNum never changes, so each request asks for page 1 with up to 30 groups and replaces the
     * list.
     */
    private val pageNum = 1

    private fun initRecyclerGroup() {
        // Child clicks: a joined group opens a session chosen by peopleType, and values other than
        // TEAM or SUPERTEAM open nothing; an unjoined group that is not being audited starts a
        // join request.
        groupAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                return@setOnItemChildClickListener
            }
            val item = groupAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (item.isJoined) {
                if (item.peopleType == "TEAM") {
                    SessionHelper.startTeamSession(mContext, item.groupId)
                } else if (item.peopleType == "SUPERTEAM") {
                    SessionHelper.startSuperTeamSession(mContext, item.groupId)
                }
            } else if (!item.isAuditing) {
                // The clicked child view is handed on as a TextView so it can be restyled if the
                // join goes to audit.
                applyJoinGroup(item, view as TextView)
            }
        }
        // Whole-item clicks open the session for joined groups and otherwise load group info, with
        // a missing groupId sent as an empty string.
        groupAdapter.setOnItemClickListener { adapter, view, position ->
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                return@setOnItemClickListener
            }
            val item = groupAdapter.getItem(position) ?: return@setOnItemClickListener
            if (item.isJoined) {
                if (item.peopleType == "TEAM") {
                    SessionHelper.startTeamSession(mContext, item.groupId)
                } else if (item.peopleType == "SUPERTEAM") {
                    SessionHelper.startSuperTeamSession(mContext, item.groupId)
                }
            } else {
                mContext?.let {
                    ShareGroupUtil.getGroupInfo(
                        groupAdapter.getItem(position)?.groupId ?: "", it, ""
                    )
                }
            }
        }
        mBinding.recyclerGroup.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Adds an 8dp margin, converted to pixels, between the horizontal group items.
        mBinding.recyclerGroup.marginDecoration(
            0,
            SizeUtils.dp2px(8f), 0, 0
        )
        mBinding.recyclerGroup.adapter = groupAdapter
    }

    private fun getGroupSquareList(type: Int) {
        // The user id is read from the tempUserId preference and defaults to an empty string.
        HttpCall.getInstance()?.getGroupSquareList2(mapOf(
            "userId" to PreferenceUtils.getString("tempUserId", ""),
            "recommendType" to type,
            "currentPage" to pageNum,
            "pageSize" to pageSize,
        ), object : Observer<List<GroupSquareVo2>> {
            override fun onSubscribe(d: Disposable) {
            }

            // Replaces all groups; the empty-state text and image are visible only when the
            // returned list is empty.
            override fun onNext(value: List<GroupSquareVo2>) {
                LogUtils.i("onNext")
                groupAdapter.setNewData(value)
                groupAdapter.notifyDataSetChanged()
                mBinding.tvEmpty.goneIf { value.isNotEmpty() }
                mBinding.ivEmpty.goneIf { value.isNotEmpty() }
            }

            override fun onError(e: Throwable) {
                LogUtils.i("onError")
                e.printStackTrace()
                // Requests started by a category tap leave the refresh header alone, since it is
                // finished only when a refresh is running.
                if (mBinding.refresh.isRefreshing) mBinding.refresh.finishRefresh()
            }

            override fun onComplete() {
                LogUtils.i("onComplete")
                if (mBinding.refresh.isRefreshing) mBinding.refresh.finishRefresh()
            }
        })
    }

    //加入群组
    private fun applyJoinGroup(group: GroupSquareVo2, tvJoinSelect: TextView) {
        // A closed group with a question URL shows the question popup and sends no join request.
        if (!group.questionUrl.isNullOrEmpty() && group.openStatus == 2) {
            JoinGroupTipPop.show(group.questionUrl)
        } else {
            HttpCall.getInstance()?.applyJoinGroup(
                mapOf(
                    "groupId" to group.groupId,
                    "imToken" to ImUserInfoManager.getInstance().token,
                    "imAccid" to (UserManager.imAccountId ?: "")
                ),
                object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        // Loading shows on subscribe and is hidden in onError or onComplete, so it
                        // stays up until the request ends.
                        showLoading()
                    }

                    override fun onNext(value: String) {
                        // openStatus 1 means the join took effect: the list is reloaded to pick up
                        // the joined state, the session opens, and any peopleType other than TEAM
                        // goes to the super team session.
                        if (group.openStatus == 1) {
                            getGroupSquareList(groupType)
                            if (group.peopleType == "TEAM") {
                                SessionHelper.startTeamSession(mContext, group.groupId)
                            } else {
                                SessionHelper.startSuperTeamSession(mContext, group.groupId)
                            }
                            LogUtils.i("发送消息")
                            EventBus.getDefault().post(MessageEvent("msg_update_chat_fragment"))

                        } else {
                            // Otherwise the returned string is used as the dialog's URL, and the
                            // group is marked as under audit locally, restyling only the tapped
                            // button without reloading the list.
                            mContext?.let { ApplyGroupDialog(it).setUrl(value).show() }
                            group.auditStatus = 2
                            group.auditStatusDesc = "审核中"
                            groupAdapter.setJoinSelectView(tvJoinSelect, group)
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        e.printStackTrace()
                        mContext?.let {
                            // A failed join shows a toast only while the fragment still has a
                            // context.
                            Toast.makeText(it, "加入失败，请稍后重试", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onComplete() {
                        hideLoading()
                    }

                })
        }
    }

}
