/*
 * Groups a day's string label with its list of game gift notices.
 */
package com.alnolio.app.bean

data class GameRewardBean(
    val dayStr:String,
    val gameGiftNoticeList:List<GameRewardItemBean>
)
