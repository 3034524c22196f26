package com.alnolio.app.bean

/**
 * 品牌下挂载的信息
 * @param brand 品牌数据
 * @param brandDetail 详情
 * @param brandModuleList 模块列表
 * @param itemCount 商品数量
 */
data class SingleBrandVO(
    val brand: GoodsDetialModel.BrandVOBean.BrandBean,
    val brandDetail: BrandDetail?,
    val brandModuleList: List<GoodsDetialModel.ItemVOBean.ModuleVOSBean>,
    val itemCount: Int,
)
