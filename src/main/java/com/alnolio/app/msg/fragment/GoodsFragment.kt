/*
 * Shows a paged two-column grid of goods from the API and lets the user pick one to send back to
 * the launching activity. loadNet loads page 1, pull-to-refresh resets mPage to 1, and load-more
 * increments it. fetchGoodsList sends the current mPage and passes each returned page to setData,
 * which replaces or extends mData before handing it to the adapter. Tapping send packs the row
 * into a GoodsAttachment result and finishes the activity.
 */
package com.alnolio.app.msg.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.netease.nim.uikit.business.session.extension.GoodsAttachment
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentGoodsBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.GlideUtil
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager
import com.alnolio.app.widget.StaggeredDividerItemDecoration

 class GoodsFragment : BaseVBFragment<FragmentGoodsBinding>() {
     /**
      * One-based page number sent as currentPage. It is changed before each request and stepped
      * back when a load-more ends in the first callback.
      */
     private var mPage = 1
     val pageSize = 10
     /**
      * Holds the rows of every page loaded so far, and is the list given to the adapter after each
      * fetch.
      */
     private val mData: ArrayList<ChooseGoodsBean> = ArrayList<ChooseGoodsBean>()

     private val adapter by lazy {
         object : BaseQuickAdapter<ChooseGoodsBean, BaseViewHolder>(R.layout.item_goods_choose_msg, emptyList()) {
             override fun convert(helper: BaseViewHolder, item: ChooseGoodsBean) {
                 val image = helper.getView<ImageView>(R.id.good_image)
                 val goodName = helper.getView<TextView>(R.id.good_name)
                 val goodPrice = helper.getView<TextView>(R.id.good_price)
                 val tvSend = helper.getView<TextView>(R.id.tv_send)
                 GlideUtil.loadImage(mContext,item.picUrl,image)
                 goodName.text = item.itemName+" "
                 // For example, minPrice 10 and maxPrice 20 show as "￥ 10-20", a fullwidth yen
                 // sign followed by the range.
                 val string = "\uffe5 ${item.minPrice}-${item.maxPrice}"
                 goodPrice.text = string
                 helper.addOnClickListener(R.id.tv_send)

                 // Return the chosen goods to the calling activity and close it
                 tvSend.setOnClickListener {
                     val intent = Intent()
                     // Copies every field the chat message needs, so the caller gets the item
                     // without a further lookup.
                     val goodsAttachment = GoodsAttachment().apply {
                         itemId = item.itemId
                         picUrl = item.picUrl
                         numId = item.numId
                         itemName = item.itemName
                         merchantName = item.merchantName
                         minPrice = item.minPrice
                         maxPrice = item.maxPrice
                     }
                     intent.putExtra("type", 101)
                     intent.putExtra("data_goods",goodsAttachment)
                     // The result must be set before finish so it reaches the caller together with
                     // type 101 and the "data_goods" extra.
                     requireActivity().setResult(Activity.RESULT_OK, intent)
                     requireActivity().finish()
                 }
             }
         }
     }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    
     private fun initView(){
         mBinding.refresh.setOnRefreshListener {
             // Going back to page 1 makes setData replace the list instead of appending to it.
             mPage = 1
             fetchGoodsList(true)
         }
         mBinding.refresh.setOnLoadMoreListener {
             mPage++
             fetchGoodsList(false)
         }
         mBinding.recyclerView.layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
         mBinding.recyclerView.addItemDecoration(StaggeredDividerItemDecoration(requireActivity(), 7))
         mBinding.recyclerView.adapter = adapter
     }



     override fun loadNet() {
         fetchGoodsList(true)
     }

     private fun fetchGoodsList(refresh:Boolean){
         val map = mapOf(
             "type" to 1,
             "currentPage" to mPage,
             "pageSize" to pageSize
         )
         // The refresh flag decides which indicator to stop and whether rows replace or extend
         // mData.
         NalaApi.goodsListIm(map).dispatchDefault().subscribeNext({
             if (refresh) {
                 mBinding.refresh.finishRefresh()
             } else {
                 // Rolls the page back, so the next load-more asks for the same page again.
                 mPage--
                 mBinding.refresh.finishLoadMore()
             }
         }, {

         }, {
             if (refresh) {
                 mBinding.refresh.finishRefresh()
             } else {
                 mBinding.refresh.finishLoadMore()
             }
             // A short page means the end of the list. For example, 7 rows with pageSize 10
             // disable further load-more, even on a refresh.
             if (it.size < pageSize) {
                 mBinding.refresh.finishLoadMoreWithNoMoreData()
             }
             setData(refresh, it)
         })
     }
     fun setData(refresh: Boolean, data:List<ChooseGoodsBean>){
         if (refresh) {
             mData.clear()
             mData.addAll(data)
         }else{
             mData.addAll(data)
         }
         adapter.setNewData(mData)
     }



 }
