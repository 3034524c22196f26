/*
 * Shows the user's favourited goods as a two-column refreshable grid on top of
 * BaseRefreshFragment. requestList and bindResultData turn server responses into lists of
 * BaseGoodData. handleSuccess and handleError bind those outcomes, toggle load-more and show the
 * empty or error state. Tapping an item opens its detail page. A long press asks for confirmation,
 * calls the delete endpoint and, on success, refreshes so the list reloads without the removed
 * item.
 */
package com.alnolio.app.home.my.commodity

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.api.launchRequest
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.adapter.BaseRecyclerAdapter
import com.alnolio.app.adapter.GoodListAdapter
import com.alnolio.app.api.getApiService
import com.alnolio.app.bean.BaseGoodData
import com.alnolio.app.fragment.BaseRefreshFragment
import com.alnolio.app.http.BaseJSONObject
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.refresh.ScrollViewGridLayoutManager
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.DividerGridItemDecoration
import com.alnolio.app.widget.EmptyView

class GoodCollectFragment : BaseRefreshFragment<BaseGoodData>(), BaseRecyclerAdapter.OnItemLongClickListener<BaseGoodData>,
        BaseRecyclerAdapter.OnItemClickListener<BaseGoodData> {
    /**
     * Set in onCreateView from R.id.refresh and exposed to the base class through the getter and
     * setter below.
     */
    private var refreshRecyclerView: RefreshRecyclerView? = null


    override fun getRefreshRecyclerView(): RefreshRecyclerView? {
        return refreshRecyclerView
    }

    override fun setRefreshRecyclerView(recyclerView: RefreshRecyclerView) {
        refreshRecyclerView = recyclerView
    }

    private var scrollChangeListener: View.OnScrollChangeListener? = null

    private var mRecyclerAdapter: GoodListAdapter<BaseGoodData>? = null

    /**
     * @return 返回值不能为空
     */
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<BaseGoodData, *> {
        // Built on first call and reused, so the click listener is attached only once; the
        // long-click listener is added in onActivityCreated.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = GoodListAdapter(activity)
            mRecyclerAdapter!!.setOnItemClickListener(this)
        }
        return mRecyclerAdapter!!
    }

    /**
     * 商品列表
     */
    protected override fun getListAction(): String {
        return "app/purchase/favorite/listV2"
    }

    override fun canSetLayoutManager(): Boolean {
        // False because onCreateView already installs its own two-column grid layout manager.
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_good_list, null)
        refreshRecyclerView = view.findViewById(R.id.refresh)
        // The two !! calls below assume setEmptyView filled emptyView; they throw if it stays
        // null.
        setEmptyView(view.findViewById(R.id.empty2))
        emptyView!!.setEmptyDrawable(getEmptyDrawable())
        emptyView!!.setEmptyText(getEmptyText())


        refreshRecyclerView?.layoutManager = ScrollViewGridLayoutManager(activity, 2)
        // Leaves 7dp gaps between cells in both directions.
        refreshRecyclerView?.addItemDecoration(DividerGridItemDecoration(Utils.dp2px(7f), Utils.dp2px(7f)))
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the adapter and recycler already exist when the long-click
        // listener is attached.
        getRecyclerAdapter().setOnItemLongClickListener(this)
    }

    override fun onItemClick(data: BaseGoodData) {
        GoodsDetailActivity.open(requireContext(), data.numId)
    }

    //bean解析
    override fun bindResultData(result: BaseJSONObject): List<BaseGoodData> {
        if (result == null) {
            return emptyList()
        }
        val list: MutableList<BaseGoodData> = ArrayList()
        // A missing "model" object yields an empty list; otherwise each entry of favoriteVOList
        // becomes one BaseGoodData, in server order.
        val model = result.optBaseJSONObject("model")
        if (model != null) {
            // 获取数据列表
            val listJsonArray = model.optBaseJSONArray("favoriteVOList")
            // 数据列表长度
            val length: Int = listJsonArray.length()
            for (i in 0 until length) {
                // 获取第i条数据
                val dataJson = listJsonArray.getJSONObject(i)
                // 解析第i条数据到bean类中且添加到resultList中
                list.add(BaseGoodData(dataJson))
            }
        }
        return list
    }

    override suspend fun requestList(map: Map<String, String>): BaseResult<List<BaseGoodData>> {
        val resultResp = getApiService().collageGoods(map)
        // On success a null repData or null favoriteVOList becomes an empty list. On failure the
        // code and message are kept, with the flag false and no items.
        return if (resultResp.isSuccess()) {
            val code = resultResp.code
            val message = resultResp.message
            val data = resultResp.repData
            val favoriteVOList = data?.favoriteVOList
                    ?: emptyList()
            BaseResult(code, message, true, favoriteVOList)
        } else {
            BaseResult(resultResp.code, resultResp.message, false, emptyList())
        }
    }

    override fun handleError(error: ReqError) {
        // The error is shown twice, once as a toast and once through bindError, so the list area
        // also reflects it.
        toast(error.errorMsg)
        bindError(error.errorMsg)
    }

    override fun handleSuccess(data: List<BaseGoodData>) {
        bindList(data)
        // Load-more stays on only when a full page arrived: with pageSize 20, 20 items keep it on,
        // while 13 mark the last page and turn it off.
        mRefreshRecyclerView!!.isLoadMoreEnable = data.size == pageSize
        bindEmpty()
    }

    override fun getEmptyDrawable(): Drawable? {
        return ContextCompat.getDrawable(requireContext(), R.drawable.img_collect_no_data)
    }

    override fun getEmptyText(): String {
        return resources.getString(R.string.collect_no_data)
    }

    override fun onItemLongClick(data: BaseGoodData) {
        // Only the positive button deletes; cancelling or tapping outside the dialog leaves the
        // favourite in place.
        val confirmDialog = AlertDialog.Builder(requireActivity())
                .setTitle(R.string.collect_delete_confirm)
                .setPositiveButton(R.string.confirm) { d: DialogInterface?, which: Int -> doDeleteCollect(data) }
                .setNegativeButton(R.string.cancel, null)
                .create()
        confirmDialog.setCanceledOnTouchOutside(true)
        confirmDialog.show()
    }

    override fun onResume() {
        super.onResume()
        if (mRecyclerAdapter != null) {
            // Redraws the rows already loaded when the fragment comes back into view; nothing
            // happens while the list is empty.
            if (mRecyclerAdapter!!.dataSource.size > 0) {
                mRecyclerAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 删除收藏
     */
    private fun doDeleteCollect(data: BaseGoodData) {
        // Deletes by data.id, whereas opening details uses numId. A progress dialog shows while
        // the request runs and is closed in onComplete whatever the outcome. Only success
        // refreshes the list.
        launchRequest(lifecycleScope, request = {
            getApiService().delGoodsFav(mapOf("itemId" to data.id))
        }) {
            onLoading { startProgressDialog() }
            onSuccess {
                toast(R.string.collect_delete_success)
                startRefresh()
            }
            onError { toast(it.errorMsg) }
            onComplete { stopProgressDialog() }
        }
    }
}
