/*
 * Holds a SKU's count with its game prize record id and game type; no field has a default.
 */
package com.alnolio.app.bean.req

data class GameReqItem(

    val count: Int,
    val gamePrizeRecordId: String,
    val gameType: String,
    val skuId: String


)
