/*
 * Holds one mall commodity record and derives a display title from it. title() builds the string
 * on first use and caches it in _title. SKU-bound items join the tab name, flavor name and units
 * with ' - ', and other items use title. tab and _title live in the class body, so equals,
 * hashCode, copy and toString leave them out.
 */
package com.melrovan.commonlib.bean.mall

/**
 * @description 商品数据
 */
data class CommodityBean(
    val id: String,

    /**
     * 商品标题
     */
    val title: String?,

    /**
     * 商品ID
     */
    val numId: String?,

    /**
     * 供应链商品ID
     */
    val itemId: String?,

    /**
     * 相关商品ID
     */
    val itemNumId: String?,

    /**
     * 类别ID
     */
    val categoryId: String?,

    /**
     * 类别名称
     */
    val categoryName: String?,

    /**
     * 规格
     */
    val specification: String?,

    /**
     * 主图
     */
    val mainPicUrl: String?,

    /**
     * 商品类型
     */
    val bindType: String,

    /**
     * 状态
     */
    val statusEnum: String?,

    /**
     * 商品价格
     */
    val discountAfterPrice: String,

    /**
     * 商品原价
     */
    val discountBeforePrice: String?,

    /**
     * 商品口味Id
     */
    val flavorId: String?,

    /**
     * 商品口味
     */
    var flavorName: String?,

    val flavorTuneName: String?,

    /**
     * 商品口味描述
     */
    val flavorDescription: String?,

    /**
     * 商品单位
     */
    val units: String?,

    /**
     * 最大额度
     */
    val maxCredit: String?,

    /**
     * 积分
     */
    val integral: String?,

    /**
     * 热卖
     */
    val isHot: String?,

    /**
     * 是否新品
     */
    val newStatus: Boolean?,

    /**
     * 商品是否隐藏
     */
    val hiddenStatus: Boolean?,

    /**
     * 活动商品
     */
    val activitySkuId: String,

    /**
     * 活动库存
     */
    val activityStock: Int,

    /**
     * 关联活动类型
     */
    val associatedActivityType: String,

    /**
     * 关联活动Id
     */
    val associatedActivityId: String,

    /**
     * 关联活动记录Id
     */
    val associatedActivityRecordId: String?
) {
    /** 组合标题，中间用 '-'连接 **/
    private var _title: String? = null
    /**
     * The title is rebuilt only while the cache is null or empty, so a non-empty result ignores
     * later changes to flavorName or tab, and an empty result is rebuilt on every call.
     */
    fun title(): String {
        if (_title.isNullOrEmpty()) {
            _title = if (this.bindType == "SKU") {
                val sb = StringBuilder()
                // Example: tab 'Coffee', flavor 'Latte' and units 'cup' give 'Coffee - Latte -
                // cup'; with no tab and no flavor the result is ' - cup'.
                tab?.name?.let {
                    sb.append(it).append(" - ")
                }
                if (flavorName.isNullOrEmpty().not()) {
                    sb.append(flavorName)
                }
                if (units.isNullOrEmpty().not()) {
                    sb.append(" - ").append(units)
                }
                sb.toString()
            } else {
                // A null title and an empty title both give an empty string.
                title?.let { if (it.isEmpty()) "" else title } ?: ""
            }
        }

        return _title ?: ""
    }

    var tab: CommodityTabBean? = null
}
