package com.alnolio.app.analytics

/**
 * 热启动判定用的后台时长阈值(毫秒)。
 */
const val HOT_START_BACKGROUND_THRESHOLD_MS = 30_000L
