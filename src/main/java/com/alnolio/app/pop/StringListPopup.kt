/*
 * A full-width popup window that lists strings in a RecyclerView. The adapter renders each row and
 * sends every row click to a listener set through onItemClick. Each row's position is stored as a
 * tag on its root view. setData swaps the list both in this field and in the adapter.
 */
package com.alnolio.app.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.alnolio.app.R

class StringListPopup : PopupWindow {

    private lateinit var rootView: View
    private val mAdapter by lazy {
        object : BaseAdapter<String>(R.layout.item_string) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: String?) {
                // Every row gets a divider except the last. With three strings, positions 0 and 1
                // show it and position 2 hides it.
                val position = helper.layoutPosition
                helper.setText(R.id.text, item)
                        .setTag(R.id.root_view, position)
                        .setVisible(R.id.divider, position != (StringList.size - 1))
                val view = helper.getView<View>(R.id.root_view)
                // itemClick is lateinit, so onItemClick must be called before any rows are bound,
                // or this read throws.
                view.setOnClickListener(itemClick)
            }
        }
    }

    private lateinit var itemClick: View.OnClickListener
    private lateinit var stringRecycler: RecyclerView
    /**
     * Kept in step with the adapter's data so the last-row divider check uses the current size.
     */
    private var StringList: List<String> = ArrayList()

    constructor(ctx: Context, strings: List<String>) : super(ctx) {
        StringList = strings
        init(ctx)
    }

    fun init(ctx: Context) {
        val inflater = LayoutInflater.from(ctx)
        rootView = inflater.inflate(R.layout.pop_string_list, null)
        contentView = rootView
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.take_photo_anim
        stringRecycler = rootView.findViewById(R.id.string_recycler)
        stringRecycler.adapter = mAdapter
        stringRecycler.layoutManager = LinearLayoutManager(ctx)
        mAdapter.setNewData(StringList)
    }

    fun onItemClick(itemClick: View.OnClickListener) {
        this.itemClick = itemClick
    }

    fun setData(strings: List<String>) {
        StringList = strings
        mAdapter.setNewData(strings)
    }
}
