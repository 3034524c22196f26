package com.alnolio.app.bean

import com.alnolio.app.http.BaseJSONObject

/**
 * A favourite goods row: the favourite's id (sent to delete it), the goods' numId (opens its
 * detail), and what the row shows.
 */
data class BaseGoodData(
    val id: String,
    val numId: String,
    val title: String?,
    val mainPicUrl: String?,
    val minPrice: String?
) {
    constructor(json: BaseJSONObject) : this(
        json.optString("id"),
        json.optString("numId"),
        json.optString("title"),
        json.optString("mainPicUrl"),
        json.optString("minPrice")
    )
}
