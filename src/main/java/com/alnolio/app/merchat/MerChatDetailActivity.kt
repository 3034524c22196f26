/*
 * Shows one supplier's detail screen: a header with name, price range, brand tags and categories,
 * and below it a paged two-column staggered grid of that supplier's goods. onCreate sets the
 * layout and status bar, initView wires the refresh layout and the adapter, and netWorkRequest
 * subscribes to the header request and then requests the first page of goods. Pull-to-refresh
 * resets to page 1 and replaces mData, while load-more moves pageNo forward and appends, undoing
 * the page counter if that request fails. Tapping a goods cell posts a MessageEvent on the default
 * EventBus rather than opening a screen here.
 */
package com.alnolio.app.merchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.adapter.FlowLayoutAdapter
import com.alnolio.app.bean.MerChatDetailModel
import com.alnolio.app.bean.MerChatDetailSuppliersItemInfoVOS
import com.alnolio.app.model.api.OldNalaApi
import com.alnolio.app.msg.bean.MessageEvent
import com.alnolio.app.util.GlideUtil
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.FlowLayout
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager
import com.alnolio.app.widget.StaggeredDividerItemDecoration
import org.greenrobot.eventbus.EventBus

class MerChatDetailActivity : AppCompatActivity() , AndroidExtensions  {


    companion object{
        /**
         * Passes the id as the "supplierId" extra, the same key the lazy supplierId property reads
         * back.
         */
        fun open(context: Context, supplierId: String){
            val intent = Intent(context, MerChatDetailActivity::class.java)
            intent.putExtra("supplierId",supplierId)
            context.startActivity(intent)
        }
    }

    /**
     * Created in initView, so it is null before that and showLoading/hideLoading use safe calls.
     */
    private var loading: BasePopupView? = null

    /**
     * Resolved on first access; a missing extra becomes an empty string, which is still sent as
     * the id in both requests.
     */
    private val supplierId by lazy {
        intent.getStringExtra("supplierId") ?: ""
    }

    private val tvName by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tvPriceInfo by lazy { findViewById<TextView>(R.id.tv_price_area) }
    private val brandList by lazy { findViewById<FlowLayout>(R.id.list_brand) }
    private val tvBrandKinds by lazy { findViewById<TextView>(R.id.tv_product_kind) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val ivFinish by lazy { findViewById<ImageView>(R.id.iv_finish) }
    private val smartRefresh: SmartRefreshLayout by lazy { findViewById(R.id.refresh) }
    /**
     * 1-based page number; load-more increments it before requesting, and a failed load-more
     * decrements it again.
     */
    private var pageNo = 1  //当前页数
    private val pageSize = 10  //每页条数
    /**
     * One list instance shared with the adapter: setData mutates it and hands the same instance
     * back through setNewData.
     */
    private val mData = arrayListOf<MerChatDetailSuppliersItemInfoVOS>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchat_detail)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.index_select_color)
            .init()
        // initView runs first so that loading exists when netWorkRequest calls showLoading.
        initView()
        netWorkRequest()
    }


    private fun initView(){
        loading =   XPopup.Builder(this).asLoading()
        smartRefresh.setRefreshHeader(ClassicsHeader(this))
        smartRefresh.setRefreshFooter(ClassicsFooter(this))
        ivFinish.setOnClickListener {
            finish()
        }
        smartRefresh.setOnRefreshListener {
            // Resetting here means the next load-more asks for page 2.
            pageNo = 1
            fetchBrandList(isRefresh = true, pageNo)
        }
        smartRefresh.setOnLoadMoreListener {
            // The pre-increment stores the new value before the call, so on page 1 the field
            // becomes 2 and page 2 is requested.
            fetchBrandList(isRefresh = false,pageNo = ++pageNo)
        }
        initRecycler(mData)
    }



    private fun netWorkRequest() {
        showLoading()
        OldNalaApi.merChatDetail(supplierId)
            .dispatchDefault()
            .subscribeNext(
                onError = {
                    hideLoading()
                    Log.e("wuuuuuuuuuuuu", "33333333333333333")

                },
                onComplete = {
                    Log.e("wuuuuuuuuuuuu", "2222222222222")

                },
                onNext = {
                    hideLoading()
                    bindView(it)
                })

        // Called right after subscribing to the header request, so the goods request does not wait
        // for the header result.
        fetchBrandList(true,pageNo)
    }

    private fun fetchBrandList(isRefresh: Boolean, pageNo: Int){
        val map = mutableMapOf<String,Any>()
        map["supplierId"] = supplierId
        map["currentPage"] = pageNo
        map["pageSize"] = pageSize
        OldNalaApi.brandListInMerChat(map)
            .dispatchDefault()
            .subscribeNext(
                onError = {
                    smartRefresh.finishRefresh()
                    if (!isRefresh) {
                        // Only a load-more failure rolls the page back, so the next pull-up asks
                        // for the same page again; a refresh failure leaves pageNo at 1.
                        smartRefresh.finishLoadMore(false)
                        this@MerChatDetailActivity.pageNo--
                    }
                    Log.e("wuuuuuuuuuuuu", " brandlist: 4444444444444444444444")
                },
                onComplete = {

                },
                onNext = {
                    smartRefresh.finishRefresh()
                    smartRefresh.finishLoadMore()
                    if(it.size < pageSize){
                        // A page shorter than pageSize, for example 7 items or none when pageSize
                        // is 10, is treated as the last page and switches off further load-more.
                        smartRefresh.finishLoadMoreWithNoMoreData()
                    }
                    setData(isRefresh,it)
                })
    }

    /**
     * On refresh the old items are dropped before the new page is added; on load-more the page is
     * appended to what is already shown.
     */
    private fun setData(isRefresh: Boolean, data: List<MerChatDetailSuppliersItemInfoVOS>){
        if(isRefresh){
            mData.clear()
            mData.addAll(data)
        }else{
            mData.addAll(data)
        }
        adapter.setNewData(mData)
    }

    private fun bindView(bean: MerChatDetailModel){
        tvName.text = bean.showName
        tvPriceInfo.text = "￥ ${bean.minPrice} - ${bean.maxPrice}"
        // Only each brand's chName is shown as a tag; the tags do nothing when tapped.
        val list = bean.brandList.map { it.chName }
        brandList.setAdapter(object : FlowLayoutAdapter<String>(list) {
            override fun bindDataToView(holder: ViewHolder, position: Int, bean: String?) {
                holder.setText(R.id.suggest_text, bean)
                holder.getView(R.id.suggest_text).tag = bean
            }
            override fun getItemLayoutID(position: Int, bean: String?): Int {
                return R.layout.item_suggest_text_view
            }

            override fun onItemClick(position: Int, bean: String?) {
            }
        })

        // At most the first ten categoryNum entries are shown, joined by two spaces; fewer entries
        // are shown as they are.
        tvBrandKinds.text = bean.categoryNum.take(10).joinToString("  ") { it }

    }



    private fun initRecycler(data: List<MerChatDetailSuppliersItemInfoVOS>){
        // Two columns laid out vertically, with cells of differing heights.
        val manager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter.setNewData(data)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(StaggeredDividerItemDecoration(this,7))
        recyclerView.adapter = adapter

    }
    private fun showLoading() {
        loading?.show()
    }

    private fun hideLoading() {
        loading?.dismiss()
    }
    /**
     * Initialised when the activity is constructed, before onCreate, so initRecycler and setData
     * can use it directly.
     */
    val adapter =
        object : BaseAdapter<MerChatDetailSuppliersItemInfoVOS>(R.layout.item_goods_in_merchat){
            override fun onBindViewHolder(helper: BaseViewHolder, item: MerChatDetailSuppliersItemInfoVOS) {
                val imageView = helper.getView<ImageView>(R.id.good_image)
                val tvRetail = helper.getView<TextView>(R.id.retail_tv)
                GlideUtil.loadImage(this@MerChatDetailActivity, item.picUrl,imageView)
                helper.setText(R.id.good_name,item.title)
                    .setText(R.id.good_price,"¥ ${Utils.formatMoney(item.minPrice)}")
                    .setText(R.id.goods_sale,"已售${item.salesCount}")
                    .setText(R.id.shangjia_name,item.supplierShowName)
                // Values at or below 0.001, such as 0.0, count as having no suggested retail price
                // and hide the label; 12.5 shows it.
                if(item.minRetailPrice > 0.001){
                    tvRetail.visibility = View.VISIBLE
                    tvRetail.text = "建议林售价¥ ${Utils.formatMoney(item.minRetailPrice)}"
                } else {
                    tvRetail.visibility = View.GONE
                }
                // Sends the item's numId in a "GOODSDETAIL" event, so opening the goods detail
                // depends on whichever EventBus subscriber is registered for it.
                helper.itemView.setOnClickListener {
                    MessageEvent("GOODSDETAIL").apply {
                        id = item.numId
                    }.also {
                        EventBus.getDefault().post(it)
                    }
                }

            }
        }

    private val androidExtensionsImpl = AndroidExtensionsImpl()
    /**
     * Meets the AndroidExtensions contract by handing view lookup and caching to the
     * AndroidExtensionsImpl instance above.
     */
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }
}
