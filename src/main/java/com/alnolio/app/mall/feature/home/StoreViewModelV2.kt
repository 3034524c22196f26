/*
 * Loads the store home page and turns it into LiveData that the screen observes: a theme colour
 * and bitmaps, main and second banners, series navigation tabs, and a flat list of series UI
 * items. queryStoreInfo fetches the page, and handleData then runs four handlers in order inside
 * viewModelScope. The theme is decoded on the IO dispatcher, and the series groups are built on
 * Default. Only after all four finish does postUI publish uiItems. The floating-icon and
 * new-year-card checks share an 8-second throttle pattern that uses timestamps set only on
 * success, while the surprise-box and draw-card checks navigate only when their request succeeds.
 */
package com.alnolio.app.mall.feature.home

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melrovan.commonlib.bean.mall.MainBannerBean
import com.melrovan.commonlib.bean.mall.SeriesCommodityGroup
import com.melrovan.commonlib.bean.mall.SeriesDetailBean
import com.melrovan.commonlib.bean.mall.SeriesGroupInfo
import com.melrovan.commonlib.bean.mall.SeriesTabBean
import com.melrovan.commonlib.bean.mall.SeriesThemeInfo
import com.melrovan.commonlib.bean.mall.StorePageInfo
import com.melrovan.commonlib.config.app
import com.melrovan.commonlib.config.urls.apiHostB2C
import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.network.RemoteApi
import com.melrovan.core.network.api.commenreq.launchVmRequest
import com.melrovan.utils.kotlinext.screenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.data.api.ApiStore
import com.alnolio.app.mall.feature.active.festival.model.FestivalOpenRsp
import com.alnolio.app.mall.feature.active.festival.model.festivalApi
import com.alnolio.app.mall.feature.home.series.SeriesUIType
import com.alnolio.app.mall.feature.surprisebox.surpriseBoxApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreViewModelV2(application: Application) : AndroidViewModel(application) {
    companion object {
        private val TAG = StoreViewModelV2::class.simpleName
    }

    /**
     * ApiStore instance for the B2C host, which queryStoreInfo uses.
     */
    private val apiB2c = RemoteApi.getApi(ApiStore::class.java, apiHostB2C)
    val mainBannerLiveData by lazy { MutableLiveData<List<MainBannerBean>>() }
    val secondBannerLiveData by lazy { MutableLiveData<MainBannerBean>() }
    val seriesNavTabLiveData by lazy { MutableLiveData<List<SeriesTabBean>>() }
    /**
     * Flat list of every series item across all groups. Each tab's positionRange indexes into this
     * list, and postUI posts this same list instance.
     */
    internal val uiItems = mutableListOf<SeriesUIType>()
    /**
     * Kept private so screens can only subscribe through observeItems.
     */
    private val itemsObserver = MutableLiveData<List<SeriesUIType>?>()
    val surpriseBoxId by lazy { MutableLiveData<String>() }
    val newYearCard by lazy { MutableLiveData<FestivalOpenRsp>() }
    val mallPageFloating by lazy {
        MutableLiveData<List<DefaultActive>>()
    }
    /**
     * Start times in milliseconds of the last successful floating-icon and new-year-card requests.
     * Both start at 0, so the first call always passes the throttle.
     */
    private var lastQueryTime = 0L
    private var lastChristQuestTime = 0L
    internal val theme = SeriesTheme()
    /**
     * These getters read live values, so they stay null or default until the page and theme have
     * been handled.
     */
    val uiSeriesTabs: List<SeriesTabBean>? get() = seriesNavTabLiveData.value
    val tabBitmap: Bitmap? get() = theme.tab
    val commodityBitmap: Bitmap? get() = theme.commodity
    val themeColor: Int get() = theme.color



    /**
     * A null page body is ignored, so nothing is posted. On error the call repeats itself every
     * 2000 ms with toast set to false, so only the first failure shows a message. The retries stop
     * only on success or when viewModelScope is cancelled.
     */
    fun queryStoreInfo(toast: Boolean = true) {
        launchVmRequest({
            apiB2c.getHomePageV6()
        }) {
            onSuccess {
                it ?: return@onSuccess
                handleData(it) {
                    postUI()
                }
            }
            onError {
                // 2000ms后重试
                this@StoreViewModelV2.viewModelScope.launch {
                    delay(2000)
                    queryStoreInfo(false)
                }
                if (toast)toast(it.errorMsg)
            }
        }
    }

    fun fetchFloatingStatue() {
        // Skips the call if the last successful request started less than 8000 ms ago. For
        // example, a success started at 10000 blocks a call at 15000 but allows one at 18000.
        if (System.currentTimeMillis() - lastQueryTime < 8000L) {
            return
        }
        // Captured before the request, so the throttle window counts from when the request was
        // sent, not from when it answered.
        val currentTm = System.currentTimeMillis()
        launchVmRequest({
            festivalApi.getSquareBanner("MALL_FLOATING_ICON")
        }, {
            onSuccess {
                lastQueryTime = currentTm
                it?.let {
                    mallPageFloating.postValue(it)
                }
            }
            // Failures leave lastQueryTime unchanged, so the next call is not throttled.
            onError { _ ->
            }
        })
    }

    fun checkNewYearCardOpen() {
        // Same 8000 ms throttle as fetchFloatingStatue, tracked with its own timestamp.
        if (System.currentTimeMillis() - lastChristQuestTime < 8000L) {
            return
        }
        val currentTm = System.currentTimeMillis()
        launchVmRequest({ festivalApi.checkOpen() }, {
            onSuccess {
                lastChristQuestTime = currentTm
                it?.let {
                    newYearCard.postValue(it)
                }
            }
            onError { _ -> }
        })
    }

    /**
     * The fetched detail is not read; a successful fetch alone is enough to open the surprise box
     * page.
     */
    fun checkSurpriseBoxOpen(context: Context, id: String) {
        launchVmRequest({
            surpriseBoxApi.fetchDetail(id)
        }) {
            onSuccess {
                appTempService.toSurpriseBox(context, id)
            }
            onError { toast(it.errorMsg) }
        }
    }

    fun checkDrawCardOpen(context: Context, id: String) {
        launchVmRequest({
            festivalApi.checkOpen()
        }) {
            onSuccess {
                // A null response or a false showActive both fall through to the toast saying the
                // activity is not running.
                if (it?.showActive() == true) {
                    appTempService.toNewYearCard(context, id)
                } else {
                    toast("活动非进行中")
                }
            }
            onError {
                toast(it.errorMsg)
            }
        }
    }

    /**
     * Theme runs first, so its bitmaps are set before block (postUI) runs. Each suspend handler
     * returns to viewModelScope's dispatcher before the next one starts.
     */
    private fun handleData(info: StorePageInfo, block: () -> Unit) {
        viewModelScope.launch {
            handleTheme(info.itemSeriesBgVO)
            handleMainBanner(info.bannerVOList)
            handleSecondBanner(info.bannerSecondVO)
            handleSeriesDetail(info.itemSeriesVOList)
            block()
        }
    }

    private fun handleMainBanner(bannerVOList: List<MainBannerBean>?) {
        mainBannerLiveData.postValue(bannerVOList)
    }

    private fun handleSecondBanner(banner: MainBannerBean?) {
        banner?.let {
            secondBannerLiveData.postValue(banner)
        }
    }

    /**
     * Runs on IO because loadPicAsBitmap blocks while Glide loads.
     */
    private suspend fun handleTheme(bg: SeriesThemeInfo?): Unit = withContext(Dispatchers.IO) {
        bg ?: return@withContext
        // 处理标题字体颜色
        bg.seriesFontColor?.let {
            theme.color = Color.parseColor(it)
        }
        val bgPicResult = loadPicAsBitmap(bg.seriesBgPicUrl)
        if (bgPicResult.isSuccess) {
            val overall = bgPicResult.getOrThrow()
            // Example: with a screen width of 1080, the image is scaled to 1080x1080 and the tab
            // strip is its top 1080x216 band. The commodity background keeps the unscaled image.
            val newWidth = app.screenWidth
            // 缩放为屏宽大小的正方形
            val adaptAllSdBitmap = Bitmap.createScaledBitmap(overall, newWidth, newWidth, false)
            // 切到最顶部栏
            val heightDivide = newWidth / 5
            theme.tab = Bitmap.createBitmap(adaptAllSdBitmap, 0, 0, newWidth, heightDivide)
            // 原图作为商品区背景
            theme.commodity = overall
        }
        // Also fires when the URL is null or empty, because loadPicAsBitmap returns a failure in
        // that case.
        bgPicResult.exceptionOrNull()?.let {
            toast("主题获取失败")
        }
    }

    private suspend fun handleSeriesDetail(seriesList: List<SeriesGroupInfo>?) =
        withContext(Dispatchers.Default) {
            // A null or empty list leaves uiItems untouched and posts no tabs.
            if (seriesList.isNullOrEmpty()) {
                return@withContext
            }
            val tabBeanList = mutableListOf<SeriesTabBean>()
            val uiItemsOfLevel = mutableListOf<SeriesUIType>()
            seriesList.onEach { group ->
                group.childReference()
                val tabBean = SeriesTabBean(group.id, group.name)
                tabBeanList.add(tabBean)
                // The range is half-open. If uiItems already holds 3 items and this group adds 4,
                // the range becomes [3, 7). Because the start is read before addAll, each group's
                // range lines up with its position in uiItems.
                tabBean.positionRange[0] = uiItems.size
                // This buffer is reused for every group, so it must be cleared before collecting
                // the group's items.
                uiItemsOfLevel.clear()
                group.seriesItemList?.onEach {
                    // 判断是商品还是活动
                    if (it.isCommodity) {
                        val commodityGroup = it.commodityGroupList ?: emptyList()
                        val seriesCommodityGroup = commodityGroup.firstOrNull()
                        // A commodity entry with no groups, or with an empty first group, is
                        // dropped and is not counted in the tab's range.
                        if (seriesCommodityGroup == null || seriesCommodityGroup.itemList.isEmpty()) {
                            return@onEach
                        }
                        val commodityGroupX =
                            packCommodity(group.name, commodityGroup, seriesCommodityGroup)
                        // The first commodity group starts as the selected one.
                        commodityGroupX.select(seriesCommodityGroup)
                        uiItemsOfLevel.add(commodityGroupX)
                    } else {
                        uiItemsOfLevel.add(packMediaImage(it))
                    }
                }
                tabBean.positionRange[1] = tabBean.positionRange[0] + uiItemsOfLevel.size
                uiItems.addAll(uiItemsOfLevel)
            }
            // Tabs are posted once, after every group has been added to uiItems.
            seriesNavTabLiveData.postValue(tabBeanList)
        }

    // 打包媒体图片
    internal fun packMediaImage(seriesChild: SeriesDetailBean): UIMediaImage {
        // Null fields become empty strings, so UIMediaImage never receives null.
        return UIMediaImage(
            seriesChild.ejectParam ?: "",
            seriesChild.ejectTypeEnum ?: "",
            seriesChild.peopleType ?: "",
            seriesChild.picUrl ?: ""
        )
    }

    // 打包商品
    internal fun packCommodity(
        name: String,
        groups: List<SeriesCommodityGroup>,
        commodityGroup: SeriesCommodityGroup
    ): UICommodityGroup {
        return UICommodityGroup(name, groups, commodityGroup)
    }

    // 同步加载图片为位图，需在后台线程调用
    private fun loadPicAsBitmap(url: String?): Result<Bitmap> {
        // Fails early without touching Glide.
        if (url.isNullOrEmpty()) {
            return Result.failure(Exception("url is empty"))
        }
        // submit().get() blocks the calling thread until the bitmap is ready. Any load exception
        // is caught into the Result rather than thrown.
        return runCatching {
            Glide.with(app)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit()
                .get()
        }
    }

    /**
     * Observation is tied to the owner's lifecycle, as LiveData.observe requires.
     */
    fun observeItems(lifecycle: LifecycleOwner, observer: Observer<List<SeriesUIType>?>) {
        itemsObserver.observe(lifecycle, observer)
    }

    private fun postUI() {
        // postValue is used so the update is safe from any thread.
        itemsObserver.postValue(uiItems)
    }
 /**
  * Always builds a StoreViewModelV2 with the given application. Class.cast throws
  * ClassCastException if modelClass cannot hold that type.
  */
 class Factory(private val application: Application): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(StoreViewModelV2(application))
    }
}
}
