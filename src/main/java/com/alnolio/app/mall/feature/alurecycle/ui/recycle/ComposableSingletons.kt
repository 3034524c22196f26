/*
 * Holds composable lambdas as fields of two objects, so each lambda is built once and the same
 * instance is handed to every caller. The records-sheet lambdas give a page container in its
 * initial state plus empty, loading-more and no-more-data list items. The detail-sheet lambdas
 * give a title and content for its loading case.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alnolio.app.mall.domain.alurecycle.entity.emptyRecycleDetailInfo
import com.alnolio.app.mall.feature.alurecycle.ui.components.LoadingMoreIndicator
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialRecycleRecordsState

/**
 * 提供 Composable lambda 的单例获取。
 */
internal object RecycleRecordsSheetComposables {

    val InternalPageContainerLambda: @Composable () -> Unit = {
        InternalPageContainer(state = initialRecycleRecordsState)
    }

    /**
     * The LazyItemScope receiver means this lambda and the next two can only be invoked as items
     * inside a lazy list.
     */
    val EmptyStateLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyStateItem()
    }

    val LoadingMoreIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingMoreIndicator()
    }

    val NoMoreDataIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
        NoMoreDataIndicator()
    }
}

/**
 * 提供 Composable lambda 的单例获取。
 */
internal object AluRecycleDetailSheetComposables {

    /**
     * The body is empty, so this title slot draws nothing in its row.
     */
    val LoadingTitleLambda: @Composable RowScope.() -> Unit = {
    }

    // Shows the verified state with empty data and no-op callbacks.
    val LoadingContentLambda: @Composable () -> Unit = {
        VerifiedJustNowContent(emptyRecycleDetailInfo, {}, {})
    }
}
