/*
 * Backend stand-in server: the older screens' B2C paths (the club's member codes and QR codes, the
 * platform notices, the coupon list by status, the category tree, the series goods, the bills, the old store home and its merchants), from the seed's "clubCodes", "cmsNotices"
 * and "deals", the coupons the user holds and the orders paid.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.List;
import stubs.server.StubServer.Page;
import stubs.server.StubServer.Req;

/**
 * Registers the older screens' paths and answers each one with JSON built from the seed and the
 * shared state s (goods, orders, coupons held), sending the member codes and unmatched item groups
 * on to routes.legacyShop.
 */
final class LegacyRoutes extends Handlers {
    LegacyRoutes(Routes routes) {
        super(routes);
        auth("app/purchase/club/codesAll", this::clubCodes);
        auth("app/club/qrcode", r -> Page.picture("club-qrcode-" + r.userId));
        open("app/cms/notice/list", r -> s.seed.getAsJsonArray("cmsNotices"));
        auth("api/coupon/getCouponById", this::couponsByStatus);
        open("app/category/listV2", r -> categoryTree());
        open("app/itemGroup", this::seriesProducts);
        open("app/homepageV5", r -> storeHome());
        open("app/supplier/list", this::suppliers);
        auth("app/purchase/dealInfo/indexV5", r -> bills(r, false));
        auth("app/platform/purchase/dealInfo/index", r -> bills(r, true));
    }

    /** The old store home: the running mall banners and the suppliers, each with how many goods it sells. */
    private Object storeHome() {
        String now = java.time.LocalDateTime.now().format(TIME);
        JsonArray banners = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!"MALL_BANNER".equals(str(a, "location")) || str(a, "endTime").compareTo(now) < 0) continue;
            JsonObject b = banner(a);
            b.addProperty("bannerUrl", str(a, "picUrl"));
            b.addProperty("typeEnum", str(a, "ejectTypeEnum"));
            banners.add(b);
        }
        JsonArray suppliers = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            int n = 0;
            for (JsonObject g : s.goods.values()) if (str(g, "supplierId").equals(str(shop, "id"))) n++;
            JsonObject o = new JsonObject();
            o.addProperty("supplierId", str(shop, "id"));
            o.addProperty("showName", str(shop, "name"));
            o.addProperty("showMemo", "在售商品" + n + "款");
            o.addProperty("url", img("shop-" + str(shop, "id")));
            suppliers.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("bannerVOList", banners);
        out.add("supplierList", suppliers);
        return out;
    }

    /** The merchants of the old store: each supplier with its SKUs on sale, brands, categories, orders and price range. */
    private Object suppliers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            String id = str(shop, "id");
            java.util.Set<String> brands = new java.util.LinkedHashSet<>(), cats = new java.util.LinkedHashSet<>();
            int skus = 0;
            java.math.BigDecimal min = null, max = null;
            for (JsonObject g : s.goods.values()) {
                if (!str(g, "supplierId").equals(id)) continue;
                brands.add(str(g, "brandId"));
                cats.add(str(g, "categoryId"));
                for (JsonElement k : g.getAsJsonArray("skus")) {
                    if (k.getAsJsonObject().get("stock").getAsInt() > 0) skus++;
                    java.math.BigDecimal p = new java.math.BigDecimal(str(k.getAsJsonObject(), "price"));
                    if (min == null || p.compareTo(min) < 0) min = p;
                    if (max == null || p.compareTo(max) > 0) max = p;
                }
            }
            int orders = 0;
            for (JsonObject o : s.orders) {
                if (str(o, "payTime").isEmpty()) continue;
                for (JsonElement l : o.getAsJsonArray("lines")) {
                    JsonObject g = s.goodsOfSku.get(str(l.getAsJsonObject(), "skuId"));
                    if (g != null && str(g, "supplierId").equals(id)) { orders++; break; }
                }
            }
            JsonArray brandList = new JsonArray();
            for (JsonElement b : s.seed.getAsJsonArray("brands")) {
                if (!brands.contains(str(b.getAsJsonObject(), "id"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(b.getAsJsonObject(), "id"));
                o.addProperty("chName", str(b.getAsJsonObject(), "name"));
                brandList.add(o);
            }
            JsonArray catList = new JsonArray();
            for (JsonElement c : s.seed.getAsJsonArray("categories")) if (cats.contains(str(c.getAsJsonObject(), "id"))) catList.add(str(c.getAsJsonObject(), "name"));
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", str(shop, "name"));
            o.addProperty("showName", str(shop, "name"));
            o.addProperty("skuCount", String.valueOf(skus));
            o.addProperty("brandCount", String.valueOf(brandList.size()));
            o.addProperty("orderCount", String.valueOf(orders));
            o.addProperty("minPrice", min == null ? "0.00" : money(min));
            o.addProperty("maxPrice", max == null ? "0.00" : money(max));
            o.addProperty("isExternalSupplier", "N");
            o.add("brandList", brandList);
            o.add("categoryList", catList);
            o.add("suppliersItemInfoVOS", new JsonArray());
            out.add(o);
        }
        r.total = out.size();
        return page(out, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /**
     * The user's payment deals (bills), newest first, ten a page: the earlier ones of the seed's "deals"
     * (platform or supplier purchases) and, with the supplier purchases, each order paid here.
     */
    private Object bills(Req r, boolean platform) {
        List<JsonObject> all = new java.util.ArrayList<>();
        JsonArray seed = s.seed.getAsJsonObject("deals").getAsJsonArray(r.userId);
        if (seed != null) for (JsonElement e : seed) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("platform").getAsBoolean() == platform) all.add(d);
        }
        if (!platform) for (JsonObject o : s.orders) {
            if (!str(o, "userId").equals(r.userId) || str(o, "payTime").isEmpty()) continue;
            JsonObject sub = new JsonObject();
            sub.addProperty("orderNum", str(o, "orderNum"));
            sub.addProperty("batchOrderId", str(o, "id"));
            sub.addProperty("money", str(o, "totalPrice"));
            JsonArray subs = new JsonArray();
            subs.add(sub);
            JsonObject d = new JsonObject();
            d.addProperty("dealNum", "D" + str(o, "orderNum"));
            d.addProperty("tradeTime", str(o, "payTime"));
            d.addProperty("payPrice", str(o, "totalPrice"));
            d.addProperty("tradeStatus", "支付成功");
            d.add("subOrderList", subs);
            all.add(d);
        }
        all.sort((a, b) -> str(b, "tradeTime").compareTo(str(a, "tradeTime")));
        JsonArray out = new JsonArray();
        for (JsonObject d : all) {
            JsonObject o = d.deepCopy();
            o.remove("platform");
            out.add(o);
        }
        r.total = out.size();
        return page(out, r.integer("currentPage", 1), 10);
    }

    /** The older series page: a category (item group) with its goods, one page, lowest price first per goods. */
    private Object seriesProducts(Req r) {
        String id = r.str("itemGroupId");
        JsonObject cat = null;
        for (JsonElement e : s.seed.getAsJsonArray("categories")) if (str(e.getAsJsonObject(), "id").equals(id)) cat = e.getAsJsonObject();
        if (cat == null) return routes.legacyShop.itemGroup(r);
        JsonArray items = new JsonArray();
        for (JsonObject g : s.goods.values()) {
            if (!str(g, "categoryId").equals(id)) continue;
            java.math.BigDecimal min = null, max = null;
            for (JsonElement k : g.getAsJsonArray("skus")) {
                java.math.BigDecimal p = new java.math.BigDecimal(str(k.getAsJsonObject(), "price"));
                if (min == null || p.compareTo(min) < 0) min = p;
                if (max == null || p.compareTo(max) > 0) max = p;
            }
            JsonObject o = new JsonObject();
            o.addProperty("itemId", str(g, "id"));
            o.addProperty("numId", str(g, "numId"));
            o.addProperty("supplierId", str(g, "supplierId"));
            o.addProperty("title", str(g, "title"));
            o.addProperty("mainPicUrl", img("goods-" + str(g, "numId")));
            o.addProperty("picUrl", img("goods-" + str(g, "numId")));
            o.addProperty("minPrice", money(min));
            o.addProperty("maxPrice", money(max));
            o.addProperty("totalSalesCount", String.valueOf(g.get("sales").getAsInt()));
            o.addProperty("isReserve", false);
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("title", str(cat, "name"));
        out.addProperty("appPicUrl", str(cat, "appPicUrl"));
        out.add("appItems", page(items, r.integer("currentPage", 1), r.integer("pageSize", 10)));
        return out;
    }

    /** The older category page's two levels: each category over its own entry (the page's goods list takes its id). */
    private Object categoryTree() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject sub = new JsonObject();
            sub.addProperty("numId", str(c, "id"));
            sub.addProperty("name", str(c, "name"));
            sub.addProperty("picUrl", str(c, "appPicUrl"));
            JsonArray subs = new JsonArray();
            subs.add(sub);
            JsonObject top = new JsonObject();
            top.addProperty("key", str(c, "name"));
            top.add("categorylistvo", subs);
            out.add(top);
        }
        return out;
    }

    /** The user's member codes: the purchased ones (BUY, as LegacyShopRoutes keeps them) and the invitation code (INVITE). */
    private Object clubCodes(Req r) {
        JsonObject out = new JsonObject();
        out.add("BUY", routes.legacyShop.clubCodes(r)); // the same codes app/purchase/club/codes answers
        JsonArray invite = new JsonArray();
        String own = str(s.user(r.userId), "invitationCode");
        if (!own.isEmpty()) invite.add(own);
        out.add("INVITE", invite);
        return out;
    }

    /** The coupons the user holds with status 1 unused, 2 used, 3 expired. */
    private Object couponsByStatus(Req r) {
        int status = r.integer("status", 1);
        JsonArray out = new JsonArray();
        List<JsonObject> held = s.coupons.getOrDefault(r.userId, Collections.emptyList());
        for (JsonObject c : held) {
            boolean used = "USED".equals(str(c, "status")) || c.has("isUsed") && c.get("isUsed").getAsBoolean();
            boolean overdue = str(c, "useEndTime").compareTo(java.time.LocalDateTime.now().format(TIME)) < 0;
            int st = used ? 2 : overdue ? 3 : 1;
            if (st != status) continue;
            JsonObject o = new JsonObject();
            JsonElement names = c.get("descriptions");
            o.addProperty("name", names != null && names.isJsonArray() && names.getAsJsonArray().size() > 0
                    ? names.getAsJsonArray().get(0).getAsString() : "");
            o.addProperty("feeRule", str(c, "feeRule"));
            o.addProperty("timeString", str(c, "useBeginTime").substring(0, 10) + "至" + str(c, "useEndTime").substring(0, 10));
            o.addProperty("status", st);
            o.addProperty("couponDiscount", str(c, "couponDiscount"));
            out.add(o);
        }
        return out;
    }
}
