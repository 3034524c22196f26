/*
 * Backend stand-in server: the older screens' B2C paths (the club's member codes and QR codes, the
 * platform notices, the coupon list by status, the category tree, the series goods), from the seed's "clubCodes" and "cmsNotices" and the
 * coupons the user holds.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.List;
import stubs.server.StubServer.Page;
import stubs.server.StubServer.Req;

final class LegacyRoutes extends Handlers {
    LegacyRoutes(Routes routes) {
        super(routes);
        auth("app/purchase/club/codesAll", this::clubCodes);
        auth("app/club/qrcode", r -> Page.picture("club-qrcode-" + r.userId));
        open("app/cms/notice/list", r -> s.seed.getAsJsonArray("cmsNotices"));
        auth("api/coupon/getCouponById", this::couponsByStatus);
        open("app/category/listV2", r -> categoryTree());
        open("app/itemGroup", this::seriesProducts);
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

    /** The user's member codes: the purchased ones (BUY) and the invitation code (INVITE). */
    private Object clubCodes(Req r) {
        JsonObject out = new JsonObject();
        JsonObject codes = s.seed.getAsJsonObject("clubCodes");
        out.add("BUY", codes.has(r.userId) ? codes.getAsJsonArray(r.userId) : new JsonArray());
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
