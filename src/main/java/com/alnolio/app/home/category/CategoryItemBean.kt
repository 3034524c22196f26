package com.alnolio.app.home.category

import java.io.Serializable

/**
 * A top-level category whose blocks are held in detailObj. Its only var field is selected, which
 * defaults to false.
 */
data class CategoryItemBean(
        val id: String,
        val name: String,
        val status: String,
        val sort: String,
        val operator: String,
        val operatorId: String,
        val detailObj: MutableList<CategoryInnerItemBean>,
        var selected: Boolean = false,
    ):Serializable
