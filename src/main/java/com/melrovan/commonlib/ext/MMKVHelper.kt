/*
 * Keeps a most-recent-first history list per key in the default MMKV store as one comma-joined
 * string. saveList puts an entry at the front, getHistoryList splits the string back into entries,
 * and clearList stores an empty string.
 */
package com.melrovan.commonlib.ext

import com.tencent.mmkv.MMKV

fun saveList(key: String, inputText: String, maxSize: Int = 15) {
    val decodeString = MMKV.defaultMMKV().decodeString(key)
    if (decodeString.isNullOrEmpty()) {
        MMKV.defaultMMKV().encode(key, inputText)
    } else {
        // Removing any equal entry before inserting at index 0 moves a repeated item to the front
        // instead of storing it twice.
        val list = decodeString.split(",").toMutableList()
        if (list.isNotEmpty()) {
            val newList = list.filter {
                inputText != it
            }.toMutableList()
            newList.add(0, inputText)
            if (newList.size > maxSize){
                // 限定存储数量
                newList.removeAt(list.size)
            }
            val stringBuilder = StringBuilder()
            newList.forEachIndexed { index, s ->
                if (index == newList.lastIndex) {
                    stringBuilder.append(s)
                } else {
                    stringBuilder.append("$s,")
                }
            }
            MMKV.defaultMMKV().encode(key, stringBuilder.toString())
        }
    }
}

fun clearList(key: String) {
    MMKV.defaultMMKV().encode(key, "")
}

fun getHistoryList(key: String): List<String> {
    val decodeString = MMKV.defaultMMKV().decodeString(key)
    // Splitting a non-empty string always yields at least one element, so the list is returned
    // here.
    if (decodeString.isNullOrEmpty()) return listOf()
    val list = decodeString.split(",").toMutableList()
    if (list.isNotEmpty()) {
        return list
    }
    return listOf()
}
