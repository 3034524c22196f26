package com.alnolio.app.model.remote

/**
 * 试用购、返现购，已申请的 活动
 */
interface TryoutActiveApplied : TryoutActive {

    /**
     * 物流显示内容
     */
    fun wuliu(): List<String>?
}
