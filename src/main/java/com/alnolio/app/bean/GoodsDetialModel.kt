package com.alnolio.app.bean

/**
 * The parts of the legacy goods-detail model that the brand answer reuses: the brand, a page
 * module and a training material.
 */
class GoodsDetialModel {

    class BrandVOBean {
        /** A brand with its authorization terms. */
        data class BrandBean(
            val id: String,
            val chName: String?,
            val enName: String?,
            val alias: String?,
            val countryCn: String?,
            val description: String?,
            val websiteUrl: String?,
            val logoUrl: String?,
            val authorizePrice: Int,
            val brandAuthorize: String?,
            val authorizedChannelList: MutableList<String>?,
            val qualifications: String?
        )
    }

    class ItemVOBean {
        /** A web module of a page: its title and address. */
        data class ModuleVOSBean(
            val name: String?,
            val url: String?
        )
    }

    class ItemMaterialVOListBean {
        /** A training material (article or video); event is what a tap on it fires. */
        data class MetarialBean(
            val id: String?,
            val title: String?,
            val coverUrl: String?,
            val url: String?,
            var event: String?
        )
    }
}
