/*
 * Backend stand-in server: handlers of the aluminium-tube recycling service and the offline stores
 * (/alumTube/*): cities and stores by distance (recycling points, or the offline counters for the
 * entrance "OFFLINE"), recycling appointments, energy and its exchange for goods at a store or for
 * points, and the store staff's write-off of an appointment or exchange by its code. Seed: data.json
 * "recycle" (cities, stores, recycle boxes, goods, starting energy, staff); records and energy are
 * kept here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class RecycleRoutes extends Handlers {
    static final String RECYCLE = "ALUM_TUBE";
    static final String EXCHANGE = "ALUM_TUBE_EXCHANGE";
    /** recordId -> {id, userId, type, storeInfoId, appointmentStatus, randomCode, submitTime, items [{id, count}], totalEnergy, ...} */
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private final Map<String, Integer> energy = new HashMap<>();
    /** userId -> energy changes {id, changeTime, energy, type, description}, newest last */
    private final Map<String, List<JsonObject>> energyLog = new HashMap<>();

    RecycleRoutes(Routes routes) {
        super(routes);
        auth("alumTube/cityList", this::cityList);
        auth("alumTube/storeList", this::storeList);
        auth("alumTube/appointConfig", this::appointConfig);
        auth("alumTube/confirmAppoint", this::confirmAppoint);
        auth("alumTube/recycleRecord", r -> recordList(r, RECYCLE));
        auth("alumTube/recordDetail", r -> recycleView(record(r, RECYCLE)));
        auth("alumTube/cancelAppoint", r -> cancel(r, RECYCLE));
        auth("alumTube/energy", this::energyValue);
        auth("alumTube/exchangeList", this::exchangeList);
        auth("alumTube/confirmExchange", this::confirmExchange);
        auth("alumTube/exchangeDetail", r -> exchangeView(record(r, EXCHANGE)));
        auth("alumTube/cancelExchange", r -> cancel(r, EXCHANGE));
        auth("alumTube/exchangeIntegral", this::exchangeIntegral);
        auth("alumTube/energyDetail", this::energyDetail);
        auth("alumTube/exchangeRecord", r -> recordList(r, EXCHANGE));
        auth("alumTube/scanCode", this::scanCode);
        auth("alumTube/confirmScanCode", this::confirmScanCode);
    }

    private JsonObject seed() { return s.seed.getAsJsonObject("recycle"); }

    private int energyOf(String userId) {
        JsonObject start = seed().getAsJsonObject("energy");
        return energy.computeIfAbsent(userId, k -> start.has(k) ? start.get(k).getAsInt() : 0);
    }

    private void addEnergy(String userId, int delta, String type, String description) {
        energy.put(userId, energyOf(userId) + delta);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("en"));
        o.addProperty("changeTime", LocalDateTime.now().format(TIME));
        o.addProperty("energy", (delta > 0 ? "+" : "") + delta);
        o.addProperty("type", type);
        o.addProperty("description", description);
        energyLog.computeIfAbsent(userId, k -> new ArrayList<>()).add(o);
    }

    private JsonObject store(String id) {
        for (JsonElement e : seed().getAsJsonArray("stores")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "门店不存在");
    }

    private static boolean offline(String entranceType) { return "OFFLINE".equals(entranceType); }

    private static boolean serves(JsonObject store, String entranceType) {
        return store.get(offline(entranceType) ? "offline" : "recycle").getAsInt() == 1;
    }

    private JsonObject city(String name, boolean selected) {
        for (JsonElement e : seed().getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "city").equals(name)) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("isSelect", selected);
            return o;
        }
        return null;
    }

    /** Distance in km between two points (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject storeView(JsonObject st, Double distanceKm) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(st, "id"));
        o.addProperty("storeName", str(st, "storeName"));
        o.addProperty("city", str(st, "city"));
        o.addProperty("location", str(st, "location"));
        o.addProperty("locationInfo", str(st, "location"));
        if (distanceKm != null) o.addProperty("distance", String.format("%.1fkm", distanceKm));
        JsonArray ll = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("longitude", str(st, "lng"));
        p.addProperty("latitude", str(st, "lat"));
        p.addProperty("type", "GCJ02");
        ll.add(p);
        o.add("longitudeLatitudeVOList", ll);
        o.addProperty("picUrls", img("store-" + str(st, "id")));
        o.addProperty("businessHours", str(st, "businessHours"));
        o.addProperty("isRecycle", st.get("recycle").getAsInt());
        o.addProperty("isDeleted", 0);
        return o;
    }

    /** The cities with stores of the entrance, by first letter; the asked city (else the first) selected. */
    private Object cityList(Req r) {
        String entrance = r.str("entranceType");
        Map<String, JsonArray> byLetter = new TreeMap<>();
        String selected = null;
        for (JsonElement e : seed().getAsJsonArray("cities")) {
            String name = str(e.getAsJsonObject(), "city");
            boolean has = false;
            for (JsonElement se : seed().getAsJsonArray("stores")) {
                JsonObject st = se.getAsJsonObject();
                has |= str(st, "city").equals(name) && serves(st, entrance);
            }
            if (!has) continue;
            if (selected == null || name.equals(r.str("city"))) selected = name;
            JsonObject c = city(name, name.equals(r.str("city")));
            byLetter.computeIfAbsent(str(c, "firstLetter"), k -> new JsonArray()).add(c);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> g : byLetter.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("firstLetter", g.getKey());
            o.add("storeInfoCityVOList", g.getValue());
            groups.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("storeInfoCityVO", selected == null ? null : city(selected, true));
        out.add("alumTubeCitySubVOList", groups);
        return out;
    }

    /** The stores of the entrance in the city (else in the city of the nearest store), nearest first, paged. */
    private Object storeList(Req r) {
        String entrance = r.str("entranceType").isEmpty() ? r.str("type") : r.str("entranceType");
        double lat = num(r.str("latitude"));
        double lng = num(r.str("longitude"));
        boolean located = lat != 0 || lng != 0;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("stores")) if (serves(e.getAsJsonObject(), entrance)) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingDouble(st -> located ? km(lat, lng, num(str(st, "lat")), num(str(st, "lng"))) : 0));
        String positioned = all.isEmpty() || !located ? null : str(all.get(0), "city");
        String cityName = r.str("city").isEmpty() ? positioned : r.str("city");
        if (cityName == null && !all.isEmpty()) cityName = str(all.get(0), "city");
        JsonArray list = new JsonArray();
        for (JsonObject st : all) {
            if (!str(st, "city").equals(cityName)) continue;
            list.add(storeView(st, located ? km(lat, lng, num(str(st, "lat")), num(str(st, "lng"))) : null));
        }
        r.total = list.size();
        JsonObject out = new JsonObject();
        out.add("storeInfoCityVO", cityName == null ? null : city(cityName, true));
        out.add("positioningCityVO", positioned == null ? null : city(positioned, true));
        out.add("storeInfoSubVOList", page(list, r.integer("currentPage", 1), r.integer("pageSize", 10)));
        return out;
    }

    private JsonObject box(String id) {
        for (JsonElement e : seed().getAsJsonArray("boxes")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "回收规格不存在");
    }

    private JsonObject goods(String id) {
        for (JsonElement e : seed().getAsJsonArray("goods")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "商品不存在");
    }

    private JsonArray boxes(JsonArray items) {
        Map<String, Integer> counts = new HashMap<>();
        if (items != null) for (JsonElement e : items) counts.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().get("count").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("boxes")) {
            JsonObject b = e.getAsJsonObject();
            if (items != null && !counts.containsKey(str(b, "id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(b, "id"));
            o.addProperty("itemName", str(b, "itemName"));
            o.addProperty("specification", str(b, "specification"));
            o.addProperty("energy", str(b, "energy"));
            o.addProperty("picUrl", img("box-" + str(b, "id")));
            o.addProperty("count", counts.getOrDefault(str(b, "id"), 0));
            o.addProperty("maxCount", b.get("maxCount").getAsInt());
            o.addProperty("isExchange", "N");
            out.add(o);
        }
        return out;
    }

    private JsonArray goodsList(JsonArray items, boolean withStock) {
        Map<String, Integer> counts = new HashMap<>();
        if (items != null) for (JsonElement e : items) counts.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().get("count").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (items != null && !counts.containsKey(str(g, "id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(g, "id"));
            o.addProperty("itemId", str(g, "id"));
            o.addProperty("itemNum", str(g, "id"));
            o.addProperty("itemName", str(g, "itemName"));
            o.addProperty("energy", str(g, "energy"));
            o.addProperty("picUrl", img("energy-goods-" + str(g, "id")));
            o.addProperty("specification", str(g, "specification"));
            o.addProperty("count", counts.getOrDefault(str(g, "id"), 0));
            o.addProperty("maxCount", g.get("stock").getAsInt());
            if (withStock) o.addProperty("stock", g.get("stock").getAsInt());
            o.addProperty("type", "ITEM");
            o.addProperty("isDeleted", false);
            out.add(o);
        }
        return out;
    }

    private Object appointConfig(Req r) {
        JsonObject st = store(r.str("storeInfoId"));
        if (st.get("recycle").getAsInt() != 1) throw new Fail(BAD_REQUEST, "该门店暂不支持回收");
        JsonObject o = new JsonObject();
        o.add("storeInfoSubVO", storeView(st, null));
        o.add("alumTubeConfigSubWebVOList", boxes(null));
        return o;
    }

    private JsonObject newRecord(Req r, String type, String storeId, JsonArray items, int total) {
        JsonObject rec = new JsonObject();
        String id = s.nextId("at");
        rec.addProperty("id", id);
        rec.addProperty("userId", r.userId);
        rec.addProperty("type", type);
        rec.addProperty("storeInfoId", storeId);
        rec.addProperty("appointmentStatus", "WAIT_ARRIVE");
        rec.addProperty("randomCode", String.format("%08d", random.nextInt(100_000_000)));
        rec.addProperty("submitTime", LocalDateTime.now().format(TIME));
        rec.add("items", items);
        rec.addProperty("totalEnergy", total);
        records.put(id, rec);
        return rec;
    }

    /** Items [{id, count}] of the request, with positive counts only. */
    private static JsonArray picked(JsonArray items) {
        JsonArray out = new JsonArray();
        if (items == null) return out;
        for (JsonElement e : items) {
            JsonObject q = e.getAsJsonObject();
            int count = q.has("count") && !q.get("count").isJsonNull() ? q.get("count").getAsInt() : 0;
            if (count <= 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(q, "id"));
            o.addProperty("count", count);
            out.add(o);
        }
        return out;
    }

    /** An appointment to bring tubes to a store: counts within each box's limit; its energy is credited at the write-off. */
    private Object confirmAppoint(Req r) {
        JsonObject st = store(r.str("storeInfoId"));
        JsonArray items = picked(r.p.getAsJsonArray("alumTubeConfigSubWebVOList"));
        if (items.size() == 0) throw new Fail(BAD_REQUEST, "请选择回收数量");
        int total = 0;
        for (JsonElement e : items) {
            JsonObject q = e.getAsJsonObject();
            JsonObject b = box(str(q, "id"));
            if (q.get("count").getAsInt() > b.get("maxCount").getAsInt()) throw new Fail(BAD_REQUEST, str(b, "itemName") + "超出可回收数量");
            total += q.get("count").getAsInt() * Integer.parseInt(str(b, "energy"));
        }
        return recycleView(newRecord(r, RECYCLE, str(st, "id"), items, total));
    }

    private JsonObject record(Req r, String type) {
        JsonObject rec = records.get(r.str("alumTubeRecordId"));
        if (rec == null || !str(rec, "type").equals(type) || !str(rec, "userId").equals(r.userId) && !staff(r.userId)) {
            throw new Fail(BAD_REQUEST, "记录不存在");
        }
        return rec;
    }

    private JsonObject recycleView(JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(rec, "id"));
        o.addProperty("totalEnergy", rec.get("totalEnergy").getAsInt());
        o.addProperty("submitTime", str(rec, "submitTime"));
        o.addProperty("cancelTime", rec.has("cancelTime") ? str(rec, "cancelTime") : null);
        o.addProperty("verificationTime", rec.has("verificationTime") ? str(rec, "verificationTime") : null);
        o.addProperty("appointmentStatus", str(rec, "appointmentStatus"));
        o.addProperty("randomCode", str(rec, "randomCode"));
        o.add("storeInfoSubVO", storeView(store(str(rec, "storeInfoId")), null));
        o.add("alumTubeConfigSubWebVOList", boxes(rec.getAsJsonArray("items")));
        return o;
    }

    private JsonObject exchangeView(JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(rec, "id"));
        o.add("noStockVOList", new JsonArray());
        o.addProperty("appointmentStatus", str(rec, "appointmentStatus"));
        o.addProperty("verificationTime", rec.has("verificationTime") ? str(rec, "verificationTime") : null);
        o.add("alumTubeItemSubWebVOList", goodsList(rec.getAsJsonArray("items"), false));
        o.addProperty("randomCode", str(rec, "randomCode"));
        o.add("storeInfoSubVO", storeView(store(str(rec, "storeInfoId")), null));
        o.addProperty("totalEnergy", rec.get("totalEnergy").getAsInt());
        o.addProperty("submitTime", str(rec, "submitTime"));
        o.addProperty("autoCancelTime", LocalDateTime.parse(str(rec, "submitTime"), TIME).plusDays(1).format(TIME));
        o.addProperty("cancelTime", rec.has("cancelTime") ? str(rec, "cancelTime") : null);
        return o;
    }

    private Object recordList(Req r, String type) {
        JsonArray all = new JsonArray();
        List<JsonObject> mine = new ArrayList<>(records.values());
        java.util.Collections.reverse(mine);
        for (JsonObject rec : mine) {
            if (!str(rec, "userId").equals(r.userId) || !str(rec, "type").equals(type)) continue;
            if (!r.str("appointmentStatus").isEmpty() && !r.str("appointmentStatus").equals(str(rec, "appointmentStatus"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(rec, "id"));
            o.addProperty("appointmentStatus", str(rec, "appointmentStatus"));
            o.addProperty("submitTime", str(rec, "submitTime"));
            o.addProperty("storeInfoId", str(rec, "storeInfoId"));
            o.addProperty("cancelTime", rec.has("cancelTime") ? str(rec, "cancelTime") : null);
            o.addProperty("verificationTime", rec.has("verificationTime") ? str(rec, "verificationTime") : null);
            o.addProperty("type", type);
            o.add("storeInfoSubVO", storeView(store(str(rec, "storeInfoId")), null));
            o.addProperty("totalEnergy", rec.get("totalEnergy").getAsInt());
            o.addProperty("randomCode", str(rec, "randomCode"));
            o.addProperty("userId", r.userId);
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /** Cancels the user's appointment or exchange waiting at the store; an exchange gives its energy back. */
    private Object cancel(Req r, String type) {
        JsonObject rec = record(r, type);
        if (!"WAIT_ARRIVE".equals(str(rec, "appointmentStatus"))) throw new Fail(BAD_REQUEST, "当前状态不可取消");
        rec.addProperty("appointmentStatus", "CANCELED");
        rec.addProperty("cancelTime", LocalDateTime.now().format(TIME));
        if (EXCHANGE.equals(type)) addEnergy(r.userId, rec.get("totalEnergy").getAsInt(), "EXCHANGE_CANCEL", "取消兑换返还");
        return true;
    }

    private Object energyValue(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("energy", String.valueOf(energyOf(r.userId)));
        o.addProperty("energyExchangeRate", str(seed(), "energyExchangeRate"));
        return o;
    }

    private Object exchangeList(Req r) {
        JsonObject st = store(r.str("storeInfoId"));
        JsonObject o = new JsonObject();
        o.addProperty("myEnergy", energyOf(r.userId));
        o.addProperty("energyExchangeRate", str(seed(), "energyExchangeRate"));
        o.add("storeInfoSubVO", storeView(st, null));
        o.add("alumTubeItemSubWebVOList", goodsList(null, true));
        return o;
    }

    /**
     * Goods for energy at a store: the goods short of stock come back in noStockVOList (no order);
     * else the energy is held and an exchange waits for the write-off at the store.
     */
    private Object confirmExchange(Req r) {
        JsonObject st = store(r.str("storeInfoId"));
        JsonArray items = picked(r.p.getAsJsonArray("alumTubeItemSubWebVOList"));
        if (items.size() == 0) throw new Fail(BAD_REQUEST, "请选择兑换商品");
        int total = 0;
        JsonArray noStock = new JsonArray();
        for (JsonElement e : items) {
            JsonObject q = e.getAsJsonObject();
            JsonObject g = goods(str(q, "id"));
            if (q.get("count").getAsInt() > g.get("stock").getAsInt()) {
                JsonArray one = new JsonArray();
                one.add(q);
                noStock.addAll(goodsList(one, true));
            }
            total += q.get("count").getAsInt() * Integer.parseInt(str(g, "energy"));
        }
        if (noStock.size() > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "");
            o.add("noStockVOList", noStock);
            return o;
        }
        if (total > energyOf(r.userId)) throw new Fail(BAD_REQUEST, "能量不足");
        for (JsonElement e : items) {
            JsonObject g = goods(str(e.getAsJsonObject(), "id"));
            g.addProperty("stock", g.get("stock").getAsInt() - e.getAsJsonObject().get("count").getAsInt());
        }
        JsonObject rec = newRecord(r, EXCHANGE, str(st, "id"), items, total);
        addEnergy(r.userId, -total, "EXCHANGE", "兑换商品");
        return exchangeView(rec);
    }

    /** Energy for points at the seed's rate (energy per point): whole points only. */
    private Object exchangeIntegral(Req r) {
        int amount = r.integer("energy", 0);
        int rate = Integer.parseInt(str(seed(), "energyExchangeRate"));
        if (amount <= 0 || amount % rate != 0) throw new Fail(BAD_REQUEST, "请输入" + rate + "的整数倍能量");
        if (amount > energyOf(r.userId)) throw new Fail(BAD_REQUEST, "能量不足");
        addEnergy(r.userId, -amount, "EXCHANGE_INTEGRAL", "兑换学分");
        s.addCredits(r.userId, amount / rate);
        return amount / rate;
    }

    private Object energyDetail(Req r) {
        JsonArray all = new JsonArray();
        List<JsonObject> log = new ArrayList<>(energyLog.getOrDefault(r.userId, new ArrayList<>()));
        java.util.Collections.reverse(log);
        log.forEach(all::add);
        r.total = all.size();
        return r.bool("needPage") || r.p.has("currentPage") ? page(all, r.integer("currentPage", 1), r.integer("pageSize", 10)) : all;
    }

    private boolean staff(String userId) {
        JsonObject u = s.user(userId);
        return u != null && u.get("isStore").getAsInt() == 1;
    }

    private JsonObject byCode(String code) {
        for (JsonObject rec : records.values()) {
            if (str(rec, "randomCode").equals(code) && "WAIT_ARRIVE".equals(str(rec, "appointmentStatus"))) return rec;
        }
        throw new Fail(BAD_REQUEST, "核销码无效或已使用");
    }

    /** The store staff's scan of a customer's code: the appointment or exchange waiting for it. */
    private Object scanCode(Req r) {
        if (!staff(r.userId)) throw new Fail(BAD_REQUEST, "无核销权限");
        JsonObject rec = byCode(r.str("randomCode").trim());
        JsonObject o = new JsonObject();
        o.addProperty("alumTubeRecordId", str(rec, "id"));
        o.add("storeInfoSubVO", storeView(store(str(rec, "storeInfoId")), null));
        o.addProperty("type", str(rec, "type"));
        o.addProperty("totalEnergy", rec.get("totalEnergy").getAsInt());
        boolean recycle = RECYCLE.equals(str(rec, "type"));
        o.add("alumTubeConfigSubWebVOList", recycle ? boxes(rec.getAsJsonArray("items")) : new JsonArray());
        o.add("alumTubeItemSubWebVOList", recycle ? new JsonArray() : goodsList(rec.getAsJsonArray("items"), false));
        return o;
    }

    /**
     * The write-off: an appointment with the counts the staff found (within the booked ones) credits
     * their energy to the customer; an exchange is handed over. Either is finished.
     */
    private Object confirmScanCode(Req r) {
        if (!staff(r.userId)) throw new Fail(BAD_REQUEST, "无核销权限");
        JsonObject rec = records.get(r.str("alumTubeRecordId"));
        if (rec == null || !"WAIT_ARRIVE".equals(str(rec, "appointmentStatus"))) throw new Fail(BAD_REQUEST, "记录不存在或已核销");
        if (RECYCLE.equals(str(rec, "type"))) {
            Map<String, Integer> booked = new HashMap<>();
            for (JsonElement e : rec.getAsJsonArray("items")) booked.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().get("count").getAsInt());
            JsonArray found = picked(r.p.getAsJsonArray("alumTubeConfigSubWebVOList"));
            int total = 0;
            for (JsonElement e : found) {
                JsonObject q = e.getAsJsonObject();
                if (q.get("count").getAsInt() > booked.getOrDefault(str(q, "id"), 0)) throw new Fail(BAD_REQUEST, "数量超出预约数量");
                total += q.get("count").getAsInt() * Integer.parseInt(str(box(str(q, "id")), "energy"));
            }
            rec.add("items", found);
            rec.addProperty("totalEnergy", total);
            addEnergy(str(rec, "userId"), total, "RECYCLE", "铝管回收");
        }
        rec.addProperty("appointmentStatus", "FINISHED");
        rec.addProperty("verificationTime", LocalDateTime.now().format(TIME));
        return true;
    }
}
