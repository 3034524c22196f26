/*
 * Shows a paged list of Model rows in a pull-to-refresh list. initAdapter binds each row with its
 * title, counts, categories and up to four brand tags, and a tap opens MerChatDetailActivity with
 * the item id. netWorkRequest loads page mPage of PAGE_SIZE items and passes the result to
 * bindResponseData.
 */
package com.alnolio.app.home.category

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.bean.Model
import com.alnolio.app.fragment.BaseCommonRefreshFragment
import com.alnolio.app.merchat.MerChatDetailActivity
import com.alnolio.app.model.api.OldNalaApi
import com.alnolio.app.util.Utils

class MerChatFragment : BaseCommonRefreshFragment<Model>() {
    companion object {
        const val PAGE_SIZE = 10
    }

    override fun initAdapter() {
        super.initAdapter()
        // view!! throws unless the fragment's view already exists, so this must run after the
        // layout from getLayoutId is inflated.
        mRefreshRecyclerView = view!!.findViewById(R.id.refresh)
        mEmptyView = view!!.findViewById(R.id.empty)
        mRefreshRecyclerAdapter = object : BaseAdapter<Model>(R.layout.item_merchat) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: Model) {
                // Three labels, each followed by a count, on one line: skuCount 12, brandCount 3
                // and orderCount 40 show 12, 3 and 40 after their labels.
                val orderInfo =
                    "上架商品:" + item.skuCount + " 品牌数:" + item.brandCount + " 订单数量:" + item.orderCount
                // Joins categories with spaces, so ["A","B"] becomes "A B" and an empty list gives
                // an empty string.
                val categoryStr = item.categoryList.joinToString(" ") { it }
                val chNames = item.brandList.map { it.chName }

                val tv1 = helper.getView<TextView>(R.id.tv1)
                val tv2 = helper.getView<TextView>(R.id.tv2)
                val tv3 = helper.getView<TextView>(R.id.tv3)
                val tv4 = helper.getView<TextView>(R.id.tv4)
                // Rows are recycled, so tv1 to tv4 are hidden before binding; otherwise a row with
                // fewer brands would keep brand tags from an earlier row.
                tv1.visibility = View.GONE
                tv2.visibility = View.GONE
                tv3.visibility = View.GONE
                tv4.visibility = View.GONE

                helper.setText(R.id.tv_title, item.showName)
                    .setText(R.id.tv_sales_info, orderInfo)
                    .setText(R.id.tv_products, categoryStr)
                // Shows one tag per brand, up to four. With zero brands every tag stays hidden,
                // and with six brands only the first four names appear.
                when {
                    chNames.size == 1 -> {
                        tv1.visibility = View.VISIBLE
                        tv1.text = chNames[0]
                    }
                    chNames.size == 2 -> {
                        tv1.visibility = View.VISIBLE
                        tv1.text = chNames[0]
                        tv2.visibility = View.VISIBLE
                        tv2.text = chNames[1]
                    }

                    chNames.size == 3 -> {
                        tv1.visibility = View.VISIBLE
                        tv1.text = chNames[0]
                        tv2.visibility = View.VISIBLE
                        tv2.text = chNames[1]
                        tv3.visibility = View.VISIBLE
                        tv3.text = chNames[2]
                    }
                    chNames.size > 3 -> {
                        tv1.visibility = View.VISIBLE
                        tv1.text = chNames[0]
                        tv2.visibility = View.VISIBLE
                        tv2.text = chNames[1]
                        tv3.visibility = View.VISIBLE
                        tv3.text = chNames[2]
                        tv4.visibility = View.VISIBLE
                        tv4.text = chNames[3]
                    }
                }
                // The listener is replaced on every bind, so a recycled row opens the id of its
                // current item. context!! throws if the fragment is detached when the row is
                // tapped.
                helper.itemView.setOnClickListener {
                    MerChatDetailActivity.open(context!!, item.id)
                }
            }
        }
    }

    /**
     * The first handler ends the refresh, shows the message, closes the progress dialog and clears
     * isPullRefresh. The second handler only clears isPullRefresh.
     */
    override fun netWorkRequest() {
        OldNalaApi.getMerChatList(
            mapOf(
                "pageSize" to PAGE_SIZE,
                "currentPage" to mPage
            )
        )
            .dispatchDefault()
            .subscribeNext({
                mRefreshRecyclerView!!.refreshComplete()
                Utils.showToast(it.message)
                stopProgressDialog()
                isPullRefresh = false
            }, { isPullRefresh = false }) {
                bindResponseData(it)
            }
    }

    /**
     * This layout must contain R.id.refresh and R.id.empty, which initAdapter looks up.
     */
    override fun getLayoutId() = R.layout.fragment_merchat

}
