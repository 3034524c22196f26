/*
 * Backend stand-in server: handlers of the group chat screen and its group functions (the kit's ImApi and the
 * app's group screens): the group's settings and roles as the chat reads them, member remarks, dislikes,
 * pendants worn in a group, the running activities and goods of a group. Answers are computed from the State,
 * the seed's "imGroupRoles" and what these calls stored; registered from GroupRoutes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class ChatRoutes extends Handlers {
    private final ImRoutes im;
    /** "groupId|msgId" -> accounts that disliked the message */
    private final Map<String, Set<String>> dislikes = new LinkedHashMap<>();

    ChatRoutes(Routes routes, ImRoutes im) {
        super(routes);
        this.im = im;
        auth("sm/group/queryGroupDetail", this::groupDetail);
        auth("sm/nick/get", this::remarks);
        auth("sm/group/disLikeList", this::dislikeList);
        auth("sm/group/disLike", r -> dislike(r, true));
        auth("sm/group/cancelDisLike", r -> dislike(r, false));
        auth("sm/user/pendant/get", this::groupPendants);
        auth("sm/groupFunction/groupActivityHint", this::activityHint);
        auth("smActivity/getActivityList", this::groupGoods);
        auth("sm/group/singInInfo", this::signInfo);
        auth("sm/group/signIn", this::signIn);
        auth("sm/group/intergral/send", this::sendEnvelope);
        auth("sm/group/intergral/rob", this::robEnvelope);
        auth("sm/group/intergral/detai", this::envelopeDetail);
        for (String id : s.groups.keySet()) for (String a : roleList(id, "admins")) ImAccounts.manager(id, a);
    }

    JsonObject group(String id) {
        JsonObject g = s.groups.get(id);
        if (g == null) throw new Fail(BAD_REQUEST, "群聊不存在");
        return g;
    }

    /** The group's roles and switches of the seed's "imGroupRoles" (admins and assistants are IM accounts). */
    JsonObject roles(String groupId) {
        JsonObject all = s.seed.has("imGroupRoles") ? s.seed.getAsJsonObject("imGroupRoles") : new JsonObject();
        return all.has(groupId) ? all.getAsJsonObject(groupId) : new JsonObject();
    }

    List<String> roleList(String groupId, String key) {
        List<String> out = new ArrayList<>();
        JsonObject r = roles(groupId);
        if (r.has(key)) for (JsonElement e : r.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    String owner(String groupId) {
        String created = im.creators.get(groupId);
        return created != null ? ImAccounts.accountOf(created) : s.seed.getAsJsonObject("app").get("customerService").getAsString();
    }

    /** Owner, admin or assistant of the group. */
    boolean canManage(String userId, String groupId) {
        String account = ImAccounts.accountOf(userId);
        return account.equals(owner(groupId)) || roleList(groupId, "admins").contains(account) || roleList(groupId, "assistants").contains(account);
    }

    void member(Req r, String groupId) {
        group(groupId);
        if (!s.inGroup(r.userId, groupId)) throw new Fail(BAD_REQUEST, "你不在该群");
    }

    private Object groupDetail(Req r) {
        JsonObject g = group(r.str("groupId"));
        String id = str(g, "groupId");
        JsonObject roles = roles(id);
        ImAccounts.Team team = ImAccounts.getTeam(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("groupId", id);
        o.addProperty("groupName", str(g, "name"));
        o.addProperty("groupType", "SUPERTEAM".equals(str(g, "peopleType")) ? "super" : "normal");
        o.addProperty("ownerAccountId", owner(id));
        o.addProperty("ownerUserId", "");
        o.addProperty("announcement", "欢迎加入" + str(g, "name"));
        o.addProperty("groupIntro", str(g, "intro"));
        o.addProperty("agreeStatus", "0");
        o.addProperty("joinMode", "0");
        o.addProperty("iconUrl", img("group-" + id));
        o.addProperty("beinviteMode", 0);
        o.addProperty("inviteMode", 0);
        o.addProperty("updateInfoMode", 0);
        o.addProperty("teamMemberLimit", g.has("teamMemberLimit") ? g.get("teamMemberLimit").getAsInt() : 200);
        o.addProperty("teamMemberCount", String.valueOf(team == null ? 0 : team.members.size()));
        o.addProperty("groupMark", 1);
        o.addProperty("openStatus", g.get("openStatus").getAsInt());
        o.addProperty("muteStatus", 0);
        o.addProperty("createTime", "2024-01-01 00:00:00");
        o.addProperty("updateTime", "2024-01-01 00:00:00");
        o.addProperty("groupStatus", 1);
        o.addProperty("groupSort", 0);
        o.addProperty("isSignIn", roles.has("isSignIn") ? roles.get("isSignIn").getAsInt() : 0);
        o.addProperty("qrCodeUrl", img("qr-" + id));
        o.addProperty("recommendType", String.valueOf(g.get("recommendType").getAsInt()));
        o.addProperty("category", roles.has("category") ? str(roles, "category") : "0");
        o.addProperty("isInternalPurchase", roles.has("isInternalPurchase") ? roles.get("isInternalPurchase").getAsInt() : 0);
        o.addProperty("isRedEnvelopes", 1);
        o.addProperty("isOperation", canManage(r.userId, id));
        JsonObject pin = g.has("pin") ? g.getAsJsonObject("pin") : null;
        o.addProperty("msg", pin == null ? null : str(pin, "msg"));
        o.addProperty("msgTime", pin == null ? null : str(pin, "msgTime"));
        o.addProperty("msgUserId", pin == null ? null : str(pin, "msgUserId"));
        o.add("adminIdList", array(roleList(id, "admins")));
        o.add("assistantIdList", array(roleList(id, "assistants")));
        o.addProperty("blackboardReportId", "");
        return o;
    }

    static JsonArray array(Iterable<String> items) {
        JsonArray a = new JsonArray();
        for (String i : items) a.add(i);
        return a;
    }

    /** The remarks the account gave to members of the group (sm/group/setGroupNumberRemark). */
    private Object remarks(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        String prefix = ImAccounts.accountOf(r.userId) + "|" + id + "|";
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : im.memberRemarks.entrySet()) {
            if (!e.getKey().startsWith(prefix)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("nick", e.getValue());
            o.addProperty("accountId", e.getKey().substring(prefix.length()));
            out.add(o);
        }
        return out;
    }

    private Object dislikeList(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        String me = ImAccounts.accountOf(r.userId);
        JsonArray all = new JsonArray();
        for (Map.Entry<String, Set<String>> e : dislikes.entrySet()) {
            if (!e.getKey().startsWith(id + "|") || e.getValue().isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("msgId", e.getKey().substring(id.length() + 1));
            o.add("serverId", null);
            o.addProperty("count", e.getValue().size());
            o.addProperty("isCurrentDisLike", e.getValue().contains(me));
            all.add(o);
        }
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 500));
    }

    private Object dislike(Req r, boolean on) {
        String id = r.str("groupId");
        member(r, id);
        if (r.str("msgId").isEmpty()) throw new Fail(BAD_REQUEST, "msgId");
        Set<String> who = dislikes.computeIfAbsent(id + "|" + r.str("msgId"), k -> new LinkedHashSet<>());
        if (on) who.add(ImAccounts.accountOf(r.userId));
        else who.remove(ImAccounts.accountOf(r.userId));
        return on ? (Object) String.valueOf(who.size()) : (Object) Boolean.TRUE;
    }

    /** groupId -> account -> pendant worn in that group {id, name, picUrl, pendantType} */
    final Map<String, Map<String, JsonObject>> groupPendants = new HashMap<>();

    private Object groupPendants(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : groupPendants.getOrDefault(id, new HashMap<>()).entrySet()) {
            JsonObject o = e.getValue().deepCopy();
            o.addProperty("accountId", e.getKey());
            o.addProperty("enableChangeTime", "");
            out.add(o);
        }
        return out;
    }

    /** Running polls, jie long lists and limited-time sales of the group. */
    private Object activityHint(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        JsonObject o = new JsonObject();
        o.add("voteAppVOList", new JsonArray());
        o.add("pickDragonAppVOList", new JsonArray());
        o.add("activityHintSubVOList", new JsonArray());
        return o;
    }

    /** The group's inner-purchase goods on sale now, first page. */
    private Object groupGoods(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        JsonArray all = new JsonArray();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /** groupId -> account -> days signed in that group */
    private final Map<String, Map<String, List<LocalDate>>> groupSignIns = new HashMap<>();

    private List<LocalDate> signDays(String groupId, String account) {
        return groupSignIns.computeIfAbsent(groupId, k -> new HashMap<>()).computeIfAbsent(account, k -> new ArrayList<>());
    }

    private Object signInfo(Req r) {
        String id = r.str("groupId");
        member(r, id);
        List<LocalDate> mine = signDays(id, ImAccounts.accountOf(r.userId));
        LocalDate today = LocalDate.now();
        int streak = 0;
        for (LocalDate d = mine.contains(today) ? today : today.minusDays(1); mine.contains(d); d = d.minusDays(1)) streak++;
        int count = 0;
        for (List<LocalDate> days : groupSignIns.get(id).values()) if (days.contains(today)) count++;
        JsonObject o = new JsonObject();
        o.addProperty("time", today.toString());
        o.addProperty("week", today.getDayOfWeek().toString());
        o.addProperty("consecutiveDays", streak);
        o.addProperty("signInCount", count);
        o.addProperty("toDaySignIn", mine.contains(today) ? "1" : "0");
        return o;
    }

    private Object signIn(Req r) {
        String id = r.str("groupId");
        member(r, id);
        if (roles(id).has("isSignIn") && roles(id).get("isSignIn").getAsInt() != 1) throw new Fail(BAD_REQUEST, "该群未开启打卡");
        List<LocalDate> mine = signDays(id, ImAccounts.accountOf(r.userId));
        if (mine.contains(LocalDate.now())) throw new Fail(BAD_REQUEST, "今天已经打过卡了");
        mine.add(LocalDate.now());
        return "打卡成功";
    }

    /** A custom message of the app's parser (type, data) from the user's IM account into the group. */
    void postToGroup(String userId, String groupId, int type, JsonObject data, String digest) {
        JsonObject attach = new JsonObject();
        attach.addProperty("type", type);
        attach.add("data", data);
        String sessionType = "SUPERTEAM".equals(str(group(groupId), "peopleType")) ? "SUPER_TEAM" : "Team";
        ImAccounts.custom(ImAccounts.accountOf(userId), groupId, sessionType, digest, attach.toString());
    }

    /** envelope id -> {groupId, sender, type, num, total, desc, start, dead, shares [..], robs [{userId, quantity, robTime}]} */
    private final Map<String, JsonObject> envelopes = new HashMap<>();

    private void checkPayPassword(Req r) {
        String set = str(s.user(r.userId), "payPassword");
        if (!set.isEmpty() && !set.equals(r.header("payPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
    }

    /** Credits of the sender go into an envelope of num shares (random shares for type 0, equal ones for type 1). */
    private Object sendEnvelope(Req r) {
        String id = r.str("groupId");
        member(r, id);
        int num = r.integer("num", 0);
        int total = r.integer("intergralTotal", 0);
        if (num <= 0) throw new Fail(BAD_REQUEST, "红包个数不正确");
        if (total < num) throw new Fail(BAD_REQUEST, "每个红包至少1学分");
        checkPayPassword(r);
        if (s.credits(r.userId) < total) throw new Fail(BAD_REQUEST, "学分不足");
        s.addCredits(r.userId, -total);
        int type = r.integer("type", 0);
        JsonArray shares = new JsonArray();
        int left = total;
        for (int i = num; i > 0; i--) {
            int share = i == 1 ? left : type == 1 ? total / num : 1 + random.nextInt(Math.max(1, 2 * (left - i) / i + 1));
            share = Math.min(share, left - (i - 1));
            shares.add(share);
            left -= share;
        }
        long start = System.currentTimeMillis() / 1000;
        String envelopeId = s.nextId("rp");
        JsonObject e = new JsonObject();
        e.addProperty("groupId", id);
        e.addProperty("sender", r.userId);
        e.addProperty("num", num);
        e.addProperty("total", total);
        e.addProperty("dead", start + 24 * 60 * 60);
        e.add("shares", shares);
        e.add("robs", new JsonArray());
        envelopes.put(envelopeId, e);
        JsonObject data = new JsonObject();
        data.addProperty("packageId", envelopeId);
        data.addProperty("senderName", str(accountInfoOf(r.userId), "imNick"));
        data.addProperty("senderId", ImAccounts.accountOf(r.userId));
        data.addProperty("packageType", type);
        data.addProperty("totalAmount", String.valueOf(total));
        data.addProperty("expandDesc", "");
        data.addProperty("userTag", "0");
        data.addProperty("packageNum", num);
        data.addProperty("desc", r.str("desc").isEmpty() ? "恭喜发财，大吉大利" : r.str("desc"));
        data.addProperty("deadTime", start + 24 * 60 * 60);
        data.addProperty("msgType", "RED_PACKAGE");
        data.addProperty("inCome", 0);
        data.addProperty("startTime", start);
        postToGroup(r.userId, id, 40, data, "[红包]");
        return envelopeId;
    }

    private JsonObject accountInfoOf(String userId) {
        ImAccounts.Account a = ImAccounts.get(ImAccounts.accountOf(userId));
        JsonObject o = new JsonObject();
        o.addProperty("accid", ImAccounts.accountOf(userId));
        o.addProperty("imNick", a == null ? str(s.user(userId), "userName") : a.nick);
        o.addProperty("iconUrl", a == null ? img("avatar-" + userId) : a.icon);
        o.addProperty("userId", userId);
        return o;
    }

    private JsonObject envelope(Req r) {
        JsonObject e = envelopes.get(r.str("intergralGrantId"));
        if (e == null) throw new Fail(BAD_REQUEST, "红包不存在");
        return e;
    }

    /** 80000 grabbed now, 80001 grabbed before, 80002 expired, 80003 all taken. */
    private Object robEnvelope(Req r) {
        JsonObject e = envelope(r);
        member(r, str(e, "groupId"));
        JsonArray robs = e.getAsJsonArray("robs");
        String code = "80000";
        int quantity = 0;
        for (JsonElement x : robs) {
            if (str(x.getAsJsonObject(), "userId").equals(r.userId)) {
                code = "80001";
                quantity = x.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        if (code.equals("80000")) {
            if (System.currentTimeMillis() / 1000 > e.get("dead").getAsLong()) code = "80002";
            else if (robs.size() >= e.get("num").getAsInt()) code = "80003";
            else {
                quantity = e.getAsJsonArray("shares").get(robs.size()).getAsInt();
                JsonObject rob = new JsonObject();
                rob.addProperty("userId", r.userId);
                rob.addProperty("quantity", quantity);
                rob.addProperty("robTime", now());
                robs.add(rob);
                s.addCredits(r.userId, quantity);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("operateResult", code.equals("80000"));
        o.addProperty("intergralGrantId", r.str("intergralGrantId"));
        o.add("errorMsg", null);
        o.addProperty("code", code);
        o.addProperty("num", e.get("num").getAsInt());
        o.addProperty("robNum", robs.size());
        o.addProperty("userIntergralSign", !code.equals("80000") && quantity > 0);
        o.addProperty("userIntergralQuantity", quantity);
        return o;
    }

    /** The grabs of an envelope after the userIdCursor, with the luckiest marked. */
    private Object envelopeDetail(Req r) {
        JsonObject e = envelope(r);
        JsonArray robs = e.getAsJsonArray("robs");
        int max = 0;
        for (JsonElement x : robs) max = Math.max(max, x.getAsJsonObject().get("quantity").getAsInt());
        JsonArray list = new JsonArray();
        boolean after = r.str("userIdCursor").isEmpty();
        int mine = 0;
        for (JsonElement x : robs) {
            JsonObject rob = x.getAsJsonObject();
            if (str(rob, "userId").equals(r.userId)) mine = rob.get("quantity").getAsInt();
            if (!after) {
                after = str(rob, "userId").equals(r.str("userIdCursor"));
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(rob, "userId"));
            o.addProperty("quantity", String.valueOf(rob.get("quantity").getAsInt()));
            o.addProperty("robTime", str(rob, "robTime"));
            o.addProperty("luckSign", robs.size() == e.get("num").getAsInt() && rob.get("quantity").getAsInt() == max);
            o.add("accountLoginVO", accountInfoOf(str(rob, "userId")));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("operateResult", true);
        o.addProperty("intergralGrantId", r.str("intergralGrantId"));
        o.add("errorMsg", null);
        o.addProperty("code", "");
        o.add("robList", page(list, 1, 20));
        o.add("accountLoginVO", accountInfoOf(str(e, "sender")));
        o.addProperty("num", e.get("num").getAsInt());
        o.addProperty("robNum", robs.size());
        o.addProperty("userIntergralSign", mine > 0);
        o.addProperty("userIntergralQuantity", mine);
        o.addProperty("endTime", LocalDateTime.now().plusDays(1).format(TIME));
        return o;
    }

    static String now() { return LocalDateTime.now().format(TIME); }
}
