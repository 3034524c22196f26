/*
 * Backend stand-in server: handlers of the IM feature's REST client (the app's msg.http.HttpCall and the
 * kit's ImApi): joining and creating groups, inviting, leaving, mute and nick settings, member remarks,
 * invitation codes, business cards, friend applications and remarks, friend labels, recalling others'
 * messages, pinning a message in a group, and the user's stickers. Answers are computed from the State and from what these
 * calls stored; group membership and nicks, friends, recalls and pin notices are handed on to the NIM SDK
 * stand-in's server side (com.netease.nimlib.NimServer) when it is on the class path.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class ImRoutes extends Handlers {
    /** userId -> card fields the user edited (imNick, iconUrl, imSign, imPosition, imCompany, showMobileFlag, identityCodes) */
    private final Map<String, JsonObject> cards = new HashMap<>();
    /** "userId|groupId" -> mute status as sent */
    private final Map<String, String> muteStatus = new HashMap<>();
    /** "fromAccount|groupId|toAccount" -> remark of a group member */
    final Map<String, String> memberRemarks = new HashMap<>();
    /** "userId|friendAccount" -> remark of a friend */
    private final Map<String, String> friendNicks = new HashMap<>();
    /** friend applications: {from, to, desc, nick, status 0 waiting 1 accepted 2 refused} */
    private final List<JsonObject> friendApplies = new ArrayList<>();
    /** userId -> labelName -> accounts carrying it */
    private final Map<String, Map<String, Set<String>>> labels = new HashMap<>();
    /** created group id -> its creator */
    final Map<String, String> creators = new HashMap<>();
    /** userId -> my stickers {id, ossUrl, sort, isDelete}, and when they last changed */
    final Map<String, List<JsonObject>> stickers = new HashMap<>();
    final Map<String, String> stickersTime = new HashMap<>();

    ImRoutes(Routes routes) {
        super(routes);
        auth("sm/group/applyJoinGroupNew", this::applyJoinGroupNew);
        auth("sm/group/getGroupsCheck", this::groupsCheck);
        auth("sm/group/createGroup", this::createGroup);
        auth("sm/group/inviteToGroup", this::inviteToGroup);
        auth("sm/group/quitGroup", this::quitGroup);
        auth("sm/group/updateMuteStatus", this::updateMuteStatus);
        auth("sm/group/updateGroupNickName", this::updateGroupNickName);
        auth("sm/group/setGroupNumberRemark", this::setGroupNumberRemark);
        auth("sm/group/getInvitationCode", this::invitationCode);
        auth("sm/group/setMessage", this::setMessage);
        auth("sm/user/getAccountInfo", r -> accountInfo(r.userId, r.userId));
        auth("sm/user/getOtherAccountInfo", this::otherAccountInfo);
        auth("sm/user/updateAccount", this::updateAccount);
        auth("sm/relationship/sendFriendApply", this::sendFriendApply);
        auth("sm/relationship/handleFriendApply", this::handleFriendApply);
        auth("sm/relationship/updateFriendNick", this::updateFriendNick);
        auth("sm/relationship/queryLabels", this::queryLabels);
        auth("sm/relationship/addFriendLabel", this::addFriendLabel);
        auth("sm/relationship/addLabelForFriend", this::addLabelForFriend);
        auth("sm/service/recall", this::recall);
        open("sm/user/emoticon/list", this::emoticonList);
        open("sm/user/emoticon/add", this::emoticonAdd);
        open("sm/user/emoticon/action", this::emoticonAction);
        if (s.seed.has("imFriendApplies")) {
            for (JsonElement e : s.seed.getAsJsonArray("imFriendApplies")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("status", 0);
                friendApplies.add(a);
                nim("sendFriendRequest", str(a, "from"), str(a, "to"), str(a, "desc"));
            }
        }
    }

    private JsonObject group(String id) {
        JsonObject g = s.groups.get(id);
        if (g == null) throw new Fail(BAD_REQUEST, "群聊不存在");
        return g;
    }

    private static boolean superTeam(JsonObject g) { return "SUPERTEAM".equals(str(g, "peopleType")); }

    /** The backend user of an IM account ("im_<userId>"), or fails. */
    private String userOfAccount(String account) {
        ImAccounts.Account a = ImAccounts.get(account);
        if (a == null || a.userId.isEmpty() || s.user(a.userId) == null) throw new Fail(BAD_REQUEST, "用户不存在");
        return a.userId;
    }

    /** Joins an open group at once (openStatus 1); a group under review (2) gets an application; 3 is invite-only. */
    private Object applyJoinGroupNew(Req r) {
        JsonObject g = group(r.str("groupId"));
        String id = str(g, "groupId");
        int open = g.get("openStatus").getAsInt();
        if (open == 3 && r.str("invitationCode").isEmpty()) throw new Fail(BAD_REQUEST, "该群仅支持邀请加入");
        if (open == 1 || !r.str("invitationCode").isEmpty() && r.str("invitationCode").equals("G" + id)) {
            s.joinGroup(r.userId, id);
            open = 1;
        } else {
            s.applications.computeIfAbsent(r.userId, k -> new HashSet<>()).add(id);
            open = 2;
        }
        JsonObject o = new JsonObject();
        o.addProperty("qrCodeUrl", img("qr-" + id));
        o.addProperty("openStatus", open);
        o.addProperty("groupId", id);
        return o;
    }

    /** The user's applications and created groups with their review state. */
    private Object groupsCheck(Req r) {
        JsonArray all = new JsonArray();
        Set<String> ids = new LinkedHashSet<>();
        for (Map.Entry<String, String> e : creators.entrySet()) if (e.getValue().equals(r.userId)) ids.add(e.getKey());
        ids.addAll(s.applications.getOrDefault(r.userId, new HashSet<>()));
        for (String id : ids) {
            JsonObject g = s.groups.get(id);
            if (g == null) continue;
            int audit = auditStatus(r.userId, id);
            JsonObject o = new JsonObject();
            o.addProperty("groupId", id);
            o.addProperty("groupName", str(g, "name"));
            o.addProperty("groupIcon", img("group-" + id));
            o.addProperty("groupIntro", str(g, "intro"));
            o.addProperty("openStatus", String.valueOf(g.get("openStatus").getAsInt()));
            o.addProperty("appQrCode", img("qr-" + id));
            o.addProperty("invitationCode", "G" + id);
            o.addProperty("showCodeFlag", audit == 4 ? "1" : "0");
            o.addProperty("invitationQrCodeUrl", img("qr-" + id));
            o.addProperty("groupMark", "1");
            o.addProperty("applyStatus", audit == 4 ? 1 : 0);
            o.addProperty("auditStatusDesc", audit == 4 ? "已通过" : "审核中");
            all.add(o);
        }
        r.total = all.size();
        JsonObject out = new JsonObject();
        out.add("records", page(all, r.integer("currentPage", 1), r.integer("pageSize", 20)));
        return out;
    }

    /** A new group owned by the user (who is its first member); answers its id. */
    private Object createGroup(Req r) {
        String name = r.str("groupName").trim();
        if (name.isEmpty()) throw new Fail(BAD_REQUEST, "请输入群名称");
        String id = s.nextId("g");
        JsonObject g = new JsonObject();
        g.addProperty("groupId", id);
        g.addProperty("name", name);
        g.addProperty("intro", r.str("groupIntro"));
        g.addProperty("recommendType", 1);
        g.addProperty("openStatus", 2);
        g.add("labels", new JsonArray());
        g.addProperty("peopleType", "TEAM");
        g.addProperty("teamMemberLimit", r.integer("teamMemberLimit", 200));
        s.groups.put(id, g);
        creators.put(id, r.userId);
        String icon = r.str("groupIcon").isEmpty() ? img("group-" + id) : r.str("groupIcon");
        String owner = ImAccounts.accountOf(r.userId);
        ImAccounts.team(id, name, icon, false, owner, r.str("groupIntro"));
        s.joinGroup(r.userId, id);
        // the member the join added stays the owner; the IM server tells the new team of its creation
        nim("putTeamMember", id, false, owner, nimEnum("com.netease.nimlib.sdk.team.constant.TeamMemberType", "Owner"), null, false);
        nim("notifyTeam", id, false, owner, nimEnum("com.netease.nimlib.sdk.msg.constant.NotificationType", "InviteMember"), List.of(owner));
        return id;
    }

    /** Adds the accounts (comma separated IM accounts) to a group the user is in. */
    private Object inviteToGroup(Req r) {
        JsonObject g = group(r.str("groupId"));
        String id = str(g, "groupId");
        if (!s.inGroup(r.userId, id)) throw new Fail(BAD_REQUEST, "你不在该群");
        for (String acc : r.str("accountIds").split(",")) {
            if (acc.isBlank()) continue;
            s.joinGroup(userOfAccount(acc.trim()), id);
        }
        return true;
    }

    private Object quitGroup(Req r) {
        JsonObject g = group(r.str("groupId"));
        String id = str(g, "groupId");
        JsonArray mine = s.user(r.userId).getAsJsonArray("groups");
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).getAsString().equals(id)) {
                mine.remove(i);
                ImAccounts.Team t = ImAccounts.getTeam(id);
                if (t != null) t.members.remove(ImAccounts.accountOf(r.userId));
                nim("removeTeamMember", id, superTeam(g), ImAccounts.accountOf(r.userId));
                return true;
            }
        }
        throw new Fail(BAD_REQUEST, "你不在该群");
    }

    private Object updateMuteStatus(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        if (!s.inGroup(r.userId, id)) throw new Fail(BAD_REQUEST, "你不在该群");
        muteStatus.put(r.userId + "|" + id, r.str("muteStatus"));
        return true;
    }

    /** My nick in the group: the IM team member's nick. */
    private Object updateGroupNickName(Req r) {
        JsonObject g = group(r.str("groupId"));
        String id = str(g, "groupId");
        if (!s.inGroup(r.userId, id)) throw new Fail(BAD_REQUEST, "你不在该群");
        String account = ImAccounts.accountOf(r.userId);
        String type = account.equals(ImAccounts.accountOf(creators.getOrDefault(id, ""))) ? "Owner" : "Normal";
        nim("putTeamMember", id, superTeam(g), account,
                nimEnum("com.netease.nimlib.sdk.team.constant.TeamMemberType", type), r.str("nickName"), false);
        return true;
    }

    private Object setGroupNumberRemark(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        userOfAccount(r.str("toAccountId"));
        memberRemarks.put(ImAccounts.accountOf(r.userId) + "|" + id + "|" + r.str("toAccountId"), r.str("nickName"));
        return true;
    }

    private Object invitationCode(Req r) {
        String id = str(group(r.str("groupId")), "groupId");
        JsonObject o = new JsonObject();
        o.addProperty("invitationCode", "G" + id);
        o.addProperty("invitationQrCodeUrl", img("qr-" + id));
        return o;
    }

    /** Pins (msg not empty) or clears the group's top message; members hear it as a custom notification. */
    private Object setMessage(Req r) {
        JsonObject g = group(r.str("groupId"));
        String id = str(g, "groupId");
        if (!s.inGroup(r.userId, id)) throw new Fail(BAD_REQUEST, "你不在该群");
        JsonObject notice = new JsonObject();
        notice.addProperty("groupId", id);
        notice.addProperty("subType", r.str("msg").isEmpty() ? "3" : "1");
        notice.addProperty("msgContent", r.str("msg"));
        notice.addProperty("msgTime", LocalDateTime.now().format(TIME));
        notice.addProperty("msgUserId", r.userId);
        if (r.str("msg").isEmpty()) g.remove("pin");
        else g.add("pin", notice);
        nim("sendCustomNotification", id,
                nimEnum("com.netease.nimlib.sdk.msg.constant.SessionTypeEnum", superTeam(g) ? "SUPER_TEAM" : "Team"),
                notice.toString());
        return true;
    }

    /** The card of target as viewer sees it. */
    private JsonObject accountInfo(String viewer, String target) {
        JsonObject u = s.user(target);
        JsonObject card = cards.getOrDefault(target, new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("imNick", card.has("imNick") ? str(card, "imNick") : str(u, "userName"));
        o.addProperty("iconUrl", card.has("iconUrl") ? str(card, "iconUrl") : img("avatar-" + target));
        o.addProperty("imSign", str(card, "imSign"));
        o.addProperty("imPosition", str(card, "imPosition"));
        o.addProperty("imCompany", card.has("imCompany") ? str(card, "imCompany") : str(u, "shopName"));
        o.addProperty("customerType", u.get("isStore").getAsInt() == 1 ? 1 : 0);
        o.addProperty("customerTypeDesc", u.get("isStore").getAsInt() == 1 ? "店主" : "会员");
        int show = card.has("showMobileFlag") ? card.get("showMobileFlag").getAsInt() : 0;
        o.addProperty("showMobileFlag", show);
        if (viewer.equals(target) || show == 1) o.addProperty("mobile", str(u, "phone"));
        String account = ImAccounts.accountOf(target);
        if (!viewer.equals(target)) {
            boolean friend = friendOf(viewer, account);
            o.addProperty("friendType", friend ? 1 : 0);
            o.addProperty("friendNoteName", friendNicks.getOrDefault(viewer + "|" + account, ""));
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : labelsOf(viewer).entrySet()) if (e.getValue().contains(account)) names.add(e.getKey());
            o.addProperty("friendLabel", String.join(",", names));
        }
        // the seed's identities, those the card chose marked (selectType 1)
        List<String> chosen = List.of(str(card, "identityCodes").split(","));
        JsonArray identities = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("imIdentities")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            i.addProperty("selectType", chosen.contains(str(i, "identityCode")) ? 1 : 0);
            identities.add(i);
        }
        o.add("identityList", identities);
        return o;
    }

    private Object otherAccountInfo(Req r) {
        return accountInfo(r.userId, userOfAccount(r.str("accountId")));
    }

    /** Saves the card; the IM profile takes the new nick and avatar. */
    private Object updateAccount(Req r) {
        JsonObject card = cards.computeIfAbsent(r.userId, k -> new JsonObject());
        if (!r.str("nickName").isBlank()) card.addProperty("imNick", r.str("nickName"));
        card.addProperty("imPosition", r.str("position"));
        card.addProperty("imCompany", r.str("company"));
        card.addProperty("imSign", r.str("imSign"));
        if (!r.str("iconUrl").isEmpty()) card.addProperty("iconUrl", r.str("iconUrl"));
        card.addProperty("showMobileFlag", r.integer("showMobileFlag", 0));
        card.addProperty("identityCodes", r.str("ImIdentityCodes"));
        JsonObject info = accountInfo(r.userId, r.userId);
        ImAccounts.user(r.userId, str(info, "imNick"), str(info, "iconUrl"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"imNick", "iconUrl", "imSign", "imPosition", "imCompany", "showMobileFlag"}) o.add(k, info.get(k));
        return o;
    }

    private boolean friendOf(String userId, String account) {
        String mine = ImAccounts.accountOf(userId);
        for (JsonObject a : friendApplies) {
            if (a.get("status").getAsInt() != 1) continue;
            if (str(a, "from").equals(mine) && str(a, "to").equals(account) || str(a, "to").equals(mine) && str(a, "from").equals(account)) return true;
        }
        return false;
    }

    private Object sendFriendApply(Req r) {
        String to = r.str("friendAccountId");
        userOfAccount(to);
        String from = ImAccounts.accountOf(r.userId);
        if (to.equals(from)) throw new Fail(BAD_REQUEST, "不能添加自己为好友");
        if (friendOf(r.userId, to)) throw new Fail(BAD_REQUEST, "你们已经是好友了");
        JsonObject a = new JsonObject();
        a.addProperty("from", from);
        a.addProperty("to", to);
        a.addProperty("desc", r.str("applyDesc"));
        a.addProperty("nick", r.str("friendNick"));
        a.addProperty("status", 0);
        friendApplies.add(a);
        nim("sendFriendRequest", from, to, r.str("applyDesc"));
        return true;
    }

    /** applyStatus 1 accepts the waiting application of applyAccountId (both become IM friends), 2 refuses it. */
    private Object handleFriendApply(Req r) {
        String me = ImAccounts.accountOf(r.userId);
        String from = r.str("applyAccountId");
        int status = r.integer("applyStatus", 0);
        if (status != 1 && status != 2) throw new Fail(BAD_REQUEST, "applyStatus");
        for (JsonObject a : friendApplies) {
            if (str(a, "from").equals(from) && str(a, "to").equals(me) && a.get("status").getAsInt() == 0) {
                a.addProperty("status", status);
                if (status == 1) {
                    String fromUser = userOfAccount(from);
                    if (!str(a, "nick").isEmpty()) friendNicks.put(fromUser + "|" + me, str(a, "nick"));
                    nim("addFriend", from, me, str(a, "nick"));
                    nim("addFriend", me, from, "");
                }
                return true;
            }
        }
        throw new Fail(BAD_REQUEST, "好友申请不存在");
    }

    private Object updateFriendNick(Req r) {
        String friend = r.str("friendAccountId");
        userOfAccount(friend);
        friendNicks.put(r.userId + "|" + friend, r.str("friendNick"));
        if (friendOf(r.userId, friend)) nim("addFriend", ImAccounts.accountOf(r.userId), friend, r.str("friendNick"));
        return true;
    }

    private Map<String, Set<String>> labelsOf(String userId) {
        return labels.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private JsonArray labelList(String userId) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> e : labelsOf(userId).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("labelsId", e.getKey());
            o.addProperty("labelName", e.getKey());
            o.addProperty("count", e.getValue().size());
            out.add(o);
        }
        return out;
    }

    private Object queryLabels(Req r) { return labelList(r.userId); }

    private Object addFriendLabel(Req r) {
        String name = r.str("labelsName").trim();
        if (name.isEmpty()) throw new Fail(BAD_REQUEST, "请输入标签名称");
        Map<String, Set<String>> mine = labelsOf(r.userId);
        if (mine.containsKey(name)) throw new Fail(BAD_REQUEST, "标签已存在");
        mine.put(name, new LinkedHashSet<>());
        JsonObject o = new JsonObject();
        o.addProperty("labelsId", name);
        o.addProperty("labelName", name);
        o.add("accountIds", new JsonArray());
        return o;
    }

    /** The friend carries exactly the labels named in labelsNameList (a JSON array); new names become labels. */
    private Object addLabelForFriend(Req r) {
        String account = r.str("accountId");
        userOfAccount(account);
        Set<String> names = new HashSet<>();
        String list = r.str("labelsNameList");
        if (!list.isEmpty()) for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) names.add(e.getAsString());
        Map<String, Set<String>> mine = labelsOf(r.userId);
        for (String n : names) mine.computeIfAbsent(n, k -> new LinkedHashSet<>());
        for (Map.Entry<String, Set<String>> e : mine.entrySet()) {
            if (names.contains(e.getKey())) e.getValue().add(account);
            else e.getValue().remove(account);
        }
        return labelList(r.userId);
    }

    /** Recalls the message with server id deleteMsgid for the requesting member (a sender, owner or manager). */
    private Object recall(Req r) {
        String serverId = r.str("deleteMsgid");
        Object message = null;
        try {
            Class<?> core = Class.forName("com.netease.nimlib.NimCore", true, ImRoutes.class.getClassLoader());
            Object lock = core.getField("LOCK").get(null);
            synchronized (lock) {
                for (Object m : ((Map<?, ?>) core.getField("messagesByUuid").get(null)).values()) {
                    if (String.valueOf(m.getClass().getMethod("getServerId").invoke(m)).equals(serverId)) {
                        message = m;
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            return "撤回成功";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (message == null) throw new Fail(BAD_REQUEST, "消息不存在");
        nim("revoke", message, ImAccounts.accountOf(r.userId));
        return "撤回成功";
    }

    /** Calls NimServer.<method>(args) when the NIM stand-in is on the class path. */
    private static void nim(String method, Object... args) {
        Class<?> server;
        try {
            server = Class.forName("com.netease.nimlib.NimServer", true, ImRoutes.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Method m : server.getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
            try {
                m.invoke(null, args);
            } catch (ReflectiveOperationException | RuntimeException e) {
                StubServer.log("NIM stand-in " + method + " failed: " + e);
            }
            return;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object nimEnum(String type, String name) {
        try {
            return Enum.valueOf((Class) Class.forName(type, true, ImRoutes.class.getClassLoader()), name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The sticker panel's sets: the seed's default sets and the user's own stickers (the kit sends the
     * user id as a field, without a token); isChange tells whether they changed since the time the app sent.
     */
    private Object emoticonList(Req r) {
        String userId = r.userId != null ? r.userId : r.str("userId");
        String time = stickersTime.getOrDefault(userId, str(s.seed.getAsJsonObject("stickers"), "updateTime"));
        JsonObject o = new JsonObject();
        o.addProperty("isChange", !time.equals(r.str("emoticonUpdateTime")));
        o.addProperty("emoticonUpdateTime", time);
        o.add("defaultEmo", s.seed.getAsJsonObject("stickers").get("sets"));
        JsonArray mine = new JsonArray();
        for (JsonObject e : stickers.getOrDefault(userId, new ArrayList<>())) mine.add(e);
        JsonObject userEmo = new JsonObject();
        userEmo.addProperty("total", mine.size());
        userEmo.add("emoticonList", mine);
        o.add("userEmo", userEmo);
        return o;
    }

    /** The user of the kit's sticker calls (sent as a field, without a token). */
    private String stickerUser(Req r) {
        String userId = r.userId != null ? r.userId : r.str("userId");
        if (userId.isEmpty() || s.user(userId) == null) throw new Fail(BAD_REQUEST, "用户不存在");
        return userId;
    }

    /** Adds a sticker to the user's own: a picture of a chat (url) or one uploaded from the album (file part). */
    private Object emoticonAdd(Req r) {
        String userId = stickerUser(r);
        String url = r.str("url");
        if (url.isEmpty()) {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new Fail(BAD_REQUEST, "请选择图片");
            String id = s.nextId("f") + ".png";
            synchronized (s) {
                s.files.put(id, file);
            }
            url = "https://" + (r.host.isEmpty() ? "traffic.site-b.example" : r.host) + "/files/" + id;
        }
        List<JsonObject> mine = stickers.computeIfAbsent(userId, k -> new ArrayList<>());
        for (JsonObject e : mine) if (str(e, "ossUrl").equals(url)) throw new Fail(BAD_REQUEST, "该表情已添加");
        JsonObject e = new JsonObject();
        e.addProperty("id", s.nextId("emo"));
        e.addProperty("ossUrl", url);
        e.addProperty("sort", String.valueOf(mine.size() + 1));
        e.addProperty("isDelete", "0");
        mine.add(e);
        stickersTime.put(userId, LocalDateTime.now().format(TIME));
        return str(e, "id");
    }

    /** Moves one of the user's stickers to the front (type moveToFirst) or deletes it (type delete). */
    private Object emoticonAction(Req r) {
        String userId = stickerUser(r);
        List<JsonObject> mine = stickers.computeIfAbsent(userId, k -> new ArrayList<>());
        JsonObject found = null;
        for (JsonObject e : mine) if (str(e, "id").equals(r.str("emoticonId"))) found = e;
        if (found == null) throw new Fail(BAD_REQUEST, "表情不存在");
        mine.remove(found);
        if ("moveToFirst".equals(r.str("type"))) mine.add(0, found);
        else if (!"delete".equals(r.str("type"))) throw new Fail(BAD_REQUEST, "type");
        for (int i = 0; i < mine.size(); i++) mine.get(i).addProperty("sort", String.valueOf(i + 1));
        stickersTime.put(userId, LocalDateTime.now().format(TIME));
        return true;
    }
}
