/*
 * Shows a paged list of videos from NalaApi, with pull-to-refresh and load-more, and plays a video
 * when its row is tapped. onCreate wires the refresh listeners, sets up the list in initRv and
 * starts the first query. queryVideos moves currentPage forward and requests 10 items. On success
 * bindData fills the list; on failure the page number is rolled back. currentPage is the only
 * state shared by the listeners, the query and bindData.
 */
package com.alnolio.app.home.myservices

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.feature.videov2.play
import com.melrovan.commonlib.refresh.finish
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.alnolio.app.R
import com.alnolio.app.activity.BaseActivity
import com.alnolio.app.databinding.RvItemServicesVideoBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.ServicesVideoItem

class ActivityServicesVideos : BaseActivity() {

    /**
     * Lazy lookups, so they must not be read before setContentView has run in onCreate.
     */
    private val refresh by lazy {
        findViewById<SmartRefreshLayout>(R.id.root_refresh)
    }
    private val rv by lazy {
        findViewById<RecyclerView>(R.id.rv_services_videos)
    }
    /**
     * Number of the last page requested; 0 means none yet, so the next query asks for page 1.
     */
    internal var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services_videos)
        setTitle("品牌影像")
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        refresh.setRefreshHeader(ClassicsHeader(refresh.context))
        refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears any earlier no-more-data state and restarts from page 1, which bindData
                // treats as a full replacement of the list.
                refresh.setNoMoreData(false)
                currentPage = 0
                queryVideos()
            }
        })
        refresh.setRefreshFooter(ClassicsFooter(refresh.context))
        refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // queryVideos increments currentPage itself, so this fetches the page after the
                // last one requested.
                queryVideos()
            }
        })
        initRv()
        queryVideos()
    }

    private fun initRv() {
        // Each margin is a multiple of 4 dp converted to pixels: 12, 8, 8 and 0 dp.
        rv.marginDecoration(
            SizeUtils.dp2px(4f) * 3,
            SizeUtils.dp2px(4f) * 2,
            SizeUtils.dp2px(4f) * 2,
            0
        )
        // A single transform instance is reused for every row bound below.
        val radius = RoundedCorners(SizeUtils.dp2px(8f))
        rv.linear().setup {
            addType<ServicesVideoItem>(R.layout.rv_item_services_video)
            // The listener is attached once per view holder; the model is read at click time, so a
            // recycled row plays its current item.
            onCreate {
                itemView.setOnClickListener { view ->
                    // Ignore repeated clicks within 800 ms
                    val key = com.melrovan.commonlib.R.id.key_single_click
                    // The tag holds the time of the last accepted click, and ignored clicks don't
                    // update it: clicks at 1000 and 1500 ms play once, and a third at 1900 ms (900
                    // ms later) plays again.
                    val lastClick = view.getTag(key)
                    val now = System.currentTimeMillis()
                    if (lastClick is Long && now - lastClick <= 800L) {
                        return@setOnClickListener
                    }
                    view.setTag(key, now)
                    val item = getModel<ServicesVideoItem>()
                    item.videoUrl.play()
                }
            }
            onBind {
                val item = getModel<ServicesVideoItem>()
                val binding = getBinding<RvItemServicesVideoBinding>()
                // The load is scoped to this activity's lifecycle.
                Glide.with(this@ActivityServicesVideos)
                    .load(item.msgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(radius)
                    .into(binding.ivIcon)
            }
        }
    }

    private fun bindData(data: List<ServicesVideoItem>) {
        // Passes true only when exactly 10 items arrived, matching the requested pageSize.
        refresh.finish(data.size == 10)
        // Page 1 (first load or pull-to-refresh) replaces the list; later pages are appended, so
        // page 3 adds items 21 to 30.
        if (currentPage == 1) {
            rv.setModels(data)
        } else {
            rv.addModels(data)
        }
    }

    internal fun queryVideos() {
        val params = HashMap<String, String>()
        // Incremented before the request, so the first call sends currentPage=1.
        currentPage++
        params["currentPage"] = currentPage.toString()
        params["pageSize"] = "10"

        NalaApi.queryServicesVideos("BRAND_VIDEO", params)
            .dispatchDefault()
            .subscribeNext(
                {
                    // Undoes the increment so a retry asks for the same page. Both indicators are
                    // ended because either refresh or load-more could have started this request.
                    currentPage--
                    refresh.finishRefresh(false)
                    refresh.finishLoadMore(false)
                    toast(it.message)
                },
                onNext = {
                    bindData(it)
                }
            )
    }
}
