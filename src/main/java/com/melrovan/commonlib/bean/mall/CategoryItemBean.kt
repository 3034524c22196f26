/*
 * Serializable category with string fields and content blocks; Gson reads items from the JSON key
 * detailObj, and the mutable selected flag starts false.
 */
package com.melrovan.commonlib.bean.mall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryItemBean(
    val id: String,
    val name: String,
    val status: String,
    val sort: String,
    val operator: String,
    val operatorId: String,
    @SerializedName("detailObj")
    val items: List<CategoryContentItem>,

    var selected: Boolean = false
) : Serializable
