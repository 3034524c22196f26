package com.alnolio.app.bean

/**
 * A page of a goods list by type (new, top, inventory): the goods, the total count and the list's
 * banner picture.
 */
data class ItemListVoModel(
    val itemListVOList: MutableList<GoodItemVO>,
    val total: Int,
    val productManagerVo: ProductManagerVo
) {
    /** The list's settings; appImgAddress is its banner picture. */
    data class ProductManagerVo(val appImgAddress: String?)
}
