package com.alnolio.app.bean

/**
 * The parts of the legacy goods-detail model that the brand answer reuses: the brand, a page
 * module and a training material.
 */
class GoodsDetialModel {

    /** The brand of a goods detail: the brand, its profile and how many goods it has. */
    class BrandVOBean {
        var brand: BrandBean = BrandBean()
        var brandDetail: BrandDetailBean = BrandDetailBean()
        var itemCount: Int = 0

        /** A brand with its authorization terms. */
        data class BrandBean(
            val id: String = "",
            val chName: String? = null,
            val enName: String? = null,
            val alias: String? = null,
            val countryCn: String? = null,
            val description: String? = null,
            val websiteUrl: String? = null,
            val logoUrl: String? = null,
            val authorizePrice: Int = 0,
            val brandAuthorize: String? = null,
            val authorizedChannelList: MutableList<String>? = null,
            val qualifications: String? = null,
            val name: String? = null,
            val country: String? = null,
            val numId: String? = null
        )

        /** The brand's profile rows. */
        class BrandDetailBean {
            var localization: String? = null
            var targetCustomer: String? = null
            var enterStation: String? = null
            var slogan: String? = null
            var history: String? = null
            var coverCountry: String? = null
            var tmallShop: String? = null
            var delegateItemDesc: String? = null
            var story: String? = null
            var corporation: String? = null
            var groups: String? = null
        }
    }

    /** One day of a goods' whole-network figures (sales, search popularity, pay conversion). */
    class WholeNetworkDataVO {
        var date: Long = 0
        var taobaoSaleCount: String = "0"
        var formatTaobaoSaleCount: String? = null
        var searchPopularityFor7day: String = "0"
        var formatSearchPopularityFor7day: String? = null
        var payConvertRateFor7day: String? = null
        var payConvertRateDouble: Double = 0.0
    }

    class ItemVOBean {
        /** A web module of a page: its title and address. */
        data class ModuleVOSBean(
            val name: String?,
            val url: String?
        )
    }

    class ItemMaterialVOListBean {
        lateinit var metarial: MetarialBean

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
