/*
 * Backend stand-in server: handlers of the brand page (detail, following a brand, brand-image
 * authorization: the check, the application, the certificate) and of the older B2C shopping screens
 * (goods lists by kind, category and brand, item groups, coupon templates, suppliers, the old hot
 * list, the aluminium-tube recycling appointment), and the older goods detail's packages (the seed's
 * "packages"), whole-network figures (seed "goodsNetworkData") and arrival notices.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

/**
 * Registers the brand, older shopping, sample, club and package paths and answers them from the
 * seed and the shared state s, keeping per-user follows, bookings, claimed templates, club
 * payments, sample applications, authorization applications and arrival notices in this object's
 * own maps and sets; other route classes call itemGroup, clubPayment, clubPay, clubCodes,
 * olderDetail and packageLine directly.
 */
final class LegacyShopRoutes extends Handlers {
    /** userId -> brand ids followed */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** users who booked the aluminium-tube recycling */
    private final Set<String> appointments = new HashSet<>();
    /** "userId|templateId" of coupon templates claimed */
    private final Set<String> claimed = new HashSet<>();
    private final Routes routes;
    /** club membership payments {vipRecordNum, userId, clubId, payMoney, status UNPAYED|PAID, codes} */
    private final List<JsonObject> clubPayments = new ArrayList<>();
    /** userId -> sample applications {numId, status WAIT|PASS|FINISH|NOT_PASS, createTime} */
    private final Map<String, List<JsonObject>> sampleApps = new HashMap<>();

    /** userId -> SKUs whose arrival the user asked to be told of */
    private final Map<String, Set<String>> arrivalNotices = new HashMap<>();

    /** "userId|brandId" -> authorization application {shopName, shopKeeperId, companyName, shopUrl, email, status} */
    private final Map<String, JsonObject> authorizations = new HashMap<>();

    LegacyShopRoutes(Routes routes) {
        super(routes);
        this.routes = routes;
        open("app/brand/search", this::brandDetail);
        auth("api/brand/theme/addUserBrandRecord", this::follow);
        auth("app/purchase/authorizeImg/check", this::authorizeCheck);
        auth("app/quanzi/training/detail", this::material);
        auth("app/purchase/authorizeImg/save/info", this::authorizeSave);
        for (String kind : new String[]{"onlineTop", "brandAuthorize", "highProfit"}) auth("api/itemList/" + kind, r -> itemList(r, kind));
        open("app/item/new", this::newGoods);
        open("app/category/search", this::categorySearch);
        open("api/item/getHotList", this::hotList);
        auth("api/coupon/getTemplateInfoById", this::couponTemplate);
        auth("api/coupon/acquire", this::acquireCoupon);
        auth("api/coupon/getTemplateByItemNumId", this::itemTemplates);
        open("app/supplier/detail", this::supplier);
        open("app/supplier/item/detail", this::supplierGoods);
        auth("appointment/isAppoint", r -> String.valueOf(appointments.contains(r.userId)));
        auth("appointment/appoint", this::appoint);
        auth("app/activity/sample/index", this::sampleCentre);
        auth("app/purchase/sample/check/apply", this::sampleApply);
        auth("app/purchase/sample/check/list", this::sampleApplications);
        open("app/club/detail", this::club);
        open("app/club/article/listV2", this::clubArticles);
        auth("app/club/active/code", r -> img("club-code-" + r.str("type") + "-" + r.userId));
        auth("app/purchase/club/recharge/create", this::clubRecharge);
        auth("app/purchase/club/codes", this::clubCodes);
        open("app/package/packageDetail", this::olderPackage);
        auth("app/item/sku/arrival_notice/add", this::arrivalNotice);
    }

    private JsonObject brand(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("brands")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(BAD_REQUEST, "品牌不存在");
    }

    private JsonObject brandPage(String id) {
        JsonObject pages = s.seed.getAsJsonObject("brandPages");
        return pages.has(id) ? pages.getAsJsonObject(id) : new JsonObject();
    }

    /** The brand with its page, its goods and their price range, and whether the user follows it. */
    private Object brandDetail(Req r) {
        JsonObject b = brand(r.str("bid"));
        String id = str(b, "id");
        JsonObject page = brandPage(id);
        JsonObject brand = new JsonObject();
        brand.addProperty("id", id);
        brand.addProperty("chName", str(b, "name"));
        brand.addProperty("logoUrl", str(b, "logo"));
        for (String k : new String[]{"enName", "alias", "countryCn", "description", "websiteUrl", "brandAuthorize"}) {
            brand.addProperty(k, str(page, k));
        }
        brand.addProperty("authorizePrice", page.has("authorizePrice") ? page.get("authorizePrice").getAsInt() : 0);
        brand.add("authorizedChannelList", page.has("channels") ? page.get("channels") : new JsonArray());
        JsonObject detail = new JsonObject();
        for (String k : new String[]{"slogan", "story", "history", "corporation"}) detail.addProperty(k, str(page, k));
        detail.add("pptPicList", content("brandContent", id, "pictures"));
        JsonArray items = new JsonArray();
        BigDecimal min = null;
        BigDecimal max = null;
        for (JsonObject g : s.goods.values()) {
            if (!id.equals(str(g, "brandId"))) continue;
            JsonObject it = new JsonObject();
            it.addProperty("id", str(g, "id"));
            it.addProperty("numId", str(g, "numId"));
            it.addProperty("title", str(g, "title"));
            it.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
            items.add(it);
            for (JsonElement k : g.getAsJsonArray("skus")) {
                BigDecimal p = new BigDecimal(str(k.getAsJsonObject(), "price"));
                min = min == null || p.compareTo(min) < 0 ? p : min;
                max = max == null || p.compareTo(max) > 0 ? p : max;
            }
            it.addProperty("minPrice", prices(g)[0]);
            it.addProperty("maxPrice", prices(g)[1]);
        }
        JsonObject single = new JsonObject();
        single.add("brand", brand);
        single.add("brandDetail", detail);
        single.add("brandModuleList", content("brandContent", id, "modules"));
        single.addProperty("itemCount", items.size());
        JsonObject out = new JsonObject();
        out.add("singleBrandVO", single);
        out.add("materialList", content("brandContent", id, "materials"));
        out.add("itemList", items);
        out.addProperty("follow", r.userId != null && follows.getOrDefault(r.userId, Set.of()).contains(id) ? 1 : 0);
        if (min != null) {
            JsonObject range = new JsonObject();
            range.addProperty("minPrice", money(min));
            range.addProperty("maxPrice", money(max));
            out.add("priceRangeVO", range);
        }
        return out;
    }

    /** A brand's 资讯 item by its id (metarialId): its title, type (ARTICLE opens its url as a page, VIDEO plays it) and isVip. */
    private Object material(Req r) {
        for (String brandId : s.seed.getAsJsonObject("brandContent").keySet()) {
            for (JsonElement e : content("brandContent", brandId, "materials")) {
                if (str(e.getAsJsonObject(), "id").equals(r.str("metarialId"))) return e;
            }
        }
        throw new Fail(BAD_REQUEST, "资讯不存在");
    }

    /** follow 1 follows the brand, 0 stops following it; answers the brand's followers. */
    private Object follow(Req r) {
        String id = str(brand(r.str("brandId")), "id");
        Set<String> mine = follows.computeIfAbsent(r.userId, k -> new HashSet<>());
        if (r.integer("follow", 0) == 1) mine.add(id);
        else mine.remove(id);
        int n = 0;
        for (Set<String> f : follows.values()) if (f.contains(id)) n++;
        return n;
    }

    /** What the user bought of the brand (orders paid). */
    private BigDecimal bought(String userId, String brandId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.orders) {
            String st = str(o, "status");
            if (!str(o, "userId").equals(userId) || "UNPAYED".equals(st) || "CANCELED".equals(st)) continue;
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject g = s.goodsOfSku.get(str(l, "skuId"));
                if (g == null || !brandId.equals(str(g, "brandId"))) continue;
                sum = sum.add(new BigDecimal(str(l, "price")).multiply(new BigDecimal(str(l, "count"))));
            }
        }
        return sum;
    }

    /**
     * The user's authorization state for the brand: nAccord (bought less than the brand asks),
     * isHovers (may apply), isSubmit (applied, the brand makes the certificate), nHovers (the
     * certificate can be downloaded).
     */
    private Object authorizeCheck(Req r) {
        String id = str(brand(r.str("brandId")), "id");
        JsonObject page = brandPage(id);
        int need = page.has("authorizePrice") ? page.get("authorizePrice").getAsInt() : 0;
        JsonObject app = authorizations.get(r.userId + "|" + id);
        JsonObject out = new JsonObject();
        JsonObject u = s.user(r.userId);
        out.addProperty("shopName", app == null ? str(u, "shopName") : str(app, "shopName"));
        for (String k : new String[]{"shopKeeperId", "companyName", "shopUrl", "email"}) out.addProperty(k, app == null ? "" : str(app, k));
        if (!"Y".equals(str(page, "brandAuthorize")) || bought(r.userId, id).compareTo(new BigDecimal(need)) < 0) {
            out.addProperty("isShow", "nAccord");
            r.message = need > 0 ? "累计购买该品牌商品满" + need + "元可申请授权" : "该品牌暂不支持授权";
        } else if (app == null) {
            out.addProperty("isShow", "isHovers");
        } else if ("direct".equals(str(app, "status"))) {
            out.addProperty("isShow", "nHovers");
            out.addProperty("authorizationUrl", img("authorization-" + id + "-" + r.userId));
        } else {
            out.addProperty("isShow", "isSubmit");
            r.message = "您的授权申请已提交，证书制作完成后将短信通知您";
        }
        return out;
    }

    /** Saves the application: brands that issue certificates directly ("direct") or through the brand ("nDirect"). */
    private Object authorizeSave(Req r) {
        String id = str(brand(r.str("brandId")), "id");
        JsonObject page = brandPage(id);
        if (!"Y".equals(str(page, "brandAuthorize"))) throw new Fail(BAD_REQUEST, "该品牌暂不支持授权");
        for (String k : new String[]{"shopKeeperId", "companyName", "shopUrl", "email"}) {
            if (r.str(k).isEmpty()) throw new Fail(BAD_REQUEST, "请填写完整的店铺信息");
        }
        if (!r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(BAD_REQUEST, "邮箱格式不正确");
        JsonObject app = new JsonObject();
        app.addProperty("shopName", r.str("shopName").isEmpty() ? str(s.user(r.userId), "shopName") : r.str("shopName"));
        for (String k : new String[]{"shopKeeperId", "companyName", "shopUrl", "email"}) app.addProperty(k, r.str(k));
        app.addProperty("status", page.has("directAuthorize") && page.get("directAuthorize").getAsBoolean() ? "direct" : "nDirect");
        authorizations.put(r.userId + "|" + id, app);
        JsonObject out = new JsonObject();
        out.addProperty("status", str(app, "status"));
        return out;
    }

    /** The lowest and highest SKU price of goods g. */
    static BigDecimal[] prices(JsonObject g) {
        BigDecimal min = null;
        BigDecimal max = null;
        for (JsonElement k : g.getAsJsonArray("skus")) {
            BigDecimal p = new BigDecimal(str(k.getAsJsonObject(), "price"));
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
        }
        return new BigDecimal[]{min, max};
    }

    /** Goods as the older lists read them (GoodItemVO). */
    private static JsonObject goodItem(JsonObject g) {
        JsonObject it = new JsonObject();
        it.addProperty("id", str(g, "id"));
        it.addProperty("numId", str(g, "numId"));
        it.addProperty("title", str(g, "title"));
        it.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
        it.addProperty("picUrl", img("goods-" + str(g, "id")));
        BigDecimal[] p = prices(g);
        it.addProperty("minPrice", p[0]);
        it.addProperty("maxPrice", p[1]);
        it.addProperty("salesCount", g.get("sales").getAsInt());
        it.addProperty("totalSalesCount", g.get("sales").getAsInt());
        int stock = 0;
        for (JsonElement k : g.getAsJsonArray("skus")) stock += k.getAsJsonObject().get("stock").getAsInt();
        it.addProperty("storageStatus", stock > 0 ? 1 : 0);
        return it;
    }

    private static JsonArray pageFrom(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all) a.add(o);
        return page(a, page, size);
    }

    /** The goods of a list: onlineTop by sales, brandAuthorize of brands that authorize, highProfit as the seed names. */
    private Object itemList(Req r, String kind) {
        List<JsonObject> goods = new ArrayList<>();
        JsonArray picked = s.seed.getAsJsonObject("itemLists").getAsJsonArray(kind);
        for (JsonObject g : s.goods.values()) {
            boolean in = "onlineTop".equals(kind) || ("brandAuthorize".equals(kind) ? "Y".equals(str(brandPage(str(g, "brandId")), "brandAuthorize"))
                    : picked != null && picked.contains(new JsonPrimitive(str(g, "id"))));
            if (in) goods.add(g);
        }
        if ("onlineTop".equals(kind)) goods.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : goods) items.add(goodItem(g));
        JsonObject out = new JsonObject();
        out.add("itemListVOList", pageFrom(items, r.integer("currentPage", 0) + 1, r.integer("pageSize", 20)));
        out.addProperty("total", items.size());
        JsonObject manager = new JsonObject();
        manager.addProperty("appImgAddress", img("list-" + kind));
        out.add("productManagerVo", manager);
        return out;
    }

    /** New goods, ten a page. */
    private Object newGoods(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : s.goods.values()) if (g.get("isNew").getAsBoolean()) items.add(goodItem(g));
        r.total = items.size();
        return pageFrom(items, r.integer("currentPage", 1), 10);
    }

    /** The goods of category cid (of brand bid when given) and the category's brands. */
    private Object categorySearch(Req r) {
        String cid = r.str("cid");
        List<JsonObject> items = new ArrayList<>();
        Set<String> brandIds = new java.util.LinkedHashSet<>();
        for (JsonObject g : s.goods.values()) {
            if (!str(g, "categoryId").equals(cid)) continue;
            brandIds.add(str(g, "brandId"));
            if (r.str("bid").isEmpty() || r.str("bid").equals(str(g, "brandId"))) items.add(goodItem(g));
        }
        JsonArray brands = new JsonArray();
        for (String id : brandIds) {
            JsonObject b = brand(id);
            JsonObject o = new JsonObject();
            o.addProperty("chName", str(b, "name"));
            o.addProperty("enName", str(brandPage(id), "enName"));
            o.addProperty("numId", id);
            o.addProperty("logoUrl", str(b, "logo"));
            brands.add(o);
        }
        r.total = items.size();
        JsonObject out = new JsonObject();
        out.add("appItemEsVOList", pageFrom(items, r.integer("currentPage", 1), 20));
        out.add("brandList", brands);
        return out;
    }

    /** An item group (a series of the store) with its goods. */
    /** A goods combination (series) for app/itemGroup, which LegacyRoutes serves for categories too. */
    Object itemGroup(Req r) {
        for (JsonElement e : s.seed.getAsJsonArray("series")) {
            JsonObject se = e.getAsJsonObject();
            if (!str(se, "id").equals(r.str("itemGroupId"))) continue;
            JsonArray items = new JsonArray();
            for (JsonElement id : se.getAsJsonArray("goods")) items.add(goodItem(s.goods.get(id.getAsString())));
            JsonObject out = new JsonObject();
            out.addProperty("title", str(se, "name"));
            out.addProperty("appPicUrl", str(se, "picUrl"));
            out.add("appItems", items);
            return out;
        }
        throw new Fail(BAD_REQUEST, "商品组合不存在");
    }

    /** The old hot list: hot goods by sales, the first three ranked; later pages leave out topItemIds. */
    private Object hotList(Req r) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject g : s.goods.values()) if (g.get("hot").getAsBoolean()) hot.add(g);
        hot.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        List<String> top = java.util.Arrays.asList(r.str("topItemIds").split(","));
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < hot.size(); i++) {
            JsonObject it = goodItem(hot.get(i));
            if (r.integer("currentPage", 1) > 1 && top.contains(str(it, "id"))) continue;
            // as the IM's goods to post read them too
            it.addProperty("itemId", str(it, "id"));
            it.addProperty("itemName", str(it, "title"));
            it.addProperty("statusEnum", "ON_SALE");
            it.addProperty("merchantName", "");
            if (i < 3) it.addProperty("top", i + 1);
            items.add(it);
        }
        r.total = items.size();
        return pageFrom(items, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    private JsonObject template(Req r) {
        int id = r.integer("couponTemplateId", 0);
        for (JsonElement e : s.seed.getAsJsonArray("couponTemplates")) {
            if (e.getAsJsonObject().get("templateId").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(BAD_REQUEST, "优惠券不存在");
    }

    private Object couponTemplate(Req r) {
        return templateView(template(r), r.userId);
    }

    /** The running coupon templates that apply to the goods of itemNumId (the older goods detail). */
    private Object itemTemplates(Req r) {
        String id = null;
        for (JsonObject g : s.goods.values()) if (str(g, "numId").equals(r.str("itemNumId"))) id = str(g, "id");
        if (id == null) throw new Fail(BAD_REQUEST, "商品不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("couponTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.getAsJsonArray("goods").contains(new JsonPrimitive(id))) continue;
            JsonObject v = templateView(t, r.userId);
            if (v.get("status").getAsInt() != 3) out.add(v);
        }
        return out;
    }

    /** A coupon template: 1 may be claimed, 2 claimed, 3 ended; with the goods it applies to. */
    private JsonObject templateView(JsonObject t, String userId) {
        JsonObject c = null;
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) if (str(e.getAsJsonObject(), "couponId").equals(str(t, "couponId"))) c = e.getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("name", str(c, "name"));
        out.addProperty("feeRule", str(c, "threshold"));
        out.addProperty("couponDiscount", str(c, "discount"));
        out.addProperty("timeString", str(t, "startTime").substring(0, 10) + " 至 " + str(t, "endTime").substring(0, 10));
        out.addProperty("couponSharePicUrl", img("coupon-" + str(t, "templateId")));
        boolean ended = str(t, "endTime").compareTo(java.time.LocalDateTime.now().format(TIME)) < 0;
        out.addProperty("status", claimed.contains(userId + "|" + str(t, "templateId")) ? 2 : ended ? 3 : 1);
        JsonArray items = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("goods")) items.add(goodItem(s.goods.get(id.getAsString())));
        out.add("couponItemVo", items);
        return out;
    }

    /** Claims a template's coupon once: it joins the user's coupons. */
    private Object acquireCoupon(Req r) {
        JsonObject t = template(r);
        String key = r.userId + "|" + str(t, "templateId");
        if (claimed.contains(key)) throw new Fail(BAD_REQUEST, "您已领取过该优惠券");
        if (str(t, "endTime").compareTo(java.time.LocalDateTime.now().format(TIME)) < 0) throw new Fail(BAD_REQUEST, "活动已结束");
        routes.mall.grantCoupon(r.userId, str(t, "couponId"));
        claimed.add(key);
        return true;
    }

    private JsonObject shop(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("shops")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "商家不存在");
    }

    /** A supplier with its brands, categories and price range, from the goods it sells. */
    private Object supplier(Req r) {
        JsonObject shop = shop(r.str("supplierId"));
        Set<String> brandIds = new java.util.LinkedHashSet<>();
        Set<String> cats = new java.util.LinkedHashSet<>();
        BigDecimal min = null;
        BigDecimal max = null;
        for (JsonObject g : s.goods.values()) {
            if (!str(g, "supplierId").equals(str(shop, "id"))) continue;
            brandIds.add(str(g, "brandId"));
            cats.add(str(g, "categoryId"));
            BigDecimal[] p = prices(g);
            min = min == null || p[0].compareTo(min) < 0 ? p[0] : min;
            max = max == null || p[1].compareTo(max) > 0 ? p[1] : max;
        }
        JsonArray brands = new JsonArray();
        for (String id : brandIds) {
            JsonObject b = brand(id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("numId", id);
            o.addProperty("chName", str(b, "name"));
            o.addProperty("enName", str(brandPage(id), "enName"));
            o.addProperty("logoUrl", str(b, "logo"));
            brands.add(o);
        }
        JsonArray catNames = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) if (cats.contains(str(e.getAsJsonObject(), "id"))) catNames.add(str(e.getAsJsonObject(), "name"));
        JsonObject out = new JsonObject();
        out.addProperty("id", str(shop, "id"));
        out.addProperty("name", str(shop, "name"));
        out.addProperty("showName", str(shop, "name"));
        out.addProperty("minPrice", min == null ? "0.00" : money(min));
        out.addProperty("maxPrice", max == null ? "0.00" : money(max));
        out.addProperty("isExternalSupplier", "N");
        out.addProperty("categoryList", String.join(",", cats));
        out.add("categoryNum", catNames);
        out.add("brandList", brands);
        out.addProperty("brandIdList", String.join(",", brandIds));
        return out;
    }

    /** The supplier's goods, by sales. */
    private Object supplierGoods(Req r) {
        JsonObject shop = shop(r.str("supplierId"));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : s.goods.values()) if (str(g, "supplierId").equals(str(shop, "id"))) goods.add(g);
        goods.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject it = goodItem(g);
            it.addProperty("supplierShowName", str(shop, "name"));
            it.addProperty("minRetailPrice", 0);
            it.addProperty("brandId", str(g, "brandId"));
            items.add(it);
        }
        r.total = items.size();
        return pageFrom(items, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /** Books the aluminium-tube recycling once. */
    private Object appoint(Req r) {
        if (!appointments.add(r.userId)) throw new Fail(BAD_REQUEST, "您已预约");
        return "true";
    }

    private JsonObject sampleApp(String userId, String numId) {
        for (JsonObject a : sampleApps.getOrDefault(userId, List.of())) if (str(a, "numId").equals(numId)) return a;
        return null;
    }

    private JsonObject goodsOfNum(String numId) {
        for (JsonObject g : s.goods.values()) if (str(g, "numId").equals(numId)) return g;
        throw new Fail(BAD_REQUEST, "商品不存在");
    }

    /** The samples: those open to apply for (applied ones marked), then those ended or given out. */
    private Object sampleCentre(Req r) {
        JsonArray open = new JsonArray();
        JsonArray closed = new JsonArray();
        String now = java.time.LocalDateTime.now().format(TIME);
        for (JsonElement e : s.seed.getAsJsonArray("samples")) {
            JsonObject sm = e.getAsJsonObject();
            JsonObject g = goodsOfNum(str(sm, "numId"));
            JsonObject o = new JsonObject();
            o.addProperty("numId", str(sm, "numId"));
            o.addProperty("name", str(g, "title"));
            o.addProperty("picUrl", img("goods-" + str(g, "id")));
            o.addProperty("storage", sm.get("storage").getAsInt());
            o.addProperty("endTime", str(sm, "endTime"));
            boolean allowed = sm.get("storage").getAsInt() > 0 && str(sm, "endTime").compareTo(now) >= 0;
            o.addProperty("applyStatus", sampleApp(r.userId, str(sm, "numId")) != null ? "HAVE_APPLYED" : allowed ? "" : "NOT_ALLOW_APPLY");
            (allowed ? open : closed).add(o);
        }
        JsonObject out = new JsonObject();
        out.add("applyList", open);
        out.add("noApplyList", closed);
        return out;
    }

    /** Applies for a sample once, while it lasts; the application waits for review. */
    private Object sampleApply(Req r) {
        JsonObject sm = null;
        for (JsonElement e : s.seed.getAsJsonArray("samples")) if (str(e.getAsJsonObject(), "numId").equals(r.str("numId"))) sm = e.getAsJsonObject();
        if (sm == null) throw new Fail(BAD_REQUEST, "该商品没有样品");
        if (sampleApp(r.userId, str(sm, "numId")) != null) throw new Fail(BAD_REQUEST, "您已申请过该样品");
        if (sm.get("storage").getAsInt() <= 0 || str(sm, "endTime").compareTo(java.time.LocalDateTime.now().format(TIME)) < 0) {
            throw new Fail(BAD_REQUEST, "样品已领完");
        }
        sm.addProperty("storage", sm.get("storage").getAsInt() - 1);
        JsonObject a = new JsonObject();
        a.addProperty("numId", str(sm, "numId"));
        a.addProperty("status", "WAIT");
        a.addProperty("createTime", java.time.LocalDateTime.now().format(TIME));
        sampleApps.computeIfAbsent(r.userId, k -> new ArrayList<>()).add(a);
        return true;
    }

    /** The user's sample applications of a status (all when none), newest first. */
    private Object sampleApplications(Req r) {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> mine = sampleApps.getOrDefault(r.userId, List.of());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = mine.get(i);
            if (!r.str("statusEnum").isEmpty() && !r.str("statusEnum").equals(str(a, "status"))) continue;
            JsonObject g = goodsOfNum(str(a, "numId"));
            JsonObject o = new JsonObject();
            o.addProperty("name", str(g, "title"));
            o.addProperty("picUrl", img("goods-" + str(g, "id")));
            o.addProperty("applyStatus", str(a, "status"));
            items.add(o);
        }
        r.total = items.size();
        return pageFrom(items, r.integer("currentPage", 1), 20);
    }

    private JsonObject clubOf(String id) {
        JsonArray clubs = s.seed.getAsJsonArray("clubs");
        for (JsonElement e : clubs) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        if (id.isEmpty() && clubs.size() > 0) return clubs.get(0).getAsJsonObject();
        throw new Fail(BAD_REQUEST, "会籍不存在");
    }

    private boolean clubMember(String userId) {
        for (JsonObject p : clubPayments) if (str(p, "userId").equals(userId) && "PAID".equals(str(p, "status"))) return true;
        return false;
    }

    /** The club with its members count; clubStatus Y once the user's membership is paid. */
    private Object club(Req r) {
        JsonObject c = clubOf(r.str("id"));
        JsonObject out = new JsonObject();
        out.addProperty("title", str(c, "title"));
        out.addProperty("clubUrl", img("club-" + str(c, "id")));
        int members = c.get("members").getAsInt();
        for (JsonObject p : clubPayments) if ("PAID".equals(str(p, "status"))) members++;
        out.addProperty("clubNumber", String.valueOf(members));
        out.addProperty("clubStatus", r.userId != null && clubMember(r.userId) ? "Y" : "N");
        out.add("labels", c.get("labels"));
        return out;
    }

    private Object clubArticles(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : clubOf(r.str("groupId")).getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("articleName", str(a, "name"));
            o.addProperty("sharePicUrl", img("article-" + str(a, "id")));
            out.add(o);
        }
        return page(out, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    /** A membership payment to make for the club's price (paid through the pay screen). */
    private Object clubRecharge(Req r) {
        JsonObject c = clubOf(r.str("id"));
        if (clubMember(r.userId)) throw new Fail(BAD_REQUEST, "您已是会员");
        if (r.str("applyMoney").isEmpty() || new BigDecimal(r.str("applyMoney")).compareTo(new BigDecimal(str(c, "price"))) != 0) {
            throw new Fail(BAD_REQUEST, "会籍金额不正确");
        }
        JsonObject p = new JsonObject();
        p.addProperty("vipRecordNum", s.nextId("VIP"));
        p.addProperty("userId", r.userId);
        p.addProperty("clubId", str(c, "id"));
        p.addProperty("payMoney", str(c, "price"));
        p.addProperty("status", "UNPAYED");
        clubPayments.add(p);
        JsonObject out = new JsonObject();
        out.addProperty("vipRecordNum", str(p, "vipRecordNum"));
        out.addProperty("payMoney", str(p, "payMoney"));
        JsonArray channels = new JsonArray();
        channels.add("ALIPAY");
        channels.add("WXPAY");
        out.add("supportChannels", channels);
        return out;
    }

    /** The user's membership payment of that record number, or null. */
    JsonObject clubPayment(String userId, String num) {
        for (JsonObject p : clubPayments) if (str(p, "userId").equals(userId) && str(p, "vipRecordNum").equals(num)) return p;
        return null;
    }

    /**
     * A membership payment started on the pay screen (api/pay/applyPay, handed here by MallRoutes):
     * the prepay the pay SDK gets; the billing host answers unpaid, so the record stays unpaid.
     */
    Object clubPay(Req r, JsonObject p) {
        if (!"UNPAYED".equals(str(p, "status"))) throw new Fail(BAD_REQUEST, "订单当前状态不能支付");
        if (!r.str("payMoney").isEmpty() && new BigDecimal(r.str("payMoney")).compareTo(new BigDecimal(str(p, "payMoney"))) != 0) {
            throw new Fail(BAD_REQUEST, "支付金额不正确");
        }
        String prepay = "P" + str(p, "vipRecordNum") + Long.toHexString(random.nextLong() & 0xffffff);
        JsonObject out = new JsonObject();
        out.addProperty("dealNum", "");
        out.addProperty("body", "会籍" + str(clubOf(str(p, "clubId")), "title"));
        out.addProperty("subject", "会籍支付");
        out.addProperty("payMoney", str(p, "payMoney"));
        out.addProperty("channelResp", "");
        out.addProperty("callBackUrl", "");
        out.addProperty("success", true);
        out.addProperty("needToPay", true);
        out.addProperty("userId", r.userId);
        out.addProperty("supplierId", "");
        out.addProperty("batchOrderNum", str(p, "vipRecordNum"));
        if ("WXPAY".equals(r.str("channel"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "wx-stand-in");
            // Unlike WeChat Pay, where sign is computed over the other prepay fields with the
            // merchant key, sign here is random hex and appId and partnerId are fixed, so these
            // fields hold no real WeChat prepay order.
            wx.addProperty("partnerId", "stand-in");
            wx.addProperty("prepayId", prepay);
            wx.addProperty("nonceStr", Long.toHexString(random.nextLong()));
            wx.addProperty("timeStamp", String.valueOf(java.time.Instant.now().getEpochSecond()));
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("sign", Long.toHexString(random.nextLong()));
            out.add("wxPrePayVO", wx);
            out.add("aliPrePayOrderStr", null);
        } else {
            out.add("wxPrePayVO", null);
            out.addProperty("aliPrePayOrderStr", "out_trade_no=" + str(p, "vipRecordNum") + "&total_amount=" + str(p, "payMoney") + "&prepay=" + prepay);
        }
        return out;
    }

    /** The user's member codes: those bought before (seed clubCodes), then the codes of the memberships paid here. */
    JsonArray clubCodes(Req r) {
        JsonObject seed = s.seed.getAsJsonObject("clubCodes");
        JsonArray out = seed.has(r.userId) ? seed.getAsJsonArray(r.userId).deepCopy() : new JsonArray();
        for (JsonObject p : clubPayments) {
            if (str(p, "userId").equals(r.userId) && "PAID".equals(str(p, "status"))) out.add("CODE-" + str(p, "vipRecordNum"));
        }
        return out;
    }

    /**
     * The older goods detail (app/item/detailV2): the goods detail with the packages that hold its SKUs
     * and its whole-network figures by day (seed goodsNetworkData, by numId).
     */
    JsonObject olderDetail(JsonObject out) {
        JsonObject vo = out.getAsJsonObject("itemVO");
        for (JsonElement e : vo.getAsJsonArray("propertiesList")) { // the older form of a property: key and value
            JsonObject p = e.getAsJsonObject();
            p.add("key", p.remove("propName"));
            p.add("value", p.remove("propValue"));
        }
        Set<String> skuIds = new HashSet<>();
        for (JsonElement e : out.getAsJsonArray("skuAVOList")) skuIds.add(str(e.getAsJsonObject(), "id"));
        JsonArray packs = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("packages")) {
            boolean holds = false;
            for (JsonElement ge : e.getAsJsonObject().getAsJsonArray("groups")) {
                for (JsonElement ie : ge.getAsJsonObject().getAsJsonArray("items")) holds |= skuIds.contains(str(ie.getAsJsonObject(), "skuId"));
            }
            if (holds) packs.add(packageInfo(e.getAsJsonObject()));
        }
        out.add("activityPackageInfoList", packs);
        JsonObject net = s.seed.getAsJsonObject("goodsNetworkData");
        JsonArray days = new JsonArray();
        for (JsonElement e : net.has(str(vo, "numId")) ? net.getAsJsonArray(str(vo, "numId")) : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            BigDecimal rate = new BigDecimal(str(d, "payConvertRate"));
            JsonObject o = new JsonObject();
            o.addProperty("date", java.time.LocalDate.parse(str(d, "date")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            o.addProperty("taobaoSaleCount", str(d, "taobaoSaleCount"));
            o.addProperty("formatTaobaoSaleCount", str(d, "taobaoSaleCount"));
            o.addProperty("searchPopularityFor7day", str(d, "searchPopularityFor7day"));
            o.addProperty("formatSearchPopularityFor7day", str(d, "searchPopularityFor7day"));
            o.addProperty("payConvertRateFor7day", money(rate.multiply(BigDecimal.valueOf(100))) + "%");
            o.addProperty("payConvertRateDouble", rate.doubleValue());
            days.add(o);
        }
        out.add("dataList", days);
        return out;
    }

    /** A package as the older screens read it (ActivityPackageInfoBean): its price in cents, what it saves on its dearest goods, its stock. */
    private JsonObject packageInfo(JsonObject p) {
        String id = str(p, "activityPackageId");
        BigDecimal price = new BigDecimal(str(p, "price"));
        BigDecimal worth = BigDecimal.ZERO;
        for (JsonElement ge : p.getAsJsonArray("groups")) {
            List<BigDecimal> units = new ArrayList<>();
            for (JsonElement ie : ge.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                for (int i = 0; i < it.get("count").getAsInt(); i++) units.add(new BigDecimal(str(s.skus.get(str(it, "skuId")), "price")));
            }
            units.sort(java.util.Comparator.reverseOrder());
            for (int i = 0; i < Math.min(units.size(), ge.getAsJsonObject().get("groupCount").getAsInt()); i++) worth = worth.add(units.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("numId", id);
        o.addProperty("name", str(p, "name"));
        o.addProperty("picUrl", img("package-" + id));
        JsonArray pics = new JsonArray();
        pics.add(img("package-" + id));
        o.add("picList", pics);
        o.addProperty("minStorage", s.skus.get(str(p, "skuId")).get("stock").getAsInt());
        o.addProperty("totalPrice", price.movePointRight(2).intValue());
        o.addProperty("totalPriceToString", money(price));
        o.addProperty("savingPriceToString", money(worth.subtract(price).max(BigDecimal.ZERO)));
        o.addProperty("activityStatusEnum", running(p) ? "RUNNING" : "END");
        return o;
    }

    /** The package of packageNumId with its goods (app/package/packageDetail). */
    private Object olderPackage(Req r) {
        JsonObject p = StoreRoutes.pack(s, r.str("packageNumId"));
        if (p == null) throw new Fail(BAD_REQUEST, "套餐不存在");
        JsonArray skus = new JsonArray();
        for (JsonElement ge : p.getAsJsonArray("groups")) {
            for (JsonElement ie : ge.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                JsonObject sku = s.skus.get(str(it, "skuId"));
                JsonObject g = s.goodsOfSku.get(str(it, "skuId"));
                JsonObject o = new JsonObject();
                o.addProperty("title", str(g, "title"));
                o.addProperty("specification", str(sku, "spec"));
                o.addProperty("picUrl", img("goods-" + str(g, "id")));
                o.addProperty("skuCount", it.get("count").getAsInt());
                o.addProperty("priceToString", str(sku, "price"));
                skus.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("activityPackageInfo", packageInfo(p));
        out.add("packageDetailSkuList", skus);
        return out;
    }

    /**
     * The cart line of a package (api/cart/buy's packageReq {count, packageId}): the package's own SKU with
     * its fixed goods; a package whose goods the buyer picks can't be added without the picks.
     */
    JsonObject packageLine(JsonObject req) {
        JsonObject p = StoreRoutes.pack(s, str(req, "packageId"));
        if (p == null || !running(p)) throw new Fail(BAD_REQUEST, "套餐不存在");
        int count = req.has("count") ? req.get("count").getAsInt() : 0;
        if (count <= 0) throw new Fail(BAD_REQUEST, "数量错误");
        JsonArray fixed = new JsonArray();
        if (p.get("packageType").getAsInt() == 0) {
            int n = 0;
            for (JsonElement ge : p.getAsJsonArray("groups")) {
                n++;
                for (JsonElement ie : ge.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject it = ie.getAsJsonObject();
                    JsonObject c = new JsonObject();
                    c.addProperty("skuId", str(it, "skuId"));
                    c.addProperty("activitySkuId", str(p, "activitySkuId") + "-" + str(it, "skuId"));
                    c.addProperty("groupNum", String.valueOf(n));
                    c.addProperty("skuCount", it.get("count").getAsInt());
                    fixed.add(c);
                }
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("skuId", str(p, "skuId"));
        line.addProperty("count", count);
        line.add("childSkuList", StoreRoutes.chosen(s, str(p, "skuId"), fixed));
        return line;
    }

    /** The user asks to be told when a SKU is back in stock (the older cart dialog's 到货通知); once per SKU. */
    private Object arrivalNotice(Req r) {
        String skuId = r.str("skuId");
        if (!s.skus.containsKey(skuId)) throw new Fail(BAD_REQUEST, "商品不存在");
        if (!arrivalNotices.computeIfAbsent(r.userId, k -> new HashSet<>()).add(skuId)) throw new Fail(BAD_REQUEST, "已设置到货提醒");
        return true;
    }
}
