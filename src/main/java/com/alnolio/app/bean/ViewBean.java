/*
 * Holds the data of one brand-page section for a multi-type list adapter. getItemType, required by
 * MultiItemEntity, returns whatever itemType was last set, and the adapter picks the section's
 * layout by that value. The setter of the item type decides which other fields matter: a section
 * of one kind fills only its own fields and leaves the rest null, so a renderer reads just the
 * fields of its type.
 */
package com.alnolio.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One section of the brand page, by itemType: a picture carousel (urls), a web module (title,
 * url), training materials, or a goods grid.
 */
public class ViewBean implements MultiItemEntity {

    /**
     * Defaults to 0 until setItemType is called, so a bean that was never given a type reports
     * type 0 to the adapter.
     */
    private int itemType;
    private String title;
    private String url;
    private List<String> urls;
    private List<GoodItemVO> goodItemVOS;
    /**
     * Materials, brand and whole-network data reuse nested types of GoodsDetialModel, so a section
     * carries them in the same shape as the goods detail data.
     */
    private List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> itemMaterialVOList;
    private GoodsDetialModel.BrandVOBean brandVOBean;
    private List<GoodsDetialModel.WholeNetworkDataVO> wholeNetworkDataVO;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<GoodItemVO> getGoodItemVOS() {
        return goodItemVOS;
    }

    public void setGoodItemVOS(List<GoodItemVO> goodItemVOS) {
        this.goodItemVOS = goodItemVOS;
    }

    public List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> getItemMaterialVOList() {
        return itemMaterialVOList;
    }

    public void setItemMaterialVOList(List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> itemMaterialVOList) {
        this.itemMaterialVOList = itemMaterialVOList;
    }

    public GoodsDetialModel.BrandVOBean getBrandVOBean() {
        return brandVOBean;
    }

    public void setBrandVOBean(GoodsDetialModel.BrandVOBean brandVOBean) {
        this.brandVOBean = brandVOBean;
    }

    public List<GoodsDetialModel.WholeNetworkDataVO> getWholeNetworkDataVO() {
        return wholeNetworkDataVO;
    }

    public void setWholeNetworkDataVO(List<GoodsDetialModel.WholeNetworkDataVO> wholeNetworkDataVO) {
        this.wholeNetworkDataVO = wholeNetworkDataVO;
    }
}
