/*
 * Holds one page-name constant which, unlike the EventKey values, is const.
 */
package com.melrovan.commonlib.feature

object Events {
    const val PAGE_GAME_LIST = "page_game_list"
}
