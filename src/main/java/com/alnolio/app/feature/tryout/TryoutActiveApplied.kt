/*
 * Extends the tryout activity contract with a list of strings from wuliu.
 */
package com.alnolio.app.feature.tryout

//已过申请的试用活动
interface TryoutActiveApplied : TryoutActive {
    fun wuliu(): List<String>
}
