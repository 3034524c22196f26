/*
 * Null-tolerant String helpers that treat null and empty text alike.
 */
package com.melrovan.utils.strings

fun String?.isUrl(): Boolean {
    return this?.let {
        it.startsWith("http://") || it.startsWith("https://")
    } ?: false
}

inline fun String?.ifNullOrEmpty(defaultValue: () -> String): String {
    return when {
        this == null -> defaultValue()
        this.isEmpty() -> defaultValue()
        else -> this
    }
}


/**
 * The callback runs only for non-empty text and receives it as a non-null String.
 */
inline fun String?.notEmpty(defaultValue: (String) -> Unit) {
    when {
        this == null -> {}
        this.isEmpty() -> {}
        else -> defaultValue(this)
    }
}
