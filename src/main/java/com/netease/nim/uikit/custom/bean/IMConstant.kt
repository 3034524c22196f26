/*
 * Companion constants name two conversation types, read as IMConstant.TYPE_TEAM directly.
 */
package com.netease.nim.uikit.custom.bean

//会话类型
interface IMConstant {
    companion object {
        const val TYPE_TEAM = "team"
        const val TYPE_SUPER_TEAM = "superTeam"
    }
}
