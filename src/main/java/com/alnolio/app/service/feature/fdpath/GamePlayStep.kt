package com.alnolio.app.service.feature.fdpath

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 游戏步骤，用于记录答案及游戏过程
 */
@Parcelize
data class GamePlayStep(
    val id: String, // 当前节点Id
    val answerCorrect: String, // 是否答对
    val optionId: String, // 答案Id
    val num: String // 节点 前进步数 、获取积分
) : Parcelable
