package com.alnolio.app.service.feature.sheep

/**
 * gameId stays empty unless a game failed to load.
 */
data class SheepErrorReportBean(
    val time: String,/*app当前时间*/
    val netAvailable: Boolean,/*当前网络是否正常*/
    val request: String,/*具体的异常代码*/
    val gameId: String = "" /*失败的游戏id 游戏加载失败传入*/
)
