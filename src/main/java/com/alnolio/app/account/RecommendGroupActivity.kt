/*
 * Shows the recommended groups from the user API in a three-column grid, all preselected, and lets
 * the user toggle each one. Sending opens the main screen, finishes this screen, and passes the
 * selected groups' ids to the temp service as one comma-separated string. Skipping only opens the
 * main screen. Selection lives on the LoginGroupItem objects themselves. mData and recommendGroups
 * hold the same instances, so taps in the grid are exactly what applyJoinGroup reads.
 */
package com.alnolio.app.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.router.app.getAppTempService
import com.melrovan.commonlib.router.usr.getUserApi
import com.melrovan.commonlib.utis.GlideUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityRecommandGroupBinding
import com.alnolio.app.home.MainActivity
import com.alnolio.app.usr.entity.LoginGroupItem
import com.alnolio.app.usr.entity.LoginResponseBean
import android.widget.ImageView
import android.widget.TextView

class RecommendGroupActivity: BaseVBActivity<ActivityRecommandGroupBinding>() {
    private val mData: MutableList<LoginGroupItem> = mutableListOf()
    private val recommendGroups by lazy {
        // Computed once on first access; entries that are not LoginGroupItem are dropped by the
        // safe cast.
        getUserApi().recommendIMGroups().mapNotNull { it as? LoginGroupItem }
    }

    private val adapter by lazy {
        object : BaseQuickAdapter<LoginGroupItem, BaseViewHolder>(R.layout.item_recommend_class, emptyList()) {
            override fun convert(helper: BaseViewHolder, item: LoginGroupItem) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val ivSelect = helper.getView<ImageView>(R.id.iv_select)
                val tv = helper.getView<TextView>(R.id.tv)
                ivSelect.isSelected = item.selected
                GlideUtils.loadCircleImage(mContext, item.iconUrl, ivPic)
                tv.text = item.groupName
            }

        }
    }

    override fun initView() {
        mBinding.tvSkip.setOnClickListener {
            gotoMainActivity()
        }

        mBinding.tvSend.setOnClickListener {
            applyJoinGroup()
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // The position indexes mData, the list handed to the adapter, so flipping it changes the
        // same object that applyJoinGroup filters later.
        adapter.setOnItemClickListener { adapter, view, position ->
            mData[position].selected = !mData[position].selected
            adapter.notifyItemChanged(position)
        }

        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = adapter
        // Runs after the adapter is attached, so setNewData fills the visible grid.
        mockNetData()
    }

    private fun applyJoinGroup(){
        // finish() inside does not return from this method, so the join request below still runs.
        // With selected ids 12 and 34 the service receives "12,34"; with none selected it receives
        // an empty string.
        gotoMainActivity()
        recommendGroups.filter {
            it.selected
        }.map {
            it.groupId
        }.joinToString(separator = ",").run {
            this.trim()
        }.also {
            getAppTempService().joinRecommendGroup(it)
        }
    }

    /**
     * The optional block fills a Bundle that is sent under "recommendGroups" only when a block is
     * given; with no block the intent carries no extras.
     */
    private fun gotoMainActivity(block: (Bundle.() -> Unit)? = null) {
        Intent(this, MainActivity::class.java).let {
            if (block != null) {
                val recommendGroups = Bundle()
                block.invoke(recommendGroups)
                it.putExtra("recommendGroups", recommendGroups)
            }
            startActivity(it)
        }
        finish()
    }

    private fun mockNetData() {
        // Everything is marked selected before copying, so the grid opens fully checked and
        // sending without taps joins all groups.
        recommendGroups.forEach { it.selected = true }
        mData.clear()
        mData.addAll(recommendGroups)
        adapter.setNewData(mData)
    }

    companion object {
        /**
         * Starts this screen with the login response stored under the "data" extra.
         */
        fun open(context: Context, data: LoginResponseBean) {
            val intent = Intent(context, RecommendGroupActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
