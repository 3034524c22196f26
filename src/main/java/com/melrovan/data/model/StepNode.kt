package com.melrovan.data.model

import com.google.gson.annotations.SerializedName

/**
 * 组队游戏的步骤节点，带有到达节点时的关联奖品
 */
data class StepNode(
    /** 是否抽奖 */
    val isLottery: Boolean,


    /** 当前节点的关联奖品，无则为 null */
    @SerializedName("associationInfoObject")
    val relatePrize: GameRelatedPrize? = null
)
