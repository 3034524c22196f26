/*
 * Shows a two-pane category browser, with category names in a left list and the pictures of the
 * selected category in a right list. The category list is fetched once when the view is created.
 * The same bean objects sit in mData and in the left adapter, so the selected flags set through
 * mData are what the left adapter renders. Selecting a category, on first load or by a click,
 * rebuilds the right pane from that category alone through createPicItems. mData and the left
 * adapter's list must keep the same order, because click positions index into mData.
 */
package com.alnolio.app.home.category

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentCategory2Binding
import com.alnolio.app.model.api.NalaApi
import com.netease.nim.uikit.common.util.sys.ScreenUtil

class Category2Fragment : BaseVBFragment<FragmentCategory2Binding>() {

    companion object {
        /**
         * Computed once from the screen width with integer division, so a 720 px screen gives 540.
         * createPicItems uses it as the width of every picture.
         */
        private val pic_width = ScreenUtil.screenWidth * 3 / 4
    }

    private val mData = mutableListOf<CategoryItemBean>()
    private val adapter by lazy {
        // Renders the left column. A selected row gets a white background, dark text and a visible
        // indicator image. Other rows get the alternate background and normal text, with the
        // indicator hidden. Both branches set every property because rows are recycled.
        object : BaseQuickAdapter<CategoryItemBean, BaseViewHolder>(R.layout.item_category2_left, emptyList()) {
            override fun convert(helper: BaseViewHolder, item: CategoryItemBean) {
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val iv = helper.getView<ImageView>(R.id.iv)

                tvName.text = item.name

                if (item.selected) {
                    tvName.setBackgroundColor(this@Category2Fragment.resources.getColor(R.color.white))
                    tvName.setTextColor(ContextCompat.getColor(this@Category2Fragment.requireContext(), R.color.black_23))
                    iv.visibility = View.VISIBLE
                } else {
                    tvName.setBackgroundColor(this@Category2Fragment.resources.getColor(R.color.white_f7_2_black_12))
                    tvName.setTextColor(ContextCompat.getColor(this@Category2Fragment.requireContext(), R.color.text_normal))
                    iv.visibility = View.GONE
                }
            }
        }
    }

    private val picAdapter by lazy {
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
        mBinding.recyclerViewLeft.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewLeft.adapter = adapter
        // Keeps a single selection by clearing every flag, marking the tapped row and redrawing
        // the whole list, so exactly one row is highlighted afterwards.
        adapter.setOnItemClickListener { adapter, view, position ->
            mData.forEach {
                it.selected = false
            }
            mData[position].selected = true
            adapter.notifyDataSetChanged()

            // The right pane is replaced with the pictures of the tapped category only.
            picAdapter.setData(createPicItems(listOf(mData[position])))
        }
    }

    private fun initRecyclerRight() {
        mBinding.recyclerViewRight.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewRight.adapter = picAdapter
    }

    private fun mockData() {
        fetchData()
    }

    private fun fetchData() {
        // The first callback prints the error and leaves both lists as they were.
        NalaApi.getCategoryList().dispatchDefault()
            .subscribeNext(
                { it.printStackTrace() },
                { },
                { data ->
                    mData.clear()
                    mData.addAll(data)

                    // An empty result clears mData but does not touch either adapter, so whatever
                    // was shown before stays on screen.
                    if (data.isNotEmpty()) {
                        // The flag is set before setNewData, so the first bind already highlights
                        // the first category, whose pictures then fill the right pane.
                        data[0].selected = true
                        adapter.setNewData(data)

                        picAdapter.setData(createPicItems(listOf(data[0])))
                    }
                }
            )

    }

    /**
     * Flattens the categories to one PicItem per inner item, each carrying its group's type and
     * item count. Height scales to pic_width; for example, on a 1080 px screen 400 high by 800 wide gives 405. A
     * zero width gives Int.MAX_VALUE, or 0 when the height is also zero.
     */
    private fun createPicItems(oldList: List<CategoryItemBean>): MutableList<PicItem> {
        val result = mutableListOf<PicItem>()
        oldList.forEach { outOldList ->
            outOldList.detailObj.forEach { oldItem ->
                oldItem.items.forEach { innerOldItem ->
                    result.add(
                        PicItem(
                            oldItem.type, innerOldItem.pic, innerOldItem.itemId, oldItem.items.size,
                            pic_width, (oldItem.height * pic_width.toDouble() / oldItem.width).toInt()
                        )
                    )
                }
            }
        }
        return result
    }
}
