/*
 * Request body holding logistics IDs as one string, not a list.
 */
package com.alnolio.app.bean.req

data class LogisticReq(
    val logisticsIds: String
)
