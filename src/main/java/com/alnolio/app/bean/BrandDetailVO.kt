/*
 * Holds one brand's details with its materials and items, where itemList and priceRangeVO may be
 * null.
 */
package com.alnolio.app.bean

data class BrandDetailVO(
    var singleBrandVO: SingleBrandVO,
    var materialList: List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean>,
    var itemList: List<GoodItemVO>?,
    var follow: Int,
    var priceRangeVO: PriceRangeVO?
)
