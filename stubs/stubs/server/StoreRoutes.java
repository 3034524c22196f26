/*
 * Backend stand-in server: handlers of the mall's goods packages (a package is sold as one SKU of its
 * own, whose goods the buyer picks per group), the coupon popup's claimable coupons and the points
 * exchange of coupons, avatar pendants and chat backgrounds. The packages come from data.json
 * "packages"; each is also put in the State's goods as a goods entry of bindType PACKAGE with one SKU,
 * so the hot list, buy-now, the cart's settlement and orders take it as they take any SKU.
 * The convenience store (data.json "convenienceStore"): goods of the shop sold at a discount for a time
 * while their stock lasts, by kind (surprise, open sample, damaged box), and the user's restock reminder
 * (the subscribeSwitch of api/user/updateNotice). The fragrance hall (data.json "fragrances"): fragrances
 * with the goods that carry them, collected by users (kept here, counted on the seed's collectNum).
 * Surprise boxes (data.json "surpriseBoxes"): a gift sold at a box price while its stock lasts; its page lists today's buyers.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class StoreRoutes extends Handlers {
    /** fragrance id -> the users who collected it */
    private final Map<String, Set<String>> collected = new HashMap<>();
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
        auth("convenienceStore/getDetails", this::convenienceStore);
        auth("convenienceStore/getItemDetails", r -> convenienceItem(r.str("id")));
        auth("materialFragrance/getDetails", this::fragrances);
        auth("materialFragrance/collect", this::collectFragrance);
        auth("api/blindBox/blindBoxDetail", r -> {
            Object box = surpriseBox(r.str("blindBoxDetailId"));
            r.message = "成功"; // the IM card opens the box only on this message
            return box;
        });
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

    static final String CONVENIENCE = "CONVENIENCE_STORE";
    private static final Map<String, String> KINDS = Map.of("SURPRISE", "惊喜好物", "OPEN_SAMPLE", "开箱样品", "DAMAGE", "外盒破损");

    static JsonObject convenience(State s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("convenienceStore")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "商品不存在");
    }

    /** ONGOING, NOT_START, ENDED or SOLD_OUT by the item's times and its stock. */
    private static String buttonStatus(JsonObject c) {
        String now = LocalDateTime.now().format(TIME);
        if (str(c, "startTime").compareTo(now) > 0) return "NOT_START";
        if (str(c, "endTime").compareTo(now) < 0) return "ENDED";
        return c.get("stock").getAsInt() > 0 ? "ONGOING" : "SOLD_OUT";
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private JsonObject convenienceBase(JsonObject c) {
        JsonObject g = s.goodsOfSku.get(str(c, "skuId"));
        JsonObject o = new JsonObject();
        o.addProperty("type", str(c, "type"));
        o.addProperty("buttonStatus", buttonStatus(c));
        o.addProperty("startTimestampMs", millis(str(c, "startTime")));
        o.addProperty("endTimestampMs", millis(str(c, "endTime")));
        o.addProperty("desc", str(c, "desc"));
        o.addProperty("stock", c.get("stock").getAsInt());
        o.addProperty("title", str(c, "title"));
        o.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
        o.addProperty("discountAfterPrice", str(c, "price"));
        o.addProperty("integral", str(c, "integral"));
        return o;
    }

    private Object convenienceStore(Req r) {
        Map<String, JsonArray> byKind = new LinkedHashMap<>();
        for (JsonElement e : s.seed.getAsJsonArray("convenienceStore")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = convenienceBase(c);
            o.addProperty("id", str(c, "id"));
            o.addProperty("sequence", c.get("sequence").getAsInt());
            o.addProperty("newStatus", "ONGOING".equals(str(o, "buttonStatus")));
            byKind.computeIfAbsent(str(c, "type"), k -> new JsonArray()).add(o);
        }
        JsonArray lists = new JsonArray();
        byKind.forEach((kind, items) -> {
            JsonObject l = new JsonObject();
            l.addProperty("typeStr", KINDS.getOrDefault(kind, kind));
            l.add("convenienceStoreItemVOList", items);
            lists.add(l);
        });
        JsonObject n = s.noticeSettings.get(r.userId);
        JsonObject o = new JsonObject();
        o.addProperty("remind", n != null && n.has("subscribeSwitch") && n.get("subscribeSwitch").getAsBoolean());
        o.add("convenienceStoreCollectionVOList", lists);
        return o;
    }

    /** The item as its goods popup reads it (ConvenienceGoodsDetail): the goods it sells, at its price, as an associated activity. */
    private Object convenienceItem(String id) {
        JsonObject c = convenience(s, id);
        JsonObject sku = s.skus.get(str(c, "skuId"));
        JsonObject g = s.goodsOfSku.get(str(c, "skuId"));
        JsonObject o = convenienceBase(c);
        o.addProperty("convenienceStoreItemId", id);
        o.addProperty("typeStr", KINDS.getOrDefault(str(c, "type"), str(c, "type")));
        JsonArray pics = new JsonArray();
        pics.add(img("goods-" + str(g, "id")));
        o.add("picUrlList", pics);
        o.addProperty("bindType", "ITEM");
        o.addProperty("activityStock", str(c, "stock"));
        o.addProperty("itemNumId", str(g, "numId"));
        JsonObject item = new JsonObject();
        item.addProperty("id", str(c, "skuId"));
        item.addProperty("title", str(g, "title"));
        item.addProperty("itemId", str(g, "id"));
        item.addProperty("specification", str(sku, "spec"));
        item.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
        item.addProperty("bindType", "ITEM");
        item.addProperty("discountAfterPrice", str(c, "price"));
        item.addProperty("discountBeforePrice", str(sku, "price"));
        item.addProperty("integral", str(c, "integral"));
        item.addProperty("activitySkuId", id + "-" + str(c, "skuId"));
        item.addProperty("activityStock", c.get("stock").getAsInt());
        item.addProperty("associatedActivityType", CONVENIENCE);
        item.addProperty("associatedActivityId", id);
        item.addProperty("associatedActivityRecordId", "");
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("itemList", items);
        return o;
    }

    private JsonObject fragrance(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("fragrances")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "香韵不存在");
    }

    private Set<String> collectorsOf(String id) { return collected.computeIfAbsent(id, k -> new HashSet<>()); }

    private int collectNum(JsonObject f) { return f.get("collectNum").getAsInt() + collectorsOf(str(f, "id")).size(); }

    private Object fragrances(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("fragrances")) {
            JsonObject f = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement k : f.getAsJsonArray("skuIds")) {
                JsonObject sku = s.skus.get(k.getAsString());
                JsonObject g = s.goodsOfSku.get(k.getAsString());
                JsonObject it = new JsonObject();
                it.addProperty("id", k.getAsString());
                it.addProperty("itemId", str(g, "id"));
                it.addProperty("numId", str(g, "numId"));
                it.addProperty("itemNumId", str(g, "numId"));
                it.addProperty("title", str(g, "title"));
                it.addProperty("specification", str(sku, "spec"));
                it.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
                it.addProperty("bindType", "ITEM");
                it.addProperty("discountAfterPrice", str(sku, "price"));
                it.addProperty("flavorName", str(f, "fragranceName"));
                items.add(it);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(f, "id"));
            o.addProperty("name", str(f, "name"));
            o.addProperty("fragranceName", str(f, "fragranceName"));
            o.addProperty("fragranceDesc", str(f, "fragranceDesc"));
            o.addProperty("imageUrl", img("fragrance-" + str(f, "id")));
            o.addProperty("collectStatus", collectorsOf(str(f, "id")).contains(r.userId));
            o.addProperty("collectNum", String.valueOf(collectNum(f)));
            o.add("itemList", items);
            o.addProperty("skuIds", String.join(",", f.getAsJsonArray("skuIds").asList().stream().map(JsonElement::getAsString).toList()));
            out.add(o);
        }
        return out;
    }

    private Object collectFragrance(Req r) {
        JsonObject f = fragrance(r.str("id"));
        boolean on = r.bool("collectStatus");
        if (on) collectorsOf(str(f, "id")).add(r.userId); else collectorsOf(str(f, "id")).remove(r.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "id"));
        o.addProperty("collectStatus", on);
        o.addProperty("collectNum", collectNum(f));
        return o;
    }

    static final String BLIND_BOX = "BLIND_BOX";

    /** The convenience item, surprise box or Christmas box an associated-activity purchase names: {skuId, price, integral, stock}. */
    static JsonObject associated(State s, String type, String id) {
        if (CONVENIENCE.equals(type)) return convenience(s, id);
        if (BLIND_BOX.equals(type)) return box(s, id);
        if (MallActivityRoutes.CHRISTMAS.equals(type)) return MallActivityRoutes.christmasToday(s, id);
        throw new Fail(BAD_REQUEST, "活动不存在");
    }

    private static JsonObject box(State s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("surpriseBoxes")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "活动不存在");
    }

    /** The users who ordered the box today (an order not cancelled), first buyer first: avatar and shop name. */
    private JsonArray buyersToday(String id) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        String today = java.time.LocalDate.now().toString();
        for (JsonObject o : s.orders) {
            if ("CANCELED".equals(str(o, "status")) || !str(o, "createTime").startsWith(today)) continue;
            for (JsonElement l : o.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                if (!BLIND_BOX.equals(str(line, "associatedType")) || !id.equals(str(line, "associatedId")) || !seen.add(str(o, "userId"))) continue;
                JsonObject u = new JsonObject();
                u.addProperty("headUrl", img("avatar-" + str(o, "userId")));
                u.addProperty("userName", str(s.user(str(o, "userId")), "shopName"));
                u.addProperty("type", "");
                out.add(u);
            }
        }
        return out;
    }

    /** The box as its page reads it (SurpriseBoxResp): BUY_NOW while it runs and has stock, HAVE_DONE when sold out. */
    private Object surpriseBox(String id) {
        JsonObject b = box(s, id);
        JsonObject g = s.goodsOfSku.get(str(b, "skuId"));
        JsonObject o = new JsonObject();
        o.addProperty("activityTitle", str(b, "activityTitle"));
        o.addProperty("startTime", str(b, "startTime"));
        o.addProperty("endTime", str(b, "endTime"));
        o.addProperty("giftImg", img("goods-" + str(g, "id")));
        o.addProperty("giftName", str(b, "giftName"));
        o.add("userInfoVos", buyersToday(id));
        o.add("blindBoxRuleList", b.getAsJsonArray("rules"));
        o.add("deliveryRuleList", b.getAsJsonArray("deliveryRules"));
        o.addProperty("activitySkuId", id + "-" + str(b, "skuId"));
        o.addProperty("associatedActivityId", id);
        o.addProperty("associatedActivityType", BLIND_BOX);
        o.addProperty("skuId", str(b, "skuId"));
        o.addProperty("bindType", "ITEM");
        o.addProperty("showImg", img("box-" + id));
        o.addProperty("skuCount", "1");
        String status = buttonStatus(b);
        o.addProperty("buttonType", "ONGOING".equals(status) ? "BUY_NOW" : "SOLD_OUT".equals(status) ? "HAVE_DONE" : "");
        o.addProperty("batchOrderNum", "1");
        return o;
    }
}
