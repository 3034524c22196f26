/*
 * Parses a JSON object into a map via Gson; the TypeToken keeps the generic Map type.
 */
package com.melrovan.commonlib.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun jsonStringToMap(jsonString: String): Map<String, Any> {
    val gson = Gson()
    val type = object : TypeToken<Map<String, Any>>() {}.type
    return gson.fromJson(jsonString, type)
}
