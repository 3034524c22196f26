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
        auth("sm/groupFunction/voteAdd", this::addPoll);
        auth("sm/groupFunction/voteGetInfo", r -> pollInfo(poll(r), ImAccounts.accountOf(r.userId)));
        auth("sm/groupFunction/voteSend", this::vote);
        auth("sm/groupFunction/voteToEnd", this::endPoll);
        auth("sm/service/share", this::resend);
        auth("sm/groupFunction/pickDragonAddOrEdit", this::jieLongAddOrEdit);
        auth("sm/groupFunction/pickDragonGetInfo", r -> jieLongInfo(jieLong(r.str("id"))));
        auth("api/im/goodsList", this::goodsToPost);
        auth("api/im/brandList", this::brandsToPost);
        auth("api/essence/publishEssence", this::publishEssence);
        auth("api/essence/getEssence", this::essences);
        auth("api/essence/removeEssence", this::removeEssence);
        auth("api/praise/publishPraiseV2", this::praise);
        auth("sm/group/userIntergralListSort", this::memberLevels);
        auth("sm/user/pendant/list", this::pendants);
        auth("sm/user/pendant/groupList", r -> pendantLists(pendantsOf("GROUP", null), new JsonArray()));
        auth("sm/user/pendant/set", this::wearPendant);
        auth("api/item/getInnerItemList", this::goodsToSell);
        auth("api/item/publishGroupInnerItem", this::publishSale);
        auth("api/item/getGroupInnerItemTotal", this::saleCounts);
        auth("api/item/getGroupInnerItemList", this::sales);
        auth("api/item/endGroupInnerItem", this::endSale);
        auth("api/item/getGroupInnerItemDetail", this::saleDetail);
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
        return on ? String.valueOf(who.size()) : Boolean.TRUE;
    }

    /** groupId -> account -> pendant worn in that group {id, name, picUrl, pendantType}; "" holds the ones worn in all sessions */
    final Map<String, Map<String, JsonObject>> groupPendants = new HashMap<>();

    /** The pendants worn in the group (those worn in all sessions where none is worn in the group). */
    private Object groupPendants(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        Map<String, JsonObject> worn = new LinkedHashMap<>(groupPendants.getOrDefault("", new HashMap<>()));
        worn.putAll(groupPendants.getOrDefault(id, new HashMap<>()));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : worn.entrySet()) {
            JsonObject o = e.getValue().deepCopy();
            o.addProperty("accountId", e.getKey());
            o.addProperty("enableChangeTime", "");
            out.add(o);
        }
        return out;
    }

    /** The seed's pendants of a kind (GROUP: identities a group gives, EXCHANGE: bought with credits), those owned by userId if given. */
    private JsonArray pendantsOf(String kind, String userId) {
        JsonArray out = new JsonArray();
        if (!s.seed.has("imPendants")) return out;
        for (JsonElement e : s.seed.getAsJsonArray("imPendants")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "kind").equals(kind)) continue;
            if (userId != null && !(p.has("owners") && p.getAsJsonArray("owners").contains(new com.google.gson.JsonPrimitive(userId)))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("name", str(p, "name"));
            o.addProperty("picUrl", img("pendant-" + str(p, "id")));
            o.addProperty("selected", false);
            out.add(o);
        }
        return out;
    }

    private static JsonObject pendantLists(JsonArray group, JsonArray exchange) {
        JsonObject o = new JsonObject();
        o.add("groupList", group);
        o.add("exchangeList", exchange);
        return o;
    }

    /** groupId -> account -> identity pendant ids the group's managers gave */
    final Map<String, Map<String, Set<String>>> identities = new HashMap<>();

    /** The user's pendants: the identities given in the group, and the ones bought with credits. */
    private Object pendants(Req r) {
        JsonArray group = new JsonArray();
        Set<String> given = identities.getOrDefault(r.str("groupId"), new HashMap<>()).getOrDefault(ImAccounts.accountOf(r.userId), new java.util.HashSet<>());
        for (JsonElement e : pendantsOf("GROUP", null)) if (given.contains(str(e.getAsJsonObject(), "id"))) group.add(e);
        return pendantLists(group, pendantsOf("EXCHANGE", r.userId));
    }

    /**
     * Wears a pendant the user has (type WEAR_GROUP in groupId, WEAR_ALL in all sessions); an empty pendantId takes it
     * off. A group's manager gives a member (userId: that member's IM account or user id, his own included) an identity of
     * the group the same way.
     */
    private Object wearPendant(Req r) {
        String type = r.str("type");
        if (!type.equals("WEAR_GROUP") && !type.equals("WEAR_ALL")) throw new Fail(BAD_REQUEST, "type");
        String scope = type.equals("WEAR_ALL") ? "" : r.str("groupId");
        if (!scope.isEmpty()) member(r, scope);
        String account = ImAccounts.accountOf(r.userId);
        // the member the form names: an IM account, or a backend user id (the app's identity processor writes the
        // caller's own id into this field, so a manager's request names himself)
        String target = ImAccounts.get(r.str("userId")) != null ? r.str("userId") : ImAccounts.accountOf(r.str("userId"));
        boolean identity = false;
        for (JsonElement e : pendantsOf("GROUP", null)) identity |= str(e.getAsJsonObject(), "id").equals(r.str("pendantId"));
        if (!scope.isEmpty() && ImAccounts.get(target) != null && (!target.equals(account) || identity && canManage(r.userId, scope))) {
            if (!canManage(r.userId, scope)) throw new Fail(BAD_REQUEST, "仅群主和管理员可以设置身份");
            Set<String> given = identities.computeIfAbsent(scope, k -> new HashMap<>()).computeIfAbsent(target, k -> new LinkedHashSet<>());
            Map<String, JsonObject> worn = groupPendants.computeIfAbsent(scope, k -> new HashMap<>());
            given.clear();
            worn.remove(target);
            for (JsonElement e : pendantsOf("GROUP", null)) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "id").equals(r.str("pendantId"))) continue;
                given.add(str(p, "id"));
                p.addProperty("pendantType", "pendant_from_group");
                p.remove("selected");
                worn.put(target, p);
            }
            if (!r.str("pendantId").isEmpty() && given.isEmpty()) throw new Fail(BAD_REQUEST, "挂件不存在");
            r.total = given.size();
            return given.size();
        }
        Map<String, JsonObject> worn = groupPendants.computeIfAbsent(scope, k -> new HashMap<>());
        if (r.str("pendantId").isEmpty()) {
            worn.remove(account);
            return 0;
        }
        JsonObject chosen = null;
        JsonObject lists = (JsonObject) pendants(r);
        for (String list : new String[]{"groupList", "exchangeList"}) {
            for (JsonElement e : lists.getAsJsonArray(list)) {
                if (str(e.getAsJsonObject(), "id").equals(r.str("pendantId"))) chosen = e.getAsJsonObject();
            }
        }
        if (chosen == null) throw new Fail(BAD_REQUEST, "你还没有这个挂件");
        JsonObject p = new JsonObject();
        p.addProperty("id", str(chosen, "id"));
        p.addProperty("name", str(chosen, "name"));
        p.addProperty("picUrl", str(chosen, "picUrl"));
        p.addProperty("pendantType", type.equals("WEAR_ALL") ? "pendant_from_imextension" : "pendant_from_group");
        worn.put(account, p);
        r.total = 1;
        return 1;
    }

    /** The group's members by credit level (highest first), as the member list's ranks. */
    private Object memberLevels(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        String[][] levels = {{"金牌店主", "500"}, {"银牌店主", "100"}, {"新手店主", "0"}};
        JsonArray out = new JsonArray();
        ImAccounts.Team team = ImAccounts.getTeam(id);
        for (int i = 0; i < levels.length; i++) {
            JsonArray accounts = new JsonArray();
            for (String account : team == null ? new java.util.ArrayList<String>() : new java.util.ArrayList<>(team.members)) {
                ImAccounts.Account a = ImAccounts.get(account);
                if (a == null || a.userId.isEmpty() || s.user(a.userId) == null) continue;
                int credits = s.credits(a.userId);
                boolean in = credits >= Integer.parseInt(levels[i][1]) && (i == 0 || credits < Integer.parseInt(levels[i - 1][1]));
                if (in) accounts.add(account);
            }
            if (accounts.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", levels[i][0]);
            o.addProperty("num", accounts.size());
            o.addProperty("gradeBackgroundUrl", img("grade-" + i));
            o.add("accountIds", accounts);
            out.add(o);
        }
        return out;
    }

    /** Running polls, jie long lists and limited-time sales of the group. */
    private Object activityHint(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        String me = ImAccounts.accountOf(r.userId);
        JsonArray polls = new JsonArray();
        for (JsonObject p : this.polls.values()) {
            if (str(p, "groupId").equals(id) && p.get("status").getAsInt() == 1) polls.add(pollInfo(p, me));
        }
        JsonArray lists = new JsonArray();
        for (JsonObject j : jieLongs.values()) {
            if (!str(j, "groupId").equals(id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(j, "id"));
            o.addProperty("groupId", id);
            o.addProperty("title", str(j, "title"));
            o.addProperty("content", str(j, "content"));
            boolean joined = false;
            for (JsonElement e : j.getAsJsonArray("subs")) joined |= str(e.getAsJsonObject(), "accountId").equals(me);
            o.addProperty("isPickDragon", joined);
            lists.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("voteAppVOList", polls);
        o.add("pickDragonAppVOList", lists);
        o.add("activityHintSubVOList", new JsonArray());
        return o;
    }

    /** poll id -> {id, groupId, accountId, userId, title, type 1 single 2 multiple, createTime, status 1 open 2 ended, options [{id, content, urls}], votes {account: [optionId]}} */
    private final Map<String, JsonObject> polls = new LinkedHashMap<>();

    private JsonObject poll(Req r) {
        JsonObject p = polls.get(r.str("id"));
        if (p == null) throw new Fail(BAD_REQUEST, "投票不存在");
        return p;
    }

    /** The poll as account sees it (PollDescBean): options with their votes and shares, content the options' JSON. */
    private JsonObject pollInfo(JsonObject p, String account) {
        JsonObject votes = p.getAsJsonObject("votes");
        int voters = votes.size();
        JsonArray options = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            int n = 0;
            boolean mine = false;
            for (Map.Entry<String, JsonElement> v : votes.entrySet()) {
                for (JsonElement chosen : v.getValue().getAsJsonArray()) {
                    if (chosen.getAsString().equals(str(opt, "id"))) {
                        n++;
                        mine |= v.getKey().equals(account);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("content", str(opt, "content"));
            o.addProperty("id", str(opt, "id"));
            o.addProperty("isSelect", mine);
            o.addProperty("num", n);
            o.addProperty("proportion", voters == 0 ? 0 : n * 100 / voters);
            o.addProperty("urls", str(opt, "urls"));
            options.add(o);
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"accountId", "createTime", "groupId", "id", "title", "userId"}) o.addProperty(k, str(p, k));
        o.addProperty("content", options.toString());
        o.addProperty("status", p.get("status").getAsInt());
        o.addProperty("type", p.get("type").getAsInt());
        o.add("voteOptions", options);
        o.addProperty("isUserVote", votes.has(account));
        return o;
    }

    private void postPoll(String userId, JsonObject p) {
        JsonObject data = new JsonObject();
        data.add("voteInfo", pollInfo(p, ImAccounts.accountOf(userId)));
        data.add("cached", null);
        postToGroup(userId, str(p, "groupId"), 47, data, "[投票]" + str(p, "title"));
    }

    /** The backend's hidden notice (subType 12) that a poll changed: the chat fetches it again. */
    private void pollChanged(JsonObject p) {
        String id = str(p, "groupId");
        Map<String, Object> ext = new HashMap<>();
        ext.put("subType", "12");
        ext.put("id", str(p, "id"));
        ImAccounts.notice(s.seed.getAsJsonObject("app").get("customerService").getAsString(), id,
                "SUPERTEAM".equals(str(group(id), "peopleType")) ? "SUPER_TEAM" : "Team", "投票已更新", ext);
    }

    private Object addPoll(Req r) {
        String id = r.str("groupId");
        member(r, id);
        if (!canManage(r.userId, id)) throw new Fail(BAD_REQUEST, "仅群主和管理员可以发起投票");
        if (r.str("title").isBlank()) throw new Fail(BAD_REQUEST, "请输入主题");
        JsonArray given = r.p.has("voteOptions") && r.p.get("voteOptions").isJsonArray() ? r.p.getAsJsonArray("voteOptions") : new JsonArray();
        if (given.size() < 2) throw new Fail(BAD_REQUEST, "您需要至少填写2选项内容");
        JsonObject p = new JsonObject();
        p.addProperty("id", s.nextId("vote"));
        p.addProperty("groupId", id);
        p.addProperty("accountId", ImAccounts.accountOf(r.userId));
        p.addProperty("userId", r.userId);
        p.addProperty("title", r.str("title").trim());
        p.addProperty("type", "2".equals(r.str("type")) ? 2 : 1);
        p.addProperty("createTime", now());
        p.addProperty("status", 1);
        JsonArray options = new JsonArray();
        for (JsonElement e : given) {
            JsonObject opt = new JsonObject();
            opt.addProperty("id", s.nextId("opt"));
            opt.addProperty("content", str(e.getAsJsonObject(), "content"));
            opt.addProperty("urls", str(e.getAsJsonObject(), "urls"));
            options.add(opt);
        }
        p.add("options", options);
        p.add("votes", new JsonObject());
        polls.put(str(p, "id"), p);
        postPoll(r.userId, p);
        r.total = 1;
        return polls.size();
    }

    private Object vote(Req r) {
        JsonObject p = poll(r);
        member(r, str(p, "groupId"));
        String me = ImAccounts.accountOf(r.userId);
        if (p.get("status").getAsInt() != 1) throw new Fail(BAD_REQUEST, "投票已结束");
        if (p.getAsJsonObject("votes").has(me)) throw new Fail(BAD_REQUEST, "您已投过票");
        JsonArray chosen = r.p.has("optionIds") && r.p.get("optionIds").isJsonArray() ? r.p.getAsJsonArray("optionIds") : new JsonArray();
        if (chosen.size() == 0) throw new Fail(BAD_REQUEST, "请选择投票选项");
        if (p.get("type").getAsInt() == 1 && chosen.size() > 1) throw new Fail(BAD_REQUEST, "单选投票只能选一项");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : p.getAsJsonArray("options")) ids.add(str(e.getAsJsonObject(), "id"));
        for (JsonElement e : chosen) if (!ids.contains(e.getAsString())) throw new Fail(BAD_REQUEST, "投票选项不存在");
        p.getAsJsonObject("votes").add(me, chosen);
        pollChanged(p);
        return "成功";
    }

    private Object endPoll(Req r) {
        JsonObject p = poll(r);
        if (!canManage(r.userId, str(p, "groupId")) && !str(p, "userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "仅群主和管理员可以结束投票");
        p.addProperty("status", 2);
        pollChanged(p);
        return "成功";
    }

    /** Sends a poll (type VOTE) into its group again. */
    private Object resend(Req r) {
        if (!"VOTE".equals(r.str("type"))) throw new Fail(BAD_REQUEST, "type");
        JsonObject p = poll(r);
        member(r, str(p, "groupId"));
        postPoll(r.userId, p);
        return "成功";
    }

    /** jie long id -> {id, groupId, accountId, title, content, example, time, subs [{id, pickDragonId, accountId, userId, content, createTime, updateTime, num}]} */
    private final Map<String, JsonObject> jieLongs = new LinkedHashMap<>();

    private JsonObject jieLong(String id) {
        JsonObject j = jieLongs.get(id);
        if (j == null) throw new Fail(BAD_REQUEST, "接龙不存在");
        return j;
    }

    /** Creates a jie long (no id) or adds and edits the requester's lines of one; the list arrives in the group again. */
    private Object jieLongAddOrEdit(Req r) {
        String me = ImAccounts.accountOf(r.userId);
        JsonArray lines = r.p.has("pickDragonSubs") && r.p.get("pickDragonSubs").isJsonArray() ? r.p.getAsJsonArray("pickDragonSubs") : new JsonArray();
        JsonObject j;
        if (r.str("id").isEmpty()) {
            String groupId = r.str("groupId");
            member(r, groupId);
            if (r.str("title").isBlank()) throw new Fail(BAD_REQUEST, "请输入接龙主题");
            j = new JsonObject();
            j.addProperty("id", s.nextId("jl"));
            j.addProperty("groupId", groupId);
            j.addProperty("accountId", me);
            j.addProperty("title", r.str("title").trim());
            j.addProperty("content", r.str("content"));
            j.addProperty("example", r.str("example"));
            j.addProperty("time", System.currentTimeMillis());
            j.add("subs", new JsonArray());
            jieLongs.put(str(j, "id"), j);
        } else {
            j = jieLong(r.str("id"));
            member(r, str(j, "groupId"));
        }
        JsonArray subs = j.getAsJsonArray("subs");
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String content = str(line, "content").trim();
            if (content.isEmpty()) throw new Fail(BAD_REQUEST, "接龙内容不能包含空选项");
            if (!str(line, "id").isEmpty()) {
                for (JsonElement x : subs) {
                    JsonObject sub = x.getAsJsonObject();
                    if (!str(sub, "id").equals(str(line, "id"))) continue;
                    if (!str(sub, "accountId").equals(me)) throw new Fail(BAD_REQUEST, "只能修改自己的接龙");
                    sub.addProperty("content", content);
                    sub.addProperty("updateTime", now());
                }
                continue;
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("id", s.nextId("jls"));
            sub.addProperty("pickDragonId", str(j, "id"));
            sub.addProperty("accountId", me);
            sub.addProperty("userId", r.userId);
            sub.addProperty("content", content);
            sub.addProperty("createTime", now());
            sub.add("updateTime", null);
            sub.addProperty("num", subs.size() + 1);
            subs.add(sub);
        }
        JsonObject desc = new JsonObject();
        for (String k : new String[]{"id", "groupId", "accountId", "title", "content", "example"}) desc.addProperty(k, str(j, k));
        desc.addProperty("num", subs.size());
        desc.addProperty("pickDragonTime", j.get("time").getAsLong());
        JsonArray list = new JsonArray();
        for (JsonElement x : subs) {
            JsonObject sub = x.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(sub, "id"));
            o.addProperty("accountId", str(sub, "accountId"));
            o.addProperty("num", sub.get("num").getAsInt());
            o.addProperty("content", str(sub, "content"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("groupPickDragon", desc);
        data.add("groupPickDragonSubList", list);
        postToGroup(r.userId, str(j, "groupId"), 46, data, "[接龙]" + str(j, "title"));
        r.total = subs.size();
        return subs.size();
    }

    private Object jieLongInfo(JsonObject j) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"groupId", "title", "content", "accountId", "id", "example"}) o.addProperty(k, str(j, k));
        o.add("pickDragonSubs", j.getAsJsonArray("subs"));
        Set<String> who = new LinkedHashSet<>();
        for (JsonElement x : j.getAsJsonArray("subs")) who.add(str(x.getAsJsonObject(), "accountId"));
        o.addProperty("num", j.getAsJsonArray("subs").size());
        o.addProperty("userNum", who.size());
        o.addProperty("pickDragonTime", j.get("time").getAsLong());
        return o;
    }

    /** The group's inner-purchase goods on sale now (the chat's goods bar), a page. */
    private Object groupGoods(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        JsonArray all = new JsonArray();
        for (JsonObject sale : s.innerSales.values()) if (str(sale, "groupId").equals(id) && saleStatus(sale) == 2) all.add(saleBean(sale));
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /** 1 not started, 2 on sale, 3 ended (by its manager or by time). */
    private static int saleStatus(JsonObject sale) {
        String now = now();
        if (sale.get("ended").getAsBoolean() || now.compareTo(str(sale, "end")) > 0) return 3;
        return now.compareTo(str(sale, "start")) < 0 ? 1 : 2;
    }

    private String innerPrice(JsonObject sale, boolean max) {
        java.math.BigDecimal best = null;
        for (Map.Entry<String, JsonElement> e : sale.getAsJsonObject("skus").entrySet()) {
            java.math.BigDecimal p = new java.math.BigDecimal(str(e.getValue().getAsJsonObject(), "innerBuyPrice"));
            if (best == null || (max ? p.compareTo(best) > 0 : p.compareTo(best) < 0)) best = p;
        }
        return money(best);
    }

    /** A sale as GroupGoodsBean. */
    private JsonObject saleBean(JsonObject sale) {
        JsonObject g = s.goods.get(str(sale, "itemId"));
        JsonObject o = new JsonObject();
        o.addProperty("itemId", str(g, "id"));
        o.addProperty("itemNumId", str(g, "numId"));
        o.addProperty("activityPackageId", str(sale, "activityPackageId"));
        o.addProperty("picUrl", img("goods-" + str(g, "id")));
        o.addProperty("brandId", str(g, "brandId"));
        o.addProperty("chName", brandName(str(g, "brandId")));
        o.addProperty("itemName", str(g, "title"));
        o.addProperty("activityStartTime", str(sale, "start"));
        o.addProperty("activityEndTime", str(sale, "end"));
        o.addProperty("activityStatus", String.valueOf(saleStatus(sale)));
        o.addProperty("createTime", str(sale, "createTime"));
        o.addProperty("updateTime", str(sale, "createTime"));
        o.addProperty("payCustomerCount", String.valueOf(sale.get("payCount").getAsInt()));
        o.addProperty("groupInnerMinPrice", innerPrice(sale, false));
        o.addProperty("groupInnerMaxPrice", innerPrice(sale, true));
        o.addProperty("minPrice", price(g, false));
        o.addProperty("defaultSkuId", sale.getAsJsonObject("skus").keySet().iterator().next());
        o.addProperty("activityType", "INNER");
        o.addProperty("isOpen", "1");
        o.add("integral", null);
        return o;
    }

    private String brandName(String brandId) {
        for (JsonElement e : s.seed.getAsJsonArray("brands")) if (str(e.getAsJsonObject(), "id").equals(brandId)) return str(e.getAsJsonObject(), "name");
        return "";
    }

    /** The goods a manager can put on sale in the group (GoodsPublishingBean), by name, a page. */
    private Object goodsToSell(Req r) {
        member(r, r.str("groupId"));
        JsonArray all = new JsonArray();
        for (JsonObject g : s.goods.values()) {
            if (!str(g, "title").contains(r.str("itemName").trim())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("itemId", str(g, "id"));
            o.addProperty("itemNumId", str(g, "numId"));
            o.addProperty("brandId", str(g, "brandId"));
            o.addProperty("brandChName", brandName(str(g, "brandId")));
            o.addProperty("brandEnName", "");
            o.addProperty("title", str(g, "title"));
            o.addProperty("picUrl", img("goods-" + str(g, "id")));
            o.addProperty("statusEnum", "ONSHELF");
            o.addProperty("description", "");
            o.addProperty("numId", str(g, "numId"));
            o.addProperty("minPrice", price(g, false));
            o.addProperty("maxPrice", price(g, true));
            o.addProperty("supplierId", str(g, "supplierId"));
            o.addProperty("showName", "");
            o.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
            JsonArray skus = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject();
                JsonObject sku = new JsonObject();
                sku.addProperty("skuId", str(k, "skuId"));
                sku.addProperty("skuCode", str(k, "skuId"));
                sku.addProperty("specification", str(k, "spec"));
                sku.addProperty("storage", k.get("stock").getAsInt());
                sku.addProperty("statusEnum", "ONSHELF");
                sku.addProperty("price1", str(k, "price"));
                sku.addProperty("innerBuyPrice", str(k, "price"));
                sku.addProperty("picUrl", img("goods-" + str(g, "id")));
                sku.add("customPrice", null);
                skus.add(sku);
            }
            o.add("skuList", skus);
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    /** A manager puts SKUs of one goods on sale in the group at the prices set, from saleTime (or now) for continueDay days. */
    private Object publishSale(Req r) {
        String id = r.str("groupId");
        member(r, id);
        if (!canManage(r.userId, id)) throw new Fail(BAD_REQUEST, "仅群主和管理员可以发布群内购");
        JsonArray skus = r.p.has("skuList") && r.p.get("skuList").isJsonArray() ? r.p.getAsJsonArray("skuList") : new JsonArray();
        if (skus.size() == 0) throw new Fail(BAD_REQUEST, "请选择商品规格");
        int days = r.integer("continueDay", 0);
        if (days <= 0) throw new Fail(BAD_REQUEST, "请设置活动持续时间");
        if (r.integer("limitBuyCount", 0) < 1) throw new Fail(BAD_REQUEST, "请输入限购数量");
        JsonObject priced = new JsonObject();
        String itemId = null;
        for (JsonElement e : skus) {
            JsonObject k = e.getAsJsonObject();
            JsonObject g = s.goodsOfSku.get(str(k, "skuId"));
            if (g == null) throw new Fail(BAD_REQUEST, "商品不存在");
            if (itemId != null && !itemId.equals(str(g, "id"))) throw new Fail(BAD_REQUEST, "一次只能发布一个商品");
            itemId = str(g, "id");
            java.math.BigDecimal price;
            try {
                price = new java.math.BigDecimal(str(k, "innerBuyPrice"));
            } catch (NumberFormatException ex) {
                throw new Fail(BAD_REQUEST, "请设置内购价");
            }
            if (price.signum() <= 0) throw new Fail(BAD_REQUEST, "请设置内购价");
            JsonObject sku = new JsonObject();
            sku.addProperty("innerBuyPrice", money(price));
            sku.addProperty("virtualStock", k.has("virtualStock") ? k.get("virtualStock").getAsInt() : 0);
            sku.addProperty("integral", str(k, "integral"));
            priced.add(str(k, "skuId"), sku);
        }
        LocalDateTime start = LocalDateTime.now();
        if (!"Y".equals(r.str("isImmediatelySale"))) {
            try {
                start = LocalDateTime.parse(r.str("saleTime"), TIME);
            } catch (RuntimeException ex) {
                throw new Fail(BAD_REQUEST, "请设置开售时间");
            }
        }
        JsonObject sale = new JsonObject();
        String saleId = s.nextId("ap");
        sale.addProperty("activityPackageId", saleId);
        sale.addProperty("groupId", id);
        sale.addProperty("itemId", itemId);
        sale.add("skus", priced);
        sale.addProperty("start", start.format(TIME));
        sale.addProperty("end", start.plusDays(days).format(TIME));
        sale.addProperty("limitBuyCount", r.integer("limitBuyCount", 1));
        sale.addProperty("ended", false);
        sale.addProperty("createTime", now());
        sale.addProperty("payCount", 0);
        s.innerSales.put(saleId, sale);
        r.total = 1;
        return saleId;
    }

    private Object saleCounts(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        int ended = 0, open = 0;
        for (JsonObject sale : s.innerSales.values()) {
            if (!str(sale, "groupId").equals(id)) continue;
            if (saleStatus(sale) == 3) ended++;
            else open++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("endCount", String.valueOf(ended));
        o.addProperty("notEndCount", String.valueOf(open));
        return o;
    }

    /** The group's sales in the statuses asked for (activityStatus [..]), newest first, a page. */
    private Object sales(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        Set<Integer> wanted = new java.util.HashSet<>();
        if (r.p.has("activityStatus") && r.p.get("activityStatus").isJsonArray()) for (JsonElement e : r.p.getAsJsonArray("activityStatus")) wanted.add(e.getAsInt());
        List<JsonObject> list = new ArrayList<>(s.innerSales.values());
        java.util.Collections.reverse(list);
        JsonArray all = new JsonArray();
        for (JsonObject sale : list) {
            if (str(sale, "groupId").equals(id) && (wanted.isEmpty() || wanted.contains(saleStatus(sale)))) all.add(saleBean(sale));
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    private JsonObject sale(Req r) {
        JsonObject sale = s.innerSales.get(r.str("activityPackageId"));
        if (sale == null) throw new Fail(BAD_REQUEST, "活动不存在");
        return sale;
    }

    private Object endSale(Req r) {
        JsonObject sale = sale(r);
        if (!canManage(r.userId, str(sale, "groupId"))) throw new Fail(BAD_REQUEST, "仅群主和管理员可以结束群内购");
        sale.addProperty("ended", true);
        r.total = 1;
        return true;
    }

    /** A sale's goods as a member sees it (GPGoodsDetailBean): its SKUs at the sale prices and how many each can buy. */
    private Object saleDetail(Req r) {
        JsonObject sale = sale(r);
        member(r, str(sale, "groupId"));
        JsonObject g = s.goods.get(str(sale, "itemId"));
        JsonObject o = saleBean(sale);
        o.addProperty("activityStatus", saleStatus(sale));
        o.addProperty("payCustomerCount", sale.get("payCount").getAsInt());
        o.addProperty("itemStatus", "ONSHELF");
        o.addProperty("maxPrice", price(g, true));
        JsonArray skus = new JsonArray();
        boolean soldOut = true;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject k = e.getAsJsonObject();
            if (!sale.getAsJsonObject("skus").has(str(k, "skuId"))) continue;
            JsonObject priced = sale.getAsJsonObject("skus").getAsJsonObject(str(k, "skuId"));
            int stock = k.get("stock").getAsInt();
            soldOut &= stock <= 0;
            JsonObject sku = new JsonObject();
            sku.addProperty("skuId", str(k, "skuId"));
            sku.addProperty("skuCode", str(k, "skuId"));
            sku.addProperty("specification", str(k, "spec"));
            sku.addProperty("storage", stock);
            sku.addProperty("statusEnum", "ONSHELF");
            sku.addProperty("price1", str(k, "price"));
            sku.addProperty("innerBuyPrice", str(priced, "innerBuyPrice"));
            sku.addProperty("picUrl", img("goods-" + str(g, "id")));
            sku.addProperty("canBuyCount", Math.min(stock, sale.get("limitBuyCount").getAsInt()));
            sku.addProperty("selected", false);
            sku.addProperty("integral", str(priced, "integral"));
            skus.add(sku);
        }
        o.add("skuList", skus);
        o.add("itemDetailModuleList", content("goodsContent", str(g, "id"), "modules"));
        o.addProperty("isSellOut", soldOut ? "Y" : "N");
        JsonArray pics = new JsonArray();
        pics.add(img("goods-" + str(g, "id")));
        o.add("itemPicUrls", pics);
        o.addProperty("fav", s.favorites.getOrDefault(r.userId, new java.util.HashSet<>()).contains(str(g, "id")));
        o.addProperty("deliveryTime", "付款后48小时内发货");
        o.addProperty("limitBuyCount", sale.get("limitBuyCount").getAsInt());
        return o;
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

    /** Lowest (or highest) SKU price of a goods of the seed. */
    static String price(JsonObject g, boolean max) {
        java.math.BigDecimal best = null;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            java.math.BigDecimal p = new java.math.BigDecimal(str(e.getAsJsonObject(), "price"));
            if (best == null || (max ? p.compareTo(best) > 0 : p.compareTo(best) < 0)) best = p;
        }
        return money(best);
    }

    /**
     * The goods a member can post into a group, best sellers first, one page (currentPage, pageSize),
     * as ChooseGoodsBean (api/im/goodsList); the hot list (api/item/getHotList) is the older screens' group's.
     */
    private Object goodsToPost(Req r) {
        List<JsonObject> all = new ArrayList<>(s.goods.values());
        all.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject g = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(g, "id"));
            o.addProperty("itemId", str(g, "id"));
            o.addProperty("numId", str(g, "numId"));
            o.addProperty("title", str(g, "title"));
            o.addProperty("itemName", str(g, "title"));
            o.addProperty("picUrl", img("goods-" + str(g, "id")));
            o.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
            o.addProperty("statusEnum", "ON_SALE");
            o.addProperty("totalSalesCount", g.get("sales").getAsInt());
            o.addProperty("minPrice", price(g, false));
            o.addProperty("maxPrice", price(g, true));
            o.addProperty("merchantName", "");
            o.addProperty("top", i + 1);
            list.add(o);
        }
        r.total = list.size();
        return page(list, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    private Object brandsToPost(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            String min = null, max = null;
            for (JsonObject g : s.goods.values()) {
                if (!str(g, "brandId").equals(str(b, "id"))) continue;
                if (min == null || new java.math.BigDecimal(price(g, false)).compareTo(new java.math.BigDecimal(min)) < 0) min = price(g, false);
                if (max == null || new java.math.BigDecimal(price(g, true)).compareTo(new java.math.BigDecimal(max)) > 0) max = price(g, true);
            }
            JsonObject o = new JsonObject();
            o.addProperty("brandId", str(b, "id"));
            o.addProperty("numId", str(b, "id"));
            o.addProperty("logoUrl", str(b, "logo"));
            o.addProperty("enName", "");
            o.addProperty("chName", str(b, "name"));
            o.addProperty("brandAuthorize", "");
            o.addProperty("introduction", "");
            o.addProperty("country", "");
            o.addProperty("countryName", "");
            o.addProperty("minPrice", min == null ? "0.00" : min);
            o.addProperty("maxPrice", max == null ? "0.00" : max);
            list.add(o);
        }
        r.total = list.size();
        return page(list, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    String sessionType(String groupId) {
        return "SUPERTEAM".equals(str(group(groupId), "peopleType")) ? "SUPER_TEAM" : "Team";
    }

    /** A tip of the backend in the group (subType and data read by the app's tip holder), sent by the service account. */
    private void tipToGroup(String groupId, String subType, String text, Map<String, Object> data) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("subType", subType);
        ext.put("content", text);
        ext.put("data", data);
        ImAccounts.tip(s.seed.getAsJsonObject("app").get("customerService").getAsString(), groupId, sessionType(groupId), text, ext);
    }

    private String nick(String account) {
        ImAccounts.Account a = ImAccounts.get(account);
        return a == null ? account : a.nick;
    }

    private JsonObject accountVo(String account) {
        ImAccounts.Account a = ImAccounts.get(account);
        JsonObject o = new JsonObject();
        o.addProperty("accountId", account);
        o.addProperty("thirdPartyId", "");
        o.addProperty("mobile", "");
        o.addProperty("userId", a == null ? "" : a.userId);
        o.addProperty("imNick", nick(account));
        o.addProperty("iconUrl", a == null ? "" : a.icon);
        o.addProperty("customerType", "");
        o.addProperty("memberInfoAuditStatus", "");
        return o;
    }

    /** essence id -> {essenceActivityId, groupId, accountId, createTime, items [{msgAccountId, msgTime, content, contentType, messageId}]} */
    private final Map<String, JsonObject> essences = new LinkedHashMap<>();

    /** Managers mark messages as the group's essence; the group gets a tip that opens them. */
    private Object publishEssence(Req r) {
        String id = r.str("groupId");
        member(r, id);
        if (!canManage(r.userId, id)) throw new Fail(BAD_REQUEST, "仅群主和管理员可以设置精华");
        JsonArray items = r.p.has("essenceContentDetailList") && r.p.get("essenceContentDetailList").isJsonArray()
                ? r.p.getAsJsonArray("essenceContentDetailList") : new JsonArray();
        if (items.size() == 0) throw new Fail(BAD_REQUEST, "请选择消息");
        JsonObject e = new JsonObject();
        String essenceId = s.nextId("es");
        e.addProperty("essenceActivityId", essenceId);
        e.addProperty("groupId", id);
        e.addProperty("accountId", ImAccounts.accountOf(r.userId));
        e.addProperty("createTime", now());
        e.add("items", items);
        essences.put(essenceId, e);
        Map<String, Object> data = new HashMap<>();
        data.put("essenceActivityId", essenceId);
        String author = nick(str(items.get(0).getAsJsonObject(), "msgAccountId"));
        tipToGroup(id, "5", nick(ImAccounts.accountOf(r.userId)) + "把" + author + "的消息设为了群精华", data);
        return "成功";
    }

    /** The group's essences, newest first (or the one of essenceActivityId), a page. */
    private Object essences(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        JsonArray all = new JsonArray();
        List<JsonObject> list = new ArrayList<>(essences.values());
        java.util.Collections.reverse(list);
        for (JsonObject e : list) {
            if (!str(e, "groupId").equals(id)) continue;
            if (!r.str("essenceActivityId").isEmpty() && !r.str("essenceActivityId").equals(str(e, "essenceActivityId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("essenceActivityId", str(e, "essenceActivityId"));
            o.add("accountInfo", accountVo(str(e, "accountId")));
            o.addProperty("createTime", str(e, "createTime"));
            o.addProperty("contentForm", "GROUP");
            JsonArray items = new JsonArray();
            for (JsonElement x : e.getAsJsonArray("items")) {
                JsonObject i = x.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("msgAccountInfo", accountVo(str(i, "msgAccountId")));
                item.addProperty("msgTime", str(i, "msgTime"));
                item.addProperty("content", str(i, "content"));
                item.addProperty("contentType", str(i, "contentType"));
                item.addProperty("messageId", str(i, "messageId"));
                item.addProperty("isRemove", "0");
                items.add(item);
            }
            o.add("essenceContentDetailList", items);
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    private Object removeEssence(Req r) {
        JsonObject e = essences.get(r.str("essenceActivityId"));
        if (e == null) throw new Fail(BAD_REQUEST, "精华不存在");
        if (!canManage(r.userId, str(e, "groupId"))) throw new Fail(BAD_REQUEST, "仅群主和管理员可以移除精华");
        essences.remove(r.str("essenceActivityId"));
        r.total = essences.size();
        return true;
    }

    /** A manager rewards the authors of messages with credits (the scores of PRAISE_INTEGRAL); the group gets a tip for each. */
    private Object praise(Req r) {
        String id = r.str("groupId");
        member(r, id);
        if (!canManage(r.userId, id)) throw new Fail(BAD_REQUEST, "仅群主和管理员可以奖励");
        int quantity = r.integer("quantity", 0);
        boolean allowed = false;
        for (JsonElement e : s.seed.getAsJsonObject("nacos").getAsJsonArray("PRAISE_INTEGRAL")) allowed |= e.getAsInt() == quantity;
        if (!allowed) throw new Fail(BAD_REQUEST, "奖励分数不正确");
        JsonArray items = r.p.has("publishPraiseContentParams") && r.p.get("publishPraiseContentParams").isJsonArray()
                ? r.p.getAsJsonArray("publishPraiseContentParams") : new JsonArray();
        if (items.size() == 0) throw new Fail(BAD_REQUEST, "请选择消息");
        for (JsonElement x : items) {
            JsonObject i = x.getAsJsonObject();
            String author = str(i, "msgAccountId");
            ImAccounts.Account a = ImAccounts.get(author);
            if (a != null && !a.userId.isEmpty() && s.user(a.userId) != null) s.addCredits(a.userId, quantity);
            Map<String, Object> data = new HashMap<>();
            for (String k : new String[]{"messageId", "msgAccountId", "content", "contentType", "serverId"}) data.put(k, str(i, k));
            data.put("msgSendTime", str(i, "msgSendTime"));
            tipToGroup(id, "4", nick(author) + "的发言获得了" + quantity + "学分奖励", data);
        }
        return "成功";
    }

    static String now() { return LocalDateTime.now().format(TIME); }
}
