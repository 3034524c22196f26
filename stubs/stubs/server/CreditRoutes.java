/*
 * Backend stand-in server: handlers of the credits (history by month and type, credits about to
 * expire, the credit tasks, automatic credit conversion of a shop's orders) and of the pay password
 * (set, change with the old one, reset with an SMS code).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class CreditRoutes extends Handlers {
    /** "userId|shopId" -> {auditStatus, orderNos, validity, auditReason} of the shop's auto conversion */
    private final Map<String, JsonObject> autoExchange = new HashMap<>();
    /** users whose old pay password or SMS code was just checked, who may set a new one */
    private final Set<String> payPasswordChecked = new HashSet<>();

    CreditRoutes(Routes routes) {
        super(routes);
        auth("sm/group/intergral/integralDetail", this::history);
        auth("sm/group/intergral/myIntegralExpire", this::expiring);
        auth("sm/group/intergral/getMoreIntegral", this::tasks);
        auth("sm/group/intergral/autoExchangeDetail", r -> autoExchangeDetail(r.userId));
        auth("sm/group/intergral/applyAutoExchange", this::applyAutoExchange);
        auth("sm/user/setPayPassword", this::setPayPassword);
        auth("sm/user/changePayPassword", this::checkPayPassword);
        auth("sm/user/forgetPayPassword", this::checkPayCode);
    }

    private JsonObject rules() { return s.seed.getAsJsonObject("creditRules"); }

    /** The user's records newest first, of one type ("All": every type), inside the time range given. */
    private Object history(Req r) {
        String type = r.str("type");
        long from = r.p.has("startTimeStamp") ? Long.parseLong(r.str("startTimeStamp")) : Long.MIN_VALUE;
        long to = r.p.has("endTimeStamp") ? Long.parseLong(r.str("endTimeStamp")) : Long.MAX_VALUE;
        List<JsonObject> log = s.creditLog.getOrDefault(r.userId, new ArrayList<>());
        JsonArray all = new JsonArray();
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject c = log.get(i);
            long at = LocalDateTime.parse(str(c, "createTime"), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (at < from || at > to) continue;
            if (!type.isEmpty() && !"All".equals(type) && !type.equals(str(c, "recordType"))) continue;
            all.add(c);
        }
        r.total = all.size();
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonElement e : page(all, r.integer("currentPage", 1), r.integer("pageSize", 10))) {
            String time = str(e.getAsJsonObject(), "createTime");
            JsonObject m = months.computeIfAbsent(time.substring(0, 7), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("year", time.substring(0, 4));
                o.addProperty("month", time.substring(5, 7));
                o.add("userIntegralList", new JsonArray());
                return o;
            });
            m.getAsJsonArray("userIntegralList").add(e);
        }
        return new ArrayList<>(months.values());
    }

    /**
     * Credits earned more than (validity - 1) months ago expire when they are validity months old;
     * what expires is at most the balance. Answers those and the first day they go.
     */
    private Object expiring(Req r) {
        int months = rules().get("validMonths").getAsInt();
        LocalDateTime soon = LocalDateTime.now().minusMonths(months - 1L);
        int sum = 0;
        LocalDateTime first = null;
        for (JsonObject c : s.creditLog.getOrDefault(r.userId, new ArrayList<>())) {
            int q = Integer.parseInt(str(c, "quantity"));
            LocalDateTime at = LocalDateTime.parse(str(c, "createTime"), TIME);
            if (q <= 0 || !at.isBefore(soon) || at.plusMonths(months).isBefore(LocalDateTime.now())) continue;
            sum += q;
            if (first == null) first = at.plusMonths(months);
        }
        sum = Math.min(sum, s.credits(r.userId));
        JsonObject out = new JsonObject();
        out.addProperty("expireIntegral", String.valueOf(sum));
        out.addProperty("expireTime", sum == 0 || first == null ? "" : first.format(TIME).substring(0, 10));
        out.addProperty("interval", String.valueOf(months));
        out.addProperty("copy", sum == 0 ? "近一个月没有即将过期的学分" : sum + "学分将于" + first.format(TIME).substring(0, 10) + "过期");
        return out;
    }

    /** The credit tasks: the official groups to sign in / speak / be praised in. */
    private Object tasks(Req r) {
        JsonArray teams = new JsonArray();
        JsonArray superTeams = new JsonArray();
        JsonArray official = new JsonArray();
        for (JsonObject g : s.groups.values()) {
            String id = str(g, "groupId");
            boolean isOfficial = g.getAsJsonArray("labels").toString().contains("\"官方\"");
            if (!isOfficial || !s.inGroup(r.userId, id)) continue;
            official.add(id);
            ("SUPERTEAM".equals(str(g, "peopleType")) ? superTeams : teams).add(id);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("totalNum", rules().get("groupMessagesDaily").getAsInt());
        progress.addProperty("progressNum", "0");
        progress.add("groupIds", official.deepCopy());
        JsonObject out = new JsonObject();
        out.add("signInList", teams);
        out.add("signSuperteamInList", superTeams);
        out.add("officialList", official);
        out.add("msgGroupIntergralProgressVo", progress);
        return out;
    }

    private JsonObject shopState(String userId, String shopId) {
        return autoExchange.computeIfAbsent(userId + "|" + shopId, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("auditStatus", "UNBOUND");
            o.add("orderNos", new JsonArray());
            o.addProperty("validity", "");
            o.addProperty("auditReason", "");
            return o;
        });
    }

    private Object autoExchangeDetail(String userId) {
        JsonObject seed = s.seed.getAsJsonObject("autoExchange");
        JsonObject out = new JsonObject();
        out.addProperty("isOpen", seed.get("isOpen").getAsBoolean());
        out.add("steps", seed.get("steps"));
        out.addProperty("orderRequirement", str(seed, "orderRequirement"));
        out.addProperty("orderStartTime", str(seed, "orderStartTime"));
        JsonArray shops = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            JsonObject o = shopState(userId, str(shop, "shopId")).deepCopy();
            o.addProperty("shopId", str(shop, "shopId"));
            o.addProperty("shopName", str(shop, "shopName"));
            shops.add(o);
        }
        out.add("shopList", shops);
        return out;
    }

    /**
     * Binds a shop with two of its order numbers (placed since orderStartTime): the binding goes to
     * audit; or cancels a binding that passed or is in audit.
     */
    private Object applyAutoExchange(Req r) {
        JsonObject shop = null;
        for (JsonElement e : s.seed.getAsJsonObject("autoExchange").getAsJsonArray("shops")) {
            if (str(e.getAsJsonObject(), "shopId").equals(r.str("shopId"))) shop = e.getAsJsonObject();
        }
        if (shop == null) throw new Fail(BAD_REQUEST, "门店不存在");
        JsonObject st = shopState(r.userId, str(shop, "shopId"));
        String status = str(st, "auditStatus");
        if (r.bool("isApplyCancel")) {
            if (!"PASSED".equals(status) && !"AUDITING".equals(status)) throw new Fail(BAD_REQUEST, "当前状态不能取消");
            st.addProperty("auditStatus", "UNBOUND");
            st.add("orderNos", new JsonArray());
            st.addProperty("validity", "");
            return autoExchangeDetail(r.userId);
        }
        if ("PASSED".equals(status) || "AUDITING".equals(status)) throw new Fail(BAD_REQUEST, "该门店已申请");
        JsonArray nos = r.p.has("orderNos") && r.p.get("orderNos").isJsonArray() ? r.p.getAsJsonArray("orderNos") : new JsonArray();
        Set<String> given = new HashSet<>();
        for (JsonElement n : nos) given.add(n.getAsString().trim());
        if (nos.size() != 2 || given.size() != 2) throw new Fail(BAD_REQUEST, "请输入两个不同的订单号");
        for (String n : given) {
            if (!shop.getAsJsonArray("orderNos").contains(new com.google.gson.JsonPrimitive(n))) {
                throw new Fail(BAD_REQUEST, "订单号" + n + "不是该门店的订单");
            }
        }
        st.addProperty("auditStatus", "AUDITING");
        st.add("orderNos", nos.deepCopy());
        st.addProperty("auditReason", "");
        return autoExchangeDetail(r.userId);
    }

    /** Sets the pay password: a first one, or a new one after the old one or an SMS code was checked. */
    private Object setPayPassword(Req r) {
        JsonObject u = s.user(r.userId);
        String first = r.str("firstPassword");
        if (!first.matches("\\d{6}")) throw new Fail(BAD_REQUEST, "请输入6位数字密码");
        if (!first.equals(r.str("secondPassword"))) throw new Fail(BAD_REQUEST, "两次密码输入不一致");
        if (!str(u, "payPassword").isEmpty() && !payPasswordChecked.remove(r.userId)) {
            throw new Fail(BAD_REQUEST, "请先验证原支付密码或短信验证码");
        }
        u.addProperty("payPassword", first);
        return true;
    }

    private Object checkPayPassword(Req r) {
        String pwd = str(s.user(r.userId), "payPassword");
        if (pwd.isEmpty() || !pwd.equals(r.str("oldPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
        payPasswordChecked.add(r.userId);
        return true;
    }

    private Object checkPayCode(Req r) {
        String phone = str(s.user(r.userId), "phone");
        String[] issued = s.smsCodes.get(phone);
        if (issued == null || !issued[0].equals(r.str("code"))) throw new Fail("100302", "验证码错误");
        s.smsCodes.remove(phone);
        payPasswordChecked.add(r.userId);
        return true;
    }
}
