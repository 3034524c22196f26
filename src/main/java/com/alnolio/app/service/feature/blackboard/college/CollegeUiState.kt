/*
 * Holds the college blackboard screen state: refresh flags for the list and themes, the loaded
 * items, the selected theme and the full theme list.
 */
package com.alnolio.app.service.feature.blackboard.college

import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.alnolio.app.service.entity.BlackBoardItem

data class CollegeUiState(
    val isRefresh: Boolean = false,
    val blackboardList: List<BlackBoardItem> = emptyList(),
    val themeInfo: BlackBoardThemeInfo? = null,
    val totalThemeList: List<BlackBoardThemeInfo> = emptyList(),
    val isThemeRefresh: Boolean= false
)
