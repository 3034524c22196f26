/*
 * Keeps fixed composable lambdas for the offline store page as properties of nested singleton
 * objects. Each property is built once, so every read returns the same lambda instance. The two
 * LazyItemScope lambdas render list items, and the third renders a whole list from default states.
 */
package com.alnolio.app.mall.feature.offlinestore.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alnolio.app.mall.feature.alurecycle.ui.dashboard.EmptyStoreList
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState

/**
 * Silences the naming checks that would flag the underscore property names.
 */
@Suppress("ObjectPropertyName", "ktlint:standard:property-naming")
object ComposableSingletons {
    object OfflineStorePageKt {
        /**
         * A 12dp vertical gap used as a list item.
         */
        internal val lambda_1: @Composable LazyItemScope.() -> Unit =
            @Composable {
                Spacer(modifier = Modifier.height(12.dp))
            }

        /**
         * Shows the empty-list placeholder as a single list item.
         */
        internal val lambda_2: @Composable LazyItemScope.() -> Unit =
            @Composable {
                EmptyStoreList()
            }

        /**
         * Supplies freshly constructed default DashboardState and MobileLocationState, so nothing
         * from a caller reaches this list.
         */
        internal val lambda_3: @Composable () -> Unit =
            @Composable {
                InternalList(
                    homeState = DashboardState(),
                    mobileLocationState = MobileLocationState()
                )
            }
    }
}
