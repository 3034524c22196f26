/*
 * Binds each contact category as a titled row holding its own swipeable member list, backed by a
 * new FriendAdapter on every bind. Tapping a member opens a one-to-one chat with that account, and
 * the swipe menu's delete button closes the menu and reports the category position and the member
 * position to the listener set by setOnRemoveListener.
 */
package com.alnolio.app.msg.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.common.CommonUtil
import com.alnolio.app.R
import com.alnolio.app.chat.v1.utils.SessionHelper
import com.alnolio.app.msg.bean.ContactParentVO
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LinkManListAdapter(data: MutableList<ContactParentVO>?) :
    BaseQuickAdapter<ContactParentVO, BaseViewHolder>(R.layout.item_chosecontact_parent, data) {
    override fun convert(helper: BaseViewHolder, item: ContactParentVO) {
        helper.setText(R.id.tv_item_chosecontact_parent_title, item.categoryName)
        var friendAdapter = FriendAdapter(item.contactVo)
        var ryChosecontact = helper.getView<SwipeRecyclerView>(R.id.ry_item_chosecontact_parent)
        // The old adapter is detached first because SwipeRecyclerView rejects a menu creator or
        // menu listener once an adapter is attached, and this view may belong to a reused row.
        ryChosecontact.adapter = null
        ryChosecontact.layoutManager = LinearLayoutManager(mContext)
        ryChosecontact.setSwipeMenuCreator(swipeMenuCreator)
        ryChosecontact.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // helper.adapterPosition is read at click time, so it gives the category's current
            // position.
            removeListener(helper.adapterPosition, menuBridge.position)
        }
        friendAdapter.setOnItemClickListener { adapter, view, position ->
            var member = friendAdapter.getItem(position)
            var s = member?.account
            SessionHelper.startP2PSession(mContext, s)
        }
        ryChosecontact.adapter = friendAdapter

    }

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        var deleteItem = SwipeMenuItem(mContext).apply {
            setBackground(R.color.red1)
            // The button is 60dp by 56dp, converted to pixels, and labelled 删除 (delete).
            width = CommonUtil.dp2px(60f, mContext)
            height = CommonUtil.dp2px(56f, mContext)
            text = "删除"
            setTextColor(ContextCompat.getColor(mContext, R.color.white))
            textSize = 14
        }
        rightMenu.addMenuItem(deleteItem)
    }
    /**
     * Defaults to a no-op, so swipe deletes do nothing until setOnRemoveListener is called.
     */
    private var removeListener: (deletePosition: Int, convertPositon: Int) -> Unit = { _, _ ->}
    fun setOnRemoveListener(listener: (deletePosition: Int, convertPositon: Int) -> Unit) {
        removeListener = listener
    }
}
