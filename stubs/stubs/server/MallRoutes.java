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
        auth("api/new/coupon/getCouponInfoByUser", this::couponStatus);
        auth("api/new/coupon/myStoreCoupon", this::myStoreCoupons);
        open("app/homepageV6", r -> storeHome());
        open("api/item/getHotListV3", this::hotList);
        open("api/item/getCategoryList", r -> categories());
        open("app/itemGroupV2", this::itemGroup);
        open("app/item/detailV3", this::goodsDetail);
        open("app/item/detailV2", r -> routes.legacyShop.olderDetail((JsonObject) goodsDetail(r)));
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
        mineRoutes();
        auth("api/item/exchangeCoupon", this::exchangeRight);
        shopJobs();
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

    /** A seed coupon as the user would get it, not received yet (status UNCLAIMED, id = the coupon's id). */
    private JsonObject couponOffer(String userId, String couponId) {
        JsonObject c = grantCoupon(userId, couponId);
        couponsOf(userId).remove(c);
        c.addProperty("id", couponId);
        c.addProperty("status", "UNCLAIMED");
        return c;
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
                if (!held) out.add(couponOffer(r.userId, str(e.getAsJsonObject(), "couponId"))); // claimed by its kind's id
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
        r.message = "成功"; // the chat's coupon card reads the message
        return ids.split(",").length; // the coupons received (the goods page reads a number, chat a string)
    }

    /** The chat's coupon cards: per coupon id, the user's state of it (领取 / 去使用 / 已使用 / 已过期) and its use end. */
    private Object couponStatus(Req r) {
        JsonArray out = new JsonArray();
        String now = LocalDateTime.now().format(TIME);
        for (String id : r.str("couponIds").split(",")) {
            if (coupon(id.trim()) == null) continue;
            JsonObject held = null;
            for (JsonObject c : couponsOf(r.userId)) if (str(c, "promotionCouponUid").equals(id.trim())) held = c;
            JsonObject c = held != null ? held : couponOffer(r.userId, id.trim());
            JsonObject o = new JsonObject();
            o.addProperty("couponId", id.trim());
            o.addProperty("useEndTimeStr", str(c, "useEndTime").substring(0, 10));
            o.addProperty("statusStr", held == null ? "领取" : "USED".equals(str(c, "status")) ? "已使用"
                    : str(c, "useEndTime").compareTo(now) < 0 ? "已过期" : "去使用");
            out.add(o);
        }
        return out;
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
            commodity.addProperty("ejectTypeEnum", str(se, "ejectTypeEnum"));
            commodity.addProperty("ejectParam", str(se, "ejectParam"));
            commodity.addProperty("peopleType", "TEAM");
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
            o.addProperty("bindType", g.has("bindType") ? str(g, "bindType") : "ITEM");
            o.addProperty("discountAfterPrice", money(minPrice(g, false)));
            o.addProperty("integral", g.has("integral") ? str(g, "integral") : "0");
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
            content.addProperty("type", 2);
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
        JsonArray props = new JsonArray();
        for (JsonElement e : content("goodsContent", id, "properties")) {
            JsonObject p = new JsonObject();
            p.add("propName", e.getAsJsonObject().get("name"));
            p.add("propValue", e.getAsJsonObject().get("value"));
            props.add(p);
        }
        vo.add("propertiesList", props);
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
        vo.add("moduleVOS", content("goodsContent", id, "modules"));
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
        out.add("itemPreferential", preferential(r.userId, str(out, "defaultSkuId"), 1));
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
        // a cart line named by id (the cart's count and spec changes) takes the sku and count as sent
        JsonObject named = cartLine(r.userId, str(req, "id"));
        if (named != null) {
            if (count > sku.get("stock").getAsInt()) throw new Fail(BAD_REQUEST, "库存不足");
            s.cart(r.userId).removeIf(l -> l != named && str(l, "skuId").equals(skuId));
            named.addProperty("skuId", skuId);
            named.addProperty("count", count);
            return s.cart(r.userId).size();
        }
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
        JsonObject bean = settlement(r.userId, s.cart(r.userId), true, r.p.get("couponBaseInfoMap"));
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
        return settlement(userId, s.cart(userId), onlyChecked, null);
    }

    /** The CartListBean of lines {cartDetailId, skuId, count, checked[, exchange]}: by shop, totals, postage, credits. */
    private JsonObject settlement(String userId, List<JsonObject> lines, boolean onlyChecked, JsonElement couponReq) {
        Set<String> wanted = couponIds(couponReq);
        boolean best = couponReq == null || couponReq.isJsonNull(); // no choice sent (the cart): each shop's best coupon
        List<JsonObject> applied = new ArrayList<>();
        String firstItem = "";
        Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
        JsonArray unable = new JsonArray();
        int integral = 0;
        for (JsonObject l : lines) {
            if (l.has("exchange")) {
                JsonObject x = exchangeItem(str(l, "exchange"));
                integral += x.get("integral").getAsInt() * l.get("count").getAsInt();
            }
            if (l.has("integral")) integral += l.get("integral").getAsInt();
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
            JsonArray integralList = new JsonArray(); // credit exchange lines, as the confirm screen lists them
            JsonArray groupInnerList = new JsonArray(); // a group's inner-purchase lines, at the sale's price
            BigDecimal sub = BigDecimal.ZERO;
            int count = 0;
            boolean supChecked = true;
            for (JsonObject l : e.getValue()) {
                if (l.has("exchange")) integralList.add(exchangeLine(l));
                else if (l.has("activityPackageId")) groupInnerList.add(innerLine(l));
                else skuList.add(cartItem(l));
                if (l.get("checked").getAsBoolean()) {
                    sub = sub.add(lineTotal(l));
                    count += l.get("count").getAsInt();
                } else {
                    supChecked = false;
                }
            }
            BigDecimal post = postage(shop, sub);
            for (JsonObject c : usableCoupons(userId, e.getKey(), sub)) {
                if (best || wanted.contains(str(c, "couponId"))) {
                    applied.add(c);
                    break;
                }
            }
            if (firstItem.isEmpty() && !e.getValue().isEmpty() && s.goodsOfSku.containsKey(str(e.getValue().get(0), "skuId"))) {
                firstItem = str(s.goodsOfSku.get(str(e.getValue().get(0), "skuId")), "id");
            }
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
            for (String k : new String[]{"memberDayList", "gameList", "associateActivityList"}) {
                o.add(k, new JsonArray());
            }
            o.add("groupInnerList", groupInnerList);
            o.add("integralList", integralList);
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
        out.add("supplierList", asOneSupplier(suppliers));
        out.addProperty("totalCount", totalCount);
        out.addProperty("totalPrice", money(total));
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonObject c : applied) discount = discount.add(new BigDecimal(str(c, "discount")));
        out.addProperty("payPrice", money(total.add(totalPostage).subtract(discount)));
        out.addProperty("totalReductionPrice", "0.00");
        out.addProperty("totalType", 0);
        out.addProperty("couponDiscountTotal", money(discount));
        out.add("couponBaseInfoMap", applied.isEmpty() ? null : couponMap(userId, applied, firstItem, total));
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
        if (line.has("price")) return new BigDecimal(str(line, "price")).multiply(BigDecimal.valueOf(line.get("count").getAsInt()));
        return new BigDecimal(str(s.skus.get(str(line, "skuId")), "price")).multiply(BigDecimal.valueOf(line.get("count").getAsInt()));
    }

    /** A credit exchange line of a settlement (GroupInnerListItem): paid in credits, no cash price. */
    private JsonObject exchangeLine(JsonObject l) {
        JsonObject x = exchangeItem(str(l, "exchange"));
        JsonObject g = s.goodsOfSku.get(str(l, "skuId"));
        int count = l.get("count").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("groupId", "");
        o.addProperty("activityPackageId", str(x, "activityPackageId"));
        o.addProperty("activitySkuId", str(x, "activitySkuId"));
        o.addProperty("skuId", str(l, "skuId"));
        o.addProperty("itemId", g == null ? "" : str(g, "id"));
        o.addProperty("numId", g == null ? "" : str(g, "numId"));
        o.addProperty("title", str(x, "name"));
        o.addProperty("itemPicUrl", str(x, "picUrl"));
        o.addProperty("skuPicUrl", str(x, "picUrl"));
        o.addProperty("specification", x.get("integral").getAsInt() + "学分");
        o.addProperty("barCode", "");
        o.addProperty("skuCount", String.valueOf(count));
        o.addProperty("price", "0.00");
        o.addProperty("storage", x.get("stock").getAsInt());
        o.addProperty("skuTotalPrice", "0.00");
        o.addProperty("payPrice", "0.00");
        o.addProperty("integral", x.get("integral").getAsInt() * count);
        o.addProperty("type", str(x, "type"));
        o.addProperty("bindType", "ITEM");
        o.add("childSkuList", new JsonArray());
        return o;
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
        o.addProperty("price", l.has("price") ? str(l, "price") : str(sku, "price"));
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
        if (l.has("childSkuList")) {
            o.addProperty("bindType", "PACKAGE");
            o.add("childSkuList", l.get("childSkuList"));
        }
        return o;
    }

    /** A cart line of a group's inner-purchase sale (GroupInnerListItem). */
    private JsonObject innerLine(JsonObject l) {
        JsonObject o = cartItem(l);
        o.addProperty("activityPackageId", str(l, "activityPackageId"));
        o.addProperty("groupId", str(l, "groupId"));
        o.addProperty("skuCount", String.valueOf(l.get("count").getAsInt()));
        return o;
    }

    /**
     * Buy now (goods page, credit exchange, H5): the settlement of the lines asked for, outside the
     * cart: itemReq.skuList[] / itemReq {skuId, count|skuCount}, or integralBuyReqList[]
     * {skuId, count, activityPackageId} for credit exchange items, or innerBuyReqList[] {skuId, count,
     * activityPackageId} for a group's inner purchase (at its sale price), or gameBuyReqList[] {skuId, count,
     * gamePrizeRecordId, gameType} for won game prizes.
     */
    private Object buyNow(Req r) {
        if (r.p.has("gameBuyReqList")) return prizeBuyNow(r);
        if (r.p.has("memberDayBuyReq") && r.p.get("memberDayBuyReq").isJsonObject()) return offerBuyNow(r);
        if (r.p.has("associatedActivityBuyReq") && r.p.get("associatedActivityBuyReq").isJsonObject()) return associatedBuyNow(r);
        List<JsonObject> lines = new ArrayList<>();
        JsonArray reqs = new JsonArray();
        if (r.p.has("integralBuyReqList")) reqs.addAll(r.p.getAsJsonArray("integralBuyReqList"));
        if (r.p.has("innerBuyReqList")) reqs.addAll(r.p.getAsJsonArray("innerBuyReqList"));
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
            JsonObject sale = s.innerSales.get(str(q, "activityPackageId"));
            if (sale != null && sale.getAsJsonObject("skus").has(skuId)) {
                line.addProperty("price", str(sale.getAsJsonObject("skus").getAsJsonObject(skuId), "innerBuyPrice"));
                line.addProperty("activityPackageId", str(sale, "activityPackageId"));
                line.addProperty("groupId", str(sale, "groupId"));
            }
            if (x == null && StoreRoutes.pack(s, skuId) != null) line.add("childSkuList", StoreRoutes.chosen(s, skuId, q.getAsJsonArray("childSkuList")));
            lines.add(line);
        }
        if (lines.isEmpty()) throw new Fail(BAD_REQUEST, "请选择商品");
        return settlement(r.userId, lines, true, r.p.get("couponBaseInfoMap"));
    }

    /** Buy now of won game prizes: each prize's goods free (a prize of the user, not ordered yet, within 7 days), shown as the settlement's gameList. */
    private Object prizeBuyNow(Req r) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : r.p.getAsJsonArray("gameBuyReqList")) {
            JsonObject q = e.getAsJsonObject();
            prizeToClaim(r.userId, str(q, "gamePrizeRecordId"));
            if (!s.skus.containsKey(str(q, "skuId"))) throw new Fail(BAD_REQUEST, "商品不存在");
            JsonObject line = new JsonObject();
            line.addProperty("cartDetailId", "");
            line.addProperty("skuId", str(q, "skuId"));
            line.addProperty("count", Integer.parseInt(str(q, "count").isEmpty() ? "1" : str(q, "count")));
            line.addProperty("checked", true);
            line.addProperty("price", "0.00");
            lines.add(line);
        }
        if (lines.isEmpty()) throw new Fail(BAD_REQUEST, "请选择商品");
        JsonObject out = settlement(r.userId, lines, true, null);
        JsonArray reqs = r.p.getAsJsonArray("gameBuyReqList");
        for (JsonElement e : out.getAsJsonArray("supplierList")) {
            JsonObject sup = e.getAsJsonObject();
            for (JsonElement i : sup.getAsJsonArray("skuList")) {
                JsonObject it = i.getAsJsonObject();
                for (JsonElement q : reqs) {
                    if (!str(q.getAsJsonObject(), "skuId").equals(str(it, "skuId"))) continue;
                    it.addProperty("gamePrizeRecordId", str(q.getAsJsonObject(), "gamePrizeRecordId"));
                    it.addProperty("gameType", str(q.getAsJsonObject(), "gameType"));
                }
            }
            sup.add("gameList", sup.get("skuList"));
            sup.add("skuList", new JsonArray());
        }
        return out;
    }

    /** A won game prize of the user that can still be ordered: not ordered yet, won within 7 days (as getPuzzleGiftReceived tells). */
    private JsonObject prizeToClaim(String userId, String id) {
        for (JsonObject rec : s.gameRecords) {
            if (id.isEmpty() || !id.equals(str(rec, "gamePrizeRecordId")) || !str(rec, "userId").equals(userId)) continue;
            if (!str(rec, "orderNum").isEmpty()) throw new Fail(BAD_REQUEST, "奖品已领取");
            if (LocalDateTime.parse(str(rec, "endTime"), TIME).plusDays(7).isBefore(LocalDateTime.now())) throw new Fail(BAD_REQUEST, "奖品已过期");
            return rec;
        }
        throw new Fail(BAD_REQUEST, "奖品不存在");
    }

    /** Buy now of a member-day / activity offer (memberDayBuyReq): its own price and points, shown as the settlement's memberDayList. */
    private Object offerBuyNow(Req r) {
        JsonElement md = r.p.get("memberDayBuyReq");
        // a member-day / activity offer: its own price and points, shown as the settlement's memberDayList
        JsonObject q = md.getAsJsonObject();
        JsonObject offer = MallActivityRoutes.offer(s, str(q, "activitySkuId"));
        if (offer == null || !str(offer, "skuId").equals(str(q, "skuId"))) throw new Fail(BAD_REQUEST, "活动商品不存在");
        if (s.skus.get(str(q, "skuId")).get("stock").getAsInt() < offer.get("count").getAsInt()) throw new Fail(BAD_REQUEST, "库存不足");
        JsonObject line = new JsonObject();
        line.addProperty("cartDetailId", "");
        line.addProperty("skuId", str(q, "skuId"));
        line.addProperty("count", offer.get("count").getAsInt());
        line.addProperty("checked", true);
        line.addProperty("price", str(offer, "price"));
        line.addProperty("integral", offer.get("points").getAsInt());
        JsonObject out = settlement(r.userId, List.of(line), true, null);
        for (JsonElement e : out.getAsJsonArray("supplierList")) {
            JsonObject sup = e.getAsJsonObject();
            for (JsonElement i : sup.getAsJsonArray("skuList")) {
                JsonObject it = i.getAsJsonObject();
                it.addProperty("memberDayId", str(q, "memberDayId"));
                it.addProperty("memberDayType", str(q, "memberDayType"));
                it.addProperty("activitySkuId", str(q, "activitySkuId"));
                it.addProperty("integral", offer.get("points").getAsInt());
                it.addProperty("bindType", str(q, "bindType"));
            }
            sup.add("memberDayList", sup.get("skuList"));
            sup.add("skuList", new JsonArray());
        }
        return out;
    }

    /**
     * Buy now of a convenience-store item or a surprise box (associatedActivityBuyReq {associatedActivityId, associatedActivityType,
     * skuId, skuCount, childSkuList [{skuId, skuCount}]}): its goods at the item's price and points, within
     * the item's stock.
     */
    private Object associatedBuyNow(Req r) {
        JsonObject q = r.p.getAsJsonObject("associatedActivityBuyReq");
        JsonObject c = StoreRoutes.associated(s, str(q, "associatedActivityType"), str(q, "associatedActivityId"));
        JsonArray picked = q.has("childSkuList") ? q.getAsJsonArray("childSkuList") : new JsonArray();
        int count = picked.isEmpty() ? Integer.parseInt(str(q, "skuCount").isEmpty() ? "0" : str(q, "skuCount")) : 0;
        for (JsonElement e : picked) {
            JsonObject it = e.getAsJsonObject();
            if (!str(it, "skuId").equals(str(c, "skuId"))) throw new Fail(BAD_REQUEST, "商品不存在");
            count += Integer.parseInt(str(it, "skuCount"));
        }
        if (count <= 0) throw new Fail(BAD_REQUEST, "请选择商品");
        if (c.get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
        JsonObject line = new JsonObject();
        line.addProperty("cartDetailId", "");
        line.addProperty("skuId", str(c, "skuId"));
        line.addProperty("count", count);
        line.addProperty("checked", true);
        line.addProperty("price", str(c, "price"));
        line.addProperty("integral", Integer.parseInt(str(c, "integral")) * count);
        JsonObject out = settlement(r.userId, List.of(line), true, null);
        // the confirm page of an associated purchase lists the settlement's associateActivityList
        for (JsonElement e : out.getAsJsonArray("supplierList")) {
            JsonObject sup = e.getAsJsonObject();
            sup.add("associateActivityList", sup.get("skuList"));
            sup.add("skuList", new JsonArray());
        }
        return out;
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
                BigDecimal unit = str(q, "gamePrizeRecordId").isEmpty() ? new BigDecimal(str(sku, "price")) : BigDecimal.ZERO; // a prize ships free of charge
                bySupplier.merge(sup, unit.multiply(BigDecimal.valueOf(count)), BigDecimal::add);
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
        return asOneSupplier(out);
    }

    /**
     * The app reads a settlement and its postage as one seller (supplierList[0], the postage list's
     * first entry): the shops' lines in one entry, their postage and totals summed.
     */
    private static JsonArray asOneSupplier(JsonArray suppliers) {
        if (suppliers.size() < 2) return suppliers;
        JsonObject one = suppliers.get(0).getAsJsonObject();
        for (int i = 1; i < suppliers.size(); i++) {
            JsonObject o = suppliers.get(i).getAsJsonObject();
            for (String k : new String[]{"skuList", "integralList"}) if (one.has(k)) one.getAsJsonArray(k).addAll(o.getAsJsonArray(k));
            for (String k : new String[]{"postagePrice", "totalPostagePrice", "supplierTotalPrice"}) {
                one.addProperty(k, money(new BigDecimal(one.get(k).getAsString()).add(new BigDecimal(o.get(k).getAsString()))));
            }
            one.addProperty("supplierTotalCount", one.get("supplierTotalCount").getAsInt() + o.get("supplierTotalCount").getAsInt());
            one.addProperty("supplierChecked", one.get("supplierChecked").getAsBoolean() && o.get("supplierChecked").getAsBoolean());
            one.addProperty("showName", str(one, "showName") + "、" + str(o, "showName"));
        }
        JsonArray out = new JsonArray();
        out.add(one);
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
        List<JsonObject> prizes = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject li = e.getAsJsonObject();
            String skuId = str(li, "skuId");
            int count = Integer.parseInt(str(li, "skuCount"));
            JsonObject prize = str(li, "gamePrizeRecordId").isEmpty() ? null : prizeToClaim(r.userId, str(li, "gamePrizeRecordId"));
            if (prize != null) prizes.add(prize);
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
                ol.addProperty("spec", exchange.get("integral").getAsInt() + "学分");
            } else {
                if (sku.get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
                String price = prize != null ? "0.00" : str(sku, "price");
                JsonObject offer = str(li, "memberDayType").isEmpty() ? null : MallActivityRoutes.offer(s, str(li, "activitySkuId"));
                if (offer != null) {
                    price = str(offer, "price");
                    integral += offer.get("points").getAsInt() * count;
                }
                JsonObject sale = s.innerSales.get(str(li, "activityPackageId"));
                if (sale != null && sale.getAsJsonObject("skus").has(skuId)) price = str(sale.getAsJsonObject("skus").getAsJsonObject(skuId), "innerBuyPrice");
                // an associated activity's goods (a convenience item, a surprise box, a Christmas box): at the item's price and
                // points, within its stock; the order line names the item
                if (!str(li, "associatedActivityType").isEmpty()) {
                    JsonObject item = StoreRoutes.associated(s, str(li, "associatedActivityType"), str(li, "associatedActivityId"));
                    if (item.get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
                    price = str(item, "price");
                    integral += Integer.parseInt(str(item, "integral")) * count;
                    ol.addProperty("associated", str(li, "activitySkuId"));
                    ol.addProperty("associatedType", str(li, "associatedActivityType"));
                    ol.addProperty("associatedId", str(li, "associatedActivityId"));
                }
                // a package (the confirm page sends its line with a price of "1"): at the package's price and points, its goods as picked
                JsonObject pack = "PACKAGE".equals(str(li, "bindType")) ? StoreRoutes.pack(s, skuId) : null;
                if (pack != null) {
                    price = str(pack, "price");
                    integral += pack.get("integral").getAsInt() * count;
                    ol.add("childSkuList", StoreRoutes.chosen(s, skuId, li.getAsJsonArray("childSkuList")));
                }
                if (pack == null && !str(li, "unitPrice").isEmpty() && new BigDecimal(str(li, "unitPrice")).compareTo(new BigDecimal(price)) != 0) {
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
        // coupons named in the request: each must still apply to its shop's goods (else the order's terms changed, 9701)
        Set<String> wantCoupons = couponIds(r.p.get("couponBaseInfoMap"));
        List<JsonObject> usedCoupons = new ArrayList<>();
        for (String cid : wantCoupons) {
            JsonObject c = coupon(cid);
            boolean ok = false;
            for (Map.Entry<String, BigDecimal> e : bySupplier.entrySet()) {
                for (JsonObject u : usableCoupons(r.userId, e.getKey(), e.getValue())) ok |= str(u, "couponId").equals(cid);
            }
            if (c == null || !ok) throw new Fail("9701", "订单/支付信息已变更");
            usedCoupons.add(c);
        }
        BigDecimal couponDiscount = BigDecimal.ZERO;
        for (JsonObject c : usedCoupons) {
            JsonObject mine = userCoupon(r.userId, str(c, "couponId"));
            if (mine == null) mine = grantCoupon(r.userId, str(c, "couponId"));
            mine.addProperty("status", "USED");
            mine.addProperty("isUsed", true);
            couponDiscount = couponDiscount.add(new BigDecimal(str(c, "discount")));
        }
        for (JsonElement e : orderLines) {
            JsonObject ol = e.getAsJsonObject();
            moveStock(ol, -1);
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
        order.addProperty("totalPrice", money(itemPrice.add(post).subtract(couponDiscount)));
        order.addProperty("couponDiscount", money(couponDiscount));
        JsonArray couponIds = new JsonArray();
        for (JsonObject c : usedCoupons) couponIds.add(str(c, "couponId"));
        order.add("couponIds", couponIds);
        order.addProperty("integral", integral);
        order.addProperty("remark", remarkText(r.str("remark")));
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        order.add("address", addr.deepCopy());
        s.orders.add(order);
        for (JsonObject prize : prizes) prize.addProperty("orderNum", str(order, "orderNum")); // the prize is claimed by this order
        JsonObject out = new JsonObject();
        out.addProperty("isBASupplier", "N");
        out.addProperty("offlinePay", "N");
        out.addProperty("orderIds", id);
        out.addProperty("orderNums", str(order, "orderNum"));
        out.add("outLineAccount", null);
        out.addProperty("payMoney", itemPrice.add(post).subtract(couponDiscount).doubleValue());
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
        out.add("dealNum", null); // set only when nothing is left to pay: the app then shows the order as paid
        out.addProperty("numId", str(s.user(r.userId), "userNum"));
        out.addProperty("integral", integral);
        return out;
    }

    /** The buyer's remark: the app sends [{suppliersId, content}]; the order keeps the contents. */
    private static String remarkText(String remark) {
        if (!remark.trim().startsWith("[")) return remark;
        StringBuilder out = new StringBuilder();
        for (JsonElement e : com.google.gson.JsonParser.parseString(remark).getAsJsonArray()) {
            String c = str(e.getAsJsonObject(), "content");
            if (!c.isEmpty()) out.append(out.length() == 0 ? "" : " ").append(c);
        }
        return out.toString();
    }

    private JsonObject order(String userId, String idOrNum) {
        for (JsonObject o : s.orders) {
            if (str(o, "userId").equals(userId) && (str(o, "id").equals(idOrNum) || str(o, "orderNum").equals(idOrNum))) return o;
        }
        throw new Fail(BAD_REQUEST, "订单不存在");
    }

    private Object orderList(Req r) {
        if ("reserve".equals(r.str("orderType"))) return routes.legacyOrders.reserveList(r);
        String want = STATUS_FILTER.get(r.str("status"));
        JsonArray all = new JsonArray();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (!str(o, "userId").equals(r.userId) || (want != null && !want.equals(str(o, "status")))) continue;
            if (!r.str("searchKey").isEmpty() && !str(o, "orderNum").contains(r.str("searchKey"))
                    && !o.getAsJsonArray("lines").toString().contains(r.str("searchKey"))) continue;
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
            g.addProperty("jumpLinkParam", spu == null ? "" : str(spu, "numId")); // the goods page a line opens
            g.addProperty("specification", str(l, "spec"));
            g.addProperty("spuTitle", str(l, "title"));
            g.addProperty("status", str(o, "status"));
            g.addProperty("statusDescription", STATUS_TEXT.get(str(o, "status")));
            g.addProperty("type", l.has("childSkuList") ? "PACKAGE" : "SKU"); // a package line with its goods
            g.add("childSkuList", l.has("childSkuList") ? l.get("childSkuList") : new JsonArray());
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
        return orderDetail(order(r.userId, r.str("orderId").isEmpty() ? r.str("id") : r.str("orderId")));
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonObject a = o.getAsJsonObject("address");
        JsonObject b = new JsonObject();
        for (String k : new String[]{"area", "city", "location", "province", "receiver"}) b.addProperty(k, str(a, k));
        b.addProperty("phone", str(a, "mobile"));
        b.addProperty("buyerMemo", str(o, "remark"));
        // the coupons the order used: each with its discount, and as the 明细 map
        List<JsonObject> used = new ArrayList<>();
        JsonArray couponVos = new JsonArray();
        for (JsonElement id : o.has("couponIds") ? o.getAsJsonArray("couponIds") : new JsonArray()) {
            JsonObject c = coupon(id.getAsString());
            used.add(c);
            JsonObject vo = new JsonObject();
            vo.addProperty("couponTitle", str(c, "name"));
            vo.addProperty("couponDiscount", str(c, "discount"));
            couponVos.add(vo);
        }
        b.add("couponVoList", couponVos);
        b.addProperty("endTime", "UNPAYED".equals(str(o, "status"))
                ? LocalDateTime.parse(str(o, "createTime"), TIME).plusMinutes(30).format(TIME) : "");
        b.addProperty("id", str(o, "id"));
        b.addProperty("payWay", o.has("payChannel") ? str(o, "payChannel") : null);
        b.addProperty("orderCreateTime", str(o, "createTime"));
        b.addProperty("orderPayTime", o.has("payTime") ? str(o, "payTime") : null);
        b.add("parcel", parcels(o));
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
        boolean paid = !"UNPAYED".equals(str(o, "status")) && !"CANCELED".equals(str(o, "status"));
        b.addProperty("isRefundApply", paid ? 1 : 0);
        b.addProperty("isPostageRefundApply", paid && new BigDecimal(str(o, "postage")).signum() > 0 && str(o, "postageRefund").isEmpty() ? "Y" : "N");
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
            sub.addProperty("jumpLinkParam", str(g, "jumpLinkParam"));
            sub.addProperty("depositMoneyPayTime", "");
            sub.addProperty("tailMoneyPayTime", "");
            sub.addProperty("orderNum", str(o, "orderNum"));
            sub.addProperty("isAgent", false);
            boolean refunding = openRefund(str(o, "userId"), str(g, "purchaseSubOrderId")) != null;
            sub.addProperty("hasUnFinishRefund", refunding);
            sub.addProperty("code", "");
            sub.addProperty("isShowRefundBtn", paid && !refunding ? "Y" : "N");
            sub.add("typeList", new JsonArray());
            sub.add("childSkuList", g.get("childSkuList"));
            subs.add(sub);
        }
        b.add("subOrderList", subs);
        b.addProperty("integral", str(o, "integral"));
        b.addProperty("activityType", "");
        b.addProperty("couponDiscountTotal", str(o, "couponDiscount").isEmpty() ? "0.00" : str(o, "couponDiscount"));
        b.add("couponBaseInfoMap", used.isEmpty() ? null : couponMap(str(o, "userId"), used,
                str(s.goodsOfSku.get(str(o.getAsJsonArray("lines").get(0).getAsJsonObject(), "skuId")), "id"), new BigDecimal(str(o, "itemPrice"))));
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
        for (JsonElement e : o.getAsJsonArray("lines")) moveStock(e.getAsJsonObject(), 1);
        return "已取消";
    }

    /** Takes (-1) or puts back (1) an order line's stock: its SKU's, a package's goods', an associated item's own. */
    private void moveStock(JsonObject l, int sign) {
        int count = l.get("count").getAsInt();
        JsonObject sku = l.has("exchange") ? null : s.skus.get(str(l, "skuId"));
        if (sku != null) sku.addProperty("stock", sku.get("stock").getAsInt() + sign * count);
        for (JsonElement c : l.has("childSkuList") ? l.getAsJsonArray("childSkuList") : new JsonArray()) {
            JsonObject k = s.skus.get(str(c.getAsJsonObject(), "skuId"));
            k.addProperty("stock", k.get("stock").getAsInt() + sign * count * c.getAsJsonObject().get("skuCount").getAsInt());
        }
        if (l.has("associatedType")) {
            JsonObject item = StoreRoutes.associated(s, str(l, "associatedType"), str(l, "associatedId"));
            item.addProperty("stock", item.get("stock").getAsInt() + sign * count);
        }
    }

    /**
     * Starts a payment: the prepay the pay SDK gets (Alipay order string / WeChat Pay request).
     * The billing hosts answer unpaid unless a test set them paid (State.billingPaid); then the
     * payment is made, as their notification to the backend would report it.
     */
    private Object pay(Req r) {
        JsonObject club = routes.legacyShop.clubPayment(r.userId, r.str("orderNum"));
        if (club != null) return routes.legacyShop.clubPay(r, club);
        JsonObject o = order(r.userId, r.str("orderNum"));
        if (!"UNPAYED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能支付");
        if (!r.str("payMoney").isEmpty() && new BigDecimal(r.str("payMoney")).compareTo(new BigDecimal(str(o, "totalPrice"))) != 0) {
            throw new Fail(BAD_REQUEST, "支付金额不正确");
        }
        String prepay = "P" + str(o, "orderNum") + Long.toHexString(random.nextLong() & 0xffffff);
        if (s.billingPaid) {
            o.addProperty("status", "UNDELIVERED");
            o.addProperty("payChannel", r.str("channel"));
            o.addProperty("payTime", LocalDateTime.now().format(TIME));
        }
        JsonObject out = new JsonObject();
        out.addProperty("dealNum", "");
        out.addProperty("body", "订单" + str(o, "orderNum"));
        out.addProperty("subject", "订单支付");
        out.addProperty("payMoney", str(o, "totalPrice"));
        out.addProperty("channelResp", "");
        out.addProperty("callBackUrl", "");
        out.addProperty("success", true);
        out.addProperty("needToPay", true);
        out.addProperty("userId", r.userId);
        out.addProperty("supplierId", "");
        out.addProperty("batchOrderNum", str(o, "orderNum"));
        if ("WXPAY".equals(r.str("channel"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "wx-stand-in");
            wx.addProperty("partnerId", "stand-in");
            wx.addProperty("prepayId", prepay);
            wx.addProperty("nonceStr", Long.toHexString(random.nextLong()));
            wx.addProperty("timeStamp", String.valueOf(java.time.Instant.now().getEpochSecond()));
            wx.addProperty("packageValue", "Sign=WXPay");
            // The sign here is a random hex value, unlike WeChat Pay, where the app payment
            // request's sign is computed from the other fields (appId, partnerId, prepayId,
            // package, nonceStr, timeStamp) with the merchant's key.
            wx.addProperty("sign", Long.toHexString(random.nextLong()));
            out.add("wxPrePayVO", wx);
            out.add("aliPrePayOrderStr", null);
        } else {
            out.add("wxPrePayVO", null);
            // This order string is only out_trade_no, total_amount and prepay, with no app_id,
            // biz_content or sign, unlike the signed order string that Alipay's app SDK takes to
            // start a payment.
            out.addProperty("aliPrePayOrderStr", "out_trade_no=" + str(o, "orderNum") + "&total_amount=" + str(o, "totalPrice") + "&prepay=" + prepay);
        }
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
        String type = r.str("exchangeType");
        for (JsonElement e : s.seed.getAsJsonArray("exchangeItems")) {
            JsonObject x = e.getAsJsonObject();
            if (type.equals("MY_CAN_EXCHANGE") && (r.userId == null || x.get("integral").getAsInt() > s.credits(r.userId) || x.get("stock").getAsInt() <= 0)) continue;
            if (!type.isEmpty() && !type.equals("ALL") && !type.equals("MY_CAN_EXCHANGE") && !type.equals(str(x, "type"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("activityId", str(x, "activitySkuId"));
            o.addProperty("activityPackageId", str(x, "activityPackageId"));
            o.addProperty("name", str(x, "name"));
            o.addProperty("picUrl", str(x, "picUrl"));
            o.addProperty("integral", str(x, "integral"));
            o.addProperty("isOver", x.get("stock").getAsInt() > 0 ? "0" : "1");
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
        o.add("coupon", x.has("couponId") ? couponOffer(r.userId, str(x, "couponId")) : null);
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

    // ---- Mine tab: member benefits (levels of data.json's memberLevels), ... ----

    private void mineRoutes() {
        auth("api/memberBenefit/getDetails", this::membership);
        auth("api/memberBenefit/receive", this::receiveBenefit);
    }

    /** userId -> "levelId|memberBenefitId" of the benefits received */
    private final Map<String, Set<String>> benefitsReceived = new HashMap<>();

    private int levelIndex(JsonObject level) {
        return s.seed.getAsJsonArray("memberLevels").asList().indexOf(level);
    }

    /** A coupon of the seed as a benefit shows it (not yet received). */
    private JsonObject couponView(String couponId) {
        JsonObject c = coupon(couponId);
        JsonObject o = new JsonObject();
        o.addProperty("id", couponId);
        o.addProperty("couponDiscount", str(c, "discount"));
        o.addProperty("feeRule", "满" + str(c, "threshold") + "可用");
        JsonArray desc = new JsonArray();
        desc.add(str(c, "name"));
        o.add("descriptions", desc);
        o.addProperty("endTime", LocalDateTime.now().plusDays(30).format(TIME));
        o.addProperty("useEndTime", LocalDateTime.now().plusDays(30).format(TIME));
        o.addProperty("couponType", "PLATFORM");
        o.addProperty("useType", "ALL");
        o.addProperty("name", str(c, "name"));
        o.addProperty("promotionCouponUid", couponId);
        o.addProperty("code", "");
        o.addProperty("status", "UNUSED");
        return o;
    }

    /** 0 no button (a level not reached, or nothing to take), 1 contact service, 2 receive, 3 received / view. */
    private int buttonType(String userId, JsonObject level, JsonObject benefit) {
        if (levelIndex(level) > levelIndex(AccountRoutes.level(s, s.credits(userId)))) return 0;
        switch (str(benefit, "benefitType")) {
            case "UPGRADE_CREDIT_GIFT":
            case "STATUS_ING":
                return benefitsReceived.getOrDefault(userId, Set.of()).contains(str(level, "academicLevelId") + "|" + str(benefit, "memberBenefitId")) ? 3 : 2;
            case "PRIORITY_TEST_EVALUATION":
            case "NEW_PRODUCT_FREE_TRIAL_COUPON":
            case "ANNUAL_MEMBER_BOX":
                return 1;
            default:
                return 0;
        }
    }

    /** The member levels with their benefits as this user may take them, and where the user stands. */
    private synchronized Object membership(Req r) {
        int credits = s.credits(r.userId);
        JsonObject current = AccountRoutes.level(s, credits);
        JsonObject next = AccountRoutes.nextLevel(s, current);
        JsonObject out = new JsonObject();
        out.addProperty("currentAcademicLevelId", str(current, "academicLevelId"));
        out.addProperty("currentGradeIntegralAccumulate", credits);
        out.addProperty("currentGradeName", str(current, "academicLevelName"));
        out.addProperty("userIntegralAccumulate", credits);
        out.addProperty("nextGradeIntegralAccumulate", next == null ? 0 : next.get("initIntegralAccumulate").getAsInt());
        out.addProperty("nextGradeName", next == null ? null : str(next, "academicLevelName"));
        JsonArray levels = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("memberLevels")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"academicLevelId", "academicLevelName", "initIntegralAccumulate", "color"}) o.add(k, l.get(k));
            o.addProperty("background", img("level-" + str(l, "academicLevelId")));
            o.addProperty("backgroundTitle", img("level-title-" + str(l, "academicLevelId")));
            JsonArray subs = new JsonArray();
            int sort = 0;
            for (JsonElement be : l.getAsJsonArray("benefits")) {
                JsonObject b = be.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String k : new String[]{"type", "name", "benefitType", "description", "memberBenefitId"}) item.add(k, b.get(k));
                item.addProperty("buttonType", buttonType(r.userId, l, b));
                JsonArray coupons = new JsonArray();
                if (b.has("coupons")) for (JsonElement c : b.getAsJsonArray("coupons")) coupons.add(couponView(c.getAsString()));
                item.add("academicLevelCouponList", coupons);
                item.add("memberSubBenefitId", null);
                item.addProperty("sort", String.valueOf(++sort));
                subs.add(item);
            }
            o.add("subList", subs);
            levels.add(o);
        }
        out.add("memberBenefitDetailList", levels);
        return out;
    }

    /** Takes a benefit of a level the user has reached, once: its credits, or its coupons into the user's coupons. */
    private synchronized Object receiveBenefit(Req r) {
        JsonObject level = null, benefit = null;
        for (JsonElement e : s.seed.getAsJsonArray("memberLevels")) {
            if (!str(e.getAsJsonObject(), "academicLevelId").equals(r.str("academicLevelId"))) continue;
            level = e.getAsJsonObject();
            for (JsonElement b : level.getAsJsonArray("benefits")) {
                if (str(b.getAsJsonObject(), "memberBenefitId").equals(r.str("memberBenefitId"))) benefit = b.getAsJsonObject();
            }
        }
        if (benefit == null) throw new Fail(BAD_REQUEST, "权益不存在");
        int button = buttonType(r.userId, level, benefit);
        if (button == 0) throw new Fail(BAD_REQUEST, "未达到该等级，暂不能领取");
        if (button == 3) throw new Fail(BAD_REQUEST, "已领取过该权益");
        if (button != 2) throw new Fail(BAD_REQUEST, "该权益请联系客服");
        if (benefit.has("credits")) s.addCredits(r.userId, benefit.get("credits").getAsInt(), "OTHER", str(benefit, "name"));
        if (benefit.has("coupons")) for (JsonElement c : benefit.getAsJsonArray("coupons")) grantCoupon(r.userId, c.getAsString());
        benefitsReceived.computeIfAbsent(r.userId, k -> new HashSet<>()).add(str(level, "academicLevelId") + "|" + str(benefit, "memberBenefitId"));
        return "领取成功";
    }

    /**
     * Points for a coupon, avatar pendant or chat background (no order): the pay password when the user
     * has one, the item's stock and per-person limit, the points; the right is the user's at once
     * (a coupon in my coupons, a background in the chat backgrounds).
     */
    private Object exchangeRight(Req r) {
        JsonObject x = exchangeItem(r.str("activityPackageId"));
        if (x == null || "ITEM".equals(str(x, "type"))) throw new Fail(BAD_REQUEST, "权益不存在");
        String pwd = str(s.user(r.userId), "payPassword");
        if (!pwd.isEmpty() && !pwd.equals(r.header("payPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
        Map<String, Integer> mine = s.exchanged.computeIfAbsent(r.userId, k -> new HashMap<>());
        String id = str(x, "activitySkuId");
        if (x.get("stock").getAsInt() <= 0) throw new Fail(BAD_REQUEST, "已兑完");
        if (mine.getOrDefault(id, 0) >= x.get("everyoneCount").getAsInt()) throw new Fail(BAD_REQUEST, "已达兑换上限");
        int need = x.get("integral").getAsInt();
        if (s.credits(r.userId) < need) throw new Fail(BAD_REQUEST, "学分不足");
        s.addCredits(r.userId, -need);
        mine.merge(id, 1, Integer::sum);
        x.addProperty("stock", x.get("stock").getAsInt() - 1);
        if ("COUPON".equals(str(x, "type"))) grantCoupon(r.userId, str(x, "couponId"));
        return 1;
    }

    // ---- shop jobs: coupons on a product, cart buy, search, order actions, parcels, after-sales ----

    /** After-sales types as the app's type pop lists them: 1 not shipped, 3 refund only, 2 return and refund. */
    private static final Map<String, String> REFUND_CAUSE = Map.of("1", "未发货退款", "3", "仅退款", "2", "退货退款");
    private static final Map<String, String> REFUND_REASON = Map.of("11", "不想要了", "12", "拍错了", "31", "少件/漏发", "32", "商品与描述不符",
            "21", "商品破损", "22", "发错货");

    private void shopJobs() {
        auth("api/item/calculateItemPreferential", this::calculatePreferential);
        auth("api/cart/buy", this::cartBuy);
        open("app/item/searchV2", this::searchGoods);
        auth("app/purchase/order/check", this::orderCheck);
        auth("api/pay/preparePayV2", this::preparePay);
        auth("api/pay/wxmpOpenId", r -> "wxmp-" + r.userId);
        auth("api/order/receive", this::orderReceive);
        auth("app/purchase/order/delete", this::orderDelete);
        auth("app/purchase/order/rebuy", this::orderRebuy);
        auth("sm/groupFunction/updateAddress", this::orderAddress);
        auth("api/order/get-logistics", this::logistics);
        open("api/order/refund/queryRefundTypeList", r -> refundTypes());
        auth("api/order/refund/refundApply", this::refundApplyDetail);
        auth("api/order/refund/getIntegralByRefundPrice", r -> Map.of("integral", "0"));
        auth("api/order/refund/applyOrderRefundV2", this::refundApply);
        auth("api/order/refund/getOrderRefundInfoV2", this::refundInfo);
        auth("api/order/refund/getOrderRefundListV2", this::refundList);
        auth("api/order/refund/refundCancel", this::refundCancel);
        auth("api/order/refund/addReturnLogistics", this::refundLogistics);
        auth("api/order/refund/applyPostageRefund", this::postageRefund);
        auth("api/order/refund/applyOrderRefund", this::oldRefundApply);
        auth("api/order/refund/getPostageRefundInfo", this::postageRefundInfo);
        auth("uploadPic/picYunUpload", this::picUpload);
    }

    /**
     * Seed coupons of the goods' shop that the user may use on subtotal: not yet received, or received and unused. A
     * postage coupon is for the postage, never for the goods (the seed's is 满99包邮, and postage is free from 99.00).
     */
    private List<JsonObject> usableCoupons(String userId, String supplierId, BigDecimal subtotal) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if ("POSTAGE".equals(str(c, "couponType"))) continue;
            if (!str(c, "supplierId").equals(supplierId) || new BigDecimal(str(c, "threshold")).compareTo(subtotal) > 0) continue;
            JsonObject mine = userCoupon(userId, str(c, "couponId"));
            if (mine == null || "UNUSED".equals(str(mine, "status"))) out.add(c);
        }
        out.sort((a, b) -> new BigDecimal(str(b, "discount")).compareTo(new BigDecimal(str(a, "discount"))));
        return out;
    }

    private JsonObject userCoupon(String userId, String couponId) {
        for (JsonObject m : couponsOf(userId)) if (str(m, "promotionCouponUid").equals(couponId)) return m;
        return null;
    }

    private JsonObject itemCoupon(String userId, JsonObject c) {
        JsonObject mine = userCoupon(userId, str(c, "couponId"));
        JsonObject o = new JsonObject();
        o.addProperty("couponId", str(c, "couponId"));
        o.addProperty("couponDetailId", mine == null ? "" : str(mine, "id"));
        o.addProperty("couponType", "PLATFORM");
        o.addProperty("useType", "ALL");
        o.addProperty("feeRule", "满" + str(c, "threshold") + "可用");
        o.addProperty("couponDiscount", str(c, "discount"));
        JsonArray desc = new JsonArray();
        desc.add(str(c, "name"));
        o.add("descriptions", desc);
        o.addProperty("isReceive", mine == null ? 0 : 1);
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("beginTime", mine == null ? now.format(TIME) : str(mine, "useBeginTime"));
        o.addProperty("endTime", mine == null ? now.plusDays(30).format(TIME) : str(mine, "useEndTime"));
        o.addProperty("isValuation", 0);
        return o;
    }

    /** The couponBaseInfoMap of the coupons applied: {PLATFORM: {couponType, couponDiscountTotal, itemCouponList}}. */
    private JsonObject couponMap(String userId, List<JsonObject> applied, String itemId, BigDecimal price) {
        JsonObject map = new JsonObject();
        if (applied.isEmpty()) return map;
        JsonArray list = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : applied) {
            JsonObject mine = userCoupon(userId, str(c, "couponId"));
            JsonObject o = new JsonObject();
            o.addProperty("couponId", str(c, "couponId"));
            o.addProperty("couponDetailId", mine == null ? "" : str(mine, "id"));
            o.addProperty("itemId", itemId);
            JsonArray pics = new JsonArray();
            if (!itemId.isEmpty()) pics.add(img("goods-" + itemId));
            o.add("skuPicUrlList", pics);
            o.addProperty("feeRule", "满" + str(c, "threshold") + "可用");
            o.addProperty("couponDiscount", str(c, "discount"));
            o.addProperty("itemPrice", money(price));
            o.addProperty("createTime", LocalDateTime.now().format(TIME));
            list.add(o);
            sum = sum.add(new BigDecimal(str(c, "discount")));
        }
        JsonObject w = new JsonObject();
        w.addProperty("couponType", "PLATFORM");
        w.addProperty("couponDiscountTotal", money(sum));
        w.add("itemCouponList", list);
        map.add("PLATFORM", w);
        return map;
    }

    /** The coupon ids named in a request's couponBaseInfoMap. */
    private static Set<String> couponIds(JsonElement map) {
        Set<String> out = new HashSet<>();
        if (map == null || !map.isJsonObject()) return out;
        for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonObject() || !e.getValue().getAsJsonObject().has("itemCouponList")) continue;
            for (JsonElement c : e.getValue().getAsJsonObject().getAsJsonArray("itemCouponList")) out.add(str(c.getAsJsonObject(), "couponId"));
        }
        return out;
    }

    /** Price of count x sku with the best coupon of its shop: ItemCouponGoodsDetailBean. */
    private JsonObject preferential(String userId, String skuId, int count) {
        JsonObject sku = s.skus.get(skuId);
        if (sku == null) throw new Fail(BAD_REQUEST, "商品不存在");
        JsonObject g = s.goodsOfSku.get(skuId);
        BigDecimal subtotal = new BigDecimal(str(sku, "price")).multiply(BigDecimal.valueOf(Math.max(1, count)));
        JsonArray more = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "supplierId").equals(str(g, "supplierId"))) continue;
            JsonObject uc = userId == null ? null : userCoupon(userId, str(c, "couponId"));
            if (uc != null && !"UNUSED".equals(str(uc, "status"))) continue;
            more.add(itemCoupon(userId, c));
            if (uc != null) mine.add(itemCoupon(userId, c));
        }
        List<JsonObject> best = userId == null ? new ArrayList<>() : usableCoupons(userId, str(g, "supplierId"), subtotal);
        if (best.size() > 1) best = best.subList(0, 1);
        JsonArray ready = new JsonArray();
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonObject c : best) {
            ready.add(itemCoupon(userId, c));
            discount = discount.add(new BigDecimal(str(c, "discount")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("estimatedPrice", subtotal.subtract(discount).doubleValue());
        o.addProperty("discountPrice", discount.doubleValue());
        o.addProperty("memberPrice", subtotal.subtract(discount).doubleValue());
        o.add("readyCouponList", ready);
        o.add("itemCouponList", mine);
        o.add("moreCouponList", more);
        o.add("couponBaseInfoMap", couponMap(userId, best, str(g, "id"), subtotal));
        o.add("deductionInfoMap", null);
        o.addProperty("totalPrice", money(subtotal));
        o.addProperty("deductionRatio", "0");
        return o;
    }

    private Object calculatePreferential(Req r) {
        return preferential(r.userId, r.str("skuId"), r.integer("skuCount", 1));
    }

    /** Adds itemReq.skuList [{skuId, count}] to the cart (the goods page's add to cart). */
    private Object cartBuy(Req r) {
        JsonObject item = r.p.has("itemReq") && r.p.get("itemReq").isJsonObject() ? r.p.getAsJsonObject("itemReq") : null;
        JsonArray asked = item != null && item.has("skuList") ? item.getAsJsonArray("skuList") : new JsonArray();
        // the older package detail's dialog: the package's own SKU with its goods
        if (r.p.has("packageReq") && r.p.get("packageReq").isJsonObject()) asked.add(routes.legacyShop.packageLine(r.p.getAsJsonObject("packageReq")));
        if (asked.size() == 0) throw new Fail(BAD_REQUEST, "请选择商品");
        for (JsonElement e : asked) {
            JsonObject q = e.getAsJsonObject();
            String skuId = str(q, "skuId");
            JsonObject sku = s.skus.get(skuId);
            if (sku == null) throw new Fail(BAD_REQUEST, "商品不存在");
            int count = q.has("count") ? q.get("count").getAsInt() : 1;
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
                if (q.has("childSkuList")) line.add("childSkuList", q.get("childSkuList"));
                s.cart(r.userId).add(line);
            }
            line.addProperty("count", total);
        }
        r.total = s.cart(r.userId).size();
        return cartBean(r.userId, false);
    }

    /** Goods whose title, brand or category holds the keyword (content), by sales, paged. */
    private Object searchGoods(Req r) {
        String kw = r.str("content").trim();
        JsonArray all = new JsonArray();
        for (JsonObject g : s.goods.values()) {
            String brand = "", cat = "";
            for (JsonElement e : s.seed.getAsJsonArray("brands")) if (str(e.getAsJsonObject(), "id").equals(str(g, "brandId"))) brand = str(e.getAsJsonObject(), "name");
            for (JsonElement e : s.seed.getAsJsonArray("categories")) if (str(e.getAsJsonObject(), "id").equals(str(g, "categoryId"))) cat = str(e.getAsJsonObject(), "name");
            if (!kw.isEmpty() && !str(g, "title").contains(kw) && !brand.contains(kw) && !cat.contains(kw)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(g, "id"));
            o.addProperty("numId", str(g, "numId"));
            o.addProperty("title", str(g, "title"));
            o.addProperty("picUrl", img("goods-" + str(g, "id")));
            o.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
            o.addProperty("bindType", "ITEM");
            o.addProperty("statusEnum", stock(g) > 0 ? "ON_SALE" : "SOLD_OUT");
            o.addProperty("totalSalesCount", g.get("sales").getAsInt());
            o.addProperty("totalSalesCountText", "已售" + g.get("sales").getAsInt());
            o.addProperty("minPrice", money(minPrice(g, false)));
            o.addProperty("maxPrice", money(minPrice(g, true)));
            o.addProperty("discountAfterPrice", money(minPrice(g, false)));
            o.addProperty("discountBeforePrice", money(minPrice(g, true)));
            o.addProperty("sequence", all.size() + 1);
            o.addProperty("maxCredit", "0");
            all.add(o);
        }
        r.total = all.size();
        JsonObject out = new JsonObject();
        out.add("itemV2VOList", page(all, r.integer("currentPage", 1), r.integer("pageSize", 20)));
        return out;
    }

    /** An unpaid order can be paid while its goods are in stock. */
    private Object orderCheck(Req r) {
        JsonObject o = order(r.userId, r.str("orderNum"));
        if (!"UNPAYED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能支付");
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject sku = s.skus.get(str(l, "skuId"));
            if (sku != null && !l.has("exchange") && sku.get("stock").getAsInt() < 0) throw new Fail(BAD_REQUEST, "商品库存不足");
        }
        return true;
    }

    /** The pay sheet's data of an unpaid order (UNPayDataBean). */
    private Object preparePay(Req r) {
        JsonObject o = order(r.userId, r.str("orderNum"));
        if (!"UNPAYED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能支付");
        JsonObject a = o.getAsJsonObject("address");
        JsonObject out = new JsonObject();
        JsonObject receiver = new JsonObject();
        receiver.addProperty("address", str(a, "province") + str(a, "city") + str(a, "area") + str(a, "location"));
        receiver.addProperty("phone", str(a, "mobile"));
        receiver.addProperty("receiver", str(a, "receiver"));
        out.add("receiverInfo", receiver);
        out.add("outLineAccount", null);
        out.add("showOutlinePayInfo", new JsonArray());
        out.addProperty("orderType", 0);
        out.addProperty("orderNum", str(o, "orderNum"));
        out.addProperty("orderId", str(o, "id"));
        out.addProperty("payMoney", str(o, "totalPrice"));
        out.addProperty("itemPrice", str(o, "itemPrice"));
        out.addProperty("postagePrice", str(o, "postage"));
        out.addProperty("transactionFees", "0.00");
        JsonArray channels = new JsonArray();
        channels.add("ALIPAY");
        channels.add("WXPAY");
        out.add("supportChannels", channels);
        out.addProperty("offlinePay", "N");
        out.addProperty("isReserveOrderTail", false);
        return out;
    }

    /** Confirms receipt of a shipped order (orderIds: its sub-orders). */
    private Object orderReceive(Req r) {
        JsonObject o = order(r.userId, r.str("batchOrderId"));
        if (!"UNRECEIVED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能确认收货");
        o.addProperty("status", "RECEIVED");
        o.addProperty("receiveTime", LocalDateTime.now().format(TIME));
        return true;
    }

    /** Deletes a cancelled or finished order (id: its number). */
    private Object orderDelete(Req r) {
        JsonObject o = order(r.userId, r.str("id"));
        if (!"CANCELED".equals(str(o, "status")) && !"RECEIVED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能删除");
        s.orders.remove(o);
        return true;
    }

    /** Puts an order's goods back into the cart (id: its number). */
    private Object orderRebuy(Req r) {
        JsonObject o = order(r.userId, r.str("id"));
        int added = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject sku = l.has("exchange") ? null : s.skus.get(str(l, "skuId"));
            if (sku == null || sku.get("stock").getAsInt() <= 0) continue;
            JsonObject line = null;
            for (JsonObject c : s.cart(r.userId)) if (str(c, "skuId").equals(str(l, "skuId"))) line = c;
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartDetailId", s.nextId("cd"));
                line.addProperty("skuId", str(l, "skuId"));
                line.addProperty("checked", true);
                line.addProperty("count", 0);
                s.cart(r.userId).add(line);
            }
            line.addProperty("count", Math.min(sku.get("stock").getAsInt(), line.get("count").getAsInt() + l.get("count").getAsInt()));
            added++;
        }
        if (added == 0) throw new Fail(BAD_REQUEST, "商品已售罄");
        return true;
    }

    /** Changes the delivery address of an order not shipped yet. */
    private Object orderAddress(Req r) {
        JsonObject o = order(r.userId, r.str("orderId"));
        if (!"UNPAYED".equals(str(o, "status")) && !"UNDELIVERED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单已发货，不能修改地址");
        for (JsonObject a : s.addressesOf(r.userId)) {
            if (!str(a, "id").equals(r.str("addressId"))) continue;
            o.add("address", a.deepCopy());
            return orderDetail(o); // the detail screen binds the order as it is now
        }
        throw new Fail(BAD_REQUEST, "地址不存在");
    }

    /** The parcel of a shipped order: one per order, its track from the ship and receive times. */
    private JsonArray parcels(JsonObject o) {
        JsonArray out = new JsonArray();
        if (str(o, "shipTime").isEmpty()) return out;
        JsonObject p = new JsonObject();
        JsonArray skus = new JsonArray();
        for (JsonElement e : orderBean(o).getAsJsonArray("goodsList")) skus.add(e);
        p.add("skus", skus);
        p.add("logistics", track(o));
        p.addProperty("logisticsId", str(o, "id"));
        p.addProperty("updateTime", str(o, "receiveTime").isEmpty() ? str(o, "shipTime") : str(o, "receiveTime"));
        p.addProperty("logisticsCode", str(o, "logisticsCode"));
        p.addProperty("logisticsCompany", str(o, "logisticsCompany"));
        p.addProperty("companyIcon", img("logistics"));
        p.addProperty("realLogisticState", str(o, "receiveTime").isEmpty() ? "运输中" : "已签收");
        out.add(p);
        return out;
    }

    /** The track of a shipped order, newest first. */
    private JsonArray track(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        LocalDateTime ship = LocalDateTime.parse(str(o, "shipTime"), TIME);
        JsonObject a = o.getAsJsonObject("address");
        String[][] steps = {
            {"0", "【" + str(o, "logisticsCompany") + "】已揽收，运单号 " + str(o, "logisticsCode")},
            {"6", "快件已发出，正运往" + str(a, "city")},
            {"24", "快件已到达" + str(a, "city") + str(a, "area") + "营业点，正在派送"}};
        LocalDateTime now = LocalDateTime.now();
        for (String[] st : steps) {
            LocalDateTime t = ship.plusHours(Integer.parseInt(st[0]));
            if (t.isAfter(now)) break;
            JsonObject e = new JsonObject();
            e.addProperty("time", t.format(TIME));
            e.addProperty("content", st[1]);
            out.add(0, e);
        }
        if (!str(o, "receiveTime").isEmpty()) {
            JsonObject e = new JsonObject();
            e.addProperty("time", str(o, "receiveTime"));
            e.addProperty("content", "已签收，签收人：" + str(a, "receiver"));
            out.add(0, e);
        }
        JsonArray arr = new JsonArray();
        out.forEach(arr::add);
        return arr;
    }

    private Object logistics(Req r) {
        for (String id : r.str("logisticsIds").split(",")) {
            for (JsonObject o : s.orders) {
                if (str(o, "userId").equals(r.userId) && (str(o, "id").equals(id.trim()) || str(o, "logisticsCode").equals(id.trim()))) return track(o);
            }
        }
        throw new Fail(BAD_REQUEST, "暂无物流信息");
    }

    private Object refundTypes() {
        JsonArray out = new JsonArray();
        for (String type : new String[]{"1", "3", "2"}) {
            JsonObject t = new JsonObject();
            t.addProperty("refundTypeCode", Integer.parseInt(type));
            t.addProperty("refundTypeName", REFUND_CAUSE.get(type));
            t.addProperty("parentCode", 0);
            JsonArray child = new JsonArray();
            for (String code : new String[]{type + "1", type + "2"}) {
                JsonObject c = new JsonObject();
                c.addProperty("refundTypeCode", Integer.parseInt(code));
                c.addProperty("refundTypeName", REFUND_REASON.get(code));
                c.addProperty("parentCode", Integer.parseInt(type));
                child.add(c);
            }
            t.add("child", child);
            out.add(t);
        }
        return out;
    }

    /** purchaseSubOrderId = "<orderId>-<line>" as orderBean names them. */
    private JsonObject subLine(JsonObject o, String subId) {
        int i = subId.lastIndexOf('-');
        if (i < 0 || !subId.substring(0, i).equals(str(o, "id"))) throw new Fail(BAD_REQUEST, "子订单不存在");
        return o.getAsJsonArray("lines").get(Integer.parseInt(subId.substring(i + 1))).getAsJsonObject();
    }

    private JsonObject openRefund(String userId, String subId) {
        for (JsonObject f : s.refunds) {
            if (str(f, "userId").equals(userId) && str(f, "subOrderId").equals(subId) && !"TERMINATE".equals(str(f, "status"))) return f;
        }
        return null;
    }

    /** What may be refunded on a sub-order (RefundOrderApplyDetailBean). */
    private Object refundApplyDetail(Req r) {
        String subId = r.str("purchaseSubOrderId");
        // the older apply screen sends the sub-order alone: its order is the part before the line number
        JsonObject o = order(r.userId, r.str("batchOrderId").isEmpty() && subId.contains("-") ? subId.substring(0, subId.lastIndexOf('-')) : r.str("batchOrderId"));
        JsonObject l = subLine(o, subId);
        JsonObject g = s.goodsOfSku.get(str(l, "skuId"));
        BigDecimal lineTotal = new BigDecimal(str(l, "price")).multiply(BigDecimal.valueOf(l.get("count").getAsInt()));
        BigDecimal paidShare = lineShare(o, lineTotal);
        JsonObject out = new JsonObject();
        out.addProperty("id", subId);
        out.addProperty("purchaseSubOrderId", subId);
        out.addProperty("purchaseSubOrderNum", str(o, "orderNum") + subId.substring(subId.lastIndexOf('-')));
        out.addProperty("createTime", str(o, "createTime"));
        out.addProperty("type", 0);
        out.addProperty("subOrderStatus", STATUS_TEXT.get(str(o, "status")));
        out.addProperty("itemId", g == null ? "" : str(g, "id"));
        out.addProperty("itemTitle", str(l, "title"));
        out.addProperty("picUrl", g == null ? "" : img("goods-" + str(g, "id")));
        out.addProperty("specification", str(l, "spec"));
        out.addProperty("price", str(l, "price"));
        out.addProperty("skuCount", l.get("count").getAsInt());
        out.addProperty("totalPrice", money(lineTotal));
        out.addProperty("skuBarCode", str(l, "skuId"));
        out.addProperty("realCount", l.get("count").getAsInt());
        out.addProperty("realPrice", money(paidShare));
        out.addProperty("transactionFees", "0.00");
        out.addProperty("postagePrice", "UNDELIVERED".equals(str(o, "status")) ? str(o, "postage") : null);
        out.addProperty("integral", 0);
        out.addProperty("batchOrderId", str(o, "id"));
        out.addProperty("orderType", "NORMAL");
        return out;
    }

    /** A line's share of what was paid for the goods (coupon discount spread by price). */
    private static BigDecimal lineShare(JsonObject o, BigDecimal lineTotal) {
        BigDecimal items = new BigDecimal(str(o, "itemPrice"));
        if (items.signum() == 0) return BigDecimal.ZERO;
        BigDecimal paidItems = items.subtract(new BigDecimal(str(o, "couponDiscount").isEmpty() ? "0" : str(o, "couponDiscount")));
        return paidItems.multiply(lineTotal).divide(items, 2, RoundingMode.DOWN);
    }

    /** Applies for after-sales on a sub-order: refund only (1) waits for audit, a return (2) is approved and waits for the parcel. */
    private Object refundApply(Req r) {
        JsonObject o = order(r.userId, r.str("batchOrderId"));
        String st = str(o, "status");
        if (!"UNDELIVERED".equals(st) && !"UNRECEIVED".equals(st) && !"RECEIVED".equals(st)) throw new Fail(BAD_REQUEST, "订单当前状态不能申请售后");
        String subId = r.str("subOrderId");
        JsonObject l = subLine(o, subId);
        if (openRefund(r.userId, subId) != null) throw new Fail(BAD_REQUEST, "该商品已在售后中");
        String cause = r.str("refundCause");
        if (!REFUND_CAUSE.containsKey(cause)) throw new Fail(BAD_REQUEST, "请选择售后类型");
        int count = r.integer("refundCount", 0);
        if ("1".equals(cause) != "UNDELIVERED".equals(st)) throw new Fail(BAD_REQUEST, "请选择正确的售后类型");
        if (count < ("3".equals(cause) ? 0 : 1) || count > l.get("count").getAsInt()) throw new Fail(BAD_REQUEST, "退款数量不正确");
        BigDecimal max = lineShare(o, new BigDecimal(str(l, "price")).multiply(BigDecimal.valueOf(l.get("count").getAsInt())));
        BigDecimal money = new BigDecimal(r.str("refundMoney").isEmpty() ? "0" : r.str("refundMoney")).setScale(2, RoundingMode.HALF_UP);
        if (money.signum() <= 0 || money.compareTo(max) > 0) throw new Fail(BAD_REQUEST, "退款金额不能超过" + money(max) + "元");
        JsonObject f = new JsonObject();
        String id = s.nextId("rf");
        f.addProperty("refundId", id);
        f.addProperty("refundNum", "R" + id.substring(2) + str(o, "orderNum"));
        f.addProperty("userId", r.userId);
        f.addProperty("orderId", str(o, "id"));
        f.addProperty("subOrderId", subId);
        f.addProperty("cause", cause);
        f.addProperty("label", r.str("refundLabel"));
        f.addProperty("count", count);
        f.addProperty("money", money(money));
        f.addProperty("postage", r.str("postagePrice").isEmpty() ? "0.00" : money(new BigDecimal(r.str("postagePrice"))));
        f.addProperty("description", r.str("description"));
        f.addProperty("pics", r.str("picUrlList"));
        f.addProperty("status", "2".equals(cause) ? "REFUNDAPPLYING" : "RETURN_APPLYING");
        f.addProperty("createTime", LocalDateTime.now().format(TIME));
        s.refunds.add(f);
        return id;
    }

    private JsonObject refund(String userId, String id) {
        for (JsonObject f : s.refunds) if (str(f, "userId").equals(userId) && str(f, "refundId").equals(id)) return f;
        throw new Fail(BAD_REQUEST, "售后单不存在");
    }

    private static final Map<String, String> REFUND_STATUS = Map.of("RETURN_APPLYING", "审核中", "REFUNDAPPLYING", "待退货",
            "TERMINATE", "售后关闭", "REFUNDED", "售后完成", "REJECTED", "售后拒绝");

    private Object refundInfo(Req r) {
        JsonObject f = refund(r.userId, r.str("refundId"));
        JsonObject o = order(r.userId, str(f, "orderId"));
        JsonObject l = subLine(o, str(f, "subOrderId"));
        JsonObject g = s.goodsOfSku.get(str(l, "skuId"));
        JsonObject shop = g == null ? null : shop(str(g, "supplierId"));
        JsonObject a = o.getAsJsonObject("address");
        JsonObject out = new JsonObject();
        out.addProperty("receiverName", str(shop, "name") + "售后部");
        out.addProperty("receiverPhone", "0571-88886666");
        out.addProperty("receiverAddress", "浙江省杭州市余杭区仓前街道 " + str(shop, "name") + "退货仓");
        out.addProperty("zipCode", "311100");
        out.addProperty("supplierId", g == null ? "" : str(g, "supplierId"));
        out.addProperty("refundId", str(f, "refundId"));
        out.addProperty("refundNum", str(f, "refundNum"));
        out.addProperty("orderNum", str(o, "orderNum"));
        out.addProperty("orderId", str(o, "id"));
        out.addProperty("supplierName", str(shop, "name"));
        out.addProperty("orderCreateTime", str(o, "createTime"));
        out.addProperty("receiver", str(a, "receiver"));
        out.addProperty("phone", str(a, "mobile"));
        for (String k : new String[]{"province", "city", "area"}) out.addProperty(k, str(a, k));
        out.addProperty("street", str(a, "location"));
        out.addProperty("barCode", str(l, "skuId"));
        out.addProperty("refundCount", f.get("count").getAsInt());
        out.addProperty("refundMoney", str(f, "money"));
        out.addProperty("refundCreateTime", str(f, "createTime"));
        out.addProperty("specification", str(l, "spec"));
        out.addProperty("skuPic", g == null ? "" : img("goods-" + str(g, "id")));
        out.addProperty("itemName", str(l, "title"));
        out.addProperty("refundCause", str(f, "cause"));
        out.addProperty("refundCauseDesc", f.has("causeDesc") ? str(f, "causeDesc") : REFUND_CAUSE.get(str(f, "cause")));
        out.addProperty("refundLabel", str(f, "label").isEmpty() ? 0 : Integer.parseInt(str(f, "label")));
        out.addProperty("refundLabelDesc", REFUND_REASON.getOrDefault(str(f, "label"), ""));
        out.addProperty("price", str(l, "price"));
        out.addProperty("skuCount", l.get("count").getAsInt());
        out.addProperty("payPrice", new BigDecimal(str(o, "totalPrice")).doubleValue());
        out.addProperty("postagePrice", str(f, "postage"));
        out.addProperty("orderStatus", str(o, "status"));
        out.addProperty("orderStatusDesc", STATUS_TEXT.get(str(o, "status")));
        out.addProperty("refundStatus", str(f, "status"));
        out.addProperty("refundStatusDesc", REFUND_STATUS.get(str(f, "status")));
        JsonArray pics = new JsonArray();
        for (String p : str(f, "pics").split("[,;]")) if (!p.isBlank()) pics.add(p.trim());
        out.add("refundPicUrlList", pics);
        out.addProperty("refundDescription", str(f, "description"));
        out.addProperty("isCanCancel", "TERMINATE".equals(str(f, "status")) ? "N" : "Y");
        out.addProperty("transactionFees", "0.00");
        out.addProperty("logisticsCompany", str(f, "logisticsCompany"));
        out.addProperty("logisticsCode", str(f, "logisticsCode"));
        out.addProperty("integral", "0");
        out.add("refuseReason", null);
        out.addProperty("finishTime", str(f, "finishTime"));
        out.addProperty("batchOrderNum", str(o, "orderNum"));
        out.add("typeList", new JsonArray());
        return out;
    }

    /** The user's after-sales requests, newest first, ten a page, in the fields of the list's row (RefundDate). */
    private Object refundList(Req r) {
        JsonArray all = new JsonArray();
        List<JsonObject> mine = s.refundsOf(r.userId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject f = mine.get(i);
            JsonObject o = order(r.userId, str(f, "orderId"));
            String subId = str(f, "subOrderId");
            JsonObject l = subLine(o, subId);
            JsonObject g = s.goodsOfSku.get(str(l, "skuId"));
            JsonObject row = new JsonObject();
            row.addProperty("refundId", str(f, "refundId"));
            row.addProperty("purchaseSubOrderRefundId", str(f, "refundId"));
            row.addProperty("refundNum", str(f, "refundNum"));
            row.addProperty("orderNum", str(o, "orderNum"));
            row.addProperty("purchaseSubOrderId", subId);
            row.addProperty("purchaseSubOrderNum", str(o, "orderNum") + subId.substring(subId.lastIndexOf('-')));
            row.addProperty("orderCreateTime", str(o, "createTime"));
            row.addProperty("refundCreateTime", str(f, "createTime"));
            row.addProperty("applyTime", str(f, "createTime"));
            row.addProperty("itemName", str(l, "title"));
            row.addProperty("itemTitle", str(l, "title"));
            row.addProperty("skuPic", g == null ? "" : img("goods-" + str(g, "id")));
            row.addProperty("picUrl", g == null ? "" : img("goods-" + str(g, "id")));
            row.addProperty("specification", str(l, "spec"));
            row.addProperty("price", str(l, "price"));
            row.addProperty("skuCount", String.valueOf(l.get("count").getAsInt()));
            row.addProperty("refundCount", String.valueOf(f.get("count").getAsInt()));
            row.addProperty("refundMoney", str(f, "money"));
            row.addProperty("applyMoney", str(f, "money"));
            row.addProperty("payPrice", str(o, "totalPrice"));
            row.addProperty("transactionFees", "0.00");
            row.addProperty("refundCause", str(f, "cause"));
            row.addProperty("refundCauseDesc", f.has("causeDesc") ? str(f, "causeDesc") : REFUND_CAUSE.get(str(f, "cause")));
            row.addProperty("refundStatus", str(f, "status"));
            row.addProperty("refundStatusDesc", REFUND_STATUS.get(str(f, "status")));
            row.addProperty("isCanCancel", "RETURN_APPLYING".equals(str(f, "status")) || "REFUNDAPPLYING".equals(str(f, "status")) ? "Y" : "N");
            row.addProperty("isOrderRefund", "Y");
            row.addProperty("isExternalSupplier", "N");
            all.add(row);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), 10);
    }

    private Object refundCancel(Req r) {
        JsonObject f = refund(r.userId, r.str("refundId"));
        if (!"RETURN_APPLYING".equals(str(f, "status")) && !"REFUNDAPPLYING".equals(str(f, "status"))) throw new Fail(BAD_REQUEST, "售后单当前状态不能撤销");
        f.addProperty("status", "TERMINATE");
        f.addProperty("finishTime", LocalDateTime.now().format(TIME));
        return 1;
    }

    /** The return parcel of an approved return: courier and tracking number. */
    private Object refundLogistics(Req r) {
        JsonObject f = refund(r.userId, r.str("refundId"));
        if (!"REFUNDAPPLYING".equals(str(f, "status")) || !"2".equals(str(f, "cause"))) throw new Fail(BAD_REQUEST, "售后单当前状态不能填写物流");
        if (r.str("logisticsCompany").isBlank() || r.str("logisticsCode").isBlank()) throw new Fail(BAD_REQUEST, "请填写物流公司和单号");
        f.addProperty("logisticsCompany", r.str("logisticsCompany").trim());
        f.addProperty("logisticsCode", r.str("logisticsCode").trim());
        return 1;
    }

    /** A refund of the postage paid on an order: at most the order's postage, once. */
    private Object postageRefund(Req r) {
        JsonObject o = order(r.userId, r.str("batchOrderNum"));
        if (!str(o, "postageRefund").isEmpty()) throw new Fail(BAD_REQUEST, "已申请过运费退款");
        if ("UNPAYED".equals(str(o, "status")) || "CANCELED".equals(str(o, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能申请退运费");
        BigDecimal want;
        try {
            want = new BigDecimal(r.str("postagePrice"));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_REQUEST, "请输入退款金额");
        }
        BigDecimal max = new BigDecimal(str(o, "postage"));
        if (want.signum() <= 0 || want.compareTo(max) > 0) throw new Fail(BAD_REQUEST, "退款金额不能超过运费" + money(max) + "元");
        o.addProperty("postageRefund", money(want));
        o.addProperty("postageRefundReason", r.str("description"));
        o.addProperty("postageRefundId", s.nextId("rf"));
        o.addProperty("postageRefundTime", LocalDateTime.now().format(TIME));
        return 1;
    }

    private static final Map<String, String> OLD_REFUND_REASON = Map.of("1", "未发货退款", "2", "退货退款", "3", "退差价", "5", "特殊问题退款");

    /**
     * The older apply screen's after-sales request {subOrderId, refundReason 1 not shipped / 2 return / 3 price
     * difference / 5 special, refundCount, refundFee, description, picUrlList ";"-joined}: as applyOrderRefundV2
     * checks it (order state, one open request a line, count, at most the paid share); a return waits for the parcel.
     */
    private Object oldRefundApply(Req r) {
        String subId = r.str("subOrderId");
        if (!subId.contains("-")) throw new Fail(BAD_REQUEST, "子订单不存在");
        JsonObject o = order(r.userId, subId.substring(0, subId.lastIndexOf('-')));
        String st = str(o, "status");
        if (!"UNDELIVERED".equals(st) && !"UNRECEIVED".equals(st) && !"RECEIVED".equals(st)) throw new Fail(BAD_REQUEST, "订单当前状态不能申请售后");
        JsonObject l = subLine(o, subId);
        if (openRefund(r.userId, subId) != null) throw new Fail(BAD_REQUEST, "该商品已在售后中");
        String reason = r.str("refundReason");
        if (!OLD_REFUND_REASON.containsKey(reason)) throw new Fail(BAD_REQUEST, "请选择售后类型");
        if ("1".equals(reason) != "UNDELIVERED".equals(st) || "2".equals(reason) && "UNDELIVERED".equals(st)) throw new Fail(BAD_REQUEST, "请选择正确的售后类型");
        int count = r.integer("refundCount", 0);
        if (count < ("3".equals(reason) || "5".equals(reason) ? 0 : 1) || count > l.get("count").getAsInt()) throw new Fail(BAD_REQUEST, "退款数量不正确");
        BigDecimal max = lineShare(o, new BigDecimal(str(l, "price")).multiply(BigDecimal.valueOf(l.get("count").getAsInt())));
        BigDecimal money;
        try {
            money = new BigDecimal(r.str("refundFee")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail(BAD_REQUEST, "请输入售后金额");
        }
        if (money.signum() <= 0 || money.compareTo(max) > 0) throw new Fail(BAD_REQUEST, "退款金额不能超过" + money(max) + "元");
        JsonObject f = new JsonObject();
        String id = s.nextId("rf");
        f.addProperty("refundId", id);
        f.addProperty("refundNum", "R" + id.substring(2) + str(o, "orderNum"));
        f.addProperty("userId", r.userId);
        f.addProperty("orderId", str(o, "id"));
        f.addProperty("subOrderId", subId);
        f.addProperty("cause", reason);
        f.addProperty("causeDesc", OLD_REFUND_REASON.get(reason));
        f.addProperty("label", "");
        f.addProperty("count", count);
        f.addProperty("money", money(money));
        f.addProperty("postage", "0.00");
        f.addProperty("description", r.str("description"));
        f.addProperty("pics", r.str("picUrlList"));
        f.addProperty("status", "2".equals(reason) ? "REFUNDAPPLYING" : "RETURN_APPLYING");
        f.addProperty("createTime", LocalDateTime.now().format(TIME));
        s.refunds.add(f);
        return 1;
    }

    /** The postage refund of an order (batchOrderNum), as applyPostageRefund recorded it, in the fields of the refund detail (RefundInfo). */
    private Object postageRefundInfo(Req r) {
        JsonObject o = order(r.userId, r.str("batchOrderNum"));
        if (str(o, "postageRefund").isEmpty()) throw new Fail(BAD_REQUEST, "售后单不存在");
        JsonObject out = new JsonObject();
        out.addProperty("refundId", str(o, "postageRefundId"));
        out.addProperty("refundNum", "P" + str(o, "orderNum"));
        out.addProperty("orderNum", str(o, "orderNum"));
        out.addProperty("orderId", str(o, "id"));
        out.addProperty("refundCauseDesc", "运费退款");
        out.addProperty("refundCreateTime", str(o, "postageRefundTime"));
        out.addProperty("refundStatus", "RETURN_APPLYING");
        out.addProperty("refundStatusDesc", REFUND_STATUS.get("RETURN_APPLYING"));
        out.addProperty("refundMoney", str(o, "postageRefund"));
        out.addProperty("postagePrice", str(o, "postage"));
        out.addProperty("refundDescription", str(o, "postageRefundReason"));
        out.add("refundPicUrlList", new JsonArray());
        out.addProperty("transactionFees", "0.00");
        out.addProperty("batchOrderNum", str(o, "orderNum"));
        return out;
    }

    /** A picture the older screens upload (multipart Filedata): kept under /files/, its address answered. */
    private Object picUpload(Req r) {
        if (r.files.isEmpty()) throw new Fail(BAD_REQUEST, "没有文件");
        String id = s.nextId("f") + ".png";
        s.files.put(id, r.files.values().iterator().next());
        return "https://" + (r.host.isEmpty() ? "traffic.site-b.example" : r.host) + "/files/" + id;
    }
}
