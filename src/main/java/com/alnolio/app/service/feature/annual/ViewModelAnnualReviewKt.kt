/*
 * Top-level list of twenty fixed short text messages, reached from Java through the
 * ViewModelAnnualReviewKt class.
 */
@file:JvmName("ViewModelAnnualReviewKt")

package com.alnolio.app.service.feature.annual

val danmuMessages1 = listOf(
    "666666",
    "太好看了吧！666666——前方高能预警哈哈哈笑死我了",
    "前方高能预警",
    "主播太厉害了",
    "哈哈哈笑死我了",
    "这个操作666",
    "礼物走一波",
    "学到了学到了",
    "明天还来吗？",
    "关注了关注了",
    "这个特效绝了",
    "再来一遍！",
    "已三连",
    "背景音乐好听",
    "求BGM",
    "泪目了",
    "回忆杀",
    "爷青回",
    "打卡成功",
    "到此一游"
)
