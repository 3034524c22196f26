/*
 * Long-press message menu: a bubble near the message listing PopupMenuItem entries in a grid of at
 * most five columns, with items and clicks handled by MenuAdapter. The constructor stores the
 * data, show disables focus and centring, and onCreate styles the bubble and builds the grid.
 */
package com.netease.nim.uikit.custom.widget

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.netease.nim.uikit.R
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem
import com.netease.nim.uikit.custom.adapter.MenuAdapter
import kotlin.math.min

class MsgLongClickPopup : BubbleAttachPopupViewCompat {
    private lateinit var menuAdapter: MenuAdapter
    private var recyclerView: RecyclerView? = null
    private var mData: List<PopupMenuItem>? = null
    private var keyboardHeight: Int = 0
    private var itemClick: MenuAdapter.MenuItemClick? = null

    constructor(context: Context) : super(context) {}
    /**
     * Only this constructor sets mData, which initRecyclerView dereferences with !!, so it is the
     * one that yields a working menu.
     */
    constructor(context: Context, data: List<PopupMenuItem?>?, itemClick: MenuAdapter.MenuItemClick?) : this(context) {
        mData = data as List<PopupMenuItem>?
        this.itemClick = itemClick
    }

    override fun show(): BasePopupView {
        // Set before super.show so doAttach uses edge alignment instead of centring.
        popupInfo.isRequestFocus = false
        popupInfo.isCenterHorizontal = false
        return super.show()
    }

    override fun initPopupContent() {
        super.initPopupContent()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_pop_menu_layout
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
    }

    override fun onCreate() {
        super.onCreate()
        // More than four items shifts the popup horizontally by 8 dp through offsetX.
        if ((mData?.size ?: 0) > 4) {
            popupInfo.offsetX = (XPopupUtils.dp2px(context, 8f))
        }
        setBubbleBgColor(Color.parseColor("#ff4c4948"))
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(context, 9f))
        recyclerView = findViewById(R.id.recyclerView)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        menuAdapter = MenuAdapter(
            context, mData, itemClick
        )
        // Three items give three columns in one row; seven give five columns over two rows. An
        // empty list gives zero columns, which GridLayoutManager rejects.
        val count = min(mData!!.size, 5)
        val layoutManager = GridLayoutManager(context, count)
        recyclerView!!.setAdapter(menuAdapter)
        recyclerView!!.setLayoutManager(layoutManager)
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        keyboardHeight = height
    }
}
