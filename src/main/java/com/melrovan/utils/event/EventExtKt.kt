/*
 * Wraps LiveEventBus so events travel over string keys, with lifecycle-bound observers and typed
 * posts. When a key is empty, the payload type's Java class name becomes the key, so a poster and
 * an observer of the same type meet on one channel; String payloads have no such default and need
 * an explicit key. Each observer registers an untyped Observer<Any> and casts every delivered
 * value to the expected type, so two types sharing a key fail at delivery. Sticky variants also
 * receive the last value posted before registration.
 */
@file:JvmName("EventExtKt")

package com.melrovan.utils.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

inline fun <reified T> LifecycleOwner.eventObserve(
        defaultKey: String = "",
        isSticky: Boolean = false,
        noinline onChanged: (T) -> Unit
) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var key = defaultKey
    if (key.isEmpty())
        // A reified Int resolves to java.lang.Integer here, so eventObserve<Int>() listens on the
        // same key as intObserve("") and "".eventPost(someInt).
        key = if (T::class.java.name == String::class.java.name)
            throw IllegalArgumentException("观察数据为String时，默认key不能为空") else T::class.java.name
    if (key.length <= 0)
        throw NullPointerException("观察数据不可为空")
    /************************ 非String长度不可能为0，不存在空 ************************/

    Observer<Any> {
        // The reified cast is checked: a value of another type posted on this key throws
        // ClassCastException inside the observer.
        onChanged(it as T)
    }.apply {
        // observeSticky delivers the most recent value for this key as soon as the owner is
        // active; observe only receives later posts.
        if (isSticky)
            LiveEventBus.get<Any>(key).observeSticky(this@eventObserve, this)
        else
            LiveEventBus.get<Any>(key).observe(this@eventObserve, this)
    }
}

inline fun <reified T> LifecycleOwner.eventObserveSticky(
        defaultKey: String = "",
        noinline onChanged: (T) -> Unit
) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var key = defaultKey
    if (key.isEmpty())
        key = if (T::class.java.name == String::class.java.name)
            throw IllegalArgumentException("观察数据为String时，默认key不能为空") else T::class.java.name
    if (key.length <= 0)
        throw NullPointerException("观察数据不可为空")
    /************************ 非String长度不可能为0，不存在空 ************************/

    Observer<Any> {
        onChanged(it as T)
    }.apply {
        // Same key rules as eventObserve, but registration is always sticky.
        LiveEventBus.get<Any>(key).observeSticky(this@eventObserveSticky, this)
    }
}


/**
 * The receiver is the key. With an empty key the static type T names the channel, so a subclass
 * posted through a supertype-typed variable reaches supertype observers, not observers of the
 * subclass.
 */
inline fun <reified T> String.eventPost(value: T) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var key = this
    if (key.isEmpty()) {
        if (value is String)
            throw IllegalArgumentException("发送数据为String时，key不能为空")
        key = T::class.java.name
    }
    /************************ 非String长度不可能为0，不存在空 ************************/
    LiveEventBus.get<Any>(key).post(value)
}

fun stringPost(key: String, value: String = "") {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var mKey = key
    if (mKey.isEmpty()) {
        // value is always a String, so an empty key always throws; stringPost needs an explicit
        // key.
        if (value is String)
            throw IllegalArgumentException("发送数据为String时，key不能为空")
        mKey = String::class.java.name
    }
    /************************ 非String长度不可能为0，不存在空 ************************/
    LiveEventBus.get<Any>(mKey).post(value)
}

fun intPost(key: String, value: Int = 0) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    if (key.length <= 0)
        // An empty key is rejected here, so intPost cannot use the java.lang.Integer default that
        // eventPost and intObserve offer.
        throw IllegalArgumentException("发送数据为Int时，key不能为空")

    var mKey = key
    if (mKey.isEmpty()) {
        if ((value as Any) is String)
            throw IllegalArgumentException("发送数据为String时，key不能为空")
        mKey = Int::class.javaObjectType.name
    }
    /************************ 非String长度不可能为0，不存在空 ************************/
    LiveEventBus.get<Any>(mKey).post(value)
}


fun LifecycleOwner.stringObserve(key: String, onChanged: (String) -> Unit) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var mKey = key
    if (mKey.isEmpty()) {
        // The condition compares String with itself and is always true, so an empty key always
        // throws here.
        mKey = if (String::class.java.name == String::class.java.name)
            throw IllegalArgumentException("观察数据为String时，默认key不能为空")
        else
            String::class.java.name
    }
    if (mKey.length <= 0)
        throw NullPointerException("观察数据不可为空")
    /************************ 非String长度不可能为0，不存在空 ************************/

    Observer<Any> {
        // Throws ClassCastException if a non-String value was posted on this key.
        onChanged(it as String)
    }.apply {
        LiveEventBus.get<Any>(mKey).observe(this@stringObserve, this)
    }
}

fun LifecycleOwner.stringObserveSticky(key: String, onChanged: (String) -> Unit) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var mKey = key
    if (mKey.isEmpty()) {
        mKey = if (String::class.java.name == String::class.java.name)
            throw IllegalArgumentException("观察数据为String时，默认key不能为空")
        else
            String::class.java.name
    }
    if (mKey.length <= 0)
        throw NullPointerException("观察数据不可为空")
    /************************ 非String长度不可能为0，不存在空 ************************/

    Observer<Any> {
        onChanged(it as String)
    }.apply {
        LiveEventBus.get<Any>(mKey).observeSticky(this@stringObserveSticky, this)
    }
}

fun LifecycleOwner.intObserve(key: String, onChanged: (Int) -> Unit) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var mKey = key
    if (mKey.isEmpty()) {
        // Int is never String, so an empty key falls back to java.lang.Integer.
        mKey = if (Int::class.javaObjectType.name == String::class.java.name)
            throw IllegalArgumentException("观察数据为String时，默认key不能为空")
        else
            Int::class.javaObjectType.name
    }
    if (mKey.length <= 0)
        throw NullPointerException("观察数据不可为空")
    /************************ 非String长度不可能为0，不存在空 ************************/

    Observer<Any> {
        onChanged(it as Int)
    }.apply {
        LiveEventBus.get<Any>(mKey).observe(this@intObserve, this)
    }
}

fun LifecycleOwner.intObserveSticky(key: String, onChanged: (Int) -> Unit) {
    /************************ 非String长度不可能为0，不存在空 ************************/
    var mKey = key
    if (mKey.isEmpty()) {
        mKey = if (Int::class.javaObjectType.name == String::class.java.name)
            throw IllegalArgumentException("观察数据为String时，默认key不能为空")
        else
            Int::class.javaObjectType.name
    }
    if (mKey.length <= 0)
        throw NullPointerException("观察数据不可为空")
    /************************ 非String长度不可能为0，不存在空 ************************/

    Observer<Any> {
        onChanged(it as Int)
    }.apply {
        // Sticky: on registration the last Int posted on this key is delivered at once.
        LiveEventBus.get<Any>(mKey).observeSticky(this@intObserveSticky, this)
    }
}

/**
 * stringPost(key, value) with the key as receiver.
 */
@JvmName("stringPostOf")
fun String.stringPost(value: String = "") = stringPost(this, value)

/**
 * intPost(key, value) with the key as receiver.
 */
@JvmName("intPostOf")
fun String.intPost(value: Int = 0) = intPost(this, value)
