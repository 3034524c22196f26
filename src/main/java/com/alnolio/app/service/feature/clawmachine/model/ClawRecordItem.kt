/*
 * Models one entry of the clawHistory response list, which may carry its prize as a ClawPrizeItem.
 */
package com.alnolio.app.service.feature.clawmachine.model

data class ClawRecordItem(
    val id: String,

    /**
     * 机台id
     */
    val catchDollId: String,

    val createTime: String,

    /**
     * 描述
     */
    val desc: String,

    val type: String,

    val orderId: String?,

    val flipPrizeContentJsonParam: ClawPrizeItem?,
)
