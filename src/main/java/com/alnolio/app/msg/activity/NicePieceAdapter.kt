/*
 * Binds each essence-message row: an inner list of the item's detail entries, a label naming who
 * set it, a "more" link that opens a NicePieceDialog for the item's essenceActivityId, and a
 * remove action. Rows whose contentForm is "MORE" show the link and tell the inner adapter to hide
 * images; all other rows hide the link and show images. The remove action appears only when the
 * owning NicePiecesActivity's canOption is true. After confirmation it hands the id back to that
 * activity, which removes the row and reloads from page one.
 */
package com.alnolio.app.msg.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.custom.widget.BottomConfirmDialog
import com.alnolio.app.R
import com.alnolio.app.dialog.NicePieceDialog
import com.alnolio.app.msg.adapter.NicePieceInnerAdapter
import com.alnolio.app.msg.bean.NicePieceBean

class NicePieceAdapter(
    private val activity: NicePiecesActivity, list: List<NicePieceBean>
) : BaseQuickAdapter<NicePieceBean, BaseViewHolder>(R.layout.item_nice_piece, list) {

    override fun convert(helper: BaseViewHolder, item: NicePieceBean) {
        val tvMore = helper.getView<TextView>(R.id.tv_more)
        val tvMoreAction = helper.getView<TextView>(R.id.tv_more_action)
        val recycler = helper.getView<RecyclerView>(R.id.recycler_inner)
        val detailList = item.essenceContentDetailList
        // A new inner adapter and layout manager are created on every bind, so a recycled view
        // never keeps the previous row's details.
        val adapter = NicePieceInnerAdapter(mContext, detailList)

        adapter.showImage(item.contentForm != "MORE")
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = adapter

        val name = helper.getView<TextView>(R.id.tv_name)
        // Falls back to "unknown" when accountInfo or its imNick is null.
        val setByName = item.accountInfo?.imNick ?: "unknown"
        name.text = "由${setByName}设为精华"

        if (item.contentForm == "MORE") {
            tvMore.visibility = View.VISIBLE
        } else {
            tvMore.visibility = View.GONE
        }

        tvMore.setOnClickListener {
            val activityId = item.essenceActivityId
            val dialog = NicePieceDialog(mContext, activityId)
            XPopup.Builder(mContext).asCustom(dialog).show()
        }

        if (activity.canOption) {
            tvMoreAction.visibility = View.VISIBLE
        } else {
            tvMoreAction.visibility = View.GONE
        }

        tvMoreAction.setOnClickListener {
            val dialog = BottomConfirmDialog(
                mContext, "是否移除当前精华消息", "确认移除", "取消"
            )
            dialog.setOnSelectedListener {
                removeItem(activity, item)
            }
            XPopup.Builder(mContext).asCustom(dialog).show()
        }
    }

    private fun removeItem(activity: NicePiecesActivity, bean: NicePieceBean) {
        activity.removeNicePiece(bean.essenceActivityId)
    }
}
