/*
 * Shows a paged list of a group's essence messages; the group id and the canOption flag arrive as
 * intent extras set by open. The first load and pull-to-refresh reset currentPage to 1 and replace
 * mData, while load-more bumps the page and appends. Each response goes through
 * fetchNicePiecesList into setData, which refreshes the shared NicePieceAdapter. removeNicePiece,
 * called from that adapter, deletes on the server and then reloads from page one.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.alnolio.app.databinding.ActivityNicePiecesBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.bean.NicePieceBean
import com.alnolio.app.util.Utils

@Route(path = "/app/NicePieceActivity")
class NicePiecesActivity : BaseVBActivity<ActivityNicePiecesBinding>() {

    /**
     * A missing extra becomes an empty string, which is then sent as groupId.
     */
    private val id: String by lazy {
        intent.getStringExtra("id") ?: ""
    }

    /**
     * Read by NicePieceAdapter to decide whether rows offer removal; defaults to false.
     */
    internal val canOption: Boolean by lazy {
        intent.getBooleanExtra("canOption", false)
    }

    private var currentPage = 1
    private val pageSize = 20

    private val mData = mutableListOf<NicePieceBean>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        fun open(context: Context, canOption: Boolean, id: String) {
            val intent =
                Intent(context, NicePiecesActivity::class.java)
            intent.putExtra("canOption", canOption)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }

        mBinding.refresh.setOnRefreshListener {
            currentPage = 1
            fetchNicePiecesList(true)
        }

        mBinding.refresh.setOnLoadMoreListener {
            currentPage++
            fetchNicePiecesList(false)
        }

        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = adapter

        fetchNicePiecesList(true)

        pushEvent(EventKey.group_Essence_PageShow)
    }

    private val adapter: NicePieceAdapter by lazy {
        NicePieceAdapter(
            this,
            emptyList()
        )
    }

    /**
     * init true means a fresh first page (first load, refresh, after removal); false means
     * appending the page currentPage already points to.
     */
    private fun fetchNicePiecesList(init: Boolean) {
        val query = mapOf(
            "groupId" to id,
            "essenceActivityId" to "",
            "pageSize" to pageSize,
            "currentPage" to currentPage
        )
        showLoading()
        subscribeNext(NalaApi.fetchNicePieceList(query).dispatchDefault(), { t ->
            delayHideLoading()
            Utils.showToast(t.message)
            // A failed load-more steps currentPage back, so if page 2 fails the next load-more
            // asks for page 2 again.
            if (init) {
                mBinding.refresh.finishRefresh()
            } else {
                currentPage--
                mBinding.refresh.finishLoadMore()
            }
        }, {
            delayHideLoading()
        }, {
            if (init) {
                mBinding.refresh.finishRefresh()
            } else {
                mBinding.refresh.finishLoadMore()
            }

            // The empty view replaces the list only when the first page is empty; an empty later
            // page keeps the existing rows.
            if (init && it.isEmpty()) {
                mBinding.refresh.visibility = View.GONE
                mBinding.ccEmpty.visibility = View.VISIBLE
            } else {
                mBinding.refresh.visibility = View.VISIBLE
                mBinding.ccEmpty.visibility = View.GONE
            }
            setData(it, init)
            // A short page ends paging: with pageSize 20, a response of 13 rows disables further
            // load-more.
            if (it.size < pageSize) {
                mBinding.refresh.finishLoadMoreWithNoMoreData()
            }
        })
    }

    internal fun removeNicePiece(id: String) {
        showLoading()
        subscribeNext(NalaApi.removeNicePiece(id).dispatchTotal(), { t ->
            delayHideLoading()
        }, {
            delayHideLoading()
        }, {
            Utils.showToast("移除成功")
            // Reloads from the first page so the removed row disappears and paging restarts.
            currentPage = 1
            fetchNicePiecesList(true)
        })
    }

    private fun setData(data: List<NicePieceBean>, init: Boolean) {
        if (init) {
            mData.clear()
            mData.addAll(data)
        } else {
            mData.addAll(data)
        }
        // The same mData list is handed over each time, so the adapter shows all pages loaded so
        // far.
        adapter.setNewData(mData)
    }

    private fun delayHideLoading() {
        // Hiding runs one second later on the main looper, whichever callback calls it.
        handler.postDelayed({
            hideLoading()
        }, 1000)
    }

    override fun needUIMode(): Boolean {
        return false
    }
}
