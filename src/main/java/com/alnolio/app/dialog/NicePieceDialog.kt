/*
 * Shows a bottom popup listing items for the activity id, loaded page by page from NalaApi with
 * pull-to-refresh and load-more. Refresh resets currentPage to 1 and replaces the list, while
 * load-more raises the page and appends. fetchNicePiecesInfo sends the request and ends the
 * refresh or load-more state. setData keeps mData as the full list and hands the adapter a copy.
 * The id stays empty unless the two-argument constructor is used.
 */
package com.alnolio.app.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.adapter.NicePieceInnerAdapter
import com.alnolio.app.msg.bean.NicePieceBean
import com.alnolio.app.msg.bean.NicePieceItem
import com.alnolio.app.util.Utils

class NicePieceDialog : BottomPopupView {
    private var id = ""
    /**
     * One-based page number sent to the server; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private var currentPage = 1
    private var loading: BasePopupView? = null
    private val pageSize = 10

    /**
     * Every item loaded so far across pages, in load order.
     */
    private val mData = mutableListOf<NicePieceItem>()

    private val refreshView: SmartRefreshLayout by lazy { findViewById(R.id.refresh) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler) }

    private val adapter: NicePieceInnerAdapter by lazy { NicePieceInnerAdapter(context, emptyList()) }

    constructor(context: Context, id: String) : this(context) {
        this.id = id
    }

    constructor(context: Context) : super(context)

    override fun onCreate() {
        super.onCreate()

        refreshView.setOnRefreshListener {
            currentPage = 1
            fetchNicePiecesInfo(true)
        }
        refreshView.setOnLoadMoreListener {
            currentPage++
            fetchNicePiecesInfo(false)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.showImage(true)
        recyclerView.adapter = adapter

        fetchNicePiecesInfo(true)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nice_piece
    }

    private fun fetchNicePiecesInfo(isFirst: Boolean) {
        val params = mapOf(
            "groupId" to TeamInfoHelper.getInstance().groupId,
            "essenceActivityId" to id,
            "pageSize" to pageSize,
            "currentPage" to currentPage)

        showLoading()
        NalaApi.fetchNicePieceList(params).dispatchDefault().subscribeNext(
            {
                Utils.showToast(it.message)
                if(isFirst){
                    refreshView.finishRefresh()
                }else{
                    // Undoes the increment from the load-more listener so the next attempt asks
                    // for the same page: if page 3 fails, currentPage goes back to 2 and the next
                    // load-more requests 3 again.
                    currentPage--
                    refreshView.finishLoadMore()
                }
            },
            {},
            {
                if(isFirst){
                    refreshView.finishRefresh()
                }else{
                    refreshView.finishLoadMore()
                }
                // Only the first element of the response is read. An empty response yields no
                // items.
                val list: NicePieceBean? = it.getOrNull(0)
                val items = list?.essenceContentDetailList ?: emptyList()
                setData(items, isFirst)

                // A response shorter than pageSize is treated as the last page, which turns off
                // further load-more.
                if(it.size < pageSize){
                    refreshView.finishLoadMoreWithNoMoreData()
                }
            }
        )
    }

    private fun setData(data: List<NicePieceItem>, isFirst: Boolean) {
        if(isFirst){
            mData.clear()
            mData.addAll(data)
        }else{
            mData.addAll(data)
        }
        // toList passes a snapshot, so the adapter never receives mData itself.
        adapter.setData(mData.toList())
    }

    private fun showLoading() {
        if (loading == null) {
            loading = XPopup.Builder(context).asLoading()
        }

        // The loading popup is created once and reused across requests, and each time it is set to
        // close on its own after 1000 ms.
        loading?.delayDismiss(1000)
        loading?.show()
    }

    private fun hideLoading() {
        loading?.dismiss()
    }
}
