/*
 * Backend stand-in server: registry of the IM accounts and tokens that sm/user/getImInfo issued,
 * and of the IM groups (teams) with their members. Each change is also handed to the NIM SDK
 * stand-in's server side (com.netease.nimlib.NimServer: registerToken, putUser, putTeam,
 * putTeamMember) when that is on the class path, so the IM login accepts the issued token and the
 * backend's groups are the IM teams.
 */
package stubs.server;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ImAccounts {
    /** An issued IM account. */
    public static final class Account {
        public final String accid;
        public final String userId;
        public final String nick;
        public final String icon;
        volatile String token;

        Account(String accid, String userId, String nick, String icon) {
            this.accid = accid;
            this.userId = userId;
            this.nick = nick;
            this.icon = icon;
        }

        public String token() { return token; }
    }

    /** An IM group of the backend, a team on the IM side. */
    public static final class Team {
        public final String id;
        public final String name;
        public final String icon;
        public final boolean superTeam;
        public final Set<String> members = Collections.synchronizedSet(new LinkedHashSet<>());

        Team(String id, String name, String icon, boolean superTeam) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.superTeam = superTeam;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, Team> TEAMS = new LinkedHashMap<>();

    private ImAccounts() {}

    /** The IM account of a backend user. */
    static String accountOf(String userId) { return "im_" + userId; }

    /** Issues the IM account of a backend user; its token stays the same until revoked. */
    static synchronized Account issue(String userId, String nick, String icon) {
        Account a = user(userId, nick, icon);
        if (a.token == null) a.token = UUID.randomUUID().toString().replace("-", "");
        nim("registerToken", a.accid, a.token);
        return a;
    }

    /** Revokes the IM token of a backend user (on logout); the next getImInfo issues a new one. */
    static synchronized void revoke(String userId) {
        Account a = ACCOUNTS.get(accountOf(userId));
        if (a == null || a.token == null) return;
        a.token = null;
        call("com.netease.nimlib.sdk.auth.ImTokens", "unregister", a.accid);
    }

    /** Registers (or updates) the IM profile of a backend user, without a token. */
    static synchronized Account user(String userId, String nick, String icon) {
        String accid = accountOf(userId);
        Account old = ACCOUNTS.get(accid);
        Account a = new Account(accid, userId, nick, icon);
        if (old != null) a.token = old.token;
        ACCOUNTS.put(accid, a);
        nim("putUser", accid, nick, icon, null);
        return a;
    }

    /** Registers a peer account (e.g. the customer-service account) that logs in elsewhere. */
    static synchronized Account peer(String accid, String nick, String icon) {
        Account a = ACCOUNTS.computeIfAbsent(accid, k -> new Account(accid, "", nick, icon));
        nim("putUser", accid, nick, icon, null);
        return a;
    }

    /** Creates a team; owner (an IM account or null) owns it on the IM side. */
    static synchronized Team team(String id, String name, String icon, boolean superTeam, String owner, String intro) {
        Team t = TEAMS.computeIfAbsent(id, k -> new Team(id, name, icon, superTeam));
        nim("putTeam", id, superTeam, name, icon, owner);
        // the announcement field in the kit's form: a JSON array of {id, creator, title, content, time}
        com.google.gson.JsonObject a = new com.google.gson.JsonObject();
        a.addProperty("id", "a-" + id);
        a.addProperty("creator", owner);
        a.addProperty("title", "群公告");
        a.addProperty("content", "欢迎加入" + name);
        a.addProperty("time", 1704067200L);
        com.google.gson.JsonArray announcements = new com.google.gson.JsonArray();
        announcements.add(a);
        nim("setTeamInfo", id, superTeam, intro, announcements.toString(), null);
        return t;
    }

    static synchronized void join(String teamId, String account) {
        Team t = TEAMS.get(teamId);
        if (t == null || !t.members.add(account)) return;
        nim("putTeamMember", teamId, t.superTeam, account, nimEnum("com.netease.nimlib.sdk.team.constant.TeamMemberType", "Normal"), null, false);
    }

    /** Makes a member of the team its manager on the IM side. */
    static synchronized void manager(String teamId, String account) {
        Team t = TEAMS.get(teamId);
        if (t == null || !t.members.contains(account)) return;
        nim("putTeamMember", teamId, t.superTeam, account, nimEnum("com.netease.nimlib.sdk.team.constant.TeamMemberType", "Manager"), null, false);
    }

    /** A custom message (attachJson {"type": N, "data": {...}}, read by the app's parser) from account to a session. */
    static void custom(String from, String sessionId, String type, String content, String attachJson) {
        nim("sendCustom", from, sessionId, nimEnum("com.netease.nimlib.sdk.msg.constant.SessionTypeEnum", type), content, attachJson);
    }

    /** A backend notice: a text message with a remote extension (read by the app's message filter) from account. */
    static void notice(String from, String sessionId, String type, String text, java.util.Map<String, Object> extension) {
        nim("sendText", from, sessionId, nimEnum("com.netease.nimlib.sdk.msg.constant.SessionTypeEnum", type), text, extension);
    }

    /** A backend tip in a session (shown by the app's tip holder from its remote extension) from account. */
    static void tip(String from, String sessionId, String type, String text, java.util.Map<String, Object> extension) {
        nim("sendTip", from, sessionId, nimEnum("com.netease.nimlib.sdk.msg.constant.SessionTypeEnum", type), text, extension);
    }

    /** Makes two accounts friends on the IM side (both directions). */
    static void friends(String a, String b) {
        nim("addFriend", a, b, "");
        nim("addFriend", b, a, "");
    }

    /** A text message from account to a session (type P2P, Team or SUPER_TEAM), stored in the IM history. */
    static void text(String from, String sessionId, String type, String text) {
        nim("sendText", from, sessionId, nimEnum("com.netease.nimlib.sdk.msg.constant.SessionTypeEnum", type), text);
    }

    static synchronized void reset() {
        ACCOUNTS.clear();
        TEAMS.clear();
        nim("reset");
    }

    /** A custom message (a card, attachJson as the app's parser reads it) from the user to an IM session (P2P, Team, SUPER_TEAM). */
    static void sendCustom(String fromUserId, String sessionId, String sessionType, String content, String attachJson) {
        nim("sendCustom", accountOf(fromUserId), sessionId, nimEnum("com.netease.nimlib.sdk.msg.constant.SessionTypeEnum", sessionType), content, attachJson);
    }

    /** Calls NimServer.<method>(args) when the NIM stand-in is on the class path. */
    private static void nim(String method, Object... args) {
        call("com.netease.nimlib.NimServer", method, args);
    }

    private static void call(String className, String method, Object... args) {
        Class<?> server;
        try {
            server = Class.forName(className, true, ImAccounts.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Method m : server.getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
            try {
                m.invoke(null, args);
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                StubServer.log("NIM stand-in " + method + " failed: " + e);
            }
            return;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object nimEnum(String type, String name) {
        try {
            return Enum.valueOf((Class) Class.forName(type, true, ImAccounts.class.getClassLoader()), name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** True when token is the last one issued for account. */
    public static synchronized boolean isValid(String account, String token) {
        Account a = ACCOUNTS.get(account);
        return a != null && a.token != null && a.token.equals(token);
    }

    public static synchronized Account get(String account) { return ACCOUNTS.get(account); }

    public static synchronized List<Account> accounts() { return new ArrayList<>(ACCOUNTS.values()); }

    public static synchronized Team getTeam(String id) { return TEAMS.get(id); }

    /** The teams the account belongs to. */
    public static synchronized List<Team> teamsOf(String account) {
        List<Team> out = new ArrayList<>();
        for (Team t : TEAMS.values()) if (t.members.contains(account)) out.add(t);
        return out;
    }
}
