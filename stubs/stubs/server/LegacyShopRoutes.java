/*
 * Backend stand-in server: handlers of the brand page (detail, following a brand, brand-image
 * authorization: the check, the application, the certificate) and of the older B2C shopping screens.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class LegacyShopRoutes extends Handlers {
    /** userId -> brand ids followed */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** "userId|brandId" -> authorization application {shopName, shopKeeperId, companyName, shopUrl, email, status} */
    private final Map<String, JsonObject> authorizations = new HashMap<>();

    LegacyShopRoutes(Routes routes) {
        super(routes);
        open("app/brand/search", this::brandDetail);
        auth("api/brand/theme/addUserBrandRecord", this::follow);
        auth("app/purchase/authorizeImg/check", this::authorizeCheck);
        auth("app/purchase/authorizeImg/save/info", this::authorizeSave);
        auth("app/step_two/checkV2", this::accountStatus);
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
        detail.add("pptPicList", new JsonArray());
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
        single.add("brandModuleList", new JsonArray());
        single.addProperty("itemCount", items.size());
        JsonObject out = new JsonObject();
        out.add("singleBrandVO", single);
        out.add("materialList", new JsonArray());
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

    /** The account's review status as the older screens read it. */
    private Object accountStatus(Req r) {
        JsonObject u = s.user(r.userId);
        JsonObject out = new JsonObject();
        out.addProperty("userStatus", str(u, "status"));
        out.addProperty("realStatus", str(u, "status"));
        out.addProperty("phone", str(u, "phone"));
        out.addProperty("message", "PASS".equals(str(u, "status")) ? "审核已通过" : "审核中");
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
}
