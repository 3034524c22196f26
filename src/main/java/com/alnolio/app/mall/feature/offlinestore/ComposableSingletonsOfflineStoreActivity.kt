package com.alnolio.app.mall.feature.offlinestore

import androidx.compose.runtime.Composable
import com.alnolio.app.mall.feature.offlinestore.nav.OfflineStoreNavigation

// Composable content of OfflineStoreActivity: the offline store navigation with default arguments
internal val offlineStoreContent: @Composable () -> Unit = {
    OfflineStoreNavigation()
}
