/*
 * Shows a paged list of groups awaiting review for the user id stored under "tempUserId". onCreate
 * sets the layout, builds the adapter and empty view over the inherited list, then loads page one.
 * refresh resets pageNum to 1 and loadMore advances it before calling getGroups, which passes each
 * page's records and the refresh flag to the base class.
 */
package com.alnolio.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration

import com.melrovan.commonlib.component.PreferenceUtils
import com.alnolio.app.R
import com.alnolio.app.msg.base.BaseListActivity
import com.alnolio.app.msg.http.HttpCall

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyGroupCheckedActivity : BaseListActivity<GroupCheckedVO, GroupCheckedAdapter>() {

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, MyGroupCheckedActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_checked)
        initView()
        getGroups(true)
    }

    private fun initView() {
        initHeadView("群组审核")
        // The adapter is built over the base class's list, which the base class fills from each
        // page's results.
        adapter = GroupCheckedAdapter(R.layout.item_group_checked, list)
        emptyView = findViewById<View>(R.id.empty_view)
        initRecyclerViewsWithEmptyView(emptyView, "暂无数据")
    }

    private fun getGroups(isRefresh: Boolean) {
        val httpCall: HttpCall? = HttpCall.getInstance()
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Falls back to an empty user id when none is stored.
        map["userId"] = PreferenceUtils.getString("tempUserId", "");
        map["pageSize"] = pageSize;
        map["currentPage"] = pageNum;
        
        httpCall?.getGroupsCheck(map, object : Observer<GroupCheckedVOWrapper> {
            override fun onSubscribe(d: Disposable) {
                // The progress view stays up until onNext or onError dismisses it.
                processShow()
            }

            override fun onNext(groupCheckedVO: GroupCheckedVOWrapper) {
                processDismiss()
                showSuccessView2(isRefresh, groupCheckedVO.records)
            }

            // On failure the list stays as it is; a failed later page steps pageNum back, and the
            // refresh or load-more is finished.
            override fun onError(e: Throwable) {
                processDismiss()
                if (!isRefresh && pageNum > 1) {
                    pageNum--
                }
                showErrorView2(isRefresh)
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * pageNum is advanced before the request; onError steps it back if this page fails.
     */
    override fun loadMore() {
        pageNum++
        getGroups(false)
    }

    override fun refresh() {
        pageNum = 1
        getGroups(true)
    }

    /**
     * Adds a vertical divider between list rows.
     */
    override fun addItemDecoration() {
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
            )
        )
    }

}
