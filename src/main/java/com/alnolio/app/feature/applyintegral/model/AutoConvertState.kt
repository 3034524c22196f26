/*
 * Non-null state for the auto-exchange screen with every field defaulting to empty; both helpers
 * read only shopItem.auditStatus.
 */
package com.alnolio.app.feature.applyintegral.model

data class AutoConvertState(
    val steps: List<String> = emptyList(),
    val orderRequirement: String = "",
    val orderStartTime: String = "",
    val shopNames : List<String> = emptyList(),
    val shopItem: ShopItem = ShopItem()
){

    /**
     * UNBOUND and EXPIRED both count as unbound; a null or empty status does not.
     */
    fun isUnBind(): Boolean =  shopItem.auditStatus == "UNBOUND"
            || shopItem.auditStatus == "EXPIRED"

    fun statueStr(): String {
        // A null or unlisted status falls through to unKnown.
        return  when(shopItem.auditStatus) {
            "PASSED" -> "已绑定"
            "EXPIRED" -> "绑定已失效"
            "REJECTED" -> "审核失败"
            "UNBOUND" -> "未绑定"
            "AUDITING" -> "审核中"
            else -> "unKnown"
        }
    }
}
