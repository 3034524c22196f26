/*
 * Holds the default state values and copy-based helpers. Each helper returns a new
 * OfflineStoreUiState with one nested part replaced and leaves the receiver unchanged.
 */
@file:JvmName("OfflineStoreUiStateKt")

package com.alnolio.app.mall.feature.offlinestore.state

import com.alnolio.app.mall.domain.alurecycle.entity.emptyCityPairStore
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

/**
 * 默认的 UI 状态实例
 */
val InitialMobileLocationState: MobileLocationState = MobileLocationState()


/**
 * Passes emptyCityPairStore explicitly. InitialOfflineStoreUiState below does not use this value,
 * because its storeListState comes from the plain StoreListState() default.
 */
val InitialStoreListState: StoreListState = StoreListState(pairCityAndStores = emptyCityPairStore)

val InitialOfflineStoreUiState: OfflineStoreUiState = OfflineStoreUiState()

/**
 * 提供一些方便的扩展函数来更新状态
 */
fun OfflineStoreUiState.updateSelectedStore(
    store: StoreInfo
): OfflineStoreUiState {
    // Only selectedStore changes; both copies are shallow, so every other field keeps its existing
    // references.
    return copy(storeListState = this.storeListState.copy(selectedStore = store))
}
fun OfflineStoreUiState.updateStoreList(
    update: (StoreListState) -> StoreListState
): OfflineStoreUiState {
    // The lambda's return value replaces the whole list state, e.g. updateStoreList {
    // it.copy(selectedStore = s) } equals updateSelectedStore(s).
    return copy(storeListState = update(this.storeListState))
}
fun OfflineStoreUiState.updateMobileLocationState(
    update: (MobileLocationState) -> MobileLocationState
): OfflineStoreUiState {
    return copy(mobileLocation = update(this.mobileLocation))
}
