package com.alnolio.app.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The older goods detail (app/item/detailV2 "model"), read from its JSON: the goods, its brand,
 * the promotions, packages, samples, whole-network data, materials and the sku lists (kept as
 * JSON for the sku screen).
 */
public class GoodsDetailData {
    private static final Gson GSON = new Gson();

    public DetailItemVO itemVO;
    public String itemVOStr;
    public GoodsDetialModel.BrandVOBean brandVO;
    public String itemStatus;
    public String memberLevelUpUrl;
    public Suppliers suppliers;
    public JSONArray skuAVOList;
    public JSONArray skuBVOList;
    public List<PackageInfoModel.ActivityPackageInfoBean> activityPackageInfoList;
    public List<ActivityInfoModel> activityInfoList;
    public List<ActivityInfoModel> buyGiftSkuList;
    public List<SampleInfo> activitySampleInfoList;
    public List<GoodsDetialModel.WholeNetworkDataVO> dataList;
    public List<GoodsDetialModel.ItemMaterialVOListBean> itemMaterialVOList;

    public GoodsDetailData(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JSONObject item = json.optJSONObject("itemVO");
        itemVOStr = item == null ? "{}" : item.toString();
        itemVO = GSON.fromJson(itemVOStr, DetailItemVO.class);
        JSONObject brand = json.optJSONObject("brandVO");
        brandVO = brand == null ? new GoodsDetialModel.BrandVOBean() : GSON.fromJson(brand.toString(), GoodsDetialModel.BrandVOBean.class);
        itemStatus = json.optString("itemStatus");
        memberLevelUpUrl = json.optString("memberLevelUpUrl");
        JSONObject supplier = json.optJSONObject("suppliers");
        suppliers = supplier == null ? null : GSON.fromJson(supplier.toString(), Suppliers.class);
        skuAVOList = json.optJSONArray("skuAVOList");
        skuBVOList = json.optJSONArray("skuBVOList");
        activityPackageInfoList = list(json, "activityPackageInfoList", new TypeToken<List<PackageInfoModel.ActivityPackageInfoBean>>() {}.getType());
        activityInfoList = list(json, "activityInfoList", new TypeToken<List<ActivityInfoModel>>() {}.getType());
        buyGiftSkuList = list(json, "buyGiftSkuList", new TypeToken<List<ActivityInfoModel>>() {}.getType());
        activitySampleInfoList = list(json, "activitySampleInfoList", new TypeToken<List<SampleInfo>>() {}.getType());
        dataList = list(json, "dataList", new TypeToken<List<GoodsDetialModel.WholeNetworkDataVO>>() {}.getType());
        itemMaterialVOList = list(json, "itemMaterialVOList", new TypeToken<List<GoodsDetialModel.ItemMaterialVOListBean>>() {}.getType());
    }

    /** The array under key, or an empty list when it is missing. */
    private static <T> List<T> list(JSONObject json, String key, Type type) {
        JSONArray array = json.optJSONArray(key);
        List<T> result = array == null ? null : GSON.<List<T>>fromJson(array.toString(), type);
        return result == null ? new ArrayList<>() : result;
    }

    /** The supplier of the goods; deliveryType goes into the browsing history. */
    public static class Suppliers {
        public String deliveryType;
    }

    /** A sample of the goods that shops may apply for until endTime. */
    public static class SampleInfo {
        public String numId;
        public String picUrl;
        public String introduction;
        public int storage;
        public String applyStatus;
        public String endTime;
    }
}
