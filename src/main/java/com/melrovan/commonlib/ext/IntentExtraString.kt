/*
 * Property delegate that reads and writes a nullable String extra on an Intent. The extra's key is
 * the constructor key, or the property's own name when no key is given. Its operators take an
 * Intent receiver.
 */
package com.melrovan.commonlib.ext

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * 如果你希望为属性使用的key不同于属性名称(key指的是在Intent存取数据时的key值)
 */
class IntentExtraString(private val key: String? = null) {
    private fun getExtraName(property: KProperty<*>) = key ?: property.name

    operator fun getValue(intent: Intent, property: KProperty<*>): String? =
        intent.getStringExtra(getExtraName(property))

    operator fun setValue(intent: Intent, property: KProperty<*>, value: String?) {
        intent.putExtra(getExtraName(property), value)
    }
}
