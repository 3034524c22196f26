/*
 * Shows a two-pane category browser: a list of top-level categories on the left and a six-column
 * picture grid on the right. Once the view exists, both lists are configured and the category list
 * is requested. On success, the first entry is marked selected and its pictures are flattened into
 * the grid adapter. Tapping a left row moves the selected flag, swaps the grid contents and
 * redraws the left list. uiToTop scrolls both panes back up while the fragment is resumed.
 */
package com.alnolio.app.mall.feature.home.category

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.bean.mall.CategoryItemBean
import com.melrovan.commonlib.bean.mall.ContentThumb
import com.melrovan.commonlib.config.urls.apiHostWeb
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchRequest
import com.melrovan.utils.kotlinext.gray_89
import com.melrovan.utils.kotlinext.purpleMain
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.data.api.ApiStore
import com.alnolio.app.mall.databinding.FragmentCategory2Binding
import com.alnolio.app.mall.feature.home.StoreToTop

/**
 * 二级分类
 */
class Category2Fragment : BaseVBFragment<FragmentCategory2Binding>(), StoreToTop{

    companion object

    /**
     * Holds the same category objects the left list binds, in the same order, so modelPosition
     * from a left-row click indexes straight into it and flag changes here are what onBind reads.
     */
    private val mData: MutableList<CategoryItemBean> = mutableListOf()

    /**
     * Created on first use, which must come after the fragment is attached because it calls
     * requireContext.
     */
    private val categoryContentAdapter by lazy {
        CategoryPicAdapter(requireContext(), emptyList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mockData()
    }

    private fun initView() {
        initRecyclerLeft()
        initRecyclerRight()
    }

    private fun initRecyclerLeft() {
        mBinding.recyclerViewLeft
            .linear()
            .setup {
                addType<CategoryItemBean>(R.layout.item_category2_left)
                onCreate {
                    itemView.setOnClickListener {
                        // Clears every flag first so exactly one category stays selected after the
                        // tap.
                        mData.forEach {
                            it.selected = false
                        }
                        mData[modelPosition].selected = true
                        categoryContentAdapter.setData(peelPicsFromCategory(mData[modelPosition]))
                        // The scroll is skipped when the new category has no pictures, since
                        // position 0 would not exist.
                        if (categoryContentAdapter.mData.isNotEmpty())
                            mBinding.recyclerViewRight.scrollToPosition(0)
                        pushEvent(EventKey.shopCategory_Tab_Click)
                        // Redraws all left rows so the old row loses its marker and color while
                        // the new one gains them.
                        notifyDataSetChanged()
                    }
                }

                onBind {
                    val model = getModel<CategoryItemBean>()
                    val tvName = itemView.findViewById<TextView>(R.id.tv_name)
                    val iv = itemView.findViewById<ImageView>(R.id.iv)
                    tvName.text = model.name
                    iv.visibleIf {
                        model.selected
                    }
                    tvName.setTextColor(if (model.selected) purpleMain else gray_89)
                }
            }
    }

    private fun initRecyclerRight() {
        val layoutManager = GridLayoutManager(requireContext(), 6)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Span comes from each item's size: with six columns, size 1 fills the row, 2
                // takes half and 3 takes a third, so three items fit per row; any other value
                // fills the row.
                return when (categoryContentAdapter.mData[position].size) {
                    1 -> 6

                    2 -> 3

                    3 -> 2
                    else -> 6
                }

            }
        }
        mBinding.recyclerViewRight.layoutManager = layoutManager
        mBinding.recyclerViewRight.adapter = categoryContentAdapter
    }

    private fun mockData() {
        fetchData()
    }

    private fun fetchData() {
        val apiB2c = RemoteApi.getApi(ApiStore::class.java, apiHostWeb)
        launchRequest({ apiB2c.getCategoryList() }) {
            onSuccess { data ->
                if (data == null) return@onSuccess

                // A null response is ignored just above, keeping what was shown. Otherwise the
                // cached list is replaced wholesale.
                mData.clear()
                mData.addAll(data)

                // With an empty response, nothing is selected and the grid keeps its current
                // contents.
                if (data.isNotEmpty()) {
                    // Marking the first entry before setModels makes it draw highlighted on the
                    // first bind.
                    data[0].selected = true
                    mBinding.recyclerViewLeft.setModels(data)
                    categoryContentAdapter.setData(peelPicsFromCategory(data[0]))
                }
            }

            onError {
                it.errorMsg.toast()
            }
        }
    }

    /**
     * 剥开分类内层数据，只读取 items
     */
    private fun peelPicsFromCategory(category: CategoryItemBean): List<ContentThumb> {
        // Flattens two levels: each inner item adds one ContentThumb per picture it holds, paired
        // with that inner item, in order. For example, inner items with 3 and 1 pictures yield 4
        // thumbs.
        val data = mutableListOf<ContentThumb>()
        category.items.forEach { contentItem ->
            contentItem.items.forEach { picItem ->
                data.add(ContentThumb(contentItem, picItem))
            }
        }
        return data
    }

    override fun onResume() {
        super.onResume()
        pushEvent(EventKey.shop_Category_Click)
    }

    override fun uiToTop() {
        mBinding.let {
            val recyclerViewLeft = it.recyclerViewLeft
            val recyclerViewRight = it.recyclerViewRight
            // Nothing scrolls unless the fragment is resumed, and each pane scrolls only when it
            // has laid-out children.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (recyclerViewLeft.childCount > 0) {
                    recyclerViewLeft.smoothScrollToPosition(0)
                }
                if (recyclerViewRight.childCount > 0) {
                    recyclerViewRight.smoothScrollToPosition(0)
                }
            }
        }
    }

}
