package com.alnolio.app.home.homepage

import androidx.lifecycle.viewModelScope
import com.melrovan.commonlib.base.vm.BaseViewModel
import com.melrovan.data.model.CheckMemberDayResult
import com.alnolio.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads every home page section in one refresh and publishes the result as a single HomeData
 * snapshot, with a separate flag that tracks whether a refresh is running.
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Starts from originalHomeData() so collectors get a value before the first queryData call
     * finishes.
     */
    private val _homeData = MutableStateFlow(originalHomeData())
    val homeData: StateFlow<HomeData> = _homeData.asStateFlow()

    /**
     * Installed on the root launch, so an exception from any async child reaches it after the
     * finally block has run. It passes the error to handleError and clears the refreshing flag
     * again.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleError(exception)
            _refreshing.value = false
        }
    }

    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    fun queryData() {
        // Set before launching, so observers see the refresh as started right away.
        _refreshing.value = true

        viewModelScope.launch(exceptionHandler) {
            try {
                // Each async request runs concurrently inside the launched coroutine. If one
                // throws, the others are cancelled and nothing is written to _homeData, so a
                // partial result never replaces the current data.
                val homeBannerDeferred = async { queryBanner() }
                // Built synchronously from fixed values while the network calls are in flight.
                val menuDataList = createMenuList()
                val memberDeferred = async { queryMemberDayInfo() }
                val upGradeDeferred = async { upgradeAward() }
                val blackboardDeferred = async { queryBlackboardTheme() }
                val floatingDeferred = async { homeFloatingIcon() }

                // Asks for the first page of six exchange items of every type.
                val homeParams = mapOf(
                    "currentPage" to 1,
                    "pageSize" to 6,
                    "exchangeType" to "ALL"
                )
                val integralExchangeListDeferred = async { fetchIntegralExchangeList(homeParams) }

                // Awaiting in sequence still takes about as long as the slowest call, because all
                // the requests started above.
                val homeBanner = homeBannerDeferred.await()
                val memberDayInfo = memberDeferred.await()
                val upGradeInfo = upGradeDeferred.await()
                val blackBoardInfo = blackboardDeferred.await()

                val integralExchangeList = integralExchangeListDeferred.await()
                val homeFloating = floatingDeferred.await()
                // Order matters here: a member-day item, if any, comes before the upgrade item.
                val bannerList = mutableListOf<HomeBannerItem>().apply {
                    if (memberDayInfo?.canShowDetailNew() == true) {
                        getMonth(memberDayInfo)?.let { this.add(it) }
                    }
                    // Only the first upgrade entry is used, and only when its id is non-null.
                    upGradeInfo?.firstOrNull()?.takeIf { it.id != null }?.run {
                        add(HomeBannerItem(active = this))
                    }
                }
                // The copy keeps any HomeData fields not listed below. A null exchange list
                // becomes empty, while a null blackboard theme is stored as null.
                _homeData.update {
                    it.copy(
                        bannerList = homeBanner,
                        menuList = menuDataList,
                        memDayOrUpGradeList = bannerList,
                        blackboardTheme = blackBoardInfo,
                        integralExchangeList = integralExchangeList ?: emptyList(),
                        floatingIcon = homeFloating
                    )
                }
            } finally {
                _refreshing.value = false
            }
        }
    }

    /**
     * A null response or null model both give an empty list, so the banner section is never null.
     */
    private suspend fun queryBanner() = getHomeApi().getHomeBanner("HOME_PAGE")?.model ?: emptyList()

    private suspend fun homeFloatingIcon() = getHomeApi().getHomeBanner("HOME_PAGE_FLOATING_ICON")?.model ?: emptyList()

    private suspend fun queryMemberDayInfo() = getHomeApi().checkMemberDay()?.model

    /**
     * Unlike the other banner queries, this one can return null, which the caller handles with
     * safe calls.
     */
    private suspend fun upgradeAward() = getHomeApi().getHomeBanner("ACADEMY_HOME_PAGE")?.model

    private suspend fun queryBlackboardTheme() = getHomeApi().getBlackBoardTheme("")?.model

    private suspend fun fetchIntegralExchangeList(param: Map<String, Any>) =
        getHomeApi().exchangeItemList(param)?.model

    // Picks the member day banner image for the month of the member day date.
    private fun getMonth(model: CheckMemberDayResult?): HomeBannerItem? {
        // SimpleDateFormat and Calendar.getInstance both use the default time zone, so the month
        // taken from the Calendar matches the MM field of the text. A string that does not fit
        // this pattern makes parse throw, and that fails the whole refresh.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val dateStr = model?.memberDayVO?.memberDayDate
        return if (!dateStr.isNullOrEmpty()) {
            val parse = simpleDateFormat.parse(dateStr)
            val calendar = Calendar.getInstance()
            calendar.time = parse ?: Date()
            // Calendar.MONTH counts from zero. For example, text whose MM field is 03 gives 2, and
            // adding 1 gives 3, which selects ic_month_3.
            when (calendar.get(Calendar.MONTH) + 1) {
                1 -> HomeBannerItem(R.mipmap.ic_month_1, checkMemberDayResult = model)
                2 -> HomeBannerItem(R.mipmap.ic_month_2, checkMemberDayResult = model)
                3 -> HomeBannerItem(R.mipmap.ic_month_3, checkMemberDayResult = model)
                4 -> HomeBannerItem(R.mipmap.ic_month_4, checkMemberDayResult = model)
                5 -> HomeBannerItem(R.mipmap.ic_month_5, checkMemberDayResult = model)
                6 -> HomeBannerItem(R.mipmap.ic_month_6, checkMemberDayResult = model)
                7 -> HomeBannerItem(R.mipmap.ic_month_7, checkMemberDayResult = model)
                8 -> HomeBannerItem(R.mipmap.ic_month_8, checkMemberDayResult = model)
                9 -> HomeBannerItem(R.mipmap.ic_month_9, checkMemberDayResult = model)
                10 -> HomeBannerItem(R.mipmap.ic_month_10, checkMemberDayResult = model)
                11 -> HomeBannerItem(R.mipmap.ic_month_11, checkMemberDayResult = model)
                12 -> HomeBannerItem(R.mipmap.ic_month_12, checkMemberDayResult = model)
                else -> HomeBannerItem(R.mipmap.ic_month_1, checkMemberDayResult = model)
            }
        } else null
    }

    /**
     * Returns a new list with the same four entries in this order on every refresh.
     */
    private fun createMenuList(): MutableList<HomeMenuItem> {
        val mutableListOf = mutableListOf<HomeMenuItem>()
        mutableListOf.add(HomeMenuItem("捡漏香铺", R.mipmap.ic_home_bargin))
        mutableListOf.add(HomeMenuItem("抽奖报名", R.mipmap.ic_home_lottery))
        mutableListOf.add(HomeMenuItem("试用报名", R.mipmap.ic_home_try_use))
        mutableListOf.add(HomeMenuItem("铝管回收", R.mipmap.ic_home_nv_guan))
        return mutableListOf
    }
}
