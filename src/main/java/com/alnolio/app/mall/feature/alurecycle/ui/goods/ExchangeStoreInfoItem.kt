/*
 * Supplies a lazy list item that shows only the store name from a StoreInfo, with 12 dp of padding
 * above and below.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

class ExchangeStoreInfoItem(
    private val storeInfo : StoreInfo
) {
    @Composable
    fun LazyItemScope.Content() {
        StoreInfoItem(storeInfo.storeName, Modifier.padding(vertical = 12.dp))
    }
}
