/*
 * Provides the data for a three-column linkage wheel: days from 0 to 30, hours from 0 to 23 and
 * minutes from 1 to 59, each as a labelled string. No column's list depends on the indexes chosen
 * in earlier columns. Every find method returns 0, so each wheel starts on its first item.
 */
package com.alnolio.app.msg.widget

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class CustomeTimePickerProvider : LinkageProvider {
    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return true
    }

    override fun provideFirstData(): List<*> {
        val data: MutableList<Any> = ArrayList()
        var i = 0
        // Gives 31 entries, from "0天" to "30天".
        while (i < 31) {
            data.add("$i" + "天")
            i++
        }
        return data
    }

    override fun linkageSecondData(firstIndex: Int): List<*> {
        val data: MutableList<Any> = ArrayList()
        var i = 0
        while (i < 24) {
            data.add("$i" + "小时")
            i++
        }
        return data
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*> {
        val data: MutableList<Any> = ArrayList()
        // Starts at 1, so there are 59 entries, from "1分" to "59分", and no zero-minute choice.
        var i = 1
        while (i < 60) {
            data.add("$i" + "分")
            i++
        }
        return data
    }

    /**
     * Ignores the value and always returns 0, so any preset selection falls on the first item.
     */
    override fun findFirstIndex(firstValue: Any): Int {
        return 0
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any): Int {
        return 0
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any): Int {
        return 0
    }
}
