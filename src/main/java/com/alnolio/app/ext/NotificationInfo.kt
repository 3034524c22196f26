package com.alnolio.app.ext

/**
 * @Package: com.alnolio.app.ext
 * @description: 通知栏上点击后跳转需要用的数据
 */
data class NotificationInfo(val type:String,val id:String)
