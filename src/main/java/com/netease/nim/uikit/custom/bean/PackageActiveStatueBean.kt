/*
 * Immutable holder that pairs an activity package id with an integer status.
 */
package com.netease.nim.uikit.custom.bean

data class PackageActiveStatueBean(
    val activityPackageId:String,
    val status:Int

)
