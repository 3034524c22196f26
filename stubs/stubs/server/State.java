/*
 * Backend stand-in server: its in-memory state, seeded from the data file stubs/stubs/server/data.json
 * (users, shops, brands, categories, series, goods with SKUs and prices, IM groups, coupons,
 * activities, credit exchange items, IM messages...). Holds what the calls change: issued SMS codes, login
 * tokens, carts, orders, addresses, credits, sign-ins, uploaded files, match-three rounds.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {
    final JsonObject seed;
    /** userId -> user (mutable copy of the seed entry) */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** phone -> [code, type] last issued */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** skuId -> its goods */
    final Map<String, JsonObject> goodsOfSku = new HashMap<>();
    final Map<String, JsonObject> skus = new HashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    /** userId -> cart lines {cartDetailId, skuId, count, checked} */
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    /** userId -> addresses */
    final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /** userId -> dates signed in */
    final Map<String, List<LocalDate>> signIns = new HashMap<>();
    /** userId -> exchanged activitySkuId -> count */
    final Map<String, Map<String, Integer>> exchanged = new HashMap<>();
    /** "userId|sessionKey" -> background url */
    final Map<String, String> chatBackgrounds = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** issued order tokens (cart settlement randomNum and form/token) not yet used */
    final java.util.Set<String> orderTokens = new java.util.HashSet<>();
    /** userId -> groupIds applied for (groups that need approval) */
    final Map<String, java.util.Set<String>> applications = new HashMap<>();
    /** userId -> favourite goods ids */
    final Map<String, java.util.Set<String>> favorites = new HashMap<>();
    /** userId -> coupons received */
    final Map<String, List<JsonObject>> coupons = new HashMap<>();
    /** userId -> credit records, oldest first {id, quantity, recordType, recordTypeDesc, createTime} */
    final Map<String, List<JsonObject>> creditLog = new HashMap<>();
    /**
     * group inner-purchase sales: activityPackageId -> {activityPackageId, groupId, itemId, skus {skuId: {innerBuyPrice,
     * virtualStock, integral}}, start, end, limitBuyCount, ended, createTime, payCount}
     */
    final Map<String, JsonObject> innerSales = new LinkedHashMap<>();
    /** match-three rounds not ended yet: matchThreeId -> {userId, start, tiles} */
    final Map<String, JsonObject> matchThreeGames = new HashMap<>();
    /** userId -> match-three {wins in a row, best this week, week} */
    final Map<String, int[]> matchThreeStreaks = new HashMap<>();
    /** page-tracking events uploaded (api/tracking/events), in arrival order */
    final List<JsonObject> trackingEvents = new ArrayList<>();
    /** userId -> push switches {id, userId, systemSwitch, systemOrderSwitch, imSwitch, subscribeSwitch, createTime, updateTime} */
    final Map<String, JsonObject> noticeSettings = new HashMap<>();
    /** game rounds issued and not ended yet (puzzle, path game): id -> round {game, userId, start, ...} */
    final Map<String, JsonObject> gameRounds = new HashMap<>();
    /** finished game rounds and plays of all users (puzzle, path game, claw, match-three), oldest first */
    final List<JsonObject> gameRecords = new ArrayList<>();
    /** "game|userId|item" -> its state (a puzzle picture's progress, a claimed reward or task) */
    final Map<String, Integer> gameMarks = new HashMap<>();
    /** blackboard posts (seeded from data.json "blackboards"), with their likes, comments, votes and review status */
    final List<JsonObject> blackboards = new ArrayList<>();
    /** userId -> the authors the user blocked */
    final Map<String, java.util.Set<String>> blocked = new HashMap<>();
    /** reports of authors and chat members (sm/relationship/accusationUser) and shares of blackboards */
    final List<JsonObject> accusations = new ArrayList<>();
    final List<JsonObject> blackboardShares = new ArrayList<>();
    /** after-sales requests: {refundId, userId, orderId, sub, count, money, status, ...} */
    final List<JsonObject> refunds = new ArrayList<>();
    private int seq = 1000;
    private int registered;

    private State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("userId").getAsString(), u);
        }
        registered = users.size();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(g.get("id").getAsString(), g);
            for (JsonElement s : g.getAsJsonArray("skus")) {
                String skuId = s.getAsJsonObject().get("skuId").getAsString();
                goodsOfSku.put(skuId, g);
                skus.put(skuId, s.getAsJsonObject());
            }
        }
        String service = seed.getAsJsonObject("app").get("customerService").getAsString();
        ImAccounts.peer(service, "客服", Handlers.img("service"));
        for (JsonElement e : seed.getAsJsonArray("imGroups")) {
            JsonObject g = e.getAsJsonObject();
            String id = g.get("groupId").getAsString();
            groups.put(id, g);
            ImAccounts.team(id, g.get("name").getAsString(), Handlers.img("group-" + id),
                    "SUPERTEAM".equals(g.get("peopleType").getAsString()), service, g.get("intro").getAsString());
        }
        for (JsonObject u : users.values()) {
            String userId = u.get("userId").getAsString();
            ImAccounts.user(userId, u.get("userName").getAsString(), Handlers.img("avatar-" + userId));
            for (JsonElement g : u.getAsJsonArray("groups")) ImAccounts.join(g.getAsString(), ImAccounts.accountOf(userId));
            ImAccounts.friends(ImAccounts.accountOf(userId), service); // customer service is every user's IM friend
        }
        if (seed.has("imMessages")) {
            for (JsonElement e : seed.getAsJsonArray("imMessages")) {
                JsonObject m = e.getAsJsonObject();
                String to = m.get("to").getAsString();
                JsonObject g = groups.get(to);
                String type = g == null ? "P2P" : "SUPERTEAM".equals(g.get("peopleType").getAsString()) ? "SUPER_TEAM" : "Team";
                ImAccounts.text(m.get("from").getAsString(), to, type, m.get("text").getAsString());
            }
        }
        // shop seed: delivery addresses and orders placed before
        if (seed.has("shopAddresses")) {
            for (JsonElement e : seed.getAsJsonArray("shopAddresses")) addressesOf(e.getAsJsonObject().get("userId").getAsString()).add(e.getAsJsonObject().deepCopy());
        }
        if (seed.has("shopOrders")) for (JsonElement e : seed.getAsJsonArray("shopOrders")) orders.add(e.getAsJsonObject().deepCopy());
        if (seed.has("creditLog")) {
            for (JsonElement e : seed.getAsJsonArray("creditLog")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("id", nextId("cr"));
                creditLog.computeIfAbsent(c.remove("userId").getAsString(), k -> new ArrayList<>()).add(c);
            }
        }
    }

    /** Reads the data file: -Dstubs.server.data, else stubs/stubs/server/data.json found from the working directory up, else the class path. */
    static State load() throws IOException {
        String prop = System.getProperty("stubs.server.data");
        File file = prop != null ? new File(prop) : null;
        for (File dir = new File("").getAbsoluteFile(); file == null && dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/stubs/server/data.json");
            if (f.isFile()) file = f;
        }
        String text;
        if (file != null) {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = State.class.getResourceAsStream("data.json")) {
                if (in == null) throw new IOException("stub-server data file not found (set -Dstubs.server.data)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    synchronized String nextId(String prefix) { return prefix + (++seq); }

    String userOfToken(String token) {
        if (token == null || token.isEmpty()) return null;
        synchronized (this) {
            return sessions.get(token);
        }
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (u.get("phone").getAsString().equals(phone)) return u;
        return null;
    }

    /** A new user registered on first login with a phone number. */
    JsonObject register(String phone) {
        String id = String.valueOf(20000 + ++registered); // an id is never given twice, a cancelled account's neither
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("phone", phone);
        u.addProperty("userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("shopName", "");
        u.addProperty("userNum", "N" + id);
        u.addProperty("integral", 0);
        u.addProperty("isStore", 0);
        u.addProperty("status", "PASS");
        u.addProperty("payPassword", "");
        u.add("groups", new JsonArray());
        u.addProperty("registrationTime", java.time.Instant.now().toEpochMilli());
        u.addProperty("invitationCode", "INV" + id);
        users.put(id, u);
        ImAccounts.user(id, u.get("userName").getAsString(), Handlers.img("avatar-" + id));
        ImAccounts.friends(ImAccounts.accountOf(id), seed.getAsJsonObject("app").get("customerService").getAsString());
        return u;
    }

    String newSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    JsonObject user(String userId) { return users.get(userId); }

    public int credits(String userId) { return users.get(userId).get("integral").getAsInt(); }

    void addCredits(String userId, int delta) { addCredits(userId, delta, "OTHER", "其他"); }

    /** Changes the balance and records it in the user's credit history under recordType. */
    void addCredits(String userId, int delta, String recordType, String desc) {
        JsonObject u = users.get(userId);
        u.addProperty("integral", u.get("integral").getAsInt() + delta);
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("cr"));
        c.addProperty("quantity", String.valueOf(delta));
        c.addProperty("recordType", recordType);
        c.addProperty("recordTypeDesc", desc);
        c.addProperty("createTime", java.time.LocalDateTime.now().format(Handlers.TIME));
        creditLog.computeIfAbsent(userId, k -> new ArrayList<>()).add(c);
    }

    List<JsonObject> cart(String userId) { return carts.computeIfAbsent(userId, k -> new ArrayList<>()); }

    List<JsonObject> addressesOf(String userId) { return addresses.computeIfAbsent(userId, k -> new ArrayList<>()); }

    boolean inGroup(String userId, String groupId) {
        for (JsonElement g : users.get(userId).getAsJsonArray("groups")) if (g.getAsString().equals(groupId)) return true;
        return false;
    }

    void joinGroup(String userId, String groupId) {
        if (inGroup(userId, groupId)) return;
        users.get(userId).getAsJsonArray("groups").add(groupId);
        ImAccounts.join(groupId, ImAccounts.accountOf(userId));
    }

    // ---- what the shop jobs changed, for tests; the billing hosts' answer ----

    /** Set by a test: the pay hosts (Alipay, WeChat Pay, LianLian) report the payment made; else they answer unpaid. */
    public volatile boolean billingPaid;

    public synchronized List<JsonObject> ordersOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (o.get("userId").getAsString().equals(userId)) out.add(o);
        return out;
    }

    public synchronized List<JsonObject> cartOf(String userId) { return new ArrayList<>(cart(userId)); }

    public synchronized List<JsonObject> couponsOf(String userId) { return new ArrayList<>(coupons.getOrDefault(userId, List.of())); }

    public synchronized boolean isFavorite(String userId, String goodsId) { return favorites.getOrDefault(userId, java.util.Set.of()).contains(goodsId); }

    public synchronized List<JsonObject> refundsOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : refunds) if (f.get("userId").getAsString().equals(userId)) out.add(f);
        return out;
    }

    byte[] file(String id) {
        synchronized (this) {
            return files.get(id);
        }
    }

    // ---------------------------------------------------------------- for tests: what the calls changed

    public synchronized boolean hasSession(String token) { return sessions.containsKey(token); }

    /** Ends a login session, as a logout on another device with the same token does. */
    public synchronized void endSession(String token) { sessions.remove(token); }

    public synchronized boolean hasUser(String phone) { return userByPhone(phone) != null; }

    /** Whether the account of phone is a member of the group. */
    public synchronized boolean isMember(String phone, String groupId) {
        JsonObject u = userByPhone(phone);
        return u != null && inGroup(u.get("userId").getAsString(), groupId);
    }

    public synchronized boolean passwordIs(String phone, String password) {
        JsonObject u = userByPhone(phone);
        return u != null && u.has("loginPassword") && u.get("loginPassword").getAsString().equals(password);
    }

    /** A push switch of the user (api/user/updateNotice), null while never read or set. */
    public synchronized Boolean noticeSwitch(String userId, String name) {
        JsonObject n = noticeSettings.get(userId);
        return n == null ? null : n.get(name).getAsBoolean();
    }

    /** Paths that were called without a signature (the app signs every call but the ones its code opts out). */
    private final java.util.Set<String> unsignedPaths = new java.util.TreeSet<>();

    synchronized void noteUnsigned(String path) { unsignedPaths.add(path); }

    public synchronized java.util.Set<String> unsignedPaths() { return new java.util.TreeSet<>(unsignedPaths); }

    /** The names of the page-tracking events uploaded so far, in order. */
    public synchronized List<String> trackingEventNames() {
        List<String> out = new ArrayList<>();
        for (JsonObject e : trackingEvents) out.add(e.get("event_name").getAsString());
        return out;
    }

    /** A new app version released: what app/version/check answers from now on. */
    public synchronized void releaseVersion(String version) { seed.getAsJsonObject("app").addProperty("latestVersion", version); }

    /** The back office's review of an account: its status and the note app/step_two/checkV2 shows. */
    public synchronized void review(String phone, String status, String note) {
        JsonObject u = userByPhone(phone);
        u.addProperty("status", status);
        u.addProperty("auditMessage", note);
    }

    // ---------------------------------------------------------------- for tests: what the games and the blackboard changed

    /** The credits of the user with this id or phone. */
    public synchronized int creditsOf(String user) { return (users.containsKey(user) ? users.get(user) : userByPhone(user)).get("integral").getAsInt(); }

    /** How many rounds of a game (puzzle, claw, path, sheep, redpack) the user with this phone has finished. */
    public synchronized int gameRecordCount(String game, String phone) {
        String userId = userByPhone(phone).get("userId").getAsString();
        int n = 0;
        for (JsonObject rec : gameRecords) if (rec.get("game").getAsString().equals(game) && rec.get("userId").getAsString().equals(userId)) n++;
        return n;
    }

    /** The prize the user with this phone won in the last claw play. */
    public synchronized String lastClawPrize(String phone) {
        String userId = userByPhone(phone).get("userId").getAsString();
        String prize = null;
        for (JsonObject rec : gameRecords) {
            if (rec.get("game").getAsString().equals("claw") && rec.get("userId").getAsString().equals(userId)) prize = rec.getAsJsonObject("prize").get("showName").getAsString();
        }
        return prize;
    }

    /** How many users like the blackboard post. */
    public synchronized int blackboardLikes(String id) {
        for (JsonObject p : blackboards) if (p.get("id").getAsString().equals(id)) return p.getAsJsonArray("likes").size();
        return -1;
    }

    /** The titles of the blackboard posts of the user with this phone. */
    public synchronized List<String> blackboardTitles(String phone) {
        String userId = userByPhone(phone).get("userId").getAsString();
        List<String> out = new ArrayList<>();
        for (JsonObject p : blackboards) if (p.get("userId").getAsString().equals(userId)) out.add(p.get("title").getAsString());
        return out;
    }

    /** The authors the user with this phone blocked. */
    public synchronized List<String> blockedAuthors(String phone) {
        return new ArrayList<>(blocked.getOrDefault(userByPhone(phone).get("userId").getAsString(), java.util.Collections.emptySet()));
    }

    /** A blackboard post's title and review status ("title|status"), null when it is gone. */
    public synchronized String blackboardReview(String id) {
        for (JsonObject p : blackboards) if (p.get("id").getAsString().equals(id)) return p.get("title").getAsString() + "|" + p.get("approvalStatus").getAsString();
        return null;
    }

    /** The blackboard posts (ids) the user with this phone shared, in order. */
    public synchronized List<String> blackboardsShared(String phone) {
        String userId = userByPhone(phone).get("userId").getAsString();
        List<String> out = new ArrayList<>();
        for (JsonObject sh : blackboardShares) if (sh.get("userId").getAsString().equals(userId)) out.add(sh.get("id").getAsString());
        return out;
    }

    /** The picture addresses sent with a comment (by its text) on a blackboard post, "" when there is no such comment. */
    public synchronized String blackboardCommentUrls(String id, String content) {
        for (JsonObject p : blackboards) {
            if (!p.get("id").getAsString().equals(id)) continue;
            for (com.google.gson.JsonElement c : p.getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("content").getAsString().equals(content)) return c.getAsJsonObject().get("urls").getAsString();
            }
        }
        return "";
    }

    /** The operator closes a raffle's sign-up now (tests): its end time passes, so it is drawn at the next read. */
    public synchronized void endRaffle(String id) {
        for (JsonElement e : seed.getAsJsonArray("raffles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("activityPackageId").getAsString().equals(id)) a.addProperty("endTime", java.time.LocalDateTime.now().minusSeconds(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
    }

    /** The operator schedules a member day on this day of the month (tests shop on the day). */
    public synchronized void scheduleMemberDay(int dayOfMonth) {
        seed.getAsJsonObject("memberDay").getAsJsonArray("daysOfMonth").add(dayOfMonth);
    }
}
