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

    static String now() { return LocalDateTime.now().format(TIME); }
}
