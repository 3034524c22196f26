/*
 * Shows the products of one item group in a two-column grid with paging. open passes the group id
 * as an extra, which is read once, lazily, and sent with currentPage and pageSize on each request.
 * Refresh resets currentPage to 1, and load-more increments it first. A page that loads goes
 * through bindView, which sets the header image and title only on refresh, then through setData,
 * which either replaces or appends to mData.
 */
package com.alnolio.app.home.series

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.databinding.ActivitySeriesProductBinding
import com.alnolio.app.ext.GrideItemDecoration
import com.alnolio.app.model.api.PMApi
import com.alnolio.app.util.GlideUtils

class SeriesProductActivity : BaseVBActivity<ActivitySeriesProductBinding>() {

    companion object {
        fun open(context: Context, itemGroupId:String) {
            context.startActivity(Intent(context,SeriesProductActivity::class.java).run {
                this.putExtra("itemGroupId", itemGroupId)
            })
        }
    }

    /**
     * A missing extra yields an empty string rather than null, so the request map never holds
     * null.
     */
    private val itemGroupId by lazy { intent.getStringExtra("itemGroupId")?: "" }
    private val pageSize = 10
    private var currentPage = 1

    private val mData = arrayListOf<SeriesProductItemBean>()
    private val adapter by lazy { SeriesProductAdapter(emptyList()) }

    override fun initView() {

        mBinding.ivClose.setOnClickListener {
            finish()
        }

        mBinding.refresh.setOnRefreshListener {
            currentPage = 1
            fetchData(true, currentPage)
        }

        mBinding.refresh.setOnLoadMoreListener {
            currentPage++
            fetchData(false, currentPage)
        }

        mBinding.recyclerView.layoutManager = GridLayoutManager(this,2)
        mBinding.recyclerView.addItemDecoration(GrideItemDecoration(this,4f))
        mBinding.recyclerView.adapter = adapter

        // mData is the list handed to the adapter, so position indexes it directly.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = mData[position]
            GoodsDetailActivity.open(this, bean.numId)
        }
        fetchData(true, currentPage)
    }

    private fun fetchData(refresh:Boolean,currentPage:Int) {
        showLoading()
        val map = mapOf<String,Any>(Pair("itemGroupId",itemGroupId),Pair("currentPage",currentPage), Pair("pageSize",pageSize))
        PMApi.seriesProductList(map)
            .dispatchDefault()
            .subscribeNext({
                it.printStackTrace()
                // The parameter shadows the field, hence the qualified name. If loading page 3
                // fails, the field goes back to 2, so the next load-more asks for page 3 again.
                if (!refresh) this@SeriesProductActivity.currentPage--
                hideLoading()
                finishRefreshOrLoading(refresh)
            }, {
                hideLoading()
                finishRefreshOrLoading(refresh)
            }, {
                // A short page marks the end: with pageSize 10, a page of 7 items stops further
                // load-more.
                if(it.appItems.size<pageSize){
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                }
                bindView(refresh,it)
            })
    }

    private fun bindView(refresh:Boolean, bean: SeriesProductBean){
        if(refresh){
            GlideUtils.loadRoundCornerImage(this, bean.appPicUrl, mBinding.ivPic, 8)
            mBinding.tvTitle.text = bean.title
        }
        setData(refresh, bean.appItems)
    }

    private fun setData(refresh:Boolean,data:List<SeriesProductItemBean>) {
        if(refresh){
            mData.clear()
            mData.addAll(data)
        }else{
            mData.addAll(data)
        }
        // setNewData always gets the same mData, so after an append the adapter shows every page
        // gathered so far.
        adapter.setNewData(mData)
    }

    private fun finishRefreshOrLoading(refresh: Boolean) {
        if(refresh){
            mBinding.refresh.finishRefresh()
        }else{
            mBinding.refresh.finishLoadMore()
        }
    }
}
