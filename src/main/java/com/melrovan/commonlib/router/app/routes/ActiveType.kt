/*
 * Runtime annotation for fields and parameters; its companion holds the allowed string codes for
 * activity types.
 */
package com.melrovan.commonlib.router.app.routes

/**
 * 限定参数值
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ActiveType {
    companion object {
        const val TYPE_TRY_USE = "tryUse"//试用
        const val TYPE_RAFFLE = "raffle"//抽奖
        const val TYPE_USE_LIST = "useList"//使用体验
        const val TYPE_GROUP_RAFFLE="groupRaffle"//智能抽奖
    }
}
