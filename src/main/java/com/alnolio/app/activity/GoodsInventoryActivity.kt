/*
 * Shows a paged two-column staggered grid of goods for the category passed in the intent extra
 * "type", with a header image taken from each response. initView sets the title from that type,
 * lays a transparent toolbar over the scroll view, builds the grid and wires pull-to-refresh and
 * load-more to getData. getData and the refresh listener share req and needAdd. Refresh resets the
 * page to 0 and re-enables loading, the first page replaces the adapter data and later pages
 * append. Each successful response advances the page, and loading stops once the adapter holds the
 * reported total.
 */
package com.alnolio.app.activity

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.utils.kotlinext.toast
import com.melrovan.commonlib.helper.StatusBarUtils
import com.alnolio.app.R
import com.alnolio.app.adapter.HomeGoodItemAdapter
import com.alnolio.app.bean.req.GoodsListReq
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.GlideUtil
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager
import com.alnolio.app.widget.StaggeredDividerItemDecoration
import kotlinx.android.synthetic.main.activity_goods_inventory.*

class GoodsInventoryActivity : BaseCommonActivity(), AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var homeGoodItemAdapter: HomeGoodItemAdapter
    private lateinit var req:GoodsListReq
    private var needAdd = true
    override fun getLayoutResID(): Int {
        return R.layout.activity_goods_inventory;
    }

    override fun initView() {
        isShow(findViewById<Toolbar>(R.id.toolbar),false)
        isShow(findViewById<Toolbar>(R.id.position_view),false)
        // A missing or unrecognised type leaves the title empty.
        head_title.text = when(intent.getStringExtra("type")){
            "brandAuthorize" ->  "可授权馆"
            "highProfit"  ->  "高利爆品"
            else -> ""
        }
        StatusBarUtils.setDarkMode(this,true,findViewById(R.id.toolbar_behavior))
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The top padding equal to the status bar height keeps the toolbar content below the
        // status bar.
        toolbar_behavior.setPadding(0,statusBarHeight,0,0)

        close.setOnClickListener{
            finish()
        }

        // The toolbar background starts fully transparent.
        toolbar_behavior.background.alpha = 0
        scroll_view.setToolbar(toolbar_behavior)
        scroll_view.setEndOffset(250)
        scroll_view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            isShow(head_title,scrollY > 200)
        }

        scroll_view.setHeadLin(toolbar_behavior)

        val layoutManager = ScrollStaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        recycler_view.layoutManager = layoutManager
        recycler_view.addItemDecoration(
                StaggeredDividerItemDecoration(this, 7))
        homeGoodItemAdapter = HomeGoodItemAdapter(R.layout.home_good_grid_item)
        recycler_view.adapter = homeGoodItemAdapter

        // replaces the title-visibility listener set above
        scroll_view.setOnScrollChangeListener{ _, _, scrollY, _, _ -> scrollChange(scrollY)}

        // req is reused by every fetch, and its currentPage starts at 0.
        req = GoodsListReq(20,0)
        refreshscrollview.setOnRefreshListener {
            // Returning to page 0 makes the next response replace the list, and needAdd is set
            // again so load-more works after the end was reached.
            req.currentPage= 0
            needAdd = true
            getData(intent.getStringExtra("type") ?:"")
        }
        refreshscrollview.setOnLoadMoreListener {
            getData(intent.getStringExtra("type") ?:"")
        }

        getData(intent.getStringExtra("type") ?:"")

    }


    // With scrollY 150 the title shows and the dark back icon is used; with 50 the title becomes
    // INVISIBLE, keeping its layout space, and the white icon returns.
    private fun scrollChange(scrollY: Int){
        if(scrollY>100){
            head_title.visibility = View.VISIBLE
            close.setImageResource(R.drawable.back_normal)
        }else{
            head_title.visibility = View.INVISIBLE
            close.setImageResource(R.drawable.back_white)
        }
    }


    private fun getData(type: String){
        // Once everything is loaded, load-more only stops its indicator and shows a toast, with no
        // request.
        if(!needAdd){
            refreshscrollview.finishLoadMore()
            toast("已到底部")
            return
        }
        addDispose(NalaApi.getGoodsListByType(type,req).dispatchDefault().doOnError {
            // Both indicators are finished as failed, so whichever of refresh or load-more is
            // running stops.
            refreshscrollview.finishRefresh(false)
            refreshscrollview.finishLoadMore(false)
        }.subscribeNext{
            refreshscrollview.finishRefresh(true)
            refreshscrollview.finishLoadMore(true)
            // Page 0 means a fresh load, so the list is replaced rather than appended.
            if(req.currentPage==0){
                homeGoodItemAdapter.setNewData(it.itemListVOList)
            }else{
                homeGoodItemAdapter.addData(it.itemListVOList)
            }
            // The check is exact equality: with total 45, it is the response that brings the
            // adapter to 45 items that ends paging.
            if(homeGoodItemAdapter.data.size==it.total){
                needAdd =false
            }
            // The page only advances on success, so a failed load-more retries the same page.
            req.currentPage++
            GlideUtil.setImageViewResource(head_img,it.productManagerVo.appImgAddress);
        })
    }


}
