package com.melrovan.commonlib.utis

/**
 * 将源字符串中查找的子串替换为指定的字符串 然后返回
 *
 * @param str       源字符串
 * @param aimString 需要查找并隐藏的字符串
 * @param replace   用于替换的字符串
 * @return 替换后的字符串，未找到时返回源字符串
 */
fun replaceCharAtIndex(str: String, aimString: String, replace: String = "*"): String {
    // The mask has the same length as aimString, e.g. "1234" becomes "****". Every occurrence is
    // replaced.
    var replaceString = ""
    for (i in aimString.indices) {
        replaceString += replace
    }
    //匹配替换即可
    return if (str.contains(aimString) ) str.replace(aimString, replaceString) else str
}

/**
 * Only these exact spellings count as zero, so "0.000" does not.
 */
fun String?.isZero() = this == null || this == "0" || this == "0.0" || this == "0.00" || this == ""
fun String?.isNotZero() = !isZero()
