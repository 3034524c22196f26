/*
 * Null-tolerant text helpers: emptiness and content equality, a millisecond time formatted in the
 * device's time zone, a mobile-number pattern check, and concatenation that drops nulls.
 */
package com.melrovan.commonlib.utis

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /**
     * Compares contents, so two nulls are equal and a String equals a StringBuilder holding the
     * same characters.
     */
    @JvmStatic
    fun equals(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun conversionTime(time: Long): String? =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    @JvmStatic
    fun isMobileNumber(phone: String?): Boolean = phone != null && Regex("^1\\d{10}$").matches(phone)

    @JvmStatic
    fun StringApend(prefix: String?, value: Any?): String = prefix.orEmpty() + (value?.toString() ?: "")
}
