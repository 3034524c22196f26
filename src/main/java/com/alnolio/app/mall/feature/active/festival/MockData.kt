/*
 * Builds fixed sample data for the festival screens: a list of scent-family cards and a list of
 * tasks that each grant a card draw. Each call builds a new list.
 */
package com.alnolio.app.mall.feature.active.festival

import com.alnolio.app.mall.feature.active.festival.model.TaskItemFes

/**
 * Each card image path is the shared base plus a file name. Two entries share the name 木质调 with
 * different images, and nothing here removes such duplicates.
 */
fun cardList(): List<CardItem> {
    val url = "https://images.example/sm/check/test/image/"
    val list = mutableListOf<CardItem>()
    list.add(CardItem("东方调", "${url}1629566442863169536_3125x4359.png", 1))
    list.add(CardItem("馥奇调", "${url}1629566622844948480_3125x4359.png", 0))
    list.add(CardItem("柑橘调", "${url}1629566600715800576_3125x4359.png", 3))
    list.add(CardItem("果香调", "${url}1629566668088905728_3125x4359.png", 0))
    list.add(CardItem("花香调", "${url}1629566655799595008_3125x4359.png", 0))
    list.add(CardItem("木质调", "${url}1629566638040911872_3125x4359.png", 0))
    list.add(CardItem("木质调", "${url}1629566646702149632_3125x4359.png", 0))
    return list
}

/**
 * Returned as a MutableList so callers can change it. Every task has the same reward text and the
 * values false and 0, and only PLAY_GAME has 3 in the last field where the others have 1.
 */
fun taskList(): MutableList<TaskItemFes> {
    val list = mutableListOf<TaskItemFes>()
    list.add(TaskItemFes("BROWSE_MALL", "浏览商城15s", "完成任务，抽卡次数+1", "https://images.example/sm/check/test/image/1629816429656248320_126x126.png", false, 0, 1))
    list.add(TaskItemFes("INVITE_FRIEND", "邀请好友注册登录学园", "完成任务，抽卡次数+1", "https://images.example/sm/check/test/image/1629816440032956416_126x126.png", false, 0, 1))
    list.add(TaskItemFes("OFFICIAL_GROUP_CHECK_IN", "官方群签到", "完成任务，抽卡次数+1", "https://images.example/sm/check/test/image/1629816426229501952_126x126.png", false, 0, 1))
    list.add(TaskItemFes("APP_CHECK_IN", "APP签到打卡", "完成任务，抽卡次数+1", "https://images.example/sm/check/test/image/1629816433422733312_126x126.png", false, 0, 1))
    list.add(TaskItemFes("MINI_PROGRAM_SHARE", "小程序分享好友点击进入", "完成任务，抽卡次数+1", "https://images.example/sm/check/test/image/1629816415517249536_126x126.png", false, 0, 1))
    list.add(TaskItemFes("PLACE_ORDER", "商城内下单", "完成任务，抽卡次数+1", "https://images.example/sm/check/test/image/1629816436794953728_126x126.png", false, 0, 1))
    list.add(TaskItemFes("PLAY_GAME", "完成一局「寻香之旅」「拼一拼」「消消乐」", "完成任务，抽卡次数+1", "https://images.example/sm/check/test/image/1629816419279540224_126x126.png", false, 0, 3))
    return list
}
