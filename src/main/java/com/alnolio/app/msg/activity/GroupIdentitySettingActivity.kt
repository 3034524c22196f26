/*
 * Lets a group member pick a pendant from a three-column grid and wear it in one group, or remove
 * the one now worn. open() passes the user, group and current pendant through Intent extras, and
 * lazy fields read them back, with a missing extra becoming an empty string. initView wires the
 * buttons, builds the grid, then loads the list. The loaded beans live in groupList, and their
 * selected flags drive both the checkmarks and whether the Set or the Cancel button shows. Set and
 * Cancel both call groupNumberPendantSet, and on success they update the cached pendant, post bus
 * events and close the screen.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityGroupIdentitySettingBinding
import com.alnolio.app.databinding.ItemGroupPendantBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils

class GroupIdentitySettingActivity : BaseVBActivity<ActivityGroupIdentitySettingBinding>() {

    companion object {
        @JvmStatic
        fun open(context: Context, userId: String, groupId: String, currentPendant: String) {
            val intent = Intent(context, GroupIdentitySettingActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("groupId", groupId)
            intent.putExtra("currentPendant", currentPendant)
            context.startActivity(intent)
        }
    }

    /**
     * The loader and the click handler share this list; the handler indexes it by adapter
     * position, so it must stay the list given to setModels.
     */
    val groupList = mutableListOf<PendantBean>()
    private val personalList = mutableListOf<PendantBean>()

    private val groupId: String by lazy {
        intent.getStringExtra("groupId") ?: ""
    }
    private val userId: String by lazy {
        intent.getStringExtra("userId") ?: ""
    }
    /**
     * Compared with each bean's picUrl to decide which item starts selected and whether Cancel
     * replaces Set.
     */
    val currentPendant: String by lazy {
        intent.getStringExtra("currentPendant") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_group_identity_setting


    override fun initView() {
        initClick()
        initRecyclerView()
        // The grid is set up before loading so that setModels in the load callback has an adapter
        // to fill.
        getPendantList()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView
            .grid(3)
            .setup { rv ->
                val margin = SizeUtils.dp2px(8f)
                rv.marginDecoration(margin, margin, margin, margin)
                addType<PendantBean>(R.layout.item_group_pendant)
                onCreate {
                    // Ignore repeated clicks within 800 ms
                    itemView.setOnClickListener { view ->
                        val lastClickTime = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                        val currentTime = System.currentTimeMillis()
                        if (lastClickTime !is Long || currentTime - lastClickTime > 800L) {
                            view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTime)
                            val item = getModel<PendantBean>()
                            // Tapping the item that is already selected changes nothing.
                            if (!item.selected) {
                                // Keeps a single selection: every flag is cleared, the tapped row
                                // is flagged, and the whole list is redrawn so the old checkmark
                                // disappears.
                                groupList.map { it.selected = false }
                                groupList[bindingAdapterPosition].selected = true
                                adapter.notifyDataSetChanged()
                                // Picking the pendant already worn offers Cancel; any other pick
                                // offers Set.
                                if (item.picUrl == currentPendant) {
                                    mBinding.tvPendantSet.visibility = View.GONE
                                    mBinding.tvPendantCancel.visibility = View.VISIBLE
                                } else {
                                    mBinding.tvPendantSet.visibility = View.VISIBLE
                                    mBinding.tvPendantCancel.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                onBind {
                    val myModel = getModel<PendantBean>()
                    val itemBinding = getBinding<ItemGroupPendantBinding>()
                    GlideUtils.loadImage(mContext, myModel.picUrl, itemBinding.ivPic)
                    itemBinding.tvName.text = myModel.name
                    itemBinding.ivSelected.gone()
                    // This overrides the gone() call above; INVISIBLE keeps the checkmark's space
                    // so cells do not change size.
                    if (myModel.selected) {
                        itemBinding.ivSelected.visibility = View.VISIBLE
                    } else {
                        itemBinding.ivSelected.visibility = View.INVISIBLE
                    }
                }
            }
    }

    private fun initClick() {
        mBinding.ivClose.setOnClickListener {
            this@GroupIdentitySettingActivity.finish()
        }
        // Pull-to-refresh reruns the same load, which refills groupList.
        mBinding.refresh.setOnRefreshListener {
            getPendantList()
        }
        mBinding.tvPendantSet.setOnClickListener {
            groupNumberPendantSet()
        }
        mBinding.tvPendantCancel.setOnClickListener {
            groupNumberPendantCancel()
        }
    }

    private fun getPendantList() {
        // it!! turns a null response into an exception, so the data handler never receives null.
        NalaApi.pendantListManager()
            .dispatchDefault().map { it!! }
            .subscribeNext({ msg ->
                hideLoading()
                Utils.showToast(msg.message)
                msg.printStackTrace()
                if(mBinding.refresh.isRefreshing) {
                    mBinding.refresh.finishRefresh()
                }
            },{
                // Both the completion path and the failure path hide the loader and end any
                // running refresh.
                hideLoading()
                if(mBinding.refresh.isRefreshing) {
                    mBinding.refresh.finishRefresh()
                }
            }){ data ->
                if (data.groupList.isNullOrEmpty()) {
                    Utils.showToast("暂无数据")
                } else {
                    // Skipped when nothing is worn. The break keeps at most one bean preselected
                    // and switches the buttons to Cancel for it.
                    if (currentPendant.isNotEmpty()) {
                        for (bean in data.groupList) {
                            if (bean.picUrl == currentPendant) {
                                bean.selected = true
                                mBinding.tvPendantSet.visibility = View.GONE
                                mBinding.tvPendantCancel.visibility = View.VISIBLE
                                break
                            }
                        }
                    }
                    if (!data.groupList.isNullOrEmpty()) {
                        // The list is refilled in place, so the grid and the click handler keep
                        // sharing one list object.
                        groupList.clear()
                        groupList.addAll(data.groupList)
                        mBinding.recyclerView.setModels(groupList)
                    }
                }
            }
    }

    /**
     * Sends the selected pendant's id for this user and group with the group wear type. On success
     * it caches the pendant's picture URL, notifies listeners and closes the screen.
     */
    private fun groupNumberPendantSet() {
        showLoading()
        var selectPendant: PendantBean? = null
        for (item in groupList) {
            if (item.selected) {
                selectPendant = item
                break
            }
        }
        // If no group pendant is selected, a selected bean in personalList is used instead. With
        // none at all, the id and icon are sent as empty strings.
        if (selectPendant == null) {
            for (item in personalList) {
                if (item.selected) {
                    selectPendant = item
                    break
                }
            }
        }
        // The loader shown above is hidden on both failure and completion.
        val pendantId = selectPendant?.id ?: ""
        val wearIcon = selectPendant?.picUrl ?: ""
        NalaApi.groupNumberPendantSet(
            userId,
            groupId,
            pendantId,
            PendantWearType.WEAR_GROUP.type
        )
            .dispatchTotal()
            .subscribeNext({ msg ->
                Utils.showToast(msg.message)
                msg.printStackTrace()
                hideLoading()
            }, {
                hideLoading()
            }) {
                // The cache key joins group and user, so group "g1" and user "u2" give
                // "g1_u2pendant". groupNumberPendantCancel removes the same key.
                MMKVHelper.getInstance().encode(groupId + "_" + userId + "pendant", wearIcon)
                Utils.showToast("设置成功")
                // pendant_change carries the new picture URL, and im_group_pendant_refresh carries
                // the group id.
                LiveEventBus.get<String>("pendant_change").post(wearIcon)
                LiveEventBus.get<String>("im_group_pendant_refresh").post(groupId)
                finish()
            }
    }

    /**
     * Clears the pendant by sending the same request as Set, but with an empty pendant id.
     */
    private fun groupNumberPendantCancel() {
        showLoading()
        val pendantId = ""
        NalaApi.groupNumberPendantSet(
            userId,
            groupId,
            pendantId,
            PendantWearType.WEAR_GROUP.type
        )
            .dispatchTotal()
            .subscribeNext({ msg ->
                Utils.showToast(msg.message)
                msg.printStackTrace()
                hideLoading()
            }, {
                hideLoading()
            }) {
                getUserApi()
                // Drops the same cache key that the Set path writes.
                MMKVHelper.getInstance().removeValue(groupId + "_" + userId + "pendant")
                Utils.showToast("取消成功")
                // Listeners get an empty string on pendant_change instead of a picture URL, and
                // the group id on the refresh event, as in the Set path.
                LiveEventBus.get<String>("pendant_change").post("")
                LiveEventBus.get<String>("im_group_pendant_refresh").post(groupId)
                finish()
            }
    }
}
