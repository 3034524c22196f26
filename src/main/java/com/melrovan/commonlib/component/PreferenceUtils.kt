/*
 * Wraps one private SharedPreferences file for plain keyed reads and writes, plus a few named
 * keys: the seller flag, the cart count and a set of SKU ids that have arrival reminders.
 */
package com.melrovan.commonlib.component

import android.content.Context
import android.content.SharedPreferences
import com.melrovan.commonlib.base.BaseApplication

/**
 * Login and app state kept in the app's "preference" SharedPreferences.
 */
object PreferenceUtils {

    private const val NAME = "preference"
    private const val KEY_IS_SELLER = "isSeller"
    private const val KEY_CART_NUMBER = "cartNumber"
    private const val KEY_ARRIVE_ALL = "arriveAll"

    /**
     * Looked up on each access through BaseApplication's context, so BaseApplication.onCreate must
     * have run first.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    @JvmStatic
    fun setIsSeller(isSeller: Boolean) {
        saveBoolean(KEY_IS_SELLER, isSeller)
    }

    @JvmStatic
    fun getCartNumber(): Int = sp.getInt(KEY_CART_NUMBER, 0)

    /**
     * Remembers that an arrival reminder was set for the SKU id.
     */
    @JvmStatic
    fun saveArriveAllStr(id: String) {
        // A new set is written each time: stored {a} with id b gives {a, b}, and an id already
        // present leaves the set unchanged. apply writes to disk in the background.
        val saved = sp.getStringSet(KEY_ARRIVE_ALL, emptySet()).orEmpty()
        sp.edit().putStringSet(KEY_ARRIVE_ALL, saved + id).apply()
    }

    @JvmStatic
    fun isArriveSaved(id: String): Boolean =
        sp.getStringSet(KEY_ARRIVE_ALL, emptySet()).orEmpty().contains(id)
}
