/*
 * Lets the user choose a pendant from two grids, group pendants and personal ones, then wear it or
 * take it off through the server. On start, click handlers and adapters are wired first, then the
 * pendant list is fetched. The worn pendant, passed in through the intent, is preselected, and the
 * bottom buttons are set to offer cancelling it. Tapping an item makes it the only selection
 * across both grids and switches between set and cancel controls. On a successful set or cancel,
 * LiveEventBus events are posted and the screen closes.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.PagePath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.extension.groupPendantKey
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivitySettingPendentBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.api.NalaApiTemp
import com.alnolio.app.util.Utils

/**
 * Registered with the router, so it can be reached by path as well as through open().
 */
@Route(path = PagePath.Usr.PendantMall)
class SettingPendentActivity : BaseVBActivity<ActivitySettingPendentBinding>() {

    /**
     * Empty when the extra is missing; it is still sent to pendantList and still used in the
     * cancel cache key.
     */
    private val groupId: String by lazy {
        intent.getStringExtra("groupId") ?: ""
    }

    private val userId: String by lazy {
        // The NIM account is sent with set and cancel requests, while the list request uses
        // getUserApi().usrId().
        NimUIKit.getAccount()
    }

    private val fromGroup: Boolean by lazy {
        intent.getBooleanExtra("fromGroup", false)
    }
    /**
     * Matched against each item's picUrl to preselect the worn pendant and to choose cancel over
     * set; when empty, nothing is preselected.
     */
    private val currentPendant by lazy { intent.getStringExtra("currentPendant") ?: "" }
    /**
     * Only two values change anything in showBottomUnLoad; any other value leaves the cancel
     * controls as they are.
     */
    private val pendantType by lazy { intent.getStringExtra("pendantType").orEmpty() }

    /**
     * These lists are handed to the adapters by setNewData, and click handlers index into them by
     * adapter position, so they must stay the same objects the grids show.
     */
    private val groupList = mutableListOf<PendantBean>()
    private val personalList = mutableListOf<PendantBean>()

    override fun getLayoutId() = R.layout.activity_setting_pendent

    /**
     * Listeners and adapters are in place before the request, so the success callback can fill the
     * grids right away.
     */
    override fun initView() {
        initClick()
        initRecyclerView()
        getPendantList()
    }

    /**
     * The check mark follows the selected flag; INVISIBLE rather than GONE keeps each cell the
     * same size.
     */
    private val groupAdapter by lazy {
        object : BaseQuickAdapter<PendantBean, BaseViewHolder>(R.layout.item_group_pendant) {
            override fun convert(helper: BaseViewHolder, item: PendantBean) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
                GlideUtils.loadImage(mContext, item.picUrl, ivPic)
                helper.setText(R.id.tv_name, item.name)
                if (item.selected) {
                    ivSelected.visibility = View.VISIBLE
                } else {
                    ivSelected.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Same cell layout and binding as the group grid, backed by personalList.
     */
    private val personalAdapter by lazy {
        object : BaseQuickAdapter<PendantBean, BaseViewHolder>(R.layout.item_group_pendant) {
            override fun convert(helper: BaseViewHolder, item: PendantBean) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
                GlideUtils.loadImage(mContext, item.picUrl, ivPic)
                helper.setText(R.id.tv_name, item.name)
                if (item.selected) {
                    ivSelected.visibility = View.VISIBLE
                } else {
                    ivSelected.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun initRecyclerView() {
        // The same 4dp margin goes on every side of each cell in both grids.
        val space = SizeUtils.dp2px(4f)
        mBinding.recyclerGroup.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerGroup.marginDecoration(space, space, space, space)
        // Tapping the item that is already selected does nothing; otherwise selection works like
        // radio buttons across both grids.
        groupAdapter.setOnItemClickListener { _, _, position ->
            val item = groupList[position]
            if (!item.selected) {
                groupList.forEach {
                    it.selected = false
                }
                groupList[position].selected = true
                groupAdapter.notifyDataSetChanged()
                // If the tapped pendant is the one being worn, only the cancel button shows;
                // otherwise only the set button shows. Its text is not changed here, so it keeps
                // the layout's label or the one a personal tap gave it.
                if (item.picUrl == currentPendant) {
                    mBinding.tvPendantSet.visibility = View.GONE
                    mBinding.tvPendantCancel.visibility = View.VISIBLE
                    mBinding.ccSet.visibility = View.GONE
                    mBinding.ccCancel.visibility = View.GONE
                    mBinding.tvPendantCancel2.visibility = View.GONE
                } else {
                    mBinding.tvPendantSet.visibility = View.VISIBLE
                    mBinding.tvPendantCancel.visibility = View.GONE
                    mBinding.ccSet.visibility = View.GONE
                    mBinding.ccCancel.visibility = View.GONE
                    mBinding.tvPendantCancel2.visibility = View.GONE
                }
                // Example: personal item 0 is selected and the user taps group item 2. Group item
                // 2 becomes the only selected item, and personal item 0 is cleared and redrawn.
                if (personalList.isNotEmpty()) {
                    personalList.forEach {
                        it.selected = false
                    }
                    personalAdapter.notifyDataSetChanged()
                }
            }
        }
        mBinding.recyclerGroup.adapter = groupAdapter

        mBinding.recyclerPersonal.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerPersonal.marginDecoration(space, space, space, space)
        personalAdapter.setOnItemClickListener { _, _, position ->
            val item = personalList[position]
            if (!item.selected) {
                personalList.forEach {
                    it.selected = false
                }
                personalList[position].selected = true
                personalAdapter.notifyDataSetChanged()
                // For the worn personal pendant, showBottomUnLoad picks which cancel control
                // appears, based on pendantType and fromGroup.
                if (item.picUrl == currentPendant) {
                    mBinding.tvPendantSet.visibility = View.GONE
                    mBinding.ccSet.visibility = View.GONE
                    showBottomUnLoad()
                } else {
                    mBinding.tvPendantCancel.visibility = View.GONE
                    mBinding.ccCancel.visibility = View.GONE
                    mBinding.tvPendantCancel2.visibility = View.GONE
                    // Opened from a group, the ccSet panel replaces the single set button.
                    if (fromGroup) {
                        mBinding.tvPendantSet.visibility = View.GONE
                        mBinding.ccSet.visibility = View.VISIBLE
                    } else {
                        mBinding.tvPendantSet.visibility = View.VISIBLE
                        // The tvPendantSet click handler matches this label to choose WEAR_ALL.
                        mBinding.tvPendantSet.text = "佩戴至所有会话"
                        mBinding.ccSet.visibility = View.GONE
                    }
                }
                if (groupList.isNotEmpty()) {
                    groupList.forEach {
                        it.selected = false
                    }
                    groupAdapter.notifyDataSetChanged()
                }
            }
        }
        mBinding.recyclerPersonal.adapter = personalAdapter
    }

    // Ignores a click that comes within intervalTime ms of the previous accepted one
    private inline fun <T : View> T.clickSingle(
        key: Int = com.melrovan.commonlib.R.id.key_single_click,
        intervalTime: Long = 800L,
        crossinline block: (T) -> Unit
    ) {
        // The time of the last accepted click is kept on the view under key. On the first click
        // there is no Long tag yet, so the click passes through.
        setOnClickListener { view ->
            val tag = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            if (tag is Long && currentTimeMillis - tag <= intervalTime) {
                return@setOnClickListener
            }
            view.setTag(key, currentTimeMillis)
            block(this)
        }
    }

    private fun initClick() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        // The action depends on the button's current label; any label other than these two does
        // nothing.
        mBinding.tvPendantSet.setOnClickListener {
            val btnText = mBinding.tvPendantSet.text.toString()
            if (btnText == "佩戴至本群") {
                groupNumberPendantSet(PendantWearType.WEAR_GROUP)
            } else if (btnText == "佩戴至所有会话") {
                groupNumberPendantSet(PendantWearType.WEAR_ALL)
            }
        }
        // Scope comes from how the screen was opened: group scope inside a group, all
        // conversations otherwise.
        mBinding.tvPendantCancel.setOnClickListener {
            if (fromGroup) {
                groupNumberPendantCancel(PendantWearType.WEAR_GROUP)
            } else {
                groupNumberPendantCancel(PendantWearType.WEAR_ALL)
            }
        }
        mBinding.tvSetLocalGroup.clickSingle {
            groupNumberPendantSet(PendantWearType.WEAR_GROUP)
        }
        mBinding.tvSetAllGroup.clickSingle {
            groupNumberPendantSet(PendantWearType.WEAR_ALL)
        }
        mBinding.tvCancelLocalGroup.clickSingle {
            groupNumberPendantCancel(PendantWearType.WEAR_GROUP)
        }
        mBinding.tvCancelAllGroup.clickSingle {
            groupNumberPendantCancel(PendantWearType.WEAR_ALL)
        }
        // Matches the two labels that showBottomUnLoad writes, so the scope follows the label
        // shown.
        mBinding.tvPendantCancel2.clickSingle {
            val btnText = mBinding.tvPendantCancel2.text.toString()
            if (btnText == "在本群卸下该挂件") {
                groupNumberPendantCancel(PendantWearType.WEAR_GROUP)
            } else if(btnText == "所有会话卸下该挂件") {
                groupNumberPendantCancel(PendantWearType.WEAR_ALL)
            }
        }
    }

    /**
     * Shows loading until one of the callbacks runs. The first callback handles a failure with a
     * toast, the middle one only hides loading, and the last one receives the pendant lists.
     */
    private fun getPendantList() {
        showLoading()
        NalaApi.pendantList(
            getUserApi().usrId(),
            groupId
        ).dispatchDefault().map { it!! }
            .subscribeNext({
                hideLoading()
                Utils.showToast(it.message)
                it.printStackTrace()
            }, {
                hideLoading()
            }, {
                // Marks the worn pendant in each list before the lists are copied, so the grids
                // draw it as checked. Only the first match in each list is marked.
                if (currentPendant.isNotEmpty()) {
                    for (bean in it.groupList) {
                        if (bean.picUrl == currentPendant) {
                            bean.selected = true
                            mBinding.ccSet.visibility = View.GONE
                            mBinding.ccCancel.visibility = View.GONE
                            mBinding.tvPendantSet.visibility = View.GONE
                            mBinding.tvPendantCancel.visibility = View.VISIBLE
                            break
                        }
                    }
                    for (bean in it.exchangeList) {
                        if (bean.picUrl == currentPendant) {
                            bean.selected = true
                            showBottomUnLoad()
                            break
                        }
                    }
                }

                val groupListTmp = it.groupList

                // The group grid appears only when opened from a group and the server returned
                // group pendants.
                if (fromGroup && !groupListTmp.isNullOrEmpty()) {
                    mBinding.tvGroupPendant.visibility = View.VISIBLE
                    mBinding.recyclerGroup.visibility = View.VISIBLE
                    groupList.clear()
                    groupList.addAll(it.groupList)
                    groupAdapter.setNewData(groupList)
                } else {
                    mBinding.tvGroupPendant.visibility = View.GONE
                    mBinding.recyclerGroup.visibility = View.GONE
                }
                val exchangeListTmp = it.exchangeList
                // An empty personal list shows the empty hint in place of the grid.
                if (exchangeListTmp.isNullOrEmpty()) {
                    mBinding.tvPersonalPendant.visibility = View.VISIBLE
                    mBinding.tvEmpty.visibility = View.VISIBLE
                    mBinding.recyclerPersonal.visibility = View.GONE
                } else {
                    mBinding.recyclerPersonal.visibility = View.VISIBLE
                    personalList.clear()
                    personalList.addAll(it.exchangeList)
                    personalAdapter.setNewData(personalList)
                }
            })
    }

    /**
     * Looks in groupList first, so a selected group item wins over a personal one. The groupId is
     * sent only in group context, and an empty id goes out when nothing is selected.
     */
    fun groupNumberPendantSet(wearType: PendantWearType) {
        showLoading()
        val selectItem =
            groupList.find {
                it.selected
            } ?: personalList.find {
                it.selected
            }
        NalaApiTemp.groupNumberPendantSet(
            userId,
            if (fromGroup) groupId else "",
            selectItem?.id ?: "",
            wearType.type
        ).dispatchTotal().subscribeNext({
            Utils.showToast(it.message)
            it.printStackTrace()
            hideLoading()
        }, {
            hideLoading()
        }, {
            // The new picUrl goes to pendant_change listeners. The user-center event goes out only
            // for the all-conversations scope. The refresh event carries groupId even when it is
            // empty.
            Utils.showToast("设置成功")
            LiveEventBus.get<String>("pendant_change").post(selectItem?.picUrl ?: "")

            if (wearType == PendantWearType.WEAR_ALL) {
                LiveEventBus.get<String>("pendant_change_user_center")
                    .post(selectItem?.picUrl ?: "")
            }

            LiveEventBus.get<String>("im_group_pendant_refresh")
                .post(groupId)
            finish()
        })
    }

    /**
     * Cancelling calls the same set endpoint with an empty pendant id.
     */
    fun groupNumberPendantCancel(wearType: PendantWearType) {
        showLoading()
        NalaApiTemp.groupNumberPendantSet(
            userId,
            if (fromGroup) groupId else "",
            "",
            wearType.type
        )
            .dispatchTotal()
            .subscribeNext({
                Utils.showToast(it.message)
                it.printStackTrace()
                hideLoading()
            }, {
                hideLoading()
            }, {
                if (wearType == PendantWearType.WEAR_GROUP) {
                    // Only the group-scope cancel clears the locally cached pendant for this group
                    // and user.
                    MMKVHelper.getInstance().removeValue(groupPendantKey(groupId, userId))
                }
                Utils.showToast("取消成功")
                LiveEventBus.get<String>("pendant_change").post("")
                if (wearType == PendantWearType.WEAR_ALL) {
                    LiveEventBus.get<String>("pendant_change_user_center").post("")
                }
                LiveEventBus.get<String>("im_group_pendant_refresh").post(groupId)
                finish()
            })
    }

    /**
     * Picks the cancel control for the worn personal pendant. Opened from a group pendant, a
     * labeled single button removes it in this group. Opened from the IM extension, a group
     * context shows the ccCancel panel, while outside a group a single button removes it from all
     * conversations.
     */
    private fun showBottomUnLoad() {
        if (pendantType == "pendant_from_group") {
            mBinding.ccCancel.visibility = View.GONE
            mBinding.tvPendantCancel.visibility = View.GONE
            mBinding.tvPendantCancel2.visibility = View.VISIBLE
            mBinding.tvPendantCancel2.text = "在本群卸下该挂件"
        } else if (pendantType == "pendant_from_imextension") {
            if (fromGroup) {
                mBinding.ccCancel.visible()
                mBinding.tvPendantCancel.invisible()
                mBinding.tvPendantCancel2.invisible()
            } else {
                mBinding.ccCancel.invisible()
                mBinding.tvPendantCancel.invisible()
                mBinding.tvPendantCancel2.visible()
                mBinding.tvPendantCancel2.text = "所有会话卸下该挂件"
            }
        }
    }

    companion object {
        @JvmStatic
        fun open(
            context: Context,
            groupId: String,
            currentPendant: String,
            pendantType: String,
            fromGroup: Boolean = false
        ) {
            context.startActivity(Intent(context, SettingPendentActivity::class.java).apply {
                putExtra("groupId", groupId)
                putExtra("currentPendant", currentPendant)
                putExtra("fromGroup", fromGroup)
                putExtra("pendantType", pendantType)
            })
        }
    }

}
