package com.alnolio.app.mall.feature.active.festival.model

/**
 * FES_TASK_APP_CHECK_IN
 * APP打卡
 */
const val FES_TASK_APP_CHECK_IN = "APP_CHECK_IN"

/**
 * FES_TASK_MINI_PROGRAM_SHARE
 * 小程序分享
 */
const val FES_TASK_MINI_PROGRAM_SHARE = "MINI_PROGRAM_SHARE"

/**
 * FES_TASK_PLACE_ORDER
 * 下单任务
 */
const val FES_TASK_PLACE_ORDER = "PLACE_ORDER"

/**
 * FES_TASK_INVITE_FRIEND
 * 邀请好友
 */
const val FES_TASK_INVITE_FRIEND = "INVITE_FRIEND"

/**
 * FES_TASK_BROWSE_MALL
 * 浏览商城
 */
const val FES_TASK_BROWSE_MALL = "BROWSE_MALL"

/**
 * FES_TASK_PLAY_GAME
 * 驻场活动
 */
const val FES_TASK_PLAY_GAME = "GAME_TASKS"

/**
 * FES_TASK_DAILY_CHECK_IN
 * 每日打卡
 */
const val FES_TASK_DAILY_CHECK_IN = "DAILY_CHECK_IN"

/**
 * FES_TASK_OFFICIAL_GROUP_CHECK_IN
 * 打卡
 */
const val FES_TASK_OFFICIAL_GROUP_CHECK_IN = "OFFICIAL_GROUP_CHECK_IN"
