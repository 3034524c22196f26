package com.melrovan.commonlib.hybird.h5

import android.net.Uri
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melrovan.commonlib.router.app.routes.PageItemSeq

/**
 * 获取子对象[key]，如果不存在/为 null/类型不对 -> 返回 null
 */
fun JsonObject.optObj(key: String): JsonObject? {
    // Gson returns null for an absent key but JsonNull for an explicit null, so both are checked.
    val e = this.get(key) ?: return null
    return if (e.isJsonNull || !e.isJsonObject) null else e.asJsonObject
}

/**
 * 获取字符串字段，如果不存在/为 null/非法 -> 返回 [default]
 * 如果元素本身是原子类型（字符串/数字/布尔），返回对应的字符串；
 * 如果是对象/数组，返回其 JSON 文本表示（可能很长）。
 */
fun JsonObject.optString(key: String, default: String = ""): String {
    val e = this.get(key) ?: return default
    if (e.isJsonNull) return default
    // Any exception while reading falls back to default instead of propagating.
    return runCatching {
        if (e.isJsonPrimitive) e.asJsonPrimitive.asString else e.toString()
    }.getOrElse { default }
}

/**
 * 获取整型字段，如果不存在/为 null/转换失败 -> 返回 [default]
 */
fun JsonObject.optInt(key: String, default: Int = 0): Int {
    val e = this.get(key) ?: return default
    return e.optIntValue(default)
}

/**
 * 获取数组字段，如果不存在/为 null/类型不对 -> 返回 null
 */
private fun JsonObject.optArray(key: String): JsonArray? {
    val e = this.get(key) ?: return null
    return if (e.isJsonNull || !e.isJsonArray) null else e.asJsonArray
}

/**
 * 内部用：把元素转字符串，保证非 null
 */
private fun JsonElement.optStringValue(default: String = ""): String {
    if (this.isJsonNull) return default
    return runCatching {
        if (this.isJsonPrimitive) this.asJsonPrimitive.asString else this.toString()
    }.getOrElse { default }
}

/**
 * 把 memberDayBuyReq.childSkuList 解析为 List<PageItemSeq>
 *
 * 字段要求：
 * - skuId: String；缺失/null -> ""
 * - activitySkuId: String；缺失/null -> ""
 * - groupNum: String；缺失/null -> ""
 * - skuCount: Int；缺失/null/非数字 -> 默认 1
 *
 * memberDayBuyReq 或 childSkuList 缺失/类型不符 -> 返回 emptyList()；
 * 不是对象的条目会被跳过
 */
fun JsonObject.parseChildSkuListToPageItemSeq(): List<PageItemSeq> {
    // 1) 定位 memberDayBuyReq
    val memberDayBuyReq = this.optObj("memberDayBuyReq") ?: return emptyList()

    // 2) 取 childSkuList 数组
    val childSkuArray = memberDayBuyReq.optArray("childSkuList") ?: return emptyList()

    // 3) 逐个转换
    val list = ArrayList<PageItemSeq>(childSkuArray.size())
    for (i in 0 until childSkuArray.size()) {
        val elem = childSkuArray[i]
        // Null and non-object entries are dropped, so the result can be shorter than the array.
        if (elem.isJsonNull || !elem.isJsonObject) {
            // 单个条目不合法：跳过这一条
            continue
        }
        val obj = elem.asJsonObject
        val sequence = PageItemSeq(
            skuId = obj.get("skuId")?.optStringValue() ?: "",
            activitySkuId = obj.get("activitySkuId")?.optStringValue() ?: "",
            groupNum = obj.get("groupNum")?.optStringValue() ?: "",
            skuCount = obj.get("skuCount")?.optIntValue(1) ?: 1
        )
        list.add(sequence)
    }
    return list
}

/**
 * 内部用：安全地把 JsonElement 当作 Int 解析
 * - 数字/可转字符串的数字 -> 具体整型
 * - 布尔值按 true=1,false=0
 * - 其它 -> default
 */
private fun JsonElement.optIntValue(default: Int = 0): Int {
    if (this.isJsonNull) return default
    return runCatching {
        if (this.isJsonPrimitive) {
            val p = this.asJsonPrimitive
            when {
                // A numeric 2.7 truncates to 2, while the string "2.7" fails toIntOrNull and
                // yields default.
                p.isNumber -> p.asInt
                p.isString -> p.asString.toIntOrNull() ?: default
                p.isBoolean -> if (p.asBoolean) 1 else 0
                else -> default
            }
        } else default
    }.getOrElse { default }
}

private fun safeParseUri(url: String?): Uri? {
    // Null or blank input is trimmed first and gives null without parsing.
    val s = url?.trim().orEmpty()
    if (s.isEmpty()) return null
    return runCatching { Uri.parse(s) }.getOrNull()
}

private fun getQueryParam(url: String?, name: String, default: String = ""): String {
    val uri = safeParseUri(url) ?: return default
    val v = runCatching { uri.getQueryParameter(name) }.getOrNull()
    // A blank value is treated like an absent one and returns default.
    return if (v.isNullOrBlank()) default else v
}

private fun getAllQueryParams(url: String?): Map<String, String> {
    val uri = safeParseUri(url) ?: return emptyMap()
    val names = runCatching { uri.queryParameterNames }.getOrDefault(emptySet())
    // Names without a value map to ""; for repeated names only the first value is kept.
    return names.associateWith { k ->
        runCatching { uri.getQueryParameter(k) }.getOrNull().orEmpty()
    }
}
