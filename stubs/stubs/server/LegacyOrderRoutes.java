/*
 * Backend stand-in server: the older order screens' paths: the reserve (pre-sale) orders of
 * api/order/list (orderType reserve, which MallRoutes hands here; seed "reserveOrders", kept apart from the store's orders) and
 * invoices (app/invoice/history, app/invoice/upload) of the user's paid orders.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class LegacyOrderRoutes extends Handlers {
    /** the reserve list's status filter (OrderListFragment: 0 to check, 1 to pay, 3 to receive, 5 done) */
    private static final Map<String, List<String>> RESERVE_FILTER = Map.of("0", List.of("WAITCHECK"),
            "1", List.of("CHECKFINISH", "UNPAYED"), "3", List.of("UNRECEIVED"), "5", List.of("RECEIVED"));
    private static final Map<String, String> RESERVE_TEXT = Map.of("WAITCHECK", "待审核", "CHECKFINISH", "待付款",
            "UNPAYED", "待付款", "UNRECEIVED", "待收货", "RECEIVED", "已完成", "CANCELED", "已取消");
    /** reserve orders {id, orderNum, userId, status, totalPrice, createTime, lines [{skuId, count, price}]} */
    private final List<JsonObject> reserveOrders = new ArrayList<>();
    /** userId -> invoice applications, newest last */
    private final Map<String, List<JsonObject>> invoices = new HashMap<>();

    LegacyOrderRoutes(Routes routes) {
        super(routes);
        if (s.seed.has("reserveOrders")) {
            for (JsonElement e : s.seed.getAsJsonArray("reserveOrders")) reserveOrders.add(e.getAsJsonObject().deepCopy());
        }
        auth("app/invoice/history", this::invoiceHistory);
        auth("app/invoice/upload", this::invoiceUpload);
    }

    /** The user's reserve orders of the tab's status (all for another value), newest first, 10 a page. */
    Object reserveList(Req r) {
        List<String> want = RESERVE_FILTER.get(r.str("status"));
        String key = r.str("searchKey");
        JsonArray all = new JsonArray();
        for (int i = reserveOrders.size() - 1; i >= 0; i--) {
            JsonObject o = reserveOrders.get(i);
            if (!str(o, "userId").equals(r.userId) || want != null && !want.contains(str(o, "status"))) continue;
            JsonArray goods = new JsonArray();
            int count = 0;
            int seq = 0;
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject spu = s.goodsOfSku.get(str(l, "skuId"));
                JsonObject sku = s.skus.get(str(l, "skuId"));
                JsonObject g = new JsonObject();
                g.addProperty("price", str(l, "price"));
                g.addProperty("payPrice", money(new BigDecimal(str(l, "price")).multiply(new BigDecimal(str(l, "count")))));
                g.addProperty("purchaseSubOrderNum", str(o, "orderNum") + "-" + seq);
                g.addProperty("purchaseSubOrderId", str(o, "id") + "-" + seq++);
                g.addProperty("skuCount", l.get("count").getAsInt());
                g.addProperty("skuPic", img("goods-" + str(spu, "id")));
                g.addProperty("specification", str(sku, "spec"));
                g.addProperty("spuTitle", str(spu, "title"));
                g.addProperty("status", str(o, "status"));
                g.addProperty("statusDescription", RESERVE_TEXT.get(str(o, "status")));
                g.addProperty("type", "SKU");
                goods.add(g);
                count += l.get("count").getAsInt();
            }
            if (!key.isEmpty() && !str(o, "orderNum").contains(key) && !goods.toString().contains(key)) continue;
            JsonObject b = new JsonObject();
            b.addProperty("count", count);
            b.add("goodsList", goods);
            b.addProperty("id", str(o, "id"));
            b.addProperty("orderCreateTime", str(o, "createTime"));
            b.addProperty("purchaseBatchOrderNum", str(o, "orderNum"));
            b.addProperty("status", str(o, "status"));
            b.addProperty("statusDescription", RESERVE_TEXT.get(str(o, "status")));
            b.addProperty("suppliersName", "");
            b.addProperty("totalPrice", str(o, "totalPrice"));
            b.addProperty("userId", str(o, "userId"));
            b.addProperty("transactionFees", "0.00");
            b.addProperty("activityType", "RESERVE");
            b.addProperty("integral", 0);
            b.addProperty("type", "reserve");
            all.add(b);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), 10);
    }

    /** The user's invoice titles, the latest application first (the screen fills its form from the first). */
    private Object invoiceHistory(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = invoices.getOrDefault(r.userId, List.of());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject v = mine.get(i);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"invoiceType", "companyName", "companyNum", "companyPhone", "companyAddress", "userName",
                    "reciver", "mobile", "province", "city", "area", "location"}) {
                o.addProperty(k, str(v, k));
            }
            out.add(o);
        }
        return out;
    }

    /**
     * An invoice application for paid orders of the user (store or reserve orders) not invoiced
     * before (batchOrderNums, comma separated); the amount applied is at most what the orders paid.
     */
    private Object invoiceUpload(Req r) {
        String[] nums = r.str("batchOrderNums").split(",");
        BigDecimal paid = BigDecimal.ZERO;
        for (String num : nums) {
            JsonObject o = null;
            List<JsonObject> mine = new ArrayList<>(s.orders);
            mine.addAll(reserveOrders);
            for (JsonObject x : mine) if (str(x, "userId").equals(r.userId) && str(x, "orderNum").equals(num.trim())) o = x;
            if (o == null) throw new Fail(BAD_REQUEST, "订单不存在");
            String st = str(o, "status");
            if (List.of("UNPAYED", "CANCELED", "WAITCHECK", "CHECKFINISH").contains(st)) throw new Fail(BAD_REQUEST, "订单未支付，不能开票");
            for (JsonObject v : invoices.getOrDefault(r.userId, List.of())) {
                if (List.of(str(v, "batchOrderNums").split(",")).contains(num.trim())) throw new Fail(BAD_REQUEST, "订单已申请开票");
            }
            paid = paid.add(new BigDecimal(str(o, "totalPrice")));
        }
        String type = r.str("type");
        if (!List.of("COMMONPERSON", "COMMONCOMPANY", "SPACIALCOMPANY").contains(type)) throw new Fail(BAD_REQUEST, "发票类型错误");
        BigDecimal apply = new BigDecimal(r.str("applyMoney").isEmpty() ? "0" : r.str("applyMoney"));
        if (apply.signum() <= 0 || apply.compareTo(paid) > 0) throw new Fail(BAD_REQUEST, "开票金额不正确");
        JsonObject v = new JsonObject();
        v.addProperty("id", s.nextId("inv"));
        v.addProperty("batchOrderNums", r.str("batchOrderNums"));
        v.addProperty("invoiceType", type);
        v.addProperty("applyMoney", money(apply));
        v.addProperty("status", "APPLYING");
        v.addProperty("createTime", LocalDateTime.now().format(TIME));
        for (String k : new String[]{"userName", "reciver", "mobile", "location", "invoiceContent", "companyName", "companyNum",
                "companyPhone", "companyAddress"}) {
            v.addProperty(k, r.str(k));
        }
        String[] area = r.str("address").split(";", -1);
        v.addProperty("province", area.length > 0 ? area[0] : "");
        v.addProperty("city", area.length > 1 ? area[1] : "");
        v.addProperty("area", area.length > 2 ? area[2] : "");
        invoices.computeIfAbsent(r.userId, k -> new ArrayList<>()).add(v);
        return v.get("id").getAsString();
    }
}
