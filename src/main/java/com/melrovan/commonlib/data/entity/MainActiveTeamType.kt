/*
 * Marker annotation, kept at runtime on fields and parameters, whose companion holds the two
 * peopleType string codes.
 */
package com.melrovan.commonlib.data.entity

/**
 * 活跃授权项枚举：
 * SUPERTEAM 超级商会
 * TEAM 商会会员
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class MainActiveTeamType {
    companion object {
        const val TYPE_SUPER = "SUPERTEAM"          // 超级商会
        const val TYPE_COMMON = "TEAM"              // 商会会员
    }
}
