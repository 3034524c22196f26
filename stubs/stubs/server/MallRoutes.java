/*
 * Backend stand-in server: handlers of the store (home page, hot list, categories, goods detail,
 * favourites, coupons), the cart, buy-now, orders and payment, addresses and the credit exchange.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class MallRoutes extends Handlers {
    private static final Map<String, String> STATUS_FILTER = Map.of("1", "UNPAYED", "2", "UNDELIVERED", "3", "UNRECEIVED", "5", "RECEIVED");
    private static final Map<String, String> STATUS_TEXT = Map.of("UNPAYED", "待付款", "UNDELIVERED", "待发货",
            "UNRECEIVED", "待收货", "RECEIVED", "已完成", "CANCELED", "已取消");

    MallRoutes(Routes routes) {
        super(routes);
        auth("api/new/coupon/myCoupon", this::myCoupons);
        auth("api/new/coupon/receiveCoupon", this::receiveCoupon);
        auth("api/new/coupon/myStoreCoupon", this::myStoreCoupons);
        open("app/homepageV6", r -> storeHome());
        open("api/item/getHotListV3", this::hotList);
        open("api/item/getCategoryList", r -> categories());
        open("app/itemGroupV2", this::itemGroup);
        open("app/item/detailV3", this::goodsDetail);
        open("app/item/detailV2", this::goodsDetail);
        auth("app/purchase/favorite/add", this::favoriteAdd);
        auth("app/purchase/favorite/delete", this::favoriteDelete);
        auth("app/purchase/favorite/listV2", this::favoriteList);
        auth("api/cart/index", r -> cartBean(r.userId, false));
        auth("api/cart/getCount", r -> s.cart(r.userId).size());
        auth("api/cart/add", this::cartAdd);
        auth("api/cart/calculate", this::cartCalculate);
        auth("api/cart/delete", this::cartDelete);
        auth("api/cart/checkout", this::cartCheckout);
        auth("api/cart/buyNow", this::buyNow);
        auth("api/cart/getPostagePrice", this::postagePrice);
        auth("form/token", r -> token("idempotentToken"));
        auth("api/order/detailV2", this::orderDetail);
        auth("api/order/createV2", this::orderCreate);
        auth("api/order/list", this::orderList);
        auth("api/order/cancel", this::orderCancel);
        auth("api/pay/applyPay", this::pay);
        auth("pay/integral/applyPay", this::integralPay);
        auth("api/order/get-statics", this::orderCounts);
        auth("app/purchase/address/list", r -> s.addressesOf(r.userId));
        auth("app/purchase/address/save", this::addressSave);
        auth("app/purchase/address/delete", this::addressDelete);
        auth("app/purchase/address/default", this::addressDefault);
        open("api/item/exchangeItemList", this::exchangeList);
        auth("api/item/exchangeItem", this::exchangeDetail);
        for (JsonElement e : s.seed.has("userCoupons") ? s.seed.getAsJsonArray("userCoupons") : new JsonArray()) {
            JsonObject u = e.getAsJsonObject();
            JsonObject c = grantCoupon(str(u, "userId"), str(u, "couponId"));
            for (String k : new String[]{"status", "useEndTime", "endTime"}) if (u.has(k)) c.addProperty(k, str(u, k));
        }
    }

    private JsonObject coupon(String couponId) {
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "couponId").equals(couponId)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> couponsOf(String userId) {
        return s.coupons.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Gives the user a coupon of the seed's kind couponId (also a game's prize). */
    JsonObject grantCoupon(String userId, String couponId) {
        JsonObject c = coupon(couponId);
        if (c == null) throw new Fail(BAD_REQUEST, "优惠券不存在");
        JsonObject o = newCoupon(c);
        couponsOf(userId).add(o);
        return o;
    }

    /** A coupon of the seed's kind c as the user holds it. */
    private JsonObject newCoupon(JsonObject c) {
        String couponId = str(c, "couponId");
        JsonObject o = new JsonObject();
        String uid = s.nextId("uc");
        o.addProperty("id", uid);
        o.addProperty("couponDiscount", str(c, "discount"));
        o.addProperty("feeRule", "满" + str(c, "threshold") + "可用");
        JsonArray desc = new JsonArray();
        desc.add(str(c, "name"));
        o.add("descriptions", desc);
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("endTime", now.plusDays(30).format(TIME));
        o.addProperty("useBeginTime", now.format(TIME));
        o.addProperty("useEndTime", now.plusDays(30).format(TIME));
        o.addProperty("isOverdue", 0);
        o.addProperty("activityCouponType", "");
        o.addProperty("couponType", str(c, "couponType").isEmpty() ? "PLATFORM" : str(c, "couponType"));
        o.addProperty("useType", "ALL");
        o.addProperty("isColl", true);
        o.addProperty("isUsed", false);
        o.addProperty("uid", uid);
        o.addProperty("name", str(c, "name"));
        o.addProperty("promotionCouponUid", couponId);
        o.addProperty("code", uid.toUpperCase());
        o.addProperty("status", "UNUSED");
        o.add("storeNames", null);
        o.add("storeList", null);
        o.add("unionStatus", null);
        return o;
    }

    /**
     * The user's coupons of a couponType (PLATFORM, ITEM, INTEGRAL, POSTAGE: usable ones; USED;
     * EXPIRED: past their use end), all with none; UNCLAIMED: the seed's kinds not received yet.
     */
    private Object myCoupons(Req r) {
        JsonArray out = new JsonArray();
        String status = r.str("status");
        String type = r.str("couponType");
        String now = LocalDateTime.now().format(TIME);
        if ("UNCLAIMED".equals(type)) {
            for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
                boolean held = false;
                for (JsonObject c : couponsOf(r.userId)) held |= str(c, "promotionCouponUid").equals(str(e.getAsJsonObject(), "couponId"));
                if (!held) out.add(newCoupon(e.getAsJsonObject()));
            }
        }
        for (JsonObject c : couponsOf(r.userId)) {
            boolean expired = str(c, "useEndTime").compareTo(now) < 0;
            String state = "USED".equals(str(c, "status")) ? "USED" : expired ? "EXPIRED" : "UNUSED";
            c.addProperty("isOverdue", expired ? 1 : 0);
            c.addProperty("unionStatus", "UNUSED".equals(state) ? "USABLE" : state);
            if (!status.isEmpty() && !status.equals(str(c, "status"))) continue;
            boolean match = type.isEmpty() || ("USED".equals(type) || "EXPIRED".equals(type) ? type.equals(state)
                    : "UNUSED".equals(state) && type.equals(str(c, "couponType")));
            if (match) out.add(c);
        }
        r.total = out.size();
        return page(out, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    /** The user's store coupons (shown as a QR code at the store), all on one page. */
    private Object myStoreCoupons(Req r) {
        JsonArray list = new JsonArray();
        String now = LocalDateTime.now().format(TIME);
        for (JsonElement e : s.seed.has("storeCoupons") ? s.seed.getAsJsonArray("storeCoupons") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "userId").equals(r.userId)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"uid", "name", "promotionCouponUid", "code", "endTime", "storeNames"}) o.addProperty(k, str(c, k));
            o.add("descriptions", c.get("descriptions"));
            o.add("storeList", c.get("storeList"));
            boolean expired = str(c, "endTime").compareTo(now) < 0;
            o.addProperty("status", expired ? "EXPIRED" : "UNUSED");
            o.addProperty("unionStatus", expired ? "EXPIRED" : "USABLE");
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("parameterType", "");
        out.addProperty("parameterValue", "");
        out.add("myStoreCouponListVOS", list);
        return out;
    }

    private Object receiveCoupon(Req r) {
        String ids = r.str("couponIds").isEmpty() ? r.str("couponId") : r.str("couponIds");
        if (ids.isEmpty()) throw new Fail(BAD_REQUEST, "请选择优惠券");
        for (String id : ids.split(",")) {
            for (JsonObject c : couponsOf(r.userId)) {
                if (str(c, "promotionCouponUid").equals(id.trim())) throw new Fail(BAD_REQUEST, "已领取过该优惠券");
            }
            grantCoupon(r.userId, id.trim());
        }
        return "领取成功";
    }

    private Object storeHome() {
        JsonObject out = new JsonObject();
        JsonArray main = new JsonArray();
        for (JsonObject a : activities("MALL_BANNER")) main.add(mallBanner(a));
        out.add("bannerVOList", main);
        List<JsonObject> second = activities("MALL_SECOND_BANNER");
        out.add("bannerSecondVO", second.isEmpty() ? null : mallBanner(second.get(0)));
        out.add("itemSeriesBgVO", s.seed.get("seriesTheme"));
        JsonArray series = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("series")) {
            JsonObject se = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(se, "id"));
            o.addProperty("name", str(se, "name"));
            o.addProperty("sequence", se.get("sequence").getAsInt());
            JsonArray details = new JsonArray();
            JsonObject pic = new JsonObject();
            pic.addProperty("sequence", 1);
            pic.addProperty("type", 1);
            pic.addProperty("picUrl", str(se, "picUrl"));
            pic.add("itemSeriesDetailItemVOList", new JsonArray());
            details.add(pic);
            JsonObject commodity = new JsonObject();
            commodity.addProperty("sequence", 2);
            commodity.addProperty("type", 2);
            JsonObject group = new JsonObject();
            group.addProperty("sequence", 1);
            group.addProperty("showName", str(se, "name"));
            JsonArray items = new JsonArray();
            int top = 0;
            for (JsonElement id : se.getAsJsonArray("goods")) {
                JsonObject g = s.goods.get(id.getAsString());
                JsonObject sku = g.getAsJsonArray("skus").get(0).getAsJsonObject();
                JsonObject it = new JsonObject();
                it.addProperty("id", str(g, "id"));
                it.addProperty("numId", str(g, "numId"));
                it.addProperty("title", str(g, "title"));
                it.addProperty("bindType", "ITEM");
                it.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
                it.addProperty("top", top++ == 0 ? 1 : 0);
                it.addProperty("categoryId", str(g, "categoryId"));
                it.addProperty("flavorId", str(sku, "skuId"));
                it.addProperty("flavorName", str(sku, "spec"));
                it.addProperty("discountBeforePrice", str(sku, "price"));
                it.addProperty("discountAfterPrice", str(sku, "price"));
                it.addProperty("units", "件");
                items.add(it);
            }
            group.add("itemList", items);
            JsonArray groups = new JsonArray();
            groups.add(group);
            commodity.add("itemSeriesDetailItemVOList", groups);
            details.add(commodity);
            o.add("itemSeriesDetailVOList", details);
            series.add(o);
        }
        out.add("itemSeriesVOList", series);
        return out;
    }

    private static JsonObject mallBanner(JsonObject a) {
        JsonObject o = banner(a);
        o.addProperty("bannerUrl", str(a, "picUrl"));
        o.addProperty("vip", "N");
        o.addProperty("trainingType", "");
        return o;
    }

    private BigDecimal minPrice(JsonObject g, boolean max) {
        BigDecimal best = null;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            BigDecimal p = new BigDecimal(str(e.getAsJsonObject(), "price"));
            if (best == null || (max ? p.compareTo(best) > 0 : p.compareTo(best) < 0)) best = p;
        }
        return best;
    }

    private static int stock(JsonObject g) {
        int n = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) n += e.getAsJsonObject().get("stock").getAsInt();
        return n;
    }

    /** Hot goods by sales; cursor = index of the next item. */
    private Object hotList(Req r) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject g : s.goods.values()) if (g.get("hot").getAsBoolean()) hot.add(g);
        hot.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        int from = r.integer("cursor", 0);
        int size = r.integer("pageSize", 10);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(hot.size(), from + size); i++) {
            JsonObject g = hot.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(g, "id"));
            o.addProperty("numId", str(g, "numId"));
            o.addProperty("title", str(g, "title"));
            o.addProperty("picUrl", img("goods-" + str(g, "id")));
            o.addProperty("statusEnum", stock(g) > 0 ? "ON_SALE" : "SOLD_OUT");
            o.addProperty("totalSalesCount", g.get("sales").getAsInt());
            o.addProperty("minPrice", money(minPrice(g, false)));
            o.addProperty("maxPrice", money(minPrice(g, true)));
            o.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
            o.addProperty("top", i + 1);
            list.add(o);
        }
        r.total = hot.size();
        JsonObject out = new JsonObject();
        out.addProperty("cursor", String.valueOf(Math.min(hot.size(), from + size)));
        out.add("hotItemList", list);
        return out;
    }

    private Object categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("name", str(c, "name"));
            o.addProperty("status", "ENABLE");
            o.addProperty("sort", str(c, "sort"));
            o.addProperty("operator", "system");
            o.addProperty("operatorId", "0");
            JsonArray thumbs = new JsonArray();
            for (JsonObject g : s.goods.values()) {
                if (!str(g, "categoryId").equals(str(c, "id"))) continue;
                JsonObject t = new JsonObject();
                t.addProperty("pic", img("goods-" + str(g, "id")));
                t.addProperty("itemId", str(g, "numId"));
                t.addProperty("itemName", str(g, "title"));
                thumbs.add(t);
            }
            JsonObject content = new JsonObject();
            content.addProperty("type", 1);
            content.add("items", thumbs);
            content.addProperty("width", 1);
            content.addProperty("height", 1);
            JsonArray detail = new JsonArray();
            detail.add(content);
            o.add("detailObj", detail);
            out.add(o);
        }
        return out;
    }

    /** Goods of a category (itemGroupId/itemCategoryId), tabs = brands present, paged. */
    private Object itemGroup(Req r) {
        String catId = r.str("itemGroupId").isEmpty() ? r.str("itemCategoryId") : r.str("itemGroupId");
        JsonObject cat = null;
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "id").equals(catId)) cat = e.getAsJsonObject();
        }
        if (cat == null) throw new Fail(BAD_REQUEST, "分类不存在");
        String tab = r.str("tabId");
        JsonArray tabs = new JsonArray();
        Set<String> brands = new java.util.LinkedHashSet<>();
        for (JsonObject g : s.goods.values()) if (str(g, "categoryId").equals(catId)) brands.add(str(g, "brandId"));
        String tabName = null;
        for (JsonElement e : s.seed.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (!brands.contains(str(b, "id"))) continue;
            JsonObject t = new JsonObject();
            t.addProperty("id", str(b, "id"));
            t.addProperty("name", str(b, "name"));
            tabs.add(t);
            if (str(b, "id").equals(tab)) tabName = str(b, "name");
        }
        JsonArray items = new JsonArray();
        for (JsonObject g : s.goods.values()) {
            if (!str(g, "categoryId").equals(catId) || (!tab.isEmpty() && !str(g, "brandId").equals(tab))) continue;
            for (JsonElement e : g.getAsJsonArray("skus")) items.add(commodity(g, e.getAsJsonObject()));
        }
        r.total = items.size();
        JsonObject out = new JsonObject();
        out.addProperty("itemCategoryId", catId);
        out.addProperty("appPicUrl", str(cat, "appPicUrl"));
        out.addProperty("currentTabId", tab.isEmpty() ? null : tab);
        out.addProperty("currentTabName", tabName);
        out.addProperty("groupType", "CATEGORY");
        out.addProperty("itemCategoryName", str(cat, "name"));
        out.add("tabIdNameList", tabs);
        out.add("itemList", page(items, r.integer("currentPage", 1), r.integer("pageSize", 20)));
        return out;
    }

    private JsonObject commodity(JsonObject g, JsonObject sku) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(sku, "skuId"));
        o.addProperty("title", str(g, "title"));
        o.addProperty("numId", str(g, "numId"));
        o.addProperty("itemId", str(g, "id"));
        o.addProperty("itemNumId", str(g, "numId"));
        o.addProperty("categoryId", str(g, "categoryId"));
        o.addProperty("specification", str(sku, "spec"));
        o.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
        o.addProperty("bindType", "SKU");
        o.addProperty("statusEnum", sku.get("stock").getAsInt() > 0 ? "ON_SALE" : "SOLD_OUT");
        o.addProperty("discountAfterPrice", str(sku, "price"));
        o.addProperty("discountBeforePrice", str(sku, "price"));
        o.addProperty("flavorId", str(sku, "skuId"));
        o.addProperty("flavorName", str(sku, "spec"));
        o.addProperty("units", "件");
        o.addProperty("isHot", g.get("hot").getAsBoolean() ? "Y" : "N");
        o.addProperty("newStatus", g.get("isNew").getAsBoolean());
        o.addProperty("hiddenStatus", false);
        o.addProperty("activitySkuId", "");
        o.addProperty("activityStock", sku.get("stock").getAsInt());
        o.addProperty("associatedActivityType", "");
        o.addProperty("associatedActivityId", "");
        return o;
    }

    private JsonObject goodsByNumId(String numId) {
        for (JsonObject g : s.goods.values()) if (str(g, "numId").equals(numId) || str(g, "id").equals(numId)) return g;
        throw new Fail(BAD_REQUEST, "商品不存在");
    }

    /** Goods detail by itemNumId (skuId picks the default SKU); isFav from the user's favourites. */
    private Object goodsDetail(Req r) {
        JsonObject g = goodsByNumId(r.str("itemNumId"));
        String id = str(g, "id");
        JsonObject brand = null;
        for (JsonElement e : s.seed.getAsJsonArray("brands")) if (str(e.getAsJsonObject(), "id").equals(str(g, "brandId"))) brand = e.getAsJsonObject();
        String pic = img("goods-" + id);
        String min = money(minPrice(g, false));
        String max = money(minPrice(g, true));
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("brandId", str(g, "brandId"));
        vo.addProperty("categoryId", str(g, "categoryId"));
        vo.addProperty("title", str(g, "title"));
        JsonArray pics = new JsonArray();
        pics.add(pic);
        pics.add(img("goods-" + id + "-2"));
        vo.add("picUrlList", pics);
        JsonArray media = new JsonArray();
        for (JsonElement e : pics) {
            JsonObject m = new JsonObject();
            m.add("picUrl", e);
            m.add("coverUrl", null);
            media.add(m);
        }
        vo.add("picUrlResourcesList", media);
        vo.add("picUrlCommentList", new JsonArray());
        vo.addProperty("mainPicUrl", pic);
        vo.addProperty("numId", str(g, "numId"));
        vo.addProperty("storage", stock(g));
        vo.addProperty("isMix", "N");
        vo.addProperty("mininum", "1");
        vo.addProperty("isVip", "N");
        vo.addProperty("isDirectMail", "N");
        vo.addProperty("moduleDetailUrl", "https://www.site-b.example/h5/goods/" + str(g, "numId"));
        vo.addProperty("isFav", r.userId != null && s.favorites.getOrDefault(r.userId, Collections.emptySet()).contains(id));
        vo.add("propertiesList", new JsonArray());
        for (String k : new String[]{"minPrice", "minVipPrice", "activeMinPrice", "minRetailPrice", "minExplosivePrice"}) vo.addProperty(k, min);
        for (String k : new String[]{"maxPrice", "maxVipPrice", "activeMaxPrice", "maxRetailPrice", "maxExplosivePrice"}) vo.addProperty(k, max);
        vo.addProperty("isEqualPrice", min.equals(max) ? "Y" : "N");
        vo.addProperty("isExplosiveItem", g.get("hot").getAsBoolean() ? "Y" : "N");
        vo.addProperty("gain", "0");
        vo.addProperty("profitRate", "0");
        vo.addProperty("manualSalesCount", 0);
        vo.addProperty("totalSalesCount", g.get("sales").getAsInt());
        vo.addProperty("isExternalSupplier", "N");
        vo.addProperty("supplierShowName", str(shop(str(g, "supplierId")), "name"));
        vo.add("moduleVOS", new JsonArray());
        vo.addProperty("deliveryTime", "48小时内发货");
        JsonArray skus = new JsonArray();
        String def = "";
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject k = e.getAsJsonObject();
            String price = str(k, "price");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(k, "skuId"));
            o.addProperty("specification", str(k, "spec"));
            o.addProperty("code", str(k, "skuId"));
            o.addProperty("storage", k.get("stock").getAsInt());
            o.addProperty("isReserve", "N");
            for (String p : new String[]{"price1", "price2", "price3", "activePirce", "retailPrice", "vipPrice", "flagshipPrice",
                    "explosivePrice", "newOrActivePrice", "boxPrice", "cshopPrice"}) {
                o.addProperty(p, price);
            }
            o.addProperty("num1", "1");
            o.addProperty("num2", "");
            o.addProperty("num3", "");
            o.addProperty("barCode", "");
            o.addProperty("spec", str(k, "spec"));
            o.addProperty("storageType", "NORMAL");
            o.addProperty("isSetNotice", "N");
            o.addProperty("isGift", "N");
            o.addProperty("giftInfo", "");
            o.addProperty("picUrl", pic);
            o.addProperty("couponFeeTotal", "0");
            o.addProperty("couponDisCount", "0");
            o.addProperty("minNum", "1");
            o.addProperty("supplierShowName", str(shop(str(g, "supplierId")), "name"));
            JsonArray skuPics = new JsonArray();
            skuPics.add(pic);
            o.add("picList", skuPics);
            o.addProperty("deductionRatio", "0");
            o.addProperty("deductionAmount", "0");
            o.addProperty("isNewProducts", g.get("isNew").getAsBoolean() ? "Y" : "N");
            o.addProperty("isBestseller", g.get("hot").getAsBoolean() ? "Y" : "N");
            skus.add(o);
            if (def.isEmpty() && k.get("stock").getAsInt() > 0) def = str(k, "skuId");
            if (str(k, "skuId").equals(r.str("skuId"))) def = str(k, "skuId");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject grp : s.groups.values()) {
            String gid = str(grp, "groupId");
            int audit = r.userId == null ? -1 : auditStatus(r.userId, gid);
            JsonObject o = new JsonObject();
            o.addProperty("groupId", gid);
            o.addProperty("groupName", str(grp, "name"));
            o.addProperty("iconUrl", img("group-" + gid));
            ImAccounts.Team team = ImAccounts.getTeam(gid);
            o.addProperty("num", String.valueOf(team == null ? 0 : team.members.size()));
            o.addProperty("openStatus", grp.get("openStatus").getAsInt());
            o.addProperty("auditStatus", audit);
            o.addProperty("auditStatusDesc", audit == 4 ? "已加入" : audit == 2 ? "审核中" : "未申请");
            o.add("questionUrl", null);
            groups.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("itemVO", vo);
        out.add("skuAVOList", skus);
        out.addProperty("itemStatus", "ON_SALE");
        out.addProperty("isSellOut", stock(g) > 0 ? "N" : "Y");
        out.addProperty("defaultSkuId", def.isEmpty() ? str(g.getAsJsonArray("skus").get(0).getAsJsonObject(), "skuId") : def);
        out.add("smGroupList", groups);
        out.add("itemCoupon", null);
        out.add("itemPreferential", null);
        out.addProperty("deductionRatioMax", "0");
        out.addProperty("deductionAmountMax", "0");
        JsonArray similar = new JsonArray();
        out.add("relationItemList", similar);
        if (brand != null) out.addProperty("brandName", str(brand, "name"));
        return out;
    }

    private Object favoriteAdd(Req r) {
        String id = str(goodsByNumId(r.str("itemId").isEmpty() ? r.str("itemNumId") : r.str("itemId")), "id");
        if (!s.favorites.computeIfAbsent(r.userId, k -> new java.util.LinkedHashSet<>()).add(id)) throw new Fail(BAD_REQUEST, "已收藏");
        return true;
    }

    private Object favoriteDelete(Req r) {
        Set<String> mine = s.favorites.getOrDefault(r.userId, Collections.emptySet());
        boolean removed = false;
        for (String id : r.str("itemId").split(",")) {
            if (id.isBlank()) continue;
            removed |= mine.remove(str(goodsByNumId(id.trim()), "id"));
        }
        if (!removed) throw new Fail(BAD_REQUEST, "未收藏该商品");
        return true;
    }

    private Object favoriteList(Req r) {
        JsonArray all = new JsonArray();
        for (String id : s.favorites.getOrDefault(r.userId, Collections.emptySet())) {
            JsonObject g = s.goods.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("itemId", id);
            o.addProperty("numId", str(g, "numId"));
            o.addProperty("title", str(g, "title"));
            o.addProperty("mainPicUrl", img("goods-" + id));
            o.addProperty("picUrl", img("goods-" + id));
            o.addProperty("minPrice", money(minPrice(g, false)));
            o.addProperty("maxPrice", money(minPrice(g, true)));
            o.addProperty("statusEnum", stock(g) > 0 ? "ON_SALE" : "SOLD_OUT");
            all.add(o);
        }
        r.total = all.size();
        JsonObject out = new JsonObject();
        out.add("favoriteVOList", page(all, r.integer("currentPage", 1), r.integer("pageSize", 20)));
        return out;
    }

    private JsonObject cartLine(String userId, String lineId) {
        for (JsonObject l : s.cart(userId)) if (str(l, "cartDetailId").equals(lineId)) return l;
        return null;
    }

    private Object cartAdd(Req r) {
        JsonObject req = r.p.has("cartDetailReq") && r.p.get("cartDetailReq").isJsonObject()
                ? r.p.getAsJsonObject("cartDetailReq") : r.p;
        String skuId = str(req, "skuId");
        JsonObject sku = s.skus.get(skuId);
        if (sku == null) throw new Fail(BAD_REQUEST, "商品不存在");
        int count = req.has("count") ? req.get("count").getAsInt() : 1;
        if (count <= 0) throw new Fail(BAD_REQUEST, "数量错误");
        JsonObject line = null;
        for (JsonObject l : s.cart(r.userId)) if (str(l, "skuId").equals(skuId)) line = l;
        int total = (line == null ? 0 : line.get("count").getAsInt()) + count;
        if (total > sku.get("stock").getAsInt()) throw new Fail(BAD_REQUEST, "库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cartDetailId", s.nextId("cd"));
            line.addProperty("skuId", skuId);
            line.addProperty("checked", true);
            s.cart(r.userId).add(line);
        }
        line.addProperty("count", total);
        return s.cart(r.userId).size();
    }

    /** Applies the client's selection and counts (supplierList[].skuList[] and checkedCartDetailIds). */
    private Object cartCalculate(Req r) {
        Set<String> checked = new HashSet<>();
        if (r.p.has("checkedCartDetailIds")) {
            for (JsonElement e : r.p.getAsJsonArray("checkedCartDetailIds")) checked.add(e.getAsString());
        }
        if (r.p.has("supplierList")) {
            for (JsonElement sup : r.p.getAsJsonArray("supplierList")) {
                JsonObject so = sup.getAsJsonObject();
                if (!so.has("skuList")) continue;
                for (JsonElement e : so.getAsJsonArray("skuList")) {
                    JsonObject sk = e.getAsJsonObject();
                    JsonObject line = cartLine(r.userId, str(sk, "id"));
                    if (line == null) continue;
                    if (sk.has("skuCount") && sk.get("skuCount").getAsInt() > 0) {
                        int want = sk.get("skuCount").getAsInt();
                        if (want > s.skus.get(str(line, "skuId")).get("stock").getAsInt()) throw new Fail(BAD_REQUEST, "库存不足");
                        line.addProperty("count", want);
                    }
                    if (sk.has("skuChecked") && sk.get("skuChecked").getAsBoolean()) checked.add(str(line, "cartDetailId"));
                }
            }
        }
        boolean all = r.bool("allChecked");
        for (JsonObject l : s.cart(r.userId)) l.addProperty("checked", all || checked.contains(str(l, "cartDetailId")));
        return cartBean(r.userId, false);
    }

    private Object cartDelete(Req r) {
        Set<String> ids = ids(r.p.get("ids"));
        if (ids.isEmpty()) throw new Fail(BAD_REQUEST, "请选择商品");
        s.cart(r.userId).removeIf(l -> ids.contains(str(l, "cartDetailId")));
        return null;
    }

    /** The settlement view of the given (or checked) lines, with a randomNum to create the order with. */
    private Object cartCheckout(Req r) {
        Set<String> ids = ids(r.p.get("ids"));
        for (JsonObject l : s.cart(r.userId)) {
            if (!ids.isEmpty()) l.addProperty("checked", ids.contains(str(l, "cartDetailId")));
        }
        JsonObject bean = cartBean(r.userId, true);
        if (bean.get("totalCount").getAsInt() == 0) throw new Fail(BAD_REQUEST, "请选择商品");
        return bean;
    }

    private static Set<String> ids(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        else for (String x : e.getAsString().split(",")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }

    private JsonObject shop(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("shops")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static BigDecimal postage(JsonObject shop, BigDecimal subtotal) {
        if (subtotal.signum() == 0 || subtotal.compareTo(new BigDecimal("99")) >= 0) return BigDecimal.ZERO;
        return new BigDecimal(str(shop, "postage"));
    }

    private JsonObject cartBean(String userId, boolean onlyChecked) {
        return settlement(userId, s.cart(userId), onlyChecked);
    }

    /** The CartListBean of lines {cartDetailId, skuId, count, checked[, exchange]}: by shop, totals, postage, credits. */
    private JsonObject settlement(String userId, List<JsonObject> lines, boolean onlyChecked) {
        Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
        JsonArray unable = new JsonArray();
        int integral = 0;
        for (JsonObject l : lines) {
            if (l.has("exchange")) {
                JsonObject x = exchangeItem(str(l, "exchange"));
                integral += x.get("integral").getAsInt() * l.get("count").getAsInt();
            }
            JsonObject sku = s.skus.get(str(l, "skuId"));
            if (!l.has("exchange") && sku.get("stock").getAsInt() <= 0) {
                unable.add(cartItem(l));
                continue;
            }
            if (onlyChecked && !l.get("checked").getAsBoolean()) continue;
            // credit exchange items ship from the first shop (the platform's own)
            String supplier = sku == null ? str(s.seed.getAsJsonArray("shops").get(0).getAsJsonObject(), "id")
                    : str(s.goodsOfSku.get(str(l, "skuId")), "supplierId");
            bySupplier.computeIfAbsent(supplier, k -> new ArrayList<>()).add(l);
        }
        JsonArray suppliers = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal totalPostage = BigDecimal.ZERO;
        int totalCount = 0;
        boolean allChecked = true;
        for (Map.Entry<String, List<JsonObject>> e : bySupplier.entrySet()) {
            JsonObject shop = shop(e.getKey());
            JsonArray skuList = new JsonArray();
            BigDecimal sub = BigDecimal.ZERO;
            int count = 0;
            boolean supChecked = true;
            for (JsonObject l : e.getValue()) {
                skuList.add(cartItem(l));
                if (l.get("checked").getAsBoolean()) {
                    sub = sub.add(lineTotal(l));
                    count += l.get("count").getAsInt();
                } else {
                    supChecked = false;
                }
            }
            BigDecimal post = postage(shop, sub);
            JsonObject o = new JsonObject();
            o.add("couponList", new JsonArray());
            o.addProperty("id", e.getKey());
            o.add("skuList", skuList);
            o.add("packageList", new JsonArray());
            o.addProperty("postagePrice", money(post));
            o.addProperty("couponPostagePrice", "0.00");
            o.addProperty("totalPostagePrice", money(post));
            o.add("reductionList", new JsonArray());
            o.addProperty("showName", str(shop, "name"));
            o.addProperty("supplierChecked", supChecked);
            o.addProperty("supplierTotalCount", count);
            o.addProperty("supplierTotalPrice", money(sub));
            o.addProperty("supplierTotalReductionPrice", 0.0);
            o.addProperty("supplierTotalType", 0);
            o.addProperty("isExternalSupplier", "N");
            for (String k : new String[]{"groupInnerList", "integralList", "memberDayList", "gameList", "associateActivityList"}) {
                o.add(k, new JsonArray());
            }
            suppliers.add(o);
            total = total.add(sub);
            totalPostage = totalPostage.add(post);
            totalCount += count;
            allChecked &= supChecked;
        }
        JsonObject out = new JsonObject();
        JsonArray addrs = new JsonArray();
        for (JsonObject a : s.addressesOf(userId)) addrs.add(a);
        out.add("addressList", addrs);
        out.addProperty("allChecked", allChecked && !bySupplier.isEmpty());
        out.addProperty("cartCount", s.cart(userId).size());
        out.addProperty("integral", integral);
        out.add("unableCartDetailList", unable);
        out.addProperty("randomNum", token(null).toString());
        out.addProperty("reserveCartCount", 0);
        out.addProperty("isDeduction", false);
        out.add("supplierList", suppliers);
        out.addProperty("totalCount", totalCount);
        out.addProperty("totalPrice", money(total));
        out.addProperty("payPrice", money(total.add(totalPostage)));
        out.addProperty("totalReductionPrice", "0.00");
        out.addProperty("totalType", 0);
        out.addProperty("couponDiscountTotal", "0.00");
        out.add("couponBaseInfoMap", null);
        out.add("deductionInfoMap", null);
        out.addProperty("deductionRatio", "0");
        out.addProperty("couponPostagePrice", "0.00");
        out.addProperty("totalPostagePrice", money(totalPostage));
        out.add("postageCouponList", new JsonArray());
        out.addProperty("predictIntegral", total.setScale(0, RoundingMode.DOWN).toPlainString());
        out.addProperty("orderMultipleNum", "1");
        out.add("gradeName", null);
        return out;
    }

    private BigDecimal lineTotal(JsonObject line) {
        if (line.has("exchange")) return BigDecimal.ZERO;
        return new BigDecimal(str(s.skus.get(str(line, "skuId")), "price")).multiply(BigDecimal.valueOf(line.get("count").getAsInt()));
    }

    private JsonObject cartItem(JsonObject l) {
        JsonObject sku = s.skus.get(str(l, "skuId"));
        JsonObject g = s.goodsOfSku.get(str(l, "skuId"));
        if (l.has("exchange")) {
            JsonObject x = exchangeItem(str(l, "exchange"));
            sku = sku != null ? sku.deepCopy() : new JsonObject();
            sku.addProperty("skuId", str(l, "skuId"));
            sku.addProperty("spec", str(x, "type"));
            sku.addProperty("price", "0.00");
            sku.addProperty("stock", x.get("stock").getAsInt());
            if (g == null) {
                g = new JsonObject();
                g.addProperty("id", str(x, "activityPackageId"));
                g.addProperty("numId", str(x, "activityPackageId"));
            }
            g = g.deepCopy();
            g.addProperty("title", str(x, "name"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("barCode", "");
        for (String k : new String[]{"buyGiftSkuList", "buyItemIds", "buySkuIds", "giftSkuList", "typeList", "childSkuList"}) {
            o.add(k, new JsonArray());
        }
        o.addProperty("cartDetailId", str(l, "cartDetailId"));
        o.addProperty("isBox", "N");
        o.addProperty("isBuyGift", "N");
        o.addProperty("isGift", "N");
        o.addProperty("isMix", "N");
        o.addProperty("isReserve", "N");
        o.addProperty("itemId", str(g, "id"));
        o.addProperty("itemPicUrl", img("goods-" + str(g, "id")));
        o.addProperty("minNum", 1);
        o.addProperty("mininum", 1);
        o.addProperty("numId", str(g, "numId"));
        o.addProperty("price", str(sku, "price"));
        o.addProperty("skuChecked", l.get("checked").getAsBoolean());
        o.addProperty("skuCount", l.get("count").getAsInt());
        o.addProperty("skuId", str(sku, "skuId"));
        o.addProperty("skuPicUrl", img("goods-" + str(g, "id")));
        o.addProperty("skuTotalPrice", money(lineTotal(l)));
        o.addProperty("payPrice", money(lineTotal(l)));
        o.addProperty("specification", str(sku, "spec"));
        o.addProperty("storage", sku.get("stock").getAsInt());
        o.addProperty("title", str(g, "title"));
        o.addProperty("deductionAmount", "0");
        JsonObject x = l.has("exchange") ? exchangeItem(str(l, "exchange")) : null;
        o.addProperty("deductionIntegral", x == null ? "0" : String.valueOf(x.get("integral").getAsInt() * l.get("count").getAsInt()));
        o.addProperty("deductionRatio", "0");
        o.addProperty("unUseIntegral", false);
        return o;
    }

    /**
     * Buy now (goods page, credit exchange, H5): the settlement of the lines asked for, outside the
     * cart: itemReq.skuList[] / itemReq {skuId, count|skuCount}, or integralBuyReqList[]
     * {skuId, count, activityPackageId} for credit exchange items.
     */
    private Object buyNow(Req r) {
        List<JsonObject> lines = new ArrayList<>();
        JsonArray reqs = new JsonArray();
        if (r.p.has("integralBuyReqList")) reqs.addAll(r.p.getAsJsonArray("integralBuyReqList"));
        JsonElement item = r.p.get("itemReq");
        if (item != null && item.isJsonObject()) {
            JsonObject io = item.getAsJsonObject();
            if (io.has("skuList")) reqs.addAll(io.getAsJsonArray("skuList"));
            else reqs.add(io);
        }
        for (JsonElement e : reqs) {
            JsonObject q = e.getAsJsonObject();
            String skuId = str(q, "skuId");
            int count = Integer.parseInt(str(q, "count").isEmpty() ? (str(q, "skuCount").isEmpty() ? "1" : str(q, "skuCount")) : str(q, "count"));
            JsonObject x = exchangeItem(str(q, "activityPackageId"));
            if (x == null) x = exchangeItem(skuId);
            if (x == null && !s.skus.containsKey(skuId)) throw new Fail(BAD_REQUEST, "商品不存在");
            if (count <= 0) throw new Fail(BAD_REQUEST, "数量错误");
            if (x != null && x.get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
            if (x == null && s.skus.get(skuId).get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
            JsonObject line = new JsonObject();
            line.addProperty("cartDetailId", "");
            line.addProperty("skuId", skuId.isEmpty() && x != null ? str(x, "activitySkuId") : skuId);
            line.addProperty("count", count);
            line.addProperty("checked", true);
            if (x != null) line.addProperty("exchange", str(x, "activitySkuId"));
            lines.add(line);
        }
        if (lines.isEmpty()) throw new Fail(BAD_REQUEST, "请选择商品");
        return settlement(r.userId, lines, true);
    }

    /** Postage by shop for skuBaseInfoList [{skuId, skuCount}]: free from 99.00 a shop. */
    private Object postagePrice(Req r) {
        Map<String, BigDecimal> bySupplier = new LinkedHashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        if (r.p.has("skuBaseInfoList")) {
            for (JsonElement e : r.p.getAsJsonArray("skuBaseInfoList")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject sku = s.skus.get(str(q, "skuId"));
                if (sku == null) continue;
                int count = Integer.parseInt(str(q, "skuCount").isEmpty() ? "1" : str(q, "skuCount"));
                String sup = str(s.goodsOfSku.get(str(q, "skuId")), "supplierId");
                bySupplier.merge(sup, new BigDecimal(str(sku, "price")).multiply(BigDecimal.valueOf(count)), BigDecimal::add);
                counts.merge(sup, count, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : bySupplier.entrySet()) {
            JsonObject shop = shop(e.getKey());
            BigDecimal post = postage(shop, e.getValue());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"couponList", "packageList", "reductionList", "skuList", "postageCouponList"}) o.add(k, new JsonArray());
            o.addProperty("id", e.getKey());
            o.addProperty("postagePrice", money(post));
            o.addProperty("couponPostagePrice", "0.00");
            o.addProperty("totalPostagePrice", money(post));
            o.addProperty("showName", str(shop, "name"));
            o.addProperty("supplierChecked", true);
            o.addProperty("supplierTotalCount", counts.get(e.getKey()));
            o.addProperty("supplierTotalPrice", e.getValue().intValue());
            o.addProperty("supplierTotalReductionPrice", 0);
            o.addProperty("supplierTotalType", 0);
            out.add(o);
        }
        return out;
    }

    /** Issues a one-time order token; as a bean {key: token} when key is given. */
    private Object token(String key) {
        String t = Long.toHexString(random.nextLong());
        s.orderTokens.add(t);
        if (key == null) return t;
        JsonObject o = new JsonObject();
        o.addProperty(key, t);
        return o;
    }

    /**
     * Creates an order from skuBaseInfoList (the checked cart lines): one-time token (header
     * idempotent-token or randomNum), address of the user, prices as the state has them, stock
     * taken, the lines leave the cart. Goods of the credit exchange make a credit order.
     */
    private Object orderCreate(Req r) {
        String tok = r.header("idempotent-token");
        if (tok == null || !s.orderTokens.contains(tok)) tok = r.str("randomNum");
        if (!s.orderTokens.contains(tok)) throw new Fail(BAD_REQUEST, "请勿重复提交订单");
        JsonObject addr = null;
        for (JsonObject a : s.addressesOf(r.userId)) if (str(a, "id").equals(r.str("addressId"))) addr = a;
        if (addr == null) throw new Fail(BAD_REQUEST, "请选择收货地址");
        JsonArray lines = r.p.has("skuBaseInfoList") ? r.p.getAsJsonArray("skuBaseInfoList") : new JsonArray();
        if (lines.size() == 0) throw new Fail(BAD_REQUEST, "请选择商品");
        JsonArray orderLines = new JsonArray();
        BigDecimal itemPrice = BigDecimal.ZERO;
        int integral = 0;
        Map<String, BigDecimal> bySupplier = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject li = e.getAsJsonObject();
            String skuId = str(li, "skuId");
            int count = Integer.parseInt(str(li, "skuCount"));
            JsonObject exchange = str(li, "activitySkuId").isEmpty() ? null : exchangeItem(str(li, "activitySkuId"));
            if (exchange == null && !s.skus.containsKey(skuId)) exchange = exchangeItem(skuId);
            JsonObject sku = s.skus.get(exchange != null && exchange.has("skuId") ? str(exchange, "skuId") : skuId);
            if (exchange == null && sku == null) throw new Fail(BAD_REQUEST, "商品不存在: " + skuId);
            JsonObject ol = new JsonObject();
            ol.addProperty("skuId", skuId);
            ol.addProperty("count", count);
            if (exchange != null) {
                if (exchange.get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
                ol.addProperty("exchange", str(exchange, "activitySkuId"));
                integral += exchange.get("integral").getAsInt() * count;
                ol.addProperty("price", "0.00");
                ol.addProperty("title", str(exchange, "name"));
                ol.addProperty("spec", str(exchange, "type"));
            } else {
                if (sku.get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
                String price = str(sku, "price");
                if (li.has("unitPrice") && new BigDecimal(str(li, "unitPrice")).compareTo(new BigDecimal(price)) != 0) {
                    throw new Fail(BAD_REQUEST, "商品价格已变动，请重新下单");
                }
                BigDecimal sub = new BigDecimal(price).multiply(BigDecimal.valueOf(count));
                itemPrice = itemPrice.add(sub);
                bySupplier.merge(str(s.goodsOfSku.get(skuId), "supplierId"), sub, BigDecimal::add);
                ol.addProperty("price", price);
                ol.addProperty("title", str(s.goodsOfSku.get(skuId), "title"));
                ol.addProperty("spec", str(sku, "spec"));
            }
            orderLines.add(ol);
        }
        BigDecimal post = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : bySupplier.entrySet()) post = post.add(postage(shop(e.getKey()), e.getValue()));
        for (JsonElement e : orderLines) {
            JsonObject ol = e.getAsJsonObject();
            JsonObject sku = ol.has("exchange") ? null : s.skus.get(str(ol, "skuId"));
            if (sku != null) sku.addProperty("stock", sku.get("stock").getAsInt() - ol.get("count").getAsInt());
            s.cart(r.userId).removeIf(l -> str(l, "skuId").equals(str(ol, "skuId")) && l.get("checked").getAsBoolean());
        }
        s.orderTokens.remove(tok);
        s.orderTokens.remove(r.str("randomNum"));
        s.orderTokens.remove(r.header("idempotent-token"));
        JsonObject order = new JsonObject();
        String id = s.nextId("o");
        order.addProperty("id", id);
        order.addProperty("orderNum", "B" + id.substring(1) + java.time.Instant.now().toEpochMilli() % 100000);
        order.addProperty("userId", r.userId);
        order.addProperty("status", "UNPAYED");
        order.addProperty("type", integral > 0 ? "integral" : "normal");
        order.add("lines", orderLines);
        order.addProperty("itemPrice", money(itemPrice));
        order.addProperty("postage", money(post));
        order.addProperty("totalPrice", money(itemPrice.add(post)));
        order.addProperty("integral", integral);
        order.addProperty("remark", r.str("remark"));
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        order.add("address", addr.deepCopy());
        s.orders.add(order);
        JsonObject out = new JsonObject();
        out.addProperty("isBASupplier", "N");
        out.addProperty("offlinePay", "N");
        out.addProperty("orderIds", id);
        out.addProperty("orderNums", str(order, "orderNum"));
        out.add("outLineAccount", null);
        out.addProperty("payMoney", itemPrice.add(post).doubleValue());
        out.addProperty("postagePrice", money(post));
        out.addProperty("transactionFees", "0.00");
        out.addProperty("itemPrice", money(itemPrice));
        JsonObject receiver = new JsonObject();
        receiver.addProperty("address", str(addr, "province") + str(addr, "city") + str(addr, "area") + str(addr, "location"));
        receiver.addProperty("phone", str(addr, "mobile"));
        receiver.addProperty("receiver", str(addr, "receiver"));
        out.add("receiverInfo", receiver);
        JsonArray channels = new JsonArray();
        if (integral > 0) channels.add("INTEGRAL_EXCHANGE");
        else {
            channels.add("ALIPAY");
            channels.add("WXPAY");
        }
        out.add("supportChannels", channels);
        out.add("showOutlinePayInfo", null);
        out.addProperty("dealNum", str(order, "orderNum"));
        out.addProperty("numId", str(s.user(r.userId), "userNum"));
        out.addProperty("integral", integral);
        return out;
    }

    private JsonObject order(String userId, String idOrNum) {
        for (JsonObject o : s.orders) {
            if (str(o, "userId").equals(userId) && (str(o, "id").equals(idOrNum) || str(o, "orderNum").equals(idOrNum))) return o;
        }
        throw new Fail(BAD_REQUEST, "订单不存在");
    }

    private Object orderList(Req r) {
        String want = STATUS_FILTER.get(r.str("status"));
        JsonArray all = new JsonArray();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (!str(o, "userId").equals(r.userId) || (want != null && !want.equals(str(o, "status")))) continue;
            all.add(orderBean(o));
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), 10);
    }

    private JsonObject orderBean(JsonObject o) {
        JsonArray goods = new JsonArray();
        int count = 0;
        int seqNo = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("boxBuy", false);
            g.addProperty("boxPrice", "0.00");
            g.addProperty("packagePic", "");
            g.addProperty("packageTitle", "");
            g.addProperty("payPrice", money(new BigDecimal(str(l, "price")).multiply(BigDecimal.valueOf(l.get("count").getAsInt()))));
            g.addProperty("price", str(l, "price"));
            g.addProperty("purchaseSubOrderNum", str(o, "orderNum") + "-" + seqNo);
            g.addProperty("purchaseSubOrderId", str(o, "id") + "-" + seqNo);
            g.addProperty("sequences", seqNo++);
            g.addProperty("skuCount", l.get("count").getAsInt());
            JsonObject spu = s.goodsOfSku.get(str(l, "skuId"));
            g.addProperty("skuPic", spu == null ? img("exchange-" + str(l, "skuId")) : img("goods-" + str(spu, "id")));
            g.addProperty("specification", str(l, "spec"));
            g.addProperty("spuTitle", str(l, "title"));
            g.addProperty("status", str(o, "status"));
            g.addProperty("statusDescription", STATUS_TEXT.get(str(o, "status")));
            g.addProperty("type", "SKU");
            goods.add(g);
            count += l.get("count").getAsInt();
        }
        JsonObject b = new JsonObject();
        b.addProperty("count", count);
        b.add("goodsList", goods);
        b.addProperty("id", str(o, "id"));
        b.addProperty("orderCreateTime", str(o, "createTime"));
        b.addProperty("purchaseBatchOrderNum", str(o, "orderNum"));
        b.addProperty("status", str(o, "status"));
        b.addProperty("statusDescription", STATUS_TEXT.get(str(o, "status")));
        b.addProperty("suppliersName", "");
        b.addProperty("totalPrice", str(o, "totalPrice"));
        b.addProperty("userId", str(o, "userId"));
        b.addProperty("transactionFees", "0.00");
        b.addProperty("activityType", "");
        b.addProperty("integral", o.get("integral").getAsInt());
        b.addProperty("type", str(o, "type"));
        return b;
    }

    /** Order detail by orderId (the order's id or number). */
    private Object orderDetail(Req r) {
        JsonObject o = order(r.userId, r.str("orderId").isEmpty() ? r.str("id") : r.str("orderId"));
        JsonObject a = o.getAsJsonObject("address");
        JsonObject b = new JsonObject();
        for (String k : new String[]{"area", "city", "location", "province", "receiver"}) b.addProperty(k, str(a, k));
        b.addProperty("phone", str(a, "mobile"));
        b.addProperty("buyerMemo", str(o, "remark"));
        b.add("couponVoList", new JsonArray());
        b.addProperty("endTime", "");
        b.addProperty("id", str(o, "id"));
        b.addProperty("payWay", o.has("payChannel") ? str(o, "payChannel") : null);
        b.addProperty("orderCreateTime", str(o, "createTime"));
        b.addProperty("orderPayTime", o.has("payTime") ? str(o, "payTime") : null);
        b.add("parcel", new JsonArray());
        b.addProperty("payPrice", str(o, "totalPrice"));
        b.addProperty("postagePrice", str(o, "postage"));
        b.addProperty("couponPostagePrice", "0.00");
        b.add("postageCouponList", new JsonArray());
        b.addProperty("transactionFees", "0.00");
        b.addProperty("purchaseBatchOrderNum", str(o, "orderNum"));
        b.addProperty("status", str(o, "status"));
        b.addProperty("statusDescription", STATUS_TEXT.get(str(o, "status")));
        b.addProperty("suppliersName", "");
        b.addProperty("totalPrice", str(o, "totalPrice"));
        b.addProperty("userId", str(o, "userId"));
        b.addProperty("orderType", "normal");
        b.addProperty("isRefundApply", 0);
        b.addProperty("isPostageRefundApply", "N");
        JsonArray subs = new JsonArray();
        for (JsonElement e : orderBean(o).getAsJsonArray("goodsList")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject sub = new JsonObject();
            for (String k : new String[]{"boxBuy", "purchaseSubOrderId", "packagePic", "purchaseSubOrderNum", "sequences", "skuCount",
                    "skuPic", "specification", "spuTitle", "packageTitle", "status", "statusDescription", "type"}) {
                sub.add(k, g.get(k));
            }
            for (String k : new String[]{"boxPrice", "payPrice", "price"}) sub.addProperty(k, new BigDecimal(str(g, k)).doubleValue());
            sub.addProperty("realPrice", new BigDecimal(str(g, "payPrice")).doubleValue());
            sub.addProperty("totalPrice", new BigDecimal(str(g, "payPrice")).doubleValue());
            sub.addProperty("jumpLinkParam", "");
            sub.addProperty("depositMoneyPayTime", "");
            sub.addProperty("tailMoneyPayTime", "");
            sub.addProperty("orderNum", str(o, "orderNum"));
            sub.addProperty("isAgent", false);
            sub.addProperty("hasUnFinishRefund", false);
            sub.addProperty("code", "");
            sub.addProperty("isShowRefundBtn", "N");
            sub.add("typeList", new JsonArray());
            sub.add("childSkuList", new JsonArray());
            subs.add(sub);
        }
        b.add("subOrderList", subs);
        b.addProperty("integral", str(o, "integral"));
        b.addProperty("activityType", "");
        b.addProperty("couponDiscountTotal", "0.00");
        b.add("couponBaseInfoMap", null);
        b.addProperty("deductionAmountTotal", "0.00");
        b.addProperty("deductionIntegralTotal", str(o, "integral"));
        b.addProperty("predictIntegral", new BigDecimal(str(o, "itemPrice")).setScale(0, RoundingMode.DOWN).toPlainString());
        b.addProperty("isModifyAddress", "UNPAYED".equals(str(o, "status")) || "UNDELIVERED".equals(str(o, "status")));
        return b;
    }

    /** Cancels an unpaid order (batchOrderId) and puts its stock back. */
    private Object orderCancel(Req r) {
        String id = r.str("batchOrderId").isEmpty() ? r.str("orderId") : r.str("batchOrderId");
        JsonObject o = order(r.userId, id);
        if (!"UNPAYED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能取消");
        o.addProperty("status", "CANCELED");
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject sku = l.has("exchange") ? null : s.skus.get(str(l, "skuId"));
            if (sku != null) sku.addProperty("stock", sku.get("stock").getAsInt() + l.get("count").getAsInt());
        }
        return "已取消";
    }

    /** Payment gateway stand-in: pays an unpaid order at once when the amount matches. */
    private Object pay(Req r) {
        JsonObject o = order(r.userId, r.str("orderNum"));
        if (!"UNPAYED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能支付");
        if (!r.str("payMoney").isEmpty() && new BigDecimal(r.str("payMoney")).compareTo(new BigDecimal(str(o, "totalPrice"))) != 0) {
            throw new Fail(BAD_REQUEST, "支付金额不正确");
        }
        o.addProperty("status", "UNDELIVERED");
        o.addProperty("payChannel", r.str("channel"));
        o.addProperty("payTime", LocalDateTime.now().format(TIME));
        JsonObject out = new JsonObject();
        out.addProperty("dealNum", "D" + str(o, "orderNum"));
        out.addProperty("body", "订单" + str(o, "orderNum"));
        out.addProperty("subject", "订单支付");
        out.addProperty("payMoney", str(o, "totalPrice"));
        out.addProperty("channelResp", "");
        out.addProperty("callBackUrl", "");
        out.addProperty("success", true);
        out.addProperty("needToPay", false);
        out.addProperty("userId", r.userId);
        out.addProperty("supplierId", "");
        out.addProperty("batchOrderNum", str(o, "orderNum"));
        out.add("wxPrePayVO", null);
        out.add("aliPrePayOrderStr", null);
        return out;
    }

    /** Pays a credit order with credits (header payPassword when the user has one). */
    private Object integralPay(Req r) {
        JsonObject u = s.user(r.userId);
        String pwd = str(u, "payPassword");
        if (!pwd.isEmpty() && !pwd.equals(r.header("payPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
        JsonObject o = order(r.userId, r.str("orderNum"));
        if (!"UNPAYED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能支付");
        int need = o.get("integral").getAsInt();
        if (s.credits(r.userId) < need) throw new Fail(BAD_REQUEST, "积分不足");
        s.addCredits(r.userId, -need, "EXCHANGE", "学分兑换");
        Map<String, Integer> mine = s.exchanged.computeIfAbsent(r.userId, k -> new HashMap<>());
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("exchange")) continue;
            JsonObject x = exchangeItem(str(l, "exchange"));
            mine.merge(str(x, "activitySkuId"), l.get("count").getAsInt(), Integer::sum);
            if ("COUPON".equals(str(x, "type"))) grantCoupon(r.userId, str(x, "couponId"));
            x.addProperty("stock", x.get("stock").getAsInt() - l.get("count").getAsInt());
        }
        o.addProperty("status", "UNDELIVERED");
        JsonObject out = new JsonObject();
        out.addProperty("dealNum", "D" + str(o, "orderNum"));
        out.addProperty("body", "积分兑换");
        out.addProperty("subject", "积分兑换");
        out.addProperty("payMoney", str(o, "totalPrice"));
        out.addProperty("needToPay", new BigDecimal(str(o, "totalPrice")).signum() > 0);
        out.addProperty("userId", r.userId);
        out.addProperty("batchOrderNum", str(o, "orderNum"));
        return out;
    }

    private Object orderCounts(Req r) {
        Map<String, Integer> n = new HashMap<>();
        int total = 0;
        for (JsonObject o : s.orders) {
            if (!str(o, "userId").equals(r.userId)) continue;
            n.merge(str(o, "status"), 1, Integer::sum);
            total++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("normalCartCount", s.cart(r.userId).size());
        out.addProperty("reserveCartCount", 0);
        out.addProperty("normalFinishCount", n.getOrDefault("RECEIVED", 0));
        out.addProperty("normalTotal", total);
        out.addProperty("normalWaitDeliverCount", n.getOrDefault("UNDELIVERED", 0));
        out.addProperty("normalWaitPayCount", n.getOrDefault("UNPAYED", 0));
        out.addProperty("normalWaitReceiveCount", n.getOrDefault("UNRECEIVED", 0));
        for (String k : new String[]{"reserveFinishCount", "reserveTotal", "reserveWaitCheckCount", "reserveWaitPayCount", "reserveWaitReceiveCount"}) {
            out.addProperty(k, 0);
        }
        return out;
    }

    private Object addressSave(Req r) {
        for (String k : new String[]{"receiver", "mobile", "province", "city", "location"}) {
            if (r.str(k).isEmpty()) throw new Fail(BAD_REQUEST, "请填写完整的地址信息");
        }
        List<JsonObject> list = s.addressesOf(r.userId);
        JsonObject a = null;
        if (!r.str("id").isEmpty()) {
            for (JsonObject x : list) if (str(x, "id").equals(r.str("id"))) a = x;
            if (a == null) throw new Fail(BAD_REQUEST, "地址不存在");
        } else {
            a = new JsonObject();
            a.addProperty("id", s.nextId("ad"));
            a.addProperty("userId", r.userId);
            a.addProperty("createTime", LocalDateTime.now().format(TIME));
            a.addProperty("isDefault", list.isEmpty() ? "1" : "0");
            a.addProperty("type", "NORMAL");
            list.add(a);
        }
        for (String k : new String[]{"receiver", "mobile", "province", "city", "area", "location", "postCode"}) a.addProperty(k, r.str(k));
        a.addProperty("phone", r.str("mobile"));
        a.addProperty("updateTime", LocalDateTime.now().format(TIME));
        if ("1".equals(r.str("isDefault")) || "Y".equalsIgnoreCase(r.str("isDefault")) || r.bool("isDefault")) makeDefault(list, a);
        return a;
    }

    private static void makeDefault(List<JsonObject> list, JsonObject a) {
        for (JsonObject x : list) x.addProperty("isDefault", x == a ? "1" : "0");
    }

    private Object addressDelete(Req r) {
        List<JsonObject> list = s.addressesOf(r.userId);
        boolean removed = false;
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            if (str(it.next(), "id").equals(r.str("id"))) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) throw new Fail(BAD_REQUEST, "地址不存在");
        return true;
    }

    private Object addressDefault(Req r) {
        List<JsonObject> list = s.addressesOf(r.userId);
        for (JsonObject x : list) {
            if (str(x, "id").equals(r.str("id"))) {
                makeDefault(list, x);
                return true;
            }
        }
        throw new Fail(BAD_REQUEST, "地址不存在");
    }

    private JsonObject exchangeItem(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("exchangeItems")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "activitySkuId").equals(id) || str(x, "activityPackageId").equals(id)) return x;
        }
        return null;
    }

    private Object exchangeList(Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("exchangeItems")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("activityId", str(x, "activitySkuId"));
            o.addProperty("activityPackageId", str(x, "activityPackageId"));
            o.addProperty("name", str(x, "name"));
            o.addProperty("picUrl", str(x, "picUrl"));
            o.addProperty("integral", str(x, "integral"));
            o.addProperty("isOver", x.get("stock").getAsInt() > 0 ? "N" : "Y");
            o.addProperty("type", str(x, "type"));
            o.addProperty("totalPrice", 0.0);
            o.addProperty("storeName", "");
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    private Object exchangeDetail(Req r) {
        String id = r.str("activityPackageId").isEmpty() ? r.str("activitySkuId") : r.str("activityPackageId");
        JsonObject x = exchangeItem(id);
        if (x == null) throw new Fail(BAD_REQUEST, "权益不存在");
        int done = s.exchanged.getOrDefault(r.userId, Collections.emptyMap()).getOrDefault(str(x, "activitySkuId"), 0);
        int integral = x.get("integral").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("name", str(x, "name"));
        o.addProperty("activityPackageId", str(x, "activityPackageId"));
        o.addProperty("startTime", "2024-01-01 00:00:00");
        o.addProperty("endTime", "2099-12-31 23:59:59");
        o.addProperty("everyoneCount", x.get("everyoneCount").getAsInt());
        o.addProperty("integral", integral);
        o.addProperty("surplusCount", x.get("stock").getAsInt());
        o.addProperty("picUrl", str(x, "picUrl"));
        o.addProperty("type", str(x, "type"));
        o.addProperty("exchangeCountIsNotEnough", done >= x.get("everyoneCount").getAsInt() ? 1 : 0);
        o.addProperty("integralIsNotEnough", s.credits(r.userId) < integral ? 1 : 0);
        o.addProperty("skuStockIsNotEnough", x.get("stock").getAsInt() <= 0 ? 1 : 0);
        o.addProperty("count", done);
        o.addProperty("bindType", "SKU");
        o.add("packageSkuList", new JsonArray());
        o.addProperty("skuId", x.has("skuId") ? str(x, "skuId") : str(x, "activitySkuId"));
        o.add("coupon", null);
        o.addProperty("couponId", x.has("couponId") ? str(x, "couponId") : null);
        o.addProperty("haveMaterialUrl", done > 0 ? 1 : 0);
        o.addProperty("totalPrice", "0.00");
        o.addProperty("activitySkuId", str(x, "activitySkuId"));
        o.addProperty("packageType", 0);
        o.add("groupSkuVOList", new JsonArray());
        o.addProperty("gradeLimitStr", "");
        o.addProperty("userGradeLimit", "NO_LIMIT");
        return o;
    }
}
