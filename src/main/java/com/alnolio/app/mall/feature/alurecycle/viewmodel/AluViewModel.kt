/*
 * Holds the whole recycling, energy and exchange feature state in one AluUiState flow and changes
 * it only through the updateX extensions, which return a new state with one slice replaced. Each
 * screen reads its own slice through a derived StateFlow, and failures are also pushed to
 * errorState as one-off events. Almost every action follows the same path: mark the slice as
 * Submitting, Loading or Refreshing, launch the use-case flow on backgroundScope, then write
 * Loaded with the data or Error with the throwable. Several actions read values that earlier calls
 * stored, so the call order matters: inputCode comes before scan, scan before confirmVerify,
 * queryStoreExchangeConfig before changeGoodsQuantity and confirmExchange, and queryExchangeDetail
 * before cancelExchangeOrder. Many successful actions then start follow-up queries, such as
 * refreshEnergySnapshot, so one user action can trigger several requests.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrovan.utils.LogUtils
import com.alnolio.app.mall.data.alurecycle.repository.AluRecycleRepositoryImpl
import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem
import com.alnolio.app.mall.domain.alurecycle.entity.CityList
import com.alnolio.app.mall.domain.alurecycle.entity.ConfirmWriteOffParams
import com.alnolio.app.mall.domain.alurecycle.entity.WriteOffConfigItem
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeResult
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.emptyRecycleDetailInfo
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.energy.EnergyUseCases
import com.alnolio.app.mall.domain.alurecycle.usecase.goods.GoodsUseCases
import com.alnolio.app.mall.domain.alurecycle.usecase.recycle.AluRecycleUseCases
import com.alnolio.app.mall.domain.alurecycle.usecase.stores.StoreUseCases
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyChangeListQueryParams
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyExchangeParams
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateGlobalEnergy
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyExchangeState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyProfileState
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyRecordsState
import com.alnolio.app.mall.feature.alurecycle.ui.state.ExchangeDetailState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleConfigState
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleDetailState
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleRecordsState
import com.alnolio.app.mall.feature.alurecycle.ui.state.VerificationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialAluUiState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialDashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialEnergyExchangeState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialEnergyProfileState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialEnergyRecordsState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialExchangeDetailState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialMobileLocationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialRecycleConfigState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialRecycleDetailState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialRecycleRecordsState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialVerificationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isLoaded
import com.alnolio.app.mall.feature.alurecycle.ui.state.isLoading
import com.alnolio.app.mall.feature.alurecycle.ui.state.isRefreshing
import com.alnolio.app.mall.feature.alurecycle.ui.state.isSubmitting
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateDashboard
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyExchange
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyProfile
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateEnergyRecords
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateExchangeDetail
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateMobileLocationState
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleConfig
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleDetail
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateRecycleRecords
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateSelectedStore
import com.alnolio.app.mall.feature.alurecycle.ui.state.updateVerification
import com.alnolio.app.mall.feature.alurecycle.utils.LocationServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Takes its four use-case groups from the constructor, and the Factory below builds them all over
 * one repository; the Application is needed both by AndroidViewModel and to create the location
 * service.
 */
class AluViewModel(
    application: Application,
    private val energyUseCases: EnergyUseCases,
    private val goodsUseCases: GoodsUseCases,
    private val aluRecycleUseCases: AluRecycleUseCases,
    private val storeUseCases: StoreUseCases
) :
    AndroidViewModel(application) {


    /**
     * Only refreshLocationAndStores uses this; it is the one suspending call here that does not go
     * through a use case.
     */
    private val locationService = LocationServiceProvider.create(application)


    /**
     * Coroutines launched here are cancelled together with viewModelScope but run on the Default
     * pool, so state updates come from several threads; MutableStateFlow.update retries its lambda
     * on contention, so each lambda must be free of side effects and build its result from the
     * state passed in.
     */
    private val backgroundScope = viewModelScope + Dispatchers.Default

    /**
     * The one source of truth for every screen of the feature; all writes go through update so
     * concurrent writes to different slices do not overwrite each other.
     */
    private val _uiState: MutableStateFlow<AluUiState> = MutableStateFlow(initialAluUiState)
    val uiState: StateFlow<AluUiState> = _uiState

    // Error events
    private val _errorState = MutableSharedFlow<ErrorInfo>()
    /**
     * Built with the default MutableSharedFlow settings (no replay, no extra buffer), so an error
     * emitted while nobody collects is dropped, and emit suspends until every current collector
     * has received the event.
     */
    val errorState: SharedFlow<ErrorInfo> = _errorState.asSharedFlow()

    // Request timestamps for debouncing
    private val requestTimestamps = mutableMapOf<String, Long>()

    // 各页面订阅的子状态
    val dashboardUiState: StateFlow<DashboardState> = _uiState.map { it.dashboard }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialDashboardState)

    /**
     * Every slice flow below follows this pattern: map picks one field, and stateIn with
     * WhileSubscribed runs the mapping only while a screen collects. It shows the initial slice
     * until the first value arrives, and StateFlow drops repeats that compare equal, so a screen
     * only sees changes to its own slice.
     */
    val energyProfileUiState: StateFlow<EnergyProfileState> = _uiState.map { it.energyProfile }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialEnergyProfileState)

    val recycleRecordsUiState: StateFlow<RecycleRecordsState> = _uiState.map { it.recycleRecords }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialRecycleRecordsState)

    val energyRecordUiState: StateFlow<EnergyRecordsState> = _uiState.map { it.energyRecords }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialEnergyRecordsState)

    val aluRecycleConfigUiState: StateFlow<RecycleConfigState> = _uiState.map { it.recycleConfig }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialRecycleConfigState)

    /**
     * Backed by the energyExchange slice, which confirmExchange, changeGoodsQuantity,
     * updateMaxCountForExchangeGoods and queryStoreExchangeConfig write.
     */
    val exchangeConfigUiState: StateFlow<EnergyExchangeState> = _uiState.map { it.energyExchange }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialEnergyExchangeState)

    val recycleDetailUiState: StateFlow<RecycleDetailState> = _uiState.map { it.recycleDetail }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialRecycleDetailState)

    /**
     * Backed by the exchangeDetail slice, which queryExchangeDetail and cancelExchangeOrder write.
     */
    val energyOrderDetailUiState: StateFlow<ExchangeDetailState> = _uiState.map { it.exchangeDetail }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialExchangeDetailState)

    /**
     * Backed by the verification slice, which inputCode, scan, checkConfirmPrivacy, changeQuality
     * with isVerify and confirmVerify all write.
     */
    val verifyUiState: StateFlow<VerificationState> = _uiState.map { it.verification }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialVerificationState)

    /**
     * Only refreshLocationAndStores writes this slice; queryStoresInCity reads its locationInfo to
     * build the store query.
     */
    val locationState: StateFlow<MobileLocationState> = _uiState.map { it.mobileLocation }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialMobileLocationState)

    /**
     * 兑换物品确认
     */
    fun confirmExchange(): Flow<Result<GoodsExchangeResult>> {
        // Key into requestTimestamps, the debounce map shared with confirmRecycle; each action
        // uses its own key, so the two do not block each other.
        val key = "confirmExchange"
        val now = System.currentTimeMillis()
        // A key seen for the first time counts as 0, so the first call always passes. Example: a
        // call at 10_000 ms is stored, and a second call at 10_600 ms gives 600 < 1000 and gets an
        // empty flow.
        val last = requestTimestamps[key] ?: 0L

        // Under 1s, ignore directly
        if (now - last < 1000) return flowOf()

        // The time is recorded before the request even starts, so a retry within one second of a
        // failed attempt is ignored as well.
        requestTimestamps[key] = now

        // Store and goods are captured once here, so quantity changes made after this call are not
        // part of the request.
        val currentEnergyState = _uiState.value.energyExchange
        val storeInfo = currentEnergyState.storeInfo
        // Set when the method is called, not when the flow is collected; the status only moves on
        // to Loaded or Error inside the returned flow, so the caller must collect it or the slice
        // stays Submitting.
        _uiState.update {
            it.updateEnergyExchange {
                copy(status = AluUiStatus.Submitting)
            }
        }
        // A cold flow: no request goes out until the returned flow is collected.
        val originFlow =
            goodsUseCases.exchangeGoods(storeInfo.id, currentEnergyState.goodsList)

        // onSuccess and onFailure return the same Result, so the collector gets each result
        // unchanged, but only after the state below has been written.
        return originFlow.map { result ->
            result.onSuccess {
                _uiState.update { state ->
                    state.updateEnergyExchange {
                        // Loaded lasts only briefly, because the config reload started next sets
                        // the slice to Loading again.
                        copy(status = AluUiStatus.Loaded)
                    }
                }
                // success and fetch more config
                queryStoreExchangeConfig(currentEnergyState.storeInfo.id)
                // Refreshes the global energy value after it was spent.
                refreshEnergySnapshot()
            }.onFailure { e ->
                _uiState.update { state ->
                    state.updateEnergyExchange {
                        copy(status = AluUiStatus.Error(e.message.orEmpty(), e))
                    }
                }
                // The map lambda suspends here, so the failed result reaches the caller only after
                // every errorState collector has received the event.
                emitError("confirmExchange", e)
            }
        }
    }

    /**
     * Applies a stock shortage reported for some goods: each matching entry has both its count and
     * its maxCount set to the reported stock, and all other entries stay as they are.
     */
    fun updateMaxCountForExchangeGoods(noEnoughStockGoodsList: List<ExchangeGoods>) {
        // Entries are matched by id; if the reported list holds an id twice, indexOf picks the
        // first one.
        val noEnoughStockGoodsIds = noEnoughStockGoodsList.map { it.id }
        val oldGoodsList = _uiState.value.energyExchange.goodsList
        val newGoodsList = oldGoodsList.map { old ->
            val idx = noEnoughStockGoodsIds.indexOf(old.id)
            if (idx >= 0) {
                val newGoods: ExchangeGoods = noEnoughStockGoodsList[idx]
                // A missing stock counts as 0, so that entry drops to a count of 0 and cannot be
                // raised again.
                val newStock = newGoods.stock ?: 0
                // The count is set to the stock even when it was lower before. Example: count 2
                // with stock 5 becomes count 5 and maxCount 5.
                old.copy(count = newStock, maxCount = newStock)
            } else {
                old
            }
        }
        // recompute energy based on displayed counts and goods energy
        val newEnergy = newGoodsList.fold(0) { acc, g ->
            acc + (g.count * g.energy.toInt())
        }
        // The predicted cost is recomputed over the whole new list, e.g. A count 3 energy 10 plus
        // B count 2 energy 5 gives 30 + 10 = 40; unlike changeGoodsQuantity, this total is not
        // checked against currentEnergy.
        _uiState.update { state ->
            state.updateEnergyExchange {
                copy(
                    status = AluUiStatus.Loaded,
                    goodsList = newGoodsList,
                    energyPredictConsume = newEnergy
                )
            }
        }
    }


    /**
     * Both checks run before any write, and a rejected change leaves the state untouched without
     * an error; the bounds are the item's maxCount and the current energy.
     */
    fun changeGoodsQuantity(exchangeItem: ExchangeGoods, quantity: Int) {
        // 先进行前置校验
        if (quantity > exchangeItem.maxCount) {
            // Only the upper bound is checked here; quantity is not compared with zero.
            return
        }
        // Sums what the selection would cost with the new quantity, using the passed item's energy
        // for the changed entry and the stored count for all others. Example: A energy 20 set to 3
        // and B count 2 energy 10 gives 60 + 20 = 80.
        val energy =
            _uiState.value.energyExchange.goodsList.fold(0) { acc, curr ->
                acc + if (exchangeItem.id == curr.id) {
                    exchangeItem.energy.toInt() * quantity
                } else {
                    curr.count * curr.energy.toInt()
                }
            }
        // 所选物品消耗的能量不能超过当前能量
        if (energy > _uiState.value.energyExchange.currentEnergy) {
            // With the example above and a currentEnergy of 70, 80 > 70, so the change is dropped.
            return
        }

        // The cost check and this write are separate steps, so the total stored is the one
        // computed from the state read above.
        _uiState.update { state ->
            state.updateEnergyExchange {
                copy(
                    goodsList = goodsList.map { c ->
                        when (exchangeItem.id) {
                            // when(exchangeItem.id) compares the changed id with each entry's id,
                            // so only the matching entry gets the new count.
                            c.id -> c.copy(count = quantity)
                            else -> c
                        }
                    },
                    energyPredictConsume = energy
                )
            }
        }
    }


    /**
     * 进行扫描开始回收
     */
    fun scan() {
        // Status changes and the code check all happen inside the coroutine, so the Searching
        // state is not written yet when scan returns.
        backgroundScope.launch {
            // 设置搜索状态并清空错误信息
            _uiState.update { state ->
                state.updateVerification {
                    // Clears the message from an earlier failure so the screen does not show it
                    // during the new search.
                    copy(
                        status = AluUiStatus.Searching,
                        errorMessage = ""
                    )
                }
            }

            // Reads the code that inputCode stored, after the Searching update above.
            val code = _uiState.value.verification.code

            // 检查空码
            if (code.isBlank()) {
                // A blank code replaces the whole verification slice with its initial value, which
                // also drops any store, records and Searching status from an earlier scan.
                _uiState.update { state ->
                    state.updateVerification {
                        initialVerificationState
                    }
                }
                return@launch
            }

            // Every result the use case emits replaces the verification fields; a later failure
            // keeps the earlier data and only changes the status and message.
            storeUseCases.scan(code).collect { result ->
                result.onSuccess { info ->
                    _uiState.update { state ->
                        state.updateVerification {
                            // These fields are what confirmVerify later sends: storeInfo.id,
                            // alumTubeRecordId, and the exchange or recycle records, chosen by the
                            // record type.
                            copy(
                                status = AluUiStatus.Loaded,
                                errorMessage = "",
                                // 店铺数据
                                storeInfo = info.storeInfo,
                                recycleRecords = info.recycleItems,
                                alumTubeRecordId = info.alumTubeRecordId,
                                type = info.type,
                                totalEnergy = info.totalEnergyValue,
                                exchangeRecords = info.exchangeItems
                            )
                        }
                    }
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateVerification {
                            // The status carries a fixed display text, while errorMessage holds
                            // the exception's own message, which may be empty.
                            copy(
                                status = AluUiStatus.Error("无兑换配置数据", e),
                                errorMessage = e.message.orEmpty()
                            )
                        }
                    }
                    // Every failure handler calls emitError with its action name, so errorState
                    // collectors can tell which action failed.
                    emitError("scan", e)
                }
            }
        }
    }


    /**
     * 确认回收按钮flag
     */
    fun checkConfirmPrivacy() {
        // 更新私部/协议同意状态
        _uiState.update { state ->
            state.updateVerification {
                // A plain toggle: two calls return the flag to where it started.
                copy(isChecked = !isChecked)
            }
        }
    }

    /**
     * 进行回收
     */
    fun confirmVerify() {
        // 防抖检查
        if (_uiState.value.verification.status.isSubmitting()) {
            // Calls are ignored while a write-off is still in flight; the status leaves Submitting
            // only once the request ends as Verified or Error.
            return
        }

        // 设置提交状态
        _uiState.update { state ->
            state.updateVerification {
                // Set on the calling thread before the launch, so a second tap right after the
                // first already sees Submitting.
                copy(status = AluUiStatus.Submitting)
            }
        }

        backgroundScope.launch {
            // Read inside the coroutine, so it includes any record changes made up to the moment
            // this runs.
            val verification = _uiState.value.verification
            // Exchange records send their count and recycle records their selectNum.
            val writeOffList = if (verification.isExchangeGoods)
                // isExchangeGoods chooses which of the two record lists from scan is turned into
                // write-off items.
                verification.exchangeRecords.map { WriteOffConfigItem(it.id, it.count) }
            else
                verification.recycleRecords.map { WriteOffConfigItem(it.id, it.selectNum) }

            // Needs a prior successful scan, which supplies the store id and alumTubeRecordId.
            storeUseCases.confirmWriteOff(
                ConfirmWriteOffParams(verification.storeInfo.id, verification.alumTubeRecordId, writeOffList)
            ).collect { result ->
                result.onSuccess {
                    _uiState.update { state ->
                        state.updateVerification {
                            // Verified is a distinct success status, separate from Loaded, which
                            // the verification screen can react to.
                            copy(status = AluUiStatus.Verified)
                        }
                    }
                    // Refreshes the energy value after the write-off succeeds.
                    refreshEnergySnapshot()
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateVerification {
                            copy(status = AluUiStatus.Error(e.message.orEmpty(), e))
                        }
                    }
                    emitError("confirmVerify", e)
                }
            }
        }
    }

    /**
     * 预约回收
     */
    fun confirmRecycle() {
        // Same one-second debounce as confirmExchange, under its own key.
        val key = "confirmRecycle"
        val now = System.currentTimeMillis()
        val last = requestTimestamps[key] ?: 0L

        // Under 1s, ignore directly
        if (now - last < 1000) return

        requestTimestamps[key] = now

        // The selection is read inside the coroutine, after any changeQuality calls that ran
        // first.
        backgroundScope.launch {
            val recycleConfig = _uiState.value.recycleConfig
            // Only entries with a positive selectNum are sent; if nothing is selected the request
            // still goes out with an empty list.
            val willRecycleRecords = recycleConfig.configList.filter { it.selectNum > 0 }
            _uiState.update { state ->
                state.updateRecycleConfig { copy(status = AluUiStatus.Submitting) }
            }

            // The store comes from queryStoreRecycleConfig, which must have loaded this slice
            // first.
            aluRecycleUseCases.confirmRecycle(recycleConfig.storeInfo.id, willRecycleRecords)
                .collect { result ->
                    result.onSuccess {
                        _uiState.update { state ->
                            state.updateRecycleConfig { copy(status = AluUiStatus.Loaded) }
                        }
                        // Reloads the recycle history from page 1 so the new booking appears in
                        // it.
                        queryRecycleRecord(true)
                    }.onFailure { e ->
                        _uiState.update { state ->
                            state.updateRecycleConfig {
                                copy(status = AluUiStatus.Error(e.message.orEmpty(), e))
                            }
                        }
                        emitError("confirmRecycle", e)
                    }
                }
        }
    }

    /**
     * 进行金币兑换
     */
    fun exchangeEnergyForPoints(predictEnergy: String) {
        // No debounce or Submitting guard here, so every call sends its own exchange request.
        backgroundScope.launch {
            // 设置提交状态
            _uiState.update { state ->
                state.updateEnergyProfile {
                    copy(status = AluUiStatus.Submitting)
                }
            }

            // predictEnergy is passed through as given; this method does not check it against the
            // current energy.
            energyUseCases.exchangeCredits(EnergyExchangeParams(predictEnergy)).collect { result ->
                result.onSuccess {
                    _uiState.update { state ->
                        state.updateEnergyProfile {
                            copy(status = AluUiStatus.Loaded)
                        }
                    }
                    // 刷新能量信息
                    refreshEnergySnapshot()
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateEnergyProfile {
                            // Uses a fixed text when the exception has no message.
                            copy(status = AluUiStatus.Error(e.message ?: "兑换失败", e))
                        }
                    }
                    emitError("exchangeEnergyForPoints", e)
                }
            }
        }
    }

    /**
     * 查询城市列表
     */
    fun queryCities(): Flow<CityList> {
        // Takes the city from the last query sent, not from selectedCity.
        val currentCity = _uiState.value.dashboard.dashboardQuery.city
        // getOrNull with mapNotNull drops failed results, so a failed city load emits nothing,
        // writes no state and sends no errorState event. flowOn moves only the upstream work to
        // Default, while the collector keeps its own context.
        return storeUseCases.getCityList(currentCity)
            .mapNotNull { it.getOrNull() }
            .flowOn(Dispatchers.Default) // 使用flowOn将操作移到Default线程池
    }

    /**
     * 查询店铺信息
     */
    fun queryStoresInCity(
        isRefreshing: Boolean = false,
        needRefreshState: Boolean = true
    ) {
        // Logs both flags for each call.
        LogUtils.i("query stores in city: $isRefreshing,$needRefreshState")

        val originQuery = _uiState.value.dashboard
        // The next query is built from the last stored query, the refresh flag and the current
        // location; the page it yields decides below whether results replace or extend the list.
        val newQuery = originQuery.obtainNewQuery(
            isRefreshing,
            _uiState.value.mobileLocation.locationInfo
        )

        // With needRefreshState false the status is left alone, so a refresh started by
        // refreshLocationAndStores does not show a list-loading state on top of its own location
        // state.
        _uiState.update { state ->
            if (needRefreshState) {
                state.updateDashboard {
                    copy(
                        status = if (isRefreshing) {
                            // Choice of status: a refresh gives Refreshing, page 1 without refresh
                            // gives Initializing, and any later page gives LoadingMore.
                            AluUiStatus.Refreshing
                        } else if (newQuery.currentPage == 1) {
                            AluUiStatus.Initializing
                        } else {
                            AluUiStatus.LoadingMore
                        }
                    )
                }
            } else state
        }

        backgroundScope.launch {
            storeUseCases.getCityStoreList(newQuery).collect { result ->
                result.onSuccess { newData ->
                    _uiState.update { state ->
                        state.updateDashboard {
                            // Page 1 replaces the list, while later pages are added to the stores
                            // held at update time; no duplicates are removed.
                            val updatedList = if (newQuery.currentPage == 1) {
                                newData.stores
                            } else {
                                pairCityAndStores.stores + newData.stores
                            }
                            // dashboardQuery is saved only on success, so after a failed page the
                            // next call builds its query from the same base again.
                            copy(
                                status = AluUiStatus.Loaded,
                                pairCityAndStores = newData.copy(stores = updatedList),
                                dashboardQuery = newQuery
                            )
                        }
                    }
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateDashboard {
                            // Status gets a fixed message and the throwable; the list and query
                            // already loaded stay as they were.
                            copy(status = AluUiStatus.Error("查询失败", e))
                        }
                    }
                    emitError("queryStoresInCity", e)
                }
            }
        }
    }

    /**
     * 更新选中的城市
     */
    fun updateSelectedCity(city: String) {
        // 更新本地 city 字符串
        _uiState.update { state ->
            state.updateDashboard { copy(selectedCity = city) }
        }
    }

    /**
     * 查询我的能量
     */
    fun queryEnergy() {
        // Also the target of refreshEnergySnapshot, so many success paths end up here.
        backgroundScope.launch {
            energyUseCases.getEnergyValue().collect { result ->
                result.onSuccess { energyValue ->
                    _uiState.update { state ->
                        state.updateGlobalEnergy(energyValue).updateEnergyProfile {
                            copy(status = AluUiStatus.Loaded)
                        }
                    }
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateEnergyProfile {
                            // On failure the previous energy value stays in place.
                            copy(status = AluUiStatus.Error(e.message ?: "查询失败", e))
                        }
                    }
                    emitError("queryEnergy", e)
                }
            }
        }
    }


    /**
     * 查询能量获取详情
     */
    fun queryEnergyDetailList(isRefresh: Boolean = false) {
        // Status is set before the launch, on the calling thread.
        _uiState.update { state ->
            state.updateEnergyProfile {
                copy(
                    status = when {
                        isRefresh -> AluUiStatus.Refreshing
                        else -> AluUiStatus.LoadingMore
                    },
                )
            }
        }

        backgroundScope.launch {
            val pageParam = when {
                // A refresh always restarts at page 1 with a page size of 10.
                isRefresh -> EnergyChangeListQueryParams(1, 10)
                else -> _uiState.value.energyProfile.queryParams.let {
                    // Example: stored page 2 of size 10 requests page 3.
                    it.copy(currentPage = it.currentPage + 1)
                }
            }
            energyUseCases.getEnergyDetailList(pageParam).collect { result ->
                result.onSuccess { data ->
                    val detailList = if (isRefresh) {
                        // 刷新时直接使用新数据，不进行合并
                        data
                    } else {
                        // 上拉加载时进行合并
                        _uiState.value.energyProfile.energyDetailList + data
                    }

                    // queryParams is stored only on success, so a failed load-more retries the
                    // same page next time. hasMoreData: 10 items at size 10 gives true and 7 gives
                    // false, so a last page that is exactly full still allows one more request
                    // that returns nothing.
                    _uiState.update { state ->
                        state.updateEnergyProfile {
                            copy(
                                energyDetailList = detailList,
                                queryParams = pageParam,
                                hasMoreData = data.size >= pageParam.pageSize,
                                status = AluUiStatus.Loaded
                            )
                        }
                    }
                }.onFailure { e ->
                    // 保持现有数据，只更新状态
                    _uiState.update { state ->
                        state.updateEnergyProfile {
                            // The list already loaded is kept; only the status changes.
                            copy(status = AluUiStatus.Error(e.message ?: "查询失败", e))
                        }
                    }
                    emitError("queryEnergyDetailList", e)
                }
            }
        }
    }

    /**
     * 查询可物回收历史（分页）
     */
    fun queryRecycleRecord(isRefreshing: Boolean = false) {

        // Unlike queryEnergyDetailList, the status is written inside the coroutine rather than
        // before launch.
        backgroundScope.launch {
            _uiState.update { state ->
                state.updateRecycleRecords {
                    copy(status = if (isRefreshing) AluUiStatus.Refreshing else AluUiStatus.LoadingMore)
                }
            }

            val pageParam = when {
                // The first value of the Pair is the page number and the second is the page size.
                isRefreshing -> 1 to 10
                else -> _uiState.value.recycleRecords.page.let {
                    // Example: stored page (2, 10) requests (3, 10).
                    it.copy(first = it.first + 1)
                }
            }
            aluRecycleUseCases.getRecycleRecordList(pageParam).collect { result ->
                result.onSuccess { records ->
                    val dataList =
                        if (isRefreshing) records else {
                            // Appends to the list held when the result arrives; the new records
                            // are not checked against existing ones.
                            _uiState.value.recycleRecords.recordList + records
                        }
                    // The page is stored only on success, and hasMoreData compares the count
                    // returned with the page size from the Pair.
                    _uiState.update { state ->
                        state.updateRecycleRecords {
                            copy(
                                recordList = dataList,
                                page = pageParam,
                                hasMoreData = records.size >= pageParam.second,
                                status = AluUiStatus.Loaded
                            )
                        }
                    }
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateRecycleRecords {
                            // The list stays as loaded; the status gets a fixed message.
                            copy(status = AluUiStatus.Error("查询失败", e))
                        }
                    }
                    emitError("queryRecycleRecord", e)
                }
            }
        }
    }

    /**
     * 查询能量兑换记录（分页）
     */
    fun queryEnergyRecord(isRefreshing: Boolean = false) {
        // Unlike queryRecycleRecord, no page is stored in this slice; the next page is worked out
        // from how many records are loaded.
        backgroundScope.launch {
            _uiState.update { state ->
                state.updateEnergyRecords {
                    copy(status = if (isRefreshing) AluUiStatus.Refreshing else AluUiStatus.LoadingMore)
                }
            }

            // Non-refresh page is ceil(size / 10) + 1: 0 records gives page 1, 20 gives (29 / 10)
            // + 1 = 3, and 25 gives (34 / 10) + 1 = 4. So a short last page makes the next request
            // skip ahead instead of repeating it.
            val pageParam = when {
                isRefreshing -> 1 to 10
                else -> _uiState.value.energyRecords.recordList.size.let {
                    (it + 9) / 10 + 1 to 10
                }
            }
            // The size 10 here matches the divisor above; changing one without the other breaks
            // the page math.
            energyUseCases.getEnergyOrderList(pageParam).collect { result ->
                result.onSuccess { records ->
                    val dataList =
                        if (isRefreshing) records else {
                            // Same append rule as the recycle history: records are added to the
                            // list held at that time.
                            _uiState.value.energyRecords.recordList + records
                        }
                    // Only the list, the hasMoreData flag and the status are written, because the
                    // page is derived from the list size.
                    _uiState.update { state ->
                        state.updateEnergyRecords {
                            copy(
                                recordList = dataList,
                                hasMoreData = records.size >= pageParam.second,
                                status = AluUiStatus.Loaded
                            )
                        }
                    }
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateEnergyRecords {
                            // Keeps the loaded records and sets a fixed error message.
                            copy(status = AluUiStatus.Error("查询失败", e))
                        }
                    }
                    // The action name goes with the error so collectors can tell this failure
                    // apart.
                    emitError("queryEnergyRecord", e)
                }
            }
        }
    }


    /**
     * 刷新我的能量
     */
    fun refreshEnergySnapshot() {
        // Just calls queryEnergy; exchange, verify, cancel and message-driven detail paths call
        // this after they succeed.
        queryEnergy()
    }

    /**
     * 查询能量兑换详情（item key: rid）
     * 来自消息时，只在与当前详情为同一订单时查询
     */
    fun queryExchangeDetail(
        id: String,
        isRefreshing: Boolean = false,
        fromIm: Boolean = false
    ) {
        // A request already in flight blocks a new one, but Canceling and Loaded do not, so
        // cancelExchangeOrder can reload right after it succeeds.
        val currentStatus = _uiState.value.exchangeDetail.status
        if (currentStatus.isLoading() || currentStatus.isRefreshing()) return
        // A call from a message always refreshes energy, but only reloads the detail when it is
        // about the order already shown.
        if (fromIm) {
            // When no detail is loaded, the fallback value is used, and a message id that differs
            // from it stops here.
            val cachedOrderId = _uiState.value.exchangeDetail.detail?.id ?: ""
            refreshEnergySnapshot()
            if (id != cachedOrderId) {
                return
            }
        }

        backgroundScope.launch {
            // isRefreshing only picks which status the screen sees; the request is the same.
            val loadingStatus = if (isRefreshing) AluUiStatus.Refreshing else AluUiStatus.Loading
            _uiState.update { state ->
                state.updateExchangeDetail {
                    // The status is written inside the coroutine, so it is not yet set when the
                    // method returns.
                    copy(status = loadingStatus)
                }
            }
            goodsUseCases.getBookExchangeDetail(id).collect { result ->
                result.onSuccess { detail ->
                    _uiState.update { state ->
                        state.updateExchangeDetail {
                            // exchangeDetailId is what cancelExchangeOrder later reads, so
                            // cancelling needs a successful load first.
                            copy(
                                status = AluUiStatus.Loaded,
                                exchangeDetailId = id,
                                detail = detail
                            )
                        }
                    }
                    if (fromIm) {
                        // After a message-driven load, the energy detail list is also reloaded
                        // from page 1.
                        queryEnergyDetailList(true)
                    }
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateExchangeDetail {
                            // The previous detail stays in the slice; only the status changes.
                            copy(status = AluUiStatus.Error("查询失败", e))
                        }
                    }
                    // The error is sent after the status is written.
                    emitError("queryExchangeDetail", e)
                }
            }
        }
    }

    /**
     * 查询可回收物详情（item rid）
     */
    fun queryRecycleDetail(
        id: String,
        fromIm: Boolean = false
    ) {
        // Only Loading blocks a new request; Refreshing or Canceling do not.
        if (_uiState.value.recycleDetail.status.isLoading()) return
        // The message check runs only when a detail is already Loaded; in any other status a
        // message-driven call loads the given id straight away.
        if (fromIm && _uiState.value.recycleDetail.status.isLoaded()) {
            // Compared with the incoming id; a different record leaves the shown detail alone
            // after refreshing energy.
            val cachedRid = _uiState.value.recycleDetail.detail.id
            refreshEnergySnapshot()
            if (cachedRid != id) {
                return
            }
        }

        // The old detail is cleared before the request, so the screen shows the empty detail and
        // not stale data while it loads.
        _uiState.update { state ->
            state.updateRecycleDetail {
                copy(
                    status = AluUiStatus.Loading,
                    detail = emptyRecycleDetailInfo,
                )
            }
        }
        backgroundScope.launch {
            // Cold flow collected here; each result it emits replaces the detail.
            aluRecycleUseCases.getRecycleDetail(id).collect { result ->
                result.onSuccess { detail ->
                    _uiState.update { state ->
                        state.updateRecycleDetail {
                            // On success the detail from the response replaces the empty
                            // placeholder.
                            copy(
                                status = AluUiStatus.Loaded,
                                detail = detail
                            )
                        }
                    }
                    if (fromIm) {
                        // A message-driven load also refreshes energy and the recycle history from
                        // page 1.
                        queryEnergy()
                        queryRecycleRecord(true)
                    }
                }.onFailure { e ->
                    emitError("queryRecycleDetail", e)
                    // Here the error is sent before the status update, so collectors get the event
                    // while the slice still says Loading.
                    _uiState.update { state ->
                        state.updateRecycleDetail {
                            // The detail stays as the empty placeholder written before the
                            // request.
                            copy(status = AluUiStatus.Error("查询失败", e))
                        }
                    }
                }
            }
        }

    }

    /**
     * 清空当前资源回收详详信息
     */
    fun clearRecycleDetail() {
        // Back to Initializing, so a later message-driven queryRecycleDetail skips the same-record
        // check and loads any id.
        _uiState.update {
            it.updateRecycleDetail {
                copy(status = AluUiStatus.Initializing, detail = emptyRecycleDetailInfo)
            }
        }
    }

    /**
     * 取消兑换（item rid）
     */
    fun cancelExchangeOrder() {
        // Cancels the order loaded by queryExchangeDetail.
        backgroundScope.launch {
            _uiState.update { state ->
                state.updateExchangeDetail {
                    // Canceling does not block queryExchangeDetail, whose guard only checks
                    // Loading and Refreshing.
                    copy(status = AluUiStatus.Canceling)
                }
            }
            // Read from the slice, so a successful queryExchangeDetail must have stored it first.
            val rid = _uiState.value.exchangeDetail.exchangeDetailId

            // Cold flow collected here; each result it emits is handled once.
            goodsUseCases.cancelExchange(rid).collect { result ->
                result.onSuccess {
                    _uiState.update { state ->
                        state.updateExchangeDetail {
                            // Loaded is written before the reload so the guard in
                            // queryExchangeDetail lets it through.
                            copy(
                                status = AluUiStatus.Loaded,
                            )
                        }
                    }
                    // Reloads the same order as a refresh so the screen shows its cancelled state.
                    queryExchangeDetail(rid, isRefreshing = true)
                }.onFailure { e ->
                    _uiState.update { state ->
                        state.updateExchangeDetail {
                            // On failure the detail stays as it was, and the message may be empty.
                            copy(
                                status = AluUiStatus.Error(e.message.orEmpty(), e),
                            )
                        }
                    }
                    // The error goes out after the status is written.
                    emitError("cancelExchangeOrder", e)
                }
            }
        }
    }

    /**
     * 取消回收（item rid）
     */
    fun cancelRecycle(record: RecycleRecordItem? = null) {
        // A null record means the call came from the detail screen, and a given record means it
        // came from the history list; each path only changes its own slice.
        backgroundScope.launch {
            _uiState.update { state ->
                if (record == null) {
                    state.updateRecycleDetail {
                        copy(status = AluUiStatus.Canceling)
                    }
                } else {
                    state.updateRecycleRecords {
                        copy(status = AluUiStatus.Canceling)
                    }
                }
            }
            // Without a record, the id of the detail currently loaded is cancelled.
            val rid = record?.id ?: _uiState.value.recycleDetail.detail.id
            // Cold flow collected here; each result it emits is handled once.
            aluRecycleUseCases.cancelRecycle(rid).collect { result ->
                result.onSuccess {
                    _uiState.update { state ->
                        if (record == null) {
                            state.updateRecycleDetail {
                                // Loaded comes before the reload below, and queryRecycleDetail is
                                // not blocked by it.
                                copy(status = AluUiStatus.Loaded)
                            }
                        } else {
                            // The cancelled record is removed from the list at once, before the
                            // page-1 reload below replaces the list anyway.
                            state.updateRecycleRecords {
                                // 移除当前record
                                copy(
                                    recordList = recordList.filter { it.id != record.id },
                                    status = AluUiStatus.Loaded
                                )
                            }
                        }
                    }

                    // Refreshes the energy value after the cancel succeeds.
                    refreshEnergySnapshot()
                    // The detail path reloads the same record, clearing the shown detail while it
                    // loads; the list path reloads history from page 1.
                    if (record == null) queryRecycleDetail(rid) else {
                        queryRecycleRecord(true)
                    }
                }.onFailure { e ->
                    _uiState.update { state ->
                        if (record == null) {
                            // Status only; the detail or list stays as it was.
                            state.updateRecycleDetail { copy(status = AluUiStatus.Error("取消失败", e)) }
                        } else {
                            state.updateRecycleRecords { copy(status = AluUiStatus.Error("取消失败", e)) }
                        }
                    }
                    // The error goes out after the status is written.
                    emitError("cancelRecycle", e)
                }
            }
        }
    }


    /**
     * 查询店铺回收配置
     */
    fun queryStoreRecycleConfig(id: String) {
        // Loads the store and the items it recycles; confirmRecycle later sends this slice's store
        // id and selections.
        backgroundScope.launch {
            _uiState.update { state ->
                state.updateRecycleConfig { copy(status = AluUiStatus.Loading) }
            }

            // Cold flow collected here; each result it emits replaces the config.
            storeUseCases.getStoreConfig(id).collect { result ->
                result.onSuccess { config ->
                    _uiState.update { state ->
                        state.updateRecycleConfig {
                            // configList is replaced as a whole, so any selectNum changes made
                            // before this reload are lost.
                            copy(
                                storeInfo = config.storeInfo,
                                configList = config.alumRecycleConfigItems,
                                status = AluUiStatus.Loaded
                            )
                        }
                    }
                }.onFailure { e ->
                    emitError("queryStoreRecycleConfig", e)
                    // Error first, then status, as in queryRecycleDetail.
                    _uiState.update { state ->
                        state.updateRecycleConfig {
                            // The config already loaded stays; only the status changes.
                            copy(status = AluUiStatus.Error("查询失败", e))
                        }
                    }
                }
            }
        }
    }

    // 调整数量
    fun changeQuality(changeItem: AlumRecycleConfigItem, isVerify: Boolean = false) {
        // 前置校验
        if (changeItem.selectNum > MAX_ALU_RECYCLE) return


        // The guard above allows up to MAX_ALU_RECYCLE, so 999 passes and 1000 is dropped; there
        // is no lower bound, and the caller's item replaces the stored one whole, not just its
        // selectNum.
        _uiState.update { state ->
            if (isVerify) {
                // isVerify picks the list from scan and also recomputes the total shown for the
                // write-off.
                state.updateVerification {
                    val newRecords = recycleRecords.map {
                        if (changeItem.id == it.id) changeItem else it
                    }
                    // Entries with no energy count as 0. Example: energy 5 with selectNum 3 plus
                    // energy 2 with selectNum 10 gives 15 + 20 = 35.
                    val totalEnergy = newRecords.sumOf { curr ->
                        (curr.energy?.toInt() ?: 0) * curr.selectNum
                    }
                    copy(
                        totalEnergy = totalEnergy,
                        recycleRecords = newRecords
                    )
                }
            } else {
                // In the booking list no total is kept, so only the matching entry is replaced.
                state.updateRecycleConfig {
                    copy(
                        configList = configList.map {
                            if (changeItem.id == it.id) changeItem else it
                        }
                    )
                }
            }
        }
    }

    /**
     * 查询店铺兑换配置
     */
    fun queryStoreExchangeConfig(storeInfoId: String) {
        // Called directly and again after each successful confirmExchange, to reload goods and
        // energy.
        backgroundScope.launch {
            // 初始值
            _uiState.update { state ->
                state.updateEnergyExchange { copy(status = AluUiStatus.Loading) }
            }

            // Cold flow collected here; each result it emits replaces the goods and energy.
            goodsUseCases.queryAllowedExchange(storeInfoId).collect { result ->
                result.onSuccess { info ->
                    _uiState.update { state ->
                        state.updateEnergyExchange {
                            // goodsList comes straight from the response, while
                            // energyPredictConsume keeps its old value here.
                            copy(
                                status = AluUiStatus.Loaded,
                                storeInfo = info.storeInfo,
                                currentEnergy = info.myEnergy,
                                goodsList = info.alumTubeItemList
                            )
                        }
                    }
                }.onFailure { e ->
                    emitError("queryStoreExchangeConfig", e)
                    // Error first, then status, as in the other config loader.
                    _uiState.update { state ->
                        state.updateEnergyExchange {
                            // Goods and energy already loaded stay; only the status changes.
                            copy(status = AluUiStatus.Error("查询失败", e))
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the code that scan reads; nothing is checked here, and scan does the blank check.
     */
    fun inputCode(code: String) {
        _uiState.update {
            it.updateVerification { copy(code = code) }
        }
    }

    /**
     * updateSelectedStore decides which slices get the store; this method only applies it in one
     * atomic update.
     */
    fun selectEntityStore(entityStore: StoreInfo) {
        _uiState.update { state -> state.updateSelectedStore(entityStore) }
    }

    // 发送错误事件
    internal suspend fun emitError(action: String, error: Throwable) {
        // Suspends until every current collector has taken the event; with none, it returns and
        // the event is lost. Being suspend, it can only be called from coroutines or flow
        // operators.
        _errorState.emit(ErrorInfo(action, error))
    }

    /**
     * 刷新位置信息并查询店铺列表
     */
    fun refreshLocationAndStores(
        // 是否直接刷新
        needRefreshState: Boolean = false
    ) {
        // 缓存的位置是否有效
        val cachedLocation = _uiState.value.mobileLocation.locationInfo
        // A cached point counts as usable only when both coordinates are strictly positive: (31.2,
        // 121.5) qualifies, while (0, 0) or any negative coordinate does not.
        val isCacheValid = cachedLocation.latitude > 0 && cachedLocation.longitude > 0

        // Taken before the lookup, so the check below measures how long the location request took.
        val startTime = System.currentTimeMillis()
        // 设置刷新状态
        _uiState.update { state ->
            state.updateMobileLocationState { copy(status = AluUiStatus.Refreshing) }
        }
        // Runs on viewModelScope, which uses the main dispatcher, not on backgroundScope; the
        // lookup must suspend rather than block.
        viewModelScope.launch {
            try {
                val result = locationService.getCurrentLocation()
                val location = result.locationInfo
                // A failed result and a successful one without a location are handled the same
                // way.
                if (!result.isSuccess || location == null) {
                    // 定位失败，使用缓存
                    if (isCacheValid) {
                        // Falling back to the cache marks the location Loaded but does not query
                        // stores, so the store list stays as it was.
                        _uiState.update { state ->
                            state.updateMobileLocationState {
                                copy(
                                    status = AluUiStatus.Loaded,
                                    locationInfo = cachedLocation
                                )
                            }
                        }
                    } else {
                        _uiState.update { state ->
                            state.updateMobileLocationState {
                                // The status carries the throwable from the location result.
                                copy(status = AluUiStatus.Error("定位失败", result.throwable))
                            }
                        }
                    }
                    // Ends the coroutine so that neither the city nor the store list is updated.
                    return@launch
                }

                // 定位耗时不足1秒时，再等待1秒
                if (System.currentTimeMillis() - startTime < 1000) {
                    // Waits a full second, not the rest of it: a fix after 300 ms shows about 1300
                    // ms of Refreshing in total.
                    delay(1000)
                }

                // 更新位置信息
                _uiState.update { state ->
                    state
                        .updateDashboard {
                            // City and location are written in one update before the store query,
                            // so obtainNewQuery sees the new location; the store query that
                            // follows uses refresh mode and passes needRefreshState on.
                            copy(
                                selectedCity = location.city
                            )
                        }
                        .updateMobileLocationState {
                            // The fresh fix also becomes the cache for later failed lookups.
                            copy(
                                status = AluUiStatus.Loaded,
                                locationInfo = location
                            )
                        }
                }

                // 查询店铺列表
                queryStoresInCity(true, needRefreshState)

            } catch (e: Exception) {
                // 定位异常，使用缓存
                if (isCacheValid) {
                    // Same cache fallback as a failed result, again without a store query.
                    _uiState.update { state ->
                        state.updateMobileLocationState {
                            copy(
                                status = AluUiStatus.Loaded,
                                locationInfo = cachedLocation
                            )
                        }
                    }
                } else {
                    // With no usable cache, the error is shown on the location slice.
                    _uiState.update { state ->
                        state.updateMobileLocationState {
                            // Unlike the failed-result path, no throwable goes into the error
                            // status here.
                            copy(status = AluUiStatus.Error(e.message ?: "定位异常"))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val RECYCLE_CONFIRM_TIPS = "预约成功，可在我的回收记录查看"
        /**
         * Upper bound used by changeQuality for a single item's selectNum.
         */
        const val MAX_ALU_RECYCLE = 999
    }

    /**
     * 为ViewModel提供工厂类
     */
    class Factory(
        private val application: Application,
        private val type: String = ""
    ) : ViewModelProvider.Factory {
        /**
         * Builds a new AluViewModel each time it is called, whatever class is requested;
         * ViewModelProvider keeps the instance per owner.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            extras.createSavedStateHandle()

            // 创建仓库
            val aluRepository: IAluRecycleRepository = AluRecycleRepositoryImpl()

            // 创建用例
            val storeUseCases = StoreUseCases.create(aluRepository, type)
            // All four use-case groups share the one repository instance created above; only the
            // store group also receives the factory's type.
            val recycleUseCases = AluRecycleUseCases.create(aluRepository)
            val goodsUseCases = GoodsUseCases.create(aluRepository)
            val energyUseCases = EnergyUseCases.create(aluRepository)

            // Arguments are passed by name, so their order here does not have to match the
            // constructor.
            val viewModel = AluViewModel(
                application = application,
                aluRecycleUseCases = recycleUseCases,
                goodsUseCases = goodsUseCases,
                energyUseCases = energyUseCases,
                storeUseCases = storeUseCases
            )
            // Unchecked cast from AluViewModel to the requested type T.
            return viewModel as T
        }
    }
}
