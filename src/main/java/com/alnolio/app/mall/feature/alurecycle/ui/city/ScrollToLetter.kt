package com.alnolio.app.mall.feature.alurecycle.ui.city

import androidx.compose.foundation.lazy.LazyListState

import com.melrovan.utils.LogUtils
import com.alnolio.app.mall.domain.alurecycle.entity.CityList

internal suspend fun scrollToLetter(
    citiesList: CityList,
    letter: String,
    listState: LazyListState
) {
    // 累加目标分组之前的字母标题数与城市条目数
    var targetIndex = 0
    // Each earlier group adds its city count. The matching group adds its own index, which is the
    // number of headers before it. For groups A(3), B(2) and target C: 3 + 2 + 2 = 7, then 8 after
    // the location row. If no group matches, nothing is scrolled.
    var found = false
    for ((index, group) in citiesList.cityGroups.withIndex()) {
        if (group.firstLetter == letter) {
            targetIndex += index
            found = true
            break
        }
        targetIndex += group.cities.size
    }
    // 跳过列表顶部的当前定位条目
    targetIndex += 1
    if (!found) return
    // 滚动到目标位置
    listState.animateScrollToItem(targetIndex)
    LogUtils.i("targetIndex:$targetIndex")
}
