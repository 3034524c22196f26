/*
 * Adapts a finished puzzle record to IPuzzleCurrentHistory, giving the end time as its date and
 * the picture name as its category.
 */
package com.alnolio.app.service.entity

class GameRecordItem(
    val picName: String,
    val endTime: String,
    val gameTimeFormat: String,
) : IPuzzleCurrentHistory {
    override fun dateStr(): String {
        return endTime
    }

    override fun category(): String {
        return picName
    }

    override fun useTime(): String {
        // Prefixes the formatted game time with the 用时 label.
        return "用时${gameTimeFormat}"
    }
}
