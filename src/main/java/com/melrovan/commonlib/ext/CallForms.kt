package com.melrovan.commonlib.ext

/**
 * Receiver form of jsonStringToMap, as its callers use it.
 */
fun String.jsonStringToMap(): Map<String, Any> = jsonStringToMap(this)
