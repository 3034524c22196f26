/*
 * Backend stand-in server: handlers of the mall's goods packages (a package is sold as one SKU of its
 * own, whose goods the buyer picks per group), the coupon popup's claimable coupons and the points
 * exchange of coupons, avatar pendants and chat backgrounds. The packages come from data.json
 * "packages"; each is also put in the State's goods as a goods entry of bindType PACKAGE with one SKU,
 * so the hot list, buy-now, the cart's settlement and orders take it as they take any SKU.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class StoreRoutes extends Handlers {
    StoreRoutes(Routes routes) {
        super(routes);
        String platform = str(s.seed.getAsJsonArray("shops").get(0).getAsJsonObject(), "id");
        for (JsonElement e : s.seed.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject sku = new JsonObject();
            sku.addProperty("skuId", str(p, "skuId"));
            sku.addProperty("spec", "套餐");
            sku.addProperty("price", str(p, "price"));
            sku.addProperty("stock", p.get("stock").getAsInt());
            JsonArray skus = new JsonArray();
            skus.add(sku);
            JsonObject g = new JsonObject();
            g.addProperty("id", str(p, "activityPackageId"));
            g.addProperty("numId", str(p, "activityPackageId"));
            g.addProperty("title", str(p, "name"));
            g.addProperty("brandId", "");
            g.addProperty("categoryId", "");
            g.addProperty("supplierId", platform);
            g.addProperty("sales", p.get("sales").getAsInt());
            g.addProperty("hot", true);
            g.addProperty("isNew", false);
            g.addProperty("bindType", "PACKAGE");
            g.addProperty("integral", p.get("integral").getAsInt());
            g.add("skus", skus);
            s.goods.put(str(g, "id"), g);
            s.goodsOfSku.put(str(sku, "skuId"), g);
            s.skus.put(str(sku, "skuId"), sku);
        }
        auth("api/package/getPackageDetail", this::packageDetail);
    }

    static JsonObject pack(State s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "activityPackageId").equals(id) || str(p, "skuId").equals(id)) return p;
        }
        return null;
    }

    /** 1 can buy, 2 out of stock, 3 off the shelf (ended), 4 not started. */
    private static int resultCode(State s, JsonObject p) {
        String now = LocalDateTime.now().format(TIME);
        if (str(p, "startTime").compareTo(now) > 0) return 4;
        if (str(p, "endTime").compareTo(now) < 0) return 3;
        if (s.skus.get(str(p, "skuId")).get("stock").getAsInt() <= 0) return 2;
        boolean fixed = p.get("packageType").getAsInt() == 0;
        for (JsonElement ge : p.getAsJsonArray("groups")) {
            int available = 0;
            for (JsonElement ie : ge.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                int stock = s.skus.get(str(it, "skuId")).get("stock").getAsInt();
                if (fixed && stock < it.get("count").getAsInt()) return 2;
                available += stock;
            }
            if (available < ge.getAsJsonObject().get("groupCount").getAsInt()) return 2;
        }
        return 1;
    }

    private static JsonObject child(State s, String skuId, String activitySkuId, String groupNum, int count) {
        JsonObject sku = s.skus.get(skuId);
        JsonObject g = s.goodsOfSku.get(skuId);
        JsonObject c = new JsonObject();
        c.addProperty("skuId", skuId);
        c.addProperty("activitySkuId", activitySkuId);
        c.addProperty("skuCount", count);
        c.addProperty("skuPic", img("goods-" + str(g, "id")));
        c.addProperty("specification", str(sku, "spec"));
        c.addProperty("spuTitle", str(g, "title"));
        c.addProperty("stock", sku.get("stock").getAsInt());
        c.addProperty("groupNum", groupNum);
        return c;
    }

    private Object packageDetail(Req r) {
        JsonObject p = pack(s, r.str("activityPackageId"));
        if (p == null) throw new Fail(BAD_REQUEST, "套餐不存在");
        return detail(s, p, r.str("memberDayId"), r.str("memberDayType"), r.str("associatedActivityId"),
                r.str("associatedActivityType"), r.str("associatedActivityRecordId"));
    }

    /** The package as the app's package popup and page read it (GoodsPackageInfo), with the ids it was asked for. */
    static JsonObject detail(State s, JsonObject p, String memberDayId, String memberDayType, String associatedActivityId,
                             String associatedActivityType, String associatedActivityRecordId) {
        boolean fixed = p.get("packageType").getAsInt() == 0;
        JsonArray groups = new JsonArray();
        int n = 0;
        for (JsonElement ge : p.getAsJsonArray("groups")) {
            n++;
            JsonArray children = new JsonArray();
            for (JsonElement ie : ge.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                children.add(child(s, str(it, "skuId"), str(p, "activitySkuId") + "-" + str(it, "skuId"), String.valueOf(n),
                        fixed ? it.get("count").getAsInt() : 0));
            }
            JsonObject g = new JsonObject();
            g.addProperty("groupCount", ge.getAsJsonObject().get("groupCount").getAsInt());
            g.add("childSkuList", children);
            groups.add(g);
        }
        JsonObject o = new JsonObject();
        o.addProperty("activityStatusEnum", running(p) ? 1 : 0);
        o.addProperty("bindType", "PACKAGE");
        o.addProperty("integral", p.get("integral").getAsInt());
        o.addProperty("numId", str(p, "activityPackageId"));
        o.addProperty("packageName", str(p, "name"));
        o.addProperty("packagePicUrl", img("package-" + str(p, "activityPackageId")));
        o.addProperty("packageType", p.get("packageType").getAsInt());
        o.addProperty("resultCode", resultCode(s, p));
        o.addProperty("skuCount", 1);
        o.addProperty("skuId", str(p, "skuId"));
        o.addProperty("stockStatus", s.skus.get(str(p, "skuId")).get("stock").getAsInt() > 0 ? 1 : 0);
        o.addProperty("totalPrice", str(p, "price"));
        o.add("groupSkuVOList", groups);
        o.addProperty("activitySkuId", str(p, "activitySkuId"));
        o.addProperty("memberDayId", memberDayId);
        o.addProperty("memberDayType", memberDayType);
        o.addProperty("associatedActivityRecordId", associatedActivityRecordId);
        o.addProperty("associatedActivityId", associatedActivityId);
        o.addProperty("associatedActivityType", associatedActivityType);
        o.addProperty("bannerUrl", img("package-banner-" + str(p, "activityPackageId")));
        o.addProperty("activityDesc", str(p, "activityDesc"));
        o.addProperty("bannerUrlWidth", 96f);
        o.addProperty("bannerUrlHeight", 96f);
        return o;
    }

    /**
     * The goods a buyer picked for a package line (childSkuList [{skuId, activitySkuId, groupNum, skuCount}]),
     * checked against the package's groups: each group takes exactly its groupCount, from its own goods,
     * within their stock. Answers them as the order's package goods.
     */
    static JsonArray chosen(State s, String packageSkuId, JsonArray picked) {
        JsonObject p = pack(s, packageSkuId);
        JsonArray groups = p.getAsJsonArray("groups");
        int[] sums = new int[groups.size()];
        JsonArray out = new JsonArray();
        for (JsonElement e : picked == null ? new JsonArray() : picked) {
            JsonObject c = e.getAsJsonObject();
            int group = Integer.parseInt(str(c, "groupNum").isEmpty() ? "1" : str(c, "groupNum")) - 1;
            int count = Integer.parseInt(str(c, "skuCount").isEmpty() ? "0" : str(c, "skuCount"));
            boolean inGroup = false;
            if (group >= 0 && group < groups.size()) {
                for (JsonElement ie : groups.get(group).getAsJsonObject().getAsJsonArray("items")) {
                    inGroup |= str(ie.getAsJsonObject(), "skuId").equals(str(c, "skuId"));
                }
            }
            if (!inGroup || count <= 0) throw new Fail(BAD_REQUEST, "请选择商品组合");
            if (s.skus.get(str(c, "skuId")).get("stock").getAsInt() < count) throw new Fail(BAD_REQUEST, "库存不足");
            sums[group] += count;
            out.add(child(s, str(c, "skuId"), str(c, "activitySkuId"), String.valueOf(group + 1), count));
        }
        for (int i = 0; i < groups.size(); i++) {
            if (sums[i] != groups.get(i).getAsJsonObject().get("groupCount").getAsInt()) throw new Fail(BAD_REQUEST, "请选择商品组合");
        }
        return out;
    }
}
