/*
 * Backend stand-in server: handlers of the raffle and try-out activities (lists, my entries, the
 * detail with the user's standing, sign-up with its command word, address and credit cost paid with
 * the pay password, winners, shares, the winner's delivery address), the user's platform notices
 * and the game reward feed.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class ActivityRoutes extends Handlers {
    /** activityPackageId -> userId -> entry {addressId, createTime, winStatus} */
    private final Map<String, Map<String, JsonObject>> entries = new HashMap<>();
    /** activityPackageId -> times shared */
    private final Map<String, Integer> shares = new HashMap<>();

    ActivityRoutes(Routes routes) {
        super(routes);
        auth("api/raffle/getTryRaffleActivityList", r -> list(r, "tryUse", false));
        auth("api/raffle/getCommonRaffleActivityList", r -> list(r, "raffle", false));
        auth("api/raffle/getMyTryRaffleActivityList", r -> list(r, "tryUse", true));
        auth("api/raffle/getMyCommonRaffleActivityList", r -> list(r, "raffle", true));
        auth("api/raffle/getTryRaffleActivityDetail", this::detail);
        auth("api/raffle/getWinUserList", this::winners);
        auth("api/raffle/applyRaffleActivity", this::apply);
        auth("api/raffle/checkCommand", r -> str(raffle(r.str("activityPackageId")), "command").equals(r.str("command").trim()) ? "Y" : "N");
        auth("api/raffle/share", this::share);
        auth("api/raffle/getGroupRaffleActivityList", this::groupList);
        auth("api/raffle/confirmAddress", this::confirmAddress);
        auth("api/raffle/ModifyAddress", this::modifyAddress);
        auth("api/user/getNoticeListInfo", this::notices);
        auth("sm/userFunction/getGameGiftNoticeListV2", this::gameRewards);
        if (s.seed.has("raffleEntries")) {
            for (JsonElement e : s.seed.getAsJsonArray("raffleEntries")) {
                JsonObject en = e.getAsJsonObject().deepCopy();
                String id = en.remove("activityPackageId").getAsString();
                entries.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(en.remove("userId").getAsString(), en);
            }
        }
    }

    private JsonObject raffle(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("raffles")) {
            if (str(e.getAsJsonObject(), "activityPackageId").equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(BAD_REQUEST, "活动不存在");
    }

    private Map<String, JsonObject> entriesOf(String id) { return entries.computeIfAbsent(id, k -> new LinkedHashMap<>()); }

    /** 1 not started, 2 running, 3 ended, by the activity's times. */
    private static int status(JsonObject a) {
        String now = LocalDateTime.now().format(TIME);
        return str(a, "startTime").compareTo(now) > 0 ? 1 : str(a, "endTime").compareTo(now) < 0 ? 3 : 2;
    }

    /** An ended raffle not drawn yet is drawn: raffleCount of its entries, picked at random, win; the others don't. */
    private void draw(JsonObject a) {
        if (status(a) != 3 || a.has("isOpen")) return;
        java.util.List<JsonObject> all = new java.util.ArrayList<>(entriesOf(str(a, "activityPackageId")).values());
        java.util.Collections.shuffle(all);
        for (int i = 0; i < all.size(); i++) all.get(i).addProperty("winStatus", i < a.get("raffleCount").getAsInt() ? "SUCCESS" : "FAIL");
        a.addProperty("isOpen", 1);
    }

    private JsonObject item(JsonObject a) {
        draw(a);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"activityPackageId", "name", "picUrl", "startTime", "endTime"}) o.addProperty(k, str(a, k));
        o.addProperty("raffleCount", a.get("raffleCount").getAsInt());
        o.addProperty("activityStatusEnum", status(a));
        o.addProperty("raffleUserCount", entriesOf(str(a, "activityPackageId")).size());
        return o;
    }

    /** The activities of a type (mine: those the user entered, with the result once drawn), newest first. */
    private Object list(Req r, String type, boolean mine) {
        JsonArray all = new JsonArray();
        JsonArray raffles = s.seed.getAsJsonArray("raffles");
        for (int i = raffles.size() - 1; i >= 0; i--) {
            JsonObject a = raffles.get(i).getAsJsonObject();
            if (!type.equals(str(a, "raffleType"))) continue;
            JsonObject entry = entriesOf(str(a, "activityPackageId")).get(r.userId);
            if (mine && entry == null) continue;
            JsonObject o = item(a);
            if (mine) result(o, a, entry);
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /** A group's raffles (raffleType groupRaffle with its groupId), newest first; activityStatusEnums keeps those of the statuses asked for. */
    private Object groupList(Req r) {
        java.util.Set<Integer> wanted = new java.util.HashSet<>();
        if (r.p.has("activityStatusEnums") && r.p.get("activityStatusEnums").isJsonArray()) for (JsonElement e : r.p.getAsJsonArray("activityStatusEnums")) wanted.add(e.getAsInt());
        JsonArray all = new JsonArray();
        JsonArray raffles = s.seed.getAsJsonArray("raffles");
        for (int i = raffles.size() - 1; i >= 0; i--) {
            JsonObject a = raffles.get(i).getAsJsonObject();
            if (!"groupRaffle".equals(str(a, "raffleType")) || !str(a, "groupId").equals(r.str("groupId"))) continue;
            if (!wanted.isEmpty() && !wanted.contains(status(a))) continue;
            JsonObject o = item(a);
            result(o, a, entriesOf(str(a, "activityPackageId")).get(r.userId));
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /** The drawing's result for the user's entry: open once drawn, won or not, the prize's logistics. */
    private static void result(JsonObject o, JsonObject a, JsonObject entry) {
        boolean open = a.has("isOpen") && a.get("isOpen").getAsInt() == 1;
        o.addProperty("isOpen", open ? 1 : 0);
        o.addProperty("winStatus", entry == null ? "" : open ? str(entry, "winStatus").isEmpty() ? "FAIL" : str(entry, "winStatus") : "");
        boolean won = open && "SUCCESS".equals(str(o, "winStatus"));
        o.addProperty("isShowLogisticsBtn", won && !str(entry, "logistics").isEmpty() ? "Y" : "N");
        o.addProperty("logistics", won ? str(entry, "logistics") : "");
        o.addProperty("logisticsStatus", won && !str(entry, "logistics").isEmpty() ? 1 : 0);
        o.addProperty("showOrderNumBtnStatus", won && !str(entry, "orderNum").isEmpty() ? 2 : 0);
        o.addProperty("batchOrderNum", won ? str(entry, "orderNum") : null);
        o.addProperty("isShowQuestionBtn", "N");
    }

    /**
     * The detail with the user's standing (resultCode): 1 entered, 3 enter for credits, 4 enter
     * free, 7 not enough credits.
     */
    private Object detail(Req r) {
        JsonObject a = raffle(r.str("activityPackageId"));
        JsonObject o = item(a);
        JsonObject entry = entriesOf(str(a, "activityPackageId")).get(r.userId);
        int cost = a.get("integral").getAsInt();
        o.addProperty("raffleType", str(a, "raffleType"));
        o.addProperty("integral", cost);
        o.addProperty("introduction", str(a, "introduction"));
        o.addProperty("prize", str(a, "prize"));
        o.add("raffleConditions", a.get("raffleConditions"));
        o.addProperty("isReceiveAddress", str(a, "isReceiveAddress"));
        o.addProperty("isNeedBeforeQuestion", "N");
        o.addProperty("isNeedCommand", str(a, "command").isEmpty() ? 0 : 1);
        o.addProperty("resultCode", entry != null ? 1 : cost <= 0 ? 4 : s.credits(r.userId) >= cost ? 3 : 7);
        result(o, a, entry);
        boolean won = "SUCCESS".equals(str(o, "winStatus"));
        JsonObject addr = won ? address(r.userId, str(entry, "addressId")) : null;
        if (addr != null) {
            JsonObject b = new JsonObject();
            b.addProperty("addressId", str(addr, "id"));
            for (String k : new String[]{"province", "city", "area", "location", "receiver"}) b.addProperty(k, str(addr, k));
            b.addProperty("receiverMobile", str(addr, "mobile"));
            o.add("addressBaseInfo", b);
        }
        // the winner's address: 1 to confirm, 2 confirmed, 3 past the activity's address deadline
        String deadline = str(a, "addressDeadline");
        o.addProperty("confirmAddressStatus", !won ? 0 : entry.has("addressConfirmed") ? 2
                : !deadline.isEmpty() && deadline.compareTo(LocalDateTime.now().format(TIME)) < 0 ? 3 : 1);
        if (won) {
            JsonArray tips = new JsonArray();
            tips.add("请在截止时间前确认收货地址");
            o.add("confirmAddressDescList", tips);
            o.addProperty("deadline", str(a, "addressDeadline"));
        }
        return o;
    }

    private JsonObject address(String userId, String id) {
        for (JsonObject x : s.addressesOf(userId)) if (str(x, "id").equals(id)) return x;
        return null;
    }

    /** The winners once drawn (phones masked by the app). */
    private Object winners(Req r) {
        JsonObject a = raffle(r.str("activityPackageId"));
        draw(a);
        JsonArray out = new JsonArray();
        if (!a.has("isOpen") || a.get("isOpen").getAsInt() != 1) return out;
        for (Map.Entry<String, JsonObject> e : entriesOf(str(a, "activityPackageId")).entrySet()) {
            if (!"SUCCESS".equals(str(e.getValue(), "winStatus"))) continue;
            JsonObject u = s.user(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("userId", e.getKey());
            o.addProperty("phone", str(u, "phone"));
            o.addProperty("shopName", str(u, "shopName"));
            out.add(o);
        }
        return out;
    }

    /** Signs the user up: running, not entered yet, an address when asked for, the credits paid with the pay password. */
    private Object apply(Req r) {
        JsonObject a = raffle(r.str("activityPackageId"));
        String id = str(a, "activityPackageId");
        if (status(a) != 2) throw new Fail(BAD_REQUEST, "活动不在进行中");
        if (entriesOf(id).containsKey(r.userId)) throw new Fail(BAD_REQUEST, "您已报名该活动");
        if ("Y".equals(str(a, "isReceiveAddress")) && address(r.userId, r.str("addressId")) == null) {
            throw new Fail(BAD_REQUEST, "请选择收货地址");
        }
        int cost = a.get("integral").getAsInt();
        if (cost > 0) {
            String pwd = str(s.user(r.userId), "payPassword");
            if (pwd.isEmpty()) throw new Fail(BAD_REQUEST, "请先设置支付密码");
            if (!pwd.equals(r.header("payPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
            if (s.credits(r.userId) < cost) throw new Fail(BAD_REQUEST, "学分不足");
            s.addCredits(r.userId, -cost, "RAFFLE", "报名" + str(a, "name"));
        }
        JsonObject en = new JsonObject();
        en.addProperty("addressId", r.str("addressId"));
        en.addProperty("createTime", LocalDateTime.now().format(TIME));
        entriesOf(id).put(r.userId, en);
        return true;
    }

    /** A share of a raffle (activityPackageId), or of the mall's normal activity (activityId or id). */
    private Object share(Req r) {
        if (r.str("activityPackageId").isEmpty()) {
            String id = r.str("activityId").isEmpty() ? r.str("id") : r.str("activityId");
            if (id.isEmpty()) throw new Fail(BAD_REQUEST, "活动不存在");
            return shares.merge(id, 1, Integer::sum);
        }
        JsonObject a = raffle(r.str("activityPackageId"));
        String id = str(a, "activityPackageId");
        // the raffle's card (the kit's promotion message) goes to the chats it was shared into
        JsonObject data = item(a);
        data.addProperty("raffeUserCount", data.remove("raffleUserCount").getAsInt());
        data.addProperty("raffleType", "groupRaffle".equals(str(a, "raffleType")) ? "GROUP" : "raffle".equals(str(a, "raffleType")) ? "COMMON" : "TRY");
        data.addProperty("introduction", str(a, "introduction"));
        data.addProperty("prize", str(a, "prize"));
        JsonObject card = new JsonObject();
        card.addProperty("type", 42);
        card.add("data", data);
        for (String key : new String[]{"accountIds", "groupIds"}) {
            if (!r.p.has(key) || !r.p.get(key).isJsonArray()) continue;
            for (JsonElement e : r.p.getAsJsonArray(key)) {
                JsonObject g = s.groups.get(e.getAsString());
                String type = key.equals("accountIds") ? "P2P" : g != null && "SUPERTEAM".equals(str(g, "peopleType")) ? "SUPER_TEAM" : "Team";
                ImAccounts.sendCustom(r.userId, e.getAsString(), type, "[试用活动]", card.toString());
            }
        }
        return shares.merge(id, 1, Integer::sum);
    }

    private JsonObject winningEntry(Req r) {
        JsonObject entry = entriesOf(str(raffle(r.str("activityPackageId")), "activityPackageId")).get(r.userId);
        if (entry == null || !"SUCCESS".equals(str(entry, "winStatus"))) throw new Fail(BAD_REQUEST, "未中奖，无需填写地址");
        return entry;
    }

    private Object confirmAddress(Req r) {
        JsonObject entry = winningEntry(r);
        if (address(r.userId, str(entry, "addressId")) == null) throw new Fail(BAD_REQUEST, "请选择收货地址");
        entry.addProperty("addressConfirmed", true);
        return true;
    }

    private Object modifyAddress(Req r) {
        JsonObject entry = winningEntry(r);
        if (address(r.userId, r.str("addressId")) == null) throw new Fail(BAD_REQUEST, "地址不存在");
        entry.addProperty("addressId", r.str("addressId"));
        entry.remove("addressConfirmed");
        return true;
    }

    /** The user's notices, newest first. */
    private Object notices(Req r) {
        JsonArray all = new JsonArray();
        JsonArray seed = s.seed.getAsJsonArray("notices");
        for (int i = seed.size() - 1; i >= 0; i--) {
            JsonObject n = seed.get(i).getAsJsonObject();
            if (!str(n, "userId").equals(r.userId)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "type", "subType", "title", "content"}) o.addProperty(k, str(n, k));
            o.addProperty("ext", n.get("ext").toString());
            o.addProperty("createTime", java.time.LocalDateTime.parse(str(n, "time"), TIME).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    /** The game rewards of all players, newest first, a page after the record puzzleGiftRecordId (or from the top). */
    private Object gameRewards(Req r) {
        JsonArray seed = s.seed.getAsJsonArray("gameRewards");
        JsonArray out = new JsonArray();
        String after = r.str("puzzleGiftRecordId");
        boolean take = after.isEmpty();
        int size = r.integer("pageSize", 20);
        for (int i = seed.size() - 1; i >= 0 && out.size() < size; i--) {
            JsonObject g = seed.get(i).getAsJsonObject();
            if (!take) {
                take = str(g, "id").equals(after);
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("puzzleGiftRecordId", str(g, "id"));
            o.addProperty("dayStr", str(g, "time").substring(0, 10));
            o.addProperty("timeStr", str(g, "time").substring(11, 16));
            for (String k : new String[]{"gameType", "gameTypeDesc", "giftType", "giftInfo", "prize", "userId"}) o.addProperty(k, str(g, k));
            o.addProperty("userName", str(s.user(str(g, "userId")), "userName"));
            out.add(o);
        }
        return out;
    }
}
