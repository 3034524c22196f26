/*
 * Backend stand-in server: registry of the IM accounts and tokens that sm/user/getImInfo issued,
 * and of the IM groups (teams) with their members, for the NIM SDK stand-in to check a login
 * (ImAccounts.isValid) and to find a user's teams.
 */
package stubs.server;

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
        public final Set<String> members = Collections.synchronizedSet(new LinkedHashSet<>());

        Team(String id, String name, String icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, Team> TEAMS = new LinkedHashMap<>();

    private ImAccounts() {}

    /** Issues (or re-issues) the IM account of a backend user with a fresh token. */
    static synchronized Account issue(String userId, String nick, String icon) {
        String accid = "im_" + userId;
        Account a = ACCOUNTS.get(accid);
        if (a == null) {
            a = new Account(accid, userId, nick, icon);
            ACCOUNTS.put(accid, a);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a;
    }

    /** Registers a peer account (e.g. the customer-service account) that logs in elsewhere. */
    static synchronized Account peer(String accid, String nick, String icon) {
        return ACCOUNTS.computeIfAbsent(accid, k -> new Account(accid, "", nick, icon));
    }

    static synchronized Team team(String id, String name, String icon) {
        return TEAMS.computeIfAbsent(id, k -> new Team(id, name, icon));
    }

    static synchronized void reset() {
        ACCOUNTS.clear();
        TEAMS.clear();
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
