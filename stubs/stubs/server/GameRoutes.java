/*
 * Backend stand-in server: handlers of the mini games: match-three (a round on a board of the goods'
 * SKUs; its end replays the taps under the board's rules and keeps the user's winning streak), the
 * puzzle, the claw machine, the path game, the red-packet rain and the annual review.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class GameRoutes extends Handlers {
    private static final int KINDS = 6;
    private static final int TRIPLES_PER_KIND = 2;
    private static final int ROWS = 5;
    private static final int COLS = 6;
    private static final int TRAY = 7;

    private final MallRoutes mall;

    GameRoutes(Routes routes) {
        super(routes);
        this.mall = routes.mall;
        auth("sm/userFunction/matchThreeStart", this::matchThreeStart);
        auth("sm/userFunction/matchThreeEnd", this::matchThreeEnd);
        auth("sm/userFunction/getSmallGamePuzzleDetailV2", this::puzzleSeries);
        auth("sm/userFunction/smallGamePuzzleInit", this::puzzleStart);
        auth("sm/userFunction/smallGamePuzzleEndV2", this::puzzleEnd);
        auth("sm/userFunction/puzzleSendPrize", this::puzzlePrize);
        auth("sm/userFunction/puzzleRank", r -> weekRank(r.userId, "puzzle"));
        auth("sm/userFunction/puzzleCompleteList", this::puzzleProgress);
        auth("sm/userFunction/getGameRecordPage", this::puzzleRecords);
        auth("api/catchDoll/catchDollInfo", this::clawInfo);
        auth("api/catchDoll/catchDollExtraction", this::claw);
        auth("api/catchDoll/catchDollHistory", this::clawHistory);
        auth("sm/userFunction/getPuzzleGiftReceived", this::prizeReceived);
        auth("sm/userFunction/matchThreeRank", r -> weekRank(r.userId, "sheep"));
        auth("sm/userFunction/getGameRank", this::gameRank);
        auth("sm/userFunction/getGameTask", r -> gameTasks(r.userId));
        auth("sm/userFunction/receiveGameTask", this::receiveGameTask);
        auth("sm/userFunction/smallGameInit", this::pathStart);
        auth("sm/userFunction/smallGameConfirm", this::pathConfirm);
        auth("sm/userFunction/smallGamePlay", this::pathPlay);
        auth("sm/userFunction/smallGameEnd", this::pathEnd);
        auth("sm/userFunction/smallGameRanking", this::pathRank);
        auth("api/red-packet-rain/attempts/remaining", r -> rainLeft(r.userId));
        auth("api/red-packet-rain/start", this::rainStart);
        auth("api/red-packet-rain/submit", this::rainSubmit);
        auth("api/red-packet-rain/prize/detail", this::rainPrize);
        auth("yearEnd/detail", this::annualReport);
        auth("yearEnd/receive", this::annualReceive);
    }

    // ---------------------------------------------------------------- annual review (年度回顾)

    /**
     * The user's year so far, from the state: registration, sign-in days this year (and the place
     * among users), groups joined, likes on the user's blackboards, claw plays and prizes, game
     * rounds played, credits now; status NO_RECEIVE until the year's reward is claimed.
     */
    private Object annualReport(Req r) {
        JsonObject u = s.user(r.userId);
        String year = String.valueOf(LocalDate.now().getYear());
        JsonObject out = new JsonObject();
        out.addProperty("userId", r.userId);
        out.addProperty("userUrl", img("avatar-" + r.userId));
        out.addProperty("userName", str(u, "userName"));
        out.addProperty("musicUrl", "");
        out.addProperty("registerTime", java.time.Instant.ofEpochMilli(u.get("registrationTime").getAsLong())
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
        Map<String, Integer> signDays = new LinkedHashMap<>();
        for (String id : s.users.keySet()) {
            int n = 0;
            for (LocalDate d : s.signIns.getOrDefault(id, Collections.emptyList())) if (d.getYear() == LocalDate.now().getYear()) n++;
            signDays.put(id, n);
        }
        int mine = signDays.get(r.userId);
        int place = 1;
        for (int n : signDays.values()) if (n > mine) place++;
        out.addProperty("signInDays", String.valueOf(mine));
        out.addProperty("signInDaysRank", String.valueOf(place));
        out.addProperty("currentYearEarnedPoints", String.valueOf(s.credits(r.userId)));
        JsonArray groups = u.getAsJsonArray("groups");
        out.addProperty("joinedGroupCount", String.valueOf(groups.size()));
        out.addProperty("groupName", groups.size() == 0 ? "" : str(s.groups.get(groups.get(0).getAsString()), "name"));
        int praised = 0;
        for (JsonObject p : s.blackboards) if (str(p, "userId").equals(r.userId)) praised += p.getAsJsonArray("likes").size();
        out.addProperty("praisedCount", String.valueOf(praised));
        int flips = 0;
        int items = 0;
        int coupons = 0;
        JsonArray flipProducts = new JsonArray();
        int puzzles = 0;
        int sheep = 0;
        int paths = 0;
        for (JsonObject rec : s.gameRecords) {
            if (!str(rec, "userId").equals(r.userId) || !str(rec, "endTime").startsWith(year)) continue;
            switch (str(rec, "game")) {
                case "claw":
                    flips++;
                    String type = str(rec.getAsJsonObject("prize"), "type");
                    if (type.equals("ITEM")) items++;
                    if (type.equals("COUPON")) coupons++;
                    if (!type.equals("THANKS")) flipProducts.add(str(rec.getAsJsonObject("prize"), "showName"));
                    break;
                case "puzzle": puzzles++; break;
                case "sheep": sheep++; break;
                case "path": paths++; break;
                default: break;
            }
        }
        out.addProperty("flipCount", String.valueOf(flips));
        out.add("flipProducts", flipProducts);
        out.addProperty("puzzleCount", puzzles);
        out.addProperty("matchThreeCount", sheep);
        out.addProperty("smallGameCount", paths);
        out.addProperty("gameItemCount", String.valueOf(items));
        out.addProperty("gameCouponCount", String.valueOf(coupons));
        JsonObject cfg = s.seed.getAsJsonObject("annualReview");
        out.addProperty("integralIconUrl", img("annual-integral"));
        JsonArray couponUrls = new JsonArray();
        couponUrls.add(img("annual-coupon"));
        out.add("couponUrlList", couponUrls);
        out.add("smPendantUrlList", new JsonArray());
        out.addProperty("status", mark("annual", r.userId, year, 0) == 3 ? "RECEIVE" : "NO_RECEIVE");
        out.addProperty("rewardIntegral", cfg.get("integral").getAsInt());
        return out;
    }

    /** Claims the year's reward once: its credits and coupon. */
    private Object annualReceive(Req r) {
        String year = String.valueOf(LocalDate.now().getYear());
        if (mark("annual", r.userId, year, 0) == 3) throw new Fail(BAD_REQUEST, "奖励已领取");
        JsonObject cfg = s.seed.getAsJsonObject("annualReview");
        mark("annual", r.userId, year, 3);
        s.addCredits(r.userId, cfg.get("integral").getAsInt());
        mall.grantCoupon(r.userId, str(cfg, "couponId"));
        return true;
    }

    // ---------------------------------------------------------------- red-packet rain (红包雨)

    private JsonObject rain() { return s.seed.getAsJsonObject("redPacketRain"); }

    /** Rounds left today: the user's daily rounds while the rain runs, less the rounds started today. */
    private int rainLeft(String userId) {
        JsonObject cfg = rain();
        if (!running(cfg)) return 0;
        JsonObject daily = cfg.getAsJsonObject("dailyRounds");
        int started = 0;
        for (JsonObject g : s.gameRounds.values()) {
            if (str(g, "game").equals("redpack") && str(g, "userId").equals(userId) && str(g, "day").equals(LocalDate.now().toString())) started++;
        }
        return Math.max(0, (daily.has(userId) ? daily.get(userId).getAsInt() : 0) - started);
    }

    /** A round: its session, the secret the taps are signed with, its length and the shortest gap between taps. */
    private Object rainStart(Req r) {
        if (rainLeft(r.userId) <= 0) throw new Fail(BAD_REQUEST, "今日红包雨次数已用完");
        JsonObject cfg = rain();
        String id = s.nextId("rp");
        JsonObject round = new JsonObject();
        round.addProperty("game", "redpack");
        round.addProperty("userId", r.userId);
        round.addProperty("day", LocalDate.now().toString());
        round.addProperty("secret", Long.toHexString(random.nextLong()));
        round.addProperty("ended", false);
        s.gameRounds.put(id, round);
        JsonObject out = new JsonObject();
        out.addProperty("sessionId", id);
        out.addProperty("userId", r.userId);
        out.addProperty("countdownStartTime", System.currentTimeMillis());
        out.addProperty("gameTime", cfg.get("gameTime").getAsLong());
        out.addProperty("secret", str(round, "secret"));
        out.addProperty("minClickInterval", cfg.get("minClickInterval").getAsInt());
        return out;
    }

    /**
     * Ends a round once: the taps' offsets must carry the round's signature (HMAC-SHA256 with its
     * secret over "sessionId|offsets|nonce", as hex then Base64), match the count, keep the
     * shortest gap and fit in the round's time; every [perCredit] taps win a credit (at least one),
     * [couponTaps] taps a coupon too. The prize is kept as a record and a platform notice.
     */
    private Object rainSubmit(Req r) {
        JsonObject round = s.gameRounds.get(r.str("sessionId"));
        if (round == null || !str(round, "game").equals("redpack") || !str(round, "userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "红包雨场次不存在");
        if (round.get("ended").getAsBoolean()) throw new Fail(BAD_REQUEST, "本轮红包雨已结束");
        JsonObject cfg = rain();
        JsonArray offsets = r.p.has("timestamps") && r.p.get("timestamps").isJsonArray() ? r.p.getAsJsonArray("timestamps") : new JsonArray();
        List<String> parts = new ArrayList<>();
        long last = -cfg.get("minClickInterval").getAsLong() - 1;
        for (JsonElement e : offsets) {
            long t = e.getAsLong();
            if (t - last <= cfg.get("minClickInterval").getAsLong() && !parts.isEmpty() || t > cfg.get("gameTime").getAsLong()) {
                throw new Fail(BAD_REQUEST, "点击数据异常");
            }
            last = t;
            parts.add(String.valueOf(t));
        }
        String payload = r.str("sessionId") + "|" + String.join(",", parts) + "|" + r.str("nonce");
        if (!hmac(payload, str(round, "secret")).equals(r.str("signature"))) throw new Fail(BAD_REQUEST, "签名校验失败");
        if (r.integer("clickCount", -1) != offsets.size()) throw new Fail(BAD_REQUEST, "点击数据异常");
        round.addProperty("ended", true);
        int taps = offsets.size();
        JsonArray prizes = new JsonArray();
        int credits = Math.max(1, taps / cfg.get("perCredit").getAsInt());
        s.addCredits(r.userId, credits);
        prizes.add(rainPrizeItem("INTEGRAL", credits + "学分", String.valueOf(credits), "已存入学分账户"));
        if (taps >= cfg.get("couponTaps").getAsInt()) {
            JsonObject c = mall.grantCoupon(r.userId, str(cfg, "couponId"));
            prizes.add(rainPrizeItem("COUPON", str(c, "name"), "1", "已放入我的优惠券"));
        }
        JsonObject rec = record("redpack", r.userId);
        String recordId = s.nextId("rr");
        rec.addProperty("id", recordId);
        rec.add("prizes", prizes);
        if (!s.seed.has("notices")) s.seed.add("notices", new JsonArray());
        JsonObject notice = new JsonObject();
        notice.addProperty("id", s.nextId("n"));
        notice.addProperty("userId", r.userId);
        notice.addProperty("type", "RED_PACKET_RAIN");
        notice.addProperty("subType", "");
        notice.addProperty("title", "红包雨奖励");
        notice.addProperty("content", "本轮红包雨抢到" + taps + "个红包，奖励已到账");
        JsonObject ext = new JsonObject();
        ext.addProperty("redPacketRecordId", recordId);
        notice.add("ext", ext);
        notice.addProperty("time", str(rec, "endTime"));
        s.seed.getAsJsonArray("notices").add(notice);
        return rainReward(rec);
    }

    private static JsonObject rainPrizeItem(String type, String name, String quantity, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("id", type);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("quantity", quantity);
        o.addProperty("description", description);
        return o;
    }

    private static JsonObject rainReward(JsonObject rec) {
        JsonObject out = new JsonObject();
        out.addProperty("date", str(rec, "endTime").substring(0, 10));
        out.add("redPacketPrizeSubVOList", rec.get("prizes"));
        return out;
    }

    private Object rainPrize(Req r) {
        for (JsonObject rec : records("redpack", r.userId)) {
            if (str(rec, "id").equals(r.str("redPacketRecordId"))) return rainReward(rec);
        }
        throw new Fail(BAD_REQUEST, "红包记录不存在");
    }

    /** The app's HmacSigner.hmac: HMAC-SHA256, lowercase hex, then Base64. */
    private static String hmac(String data, String secret) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(java.nio.charset.StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return java.util.Base64.getEncoder().encodeToString(hex.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- path game (寻香之旅)

    private JsonObject pathGame() { return s.seed.getAsJsonObject("pathGame"); }

    /** The user's path games opened today (issued rounds and finished ones). */
    private List<JsonObject> pathGamesToday(String userId) {
        List<JsonObject> out = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonObject g : s.gameRounds.values()) {
            if (str(g, "game").equals("path") && str(g, "userId").equals(userId) && str(g, "day").equals(today)) out.add(g);
        }
        return out;
    }

    /**
     * A new game: a path of nodes (START, credit nodes, question nodes, plain ones, END) and the
     * wheel's turns (nums, 1..8 each) that lead from the start to the end; the nodes each turn
     * lands on are the ones that count. No game when today's plays are used up (dayUserGameFlag).
     */
    private Object pathStart(Req r) {
        JsonObject cfg = pathGame();
        int daily = cfg.get("dailyGames").getAsInt();
        List<JsonObject> today = pathGamesToday(r.userId);
        JsonObject out = new JsonObject();
        out.addProperty("daySequenceGameNum", today.size());
        out.addProperty("dayUserGameNum", today.size());
        out.addProperty("daySequenceGameFlag", false);
        out.addProperty("dayUserGameFlag", today.size() >= daily);
        if (today.size() >= daily) {
            out.addProperty("id", "");
            out.addProperty("nums", "");
            out.addProperty("smallGameNum", "");
            out.add("contents", new JsonArray());
            return out;
        }
        String id = s.nextId("path");
        int length = cfg.get("nodes").getAsInt();
        JsonArray questions = cfg.getAsJsonArray("questions");
        JsonArray contents = new JsonArray();
        for (int i = 0; i < length; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", id + "-n" + i);
            String type = i == 0 ? "START" : i == length - 1 ? "END" : new String[]{"INTEGRAL", "ANSWER", "NO_PRICE"}[random.nextInt(3)];
            n.addProperty("type", type);
            n.addProperty("quantity", type.equals("INTEGRAL") ? 1 + random.nextInt(5) : type.equals("ANSWER") ? cfg.get("answerIntegral").getAsInt() : 0);
            if (type.equals("ANSWER")) {
                JsonObject q = questions.get(random.nextInt(questions.size())).getAsJsonObject();
                n.addProperty("associationId", str(q, "id"));
                JsonObject info = new JsonObject();
                info.addProperty("title", str(q, "title"));
                info.addProperty("questionBankId", str(q, "id"));
                info.addProperty("optionType", "SINGLE_CHOICE");
                info.addProperty("knowledgePoints", str(q, "knowledgePoints"));
                JsonArray answers = new JsonArray();
                for (JsonElement a : q.getAsJsonArray("answers")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("content", a.getAsString());
                    o.addProperty("isCorrect", a.getAsString().equals(str(q, "correct")) ? "Y" : "N");
                    o.add("picUrls", new JsonArray());
                    answers.add(o);
                }
                info.add("answerList", answers);
                n.addProperty("associationInfo", info.toString());
            } else {
                n.add("associationId", null);
                n.add("associationInfo", null);
            }
            contents.add(n);
        }
        List<String> nums = new ArrayList<>();
        JsonArray paces = new JsonArray();
        paces.add(0);
        for (int at = 0; at < length - 1; ) {
            int turn = 1 + random.nextInt(8);
            nums.add(String.valueOf(turn));
            at = Math.min(at + turn, length - 1);
            paces.add(at);
        }
        JsonObject game = new JsonObject();
        game.addProperty("game", "path");
        game.addProperty("userId", r.userId);
        game.addProperty("day", LocalDate.now().toString());
        game.addProperty("sequenceId", r.str("sequenceId"));
        game.add("contents", contents);
        game.add("paces", paces);
        game.add("synced", new JsonArray());
        game.addProperty("integral", 0);
        game.addProperty("confirmed", false);
        game.addProperty("ended", false);
        s.gameRounds.put(id, game);
        out.addProperty("id", id);
        out.addProperty("daySequenceGameNum", today.size() + 1);
        out.addProperty("dayUserGameNum", today.size() + 1);
        out.addProperty("nums", String.join(",", nums));
        out.addProperty("smallGameNum", String.valueOf(today.size() + 1));
        out.add("contents", contents);
        out.add("dayCount", null);
        out.add("dayIntegral", null);
        return out;
    }

    private JsonObject pathGameOf(Req r, String id) {
        JsonObject g = s.gameRounds.get(id);
        if (g == null || !str(g, "game").equals("path") || !str(g, "userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "游戏不存在");
        if (g.get("ended").getAsBoolean()) throw new Fail("610002", "游戏已结束");
        return g;
    }

    private Object pathConfirm(Req r) {
        pathGameOf(r, r.str("gameId")).addProperty("confirmed", true);
        return true;
    }

    /**
     * A turn landing on a credit or question node: the node must be one the wheel's turns land on,
     * [num] nodes after the landing before it, and not counted yet; a credit node, or a question
     * answered right, adds its credits.
     */
    private Object pathPlay(Req r) {
        JsonObject g = pathGameOf(r, r.str("id"));
        JsonArray contents = g.getAsJsonArray("contents");
        int index = -1;
        for (int i = 0; i < contents.size(); i++) if (str(contents.get(i).getAsJsonObject(), "id").equals(r.str("optionId"))) index = i;
        JsonArray paces = g.getAsJsonArray("paces");
        int before = -1;
        for (int i = 1; i < paces.size(); i++) if (paces.get(i).getAsInt() == index) before = paces.get(i - 1).getAsInt();
        if (index < 0 || before < 0 || index - before != r.integer("num", -1)) throw new Fail(BAD_REQUEST, "步数有误");
        if (g.getAsJsonArray("synced").contains(new com.google.gson.JsonPrimitive(index))) throw new Fail(BAD_REQUEST, "该节点已同步");
        JsonObject node = contents.get(index).getAsJsonObject();
        int gain = 0;
        if (str(node, "type").equals("INTEGRAL")) gain = node.get("quantity").getAsInt();
        else if (str(node, "type").equals("ANSWER")) gain = r.bool("answerCorrect") ? node.get("quantity").getAsInt() : 0;
        else throw new Fail(BAD_REQUEST, "该节点无需同步");
        g.getAsJsonArray("synced").add(index);
        g.addProperty("integral", g.get("integral").getAsInt() + gain);
        s.addCredits(r.userId, gain);
        JsonObject step = new JsonObject();
        step.addProperty("isLottery", false);
        JsonObject out = new JsonObject();
        out.add("step", step);
        return out;
    }

    /** Ends a game whose credit and question landings were all counted; the plays left today follow. */
    private Object pathEnd(Req r) {
        JsonObject g = pathGameOf(r, r.str("id"));
        JsonArray contents = g.getAsJsonArray("contents");
        for (JsonElement p : g.getAsJsonArray("paces")) {
            String type = str(contents.get(p.getAsInt()).getAsJsonObject(), "type");
            if ((type.equals("INTEGRAL") || type.equals("ANSWER")) && !g.getAsJsonArray("synced").contains(p)) {
                throw new Fail(BAD_REQUEST, "游戏未走到终点");
            }
        }
        g.addProperty("ended", true);
        JsonObject rec = record("path", r.userId);
        rec.addProperty("integral", g.get("integral").getAsInt());
        int played = pathGamesToday(r.userId).size();
        boolean none = played >= pathGame().get("dailyGames").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("daySequenceGameFlag", false);
        out.addProperty("daySequenceGameNum", played);
        out.addProperty("dayUserGameFlag", none);
        out.addProperty("dayUserGameNum", played);
        return out;
    }

    /** Today's and this month's best players by credits won on the path, and the user's own day. */
    private Object pathRank(Req r) {
        JsonObject out = new JsonObject();
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        out.add("dayTops", pathTops(today));
        out.add("monthTops", pathTops(month));
        int count = 0;
        int integral = 0;
        for (JsonObject rec : records("path", r.userId)) {
            if (!str(rec, "endTime").startsWith(today)) continue;
            count++;
            integral += rec.get("integral").getAsInt();
        }
        out.addProperty("dayCount", String.valueOf(count));
        out.addProperty("dayIntegral", String.valueOf(integral));
        out.addProperty("dayOpenCount", String.valueOf(pathGamesToday(r.userId).size()));
        return out;
    }

    private JsonArray pathTops(String period) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject rec : records("path", null)) {
            if (str(rec, "endTime").startsWith(period)) sums.merge(str(rec, "userId"), rec.get("integral").getAsInt(), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : sorted.subList(0, Math.min(10, sorted.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("nickName", str(s.user(e.getKey()), "userName"));
            o.addProperty("desc", e.getValue() + "学分");
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- match-three rank and weekly tasks

    /** The weekly tasks of match-three: wins this week reach each task's count; a finished task's credits are claimed once a week. */
    private JsonArray gameTasks(String userId) {
        int wins = 0;
        for (JsonObject rec : records("sheep", userId)) if (rec.get("week").getAsInt() == week(LocalDate.now()) && rec.get("win").getAsBoolean()) wins++;
        JsonArray tasks = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("matchThreeTasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("conditionStr", "本周通关" + t.get("wins").getAsInt() + "局（" + Math.min(wins, t.get("wins").getAsInt()) + "/" + t.get("wins").getAsInt() + "）");
            o.addProperty("giftStr", t.get("integral").getAsInt() + "学分");
            o.addProperty("status", mark("sheep", userId, str(t, "id") + "@" + week(LocalDate.now()), 0) == 3 ? "RECEIVED"
                    : wins >= t.get("wins").getAsInt() ? "FINISHED" : "UNFINISHED");
            tasks.add(o);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("title", "每周任务");
        resp.addProperty("description", "每周一0点重置，完成任务领取学分");
        resp.addProperty("taskType", "MATCH_THREE");
        resp.add("smallGameTaskSubParamList", tasks);
        JsonArray out = new JsonArray();
        out.add(resp);
        return out;
    }

    private Object receiveGameTask(Req r) {
        String id = r.str("taskId");
        for (JsonElement e : gameTasks(r.userId).get(0).getAsJsonObject().getAsJsonArray("smallGameTaskSubParamList")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "id").equals(id)) continue;
            if (str(t, "status").equals("RECEIVED")) throw new Fail(BAD_REQUEST, "奖励已领取");
            if (!str(t, "status").equals("FINISHED")) throw new Fail(BAD_REQUEST, "任务未完成");
            mark("sheep", r.userId, id + "@" + week(LocalDate.now()), 3);
            for (JsonElement se : s.seed.getAsJsonArray("matchThreeTasks")) {
                if (str(se.getAsJsonObject(), "id").equals(id)) s.addCredits(r.userId, se.getAsJsonObject().get("integral").getAsInt());
            }
            return true;
        }
        throw new Fail(BAD_REQUEST, "任务不存在");
    }

    // ---------------------------------------------------------------- claw machine (抓娃娃)

    private JsonObject clawMachine() { return s.seed.getAsJsonObject("clawMachine"); }

    /** The machine with the user's plays this period (userNum of num) and its prizes. */
    private Object clawInfo(Req r) {
        JsonObject m = clawMachine();
        JsonObject out = new JsonObject();
        out.addProperty("id", str(m, "id"));
        out.addProperty("title", str(m, "title"));
        out.addProperty("num", m.get("num").getAsInt());
        out.addProperty("userNum", records("claw", r.userId).size());
        out.addProperty("integral", str(m, "integral"));
        out.addProperty("onlineType", "ONLINE");
        out.addProperty("flipPrizeRule", String.join("\n", rules(m)));
        out.add("flipPrizeRuleList", m.get("rules"));
        out.addProperty("associationInfo", "");
        JsonArray prizes = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("prizes")) prizes.add(clawPrize(e.getAsJsonObject(), null));
        out.add("associationInfoObjectList", prizes);
        return out;
    }

    private static List<String> rules(JsonObject m) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("rules")) out.add(e.getAsString());
        return out;
    }

    /** A prize as ClawRewardItem / ClawPrizeItem read it; [rec] the won record (gamePrizeRecordId, received). */
    private static JsonObject clawPrize(JsonObject prize, JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(prize, "id"));
        o.addProperty("type", str(prize, "type"));
        o.addProperty("associationId", str(prize, "associationId"));
        o.addProperty("associationCode", str(prize, "associationId"));
        o.addProperty("showUrl", img("claw-" + str(prize, "id")));
        o.addProperty("showUrlRatio", 1.0);
        o.addProperty("showName", str(prize, "showName"));
        o.addProperty("grabUrl", img("claw-" + str(prize, "id")));
        o.addProperty("num", prize.get("num").getAsInt());
        o.addProperty("flipPrizeSendId", "");
        o.addProperty("flipPrizeSubId", str(prize, "id"));
        o.addProperty("flipPrizeText", str(prize, "showName"));
        o.addProperty("gamePrizeRecordId", rec == null ? "" : str(rec, "gamePrizeRecordId"));
        o.addProperty("isReceived", rec == null ? 0 : rec.get("received").getAsInt());
        return o;
    }

    /**
     * One play: the pay password (when the user has one) and the credits it costs are checked, the
     * credits taken, a prize drawn by weight and granted (credits, a coupon; goods wait for their
     * order), and the play recorded.
     */
    private Object claw(Req r) {
        JsonObject m = clawMachine();
        if (!str(m, "id").equals(r.str("id"))) throw new Fail(BAD_REQUEST, "娃娃机不存在");
        List<JsonObject> plays = records("claw", r.userId);
        if (plays.size() >= m.get("num").getAsInt()) throw new Fail(BAD_REQUEST, "本期参与次数已用完");
        String pwd = str(s.user(r.userId), "payPassword");
        if (!pwd.isEmpty() && !pwd.equals(r.header("payPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
        int cost = Integer.parseInt(str(m, "integral"));
        if (s.credits(r.userId) < cost) throw new Fail(BAD_REQUEST, "学分不足");
        s.addCredits(r.userId, -cost);
        int total = 0;
        for (JsonElement e : m.getAsJsonArray("prizes")) total += e.getAsJsonObject().get("weight").getAsInt();
        int roll = random.nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : m.getAsJsonArray("prizes")) {
            prize = e.getAsJsonObject();
            roll -= prize.get("weight").getAsInt();
            if (roll < 0) break;
        }
        JsonObject rec = record("claw", r.userId);
        rec.addProperty("id", s.nextId("cr"));
        rec.addProperty("gamePrizeRecordId", "ITEM".equals(str(prize, "type")) ? s.nextId("gp") : "");
        rec.addProperty("received", "ITEM".equals(str(prize, "type")) ? 0 : 1);
        rec.add("prize", prize);
        grant(r.userId, prize);
        JsonObject out = new JsonObject();
        out.addProperty("recordId", str(rec, "id"));
        out.addProperty("isPrize", !"THANKS".equals(str(prize, "type")));
        out.add("prizeInfo", clawPrize(prize, rec));
        return out;
    }

    /** Gives a won prize: credits or a coupon now; goods (ITEM) are claimed through an order. */
    private void grant(String userId, JsonObject prize) {
        if ("INTEGRAL".equals(str(prize, "type"))) s.addCredits(userId, prize.get("num").getAsInt());
        if ("COUPON".equals(str(prize, "type"))) mall.grantCoupon(userId, str(prize, "associationId"));
    }

    /** The user's plays, newest first, paged. */
    private Object clawHistory(Req r) {
        List<JsonObject> mine = records("claw", r.userId);
        JsonArray all = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject rec = mine.get(i);
            JsonObject prize = rec.getAsJsonObject("prize");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(rec, "id"));
            o.addProperty("catchDollId", str(clawMachine(), "id"));
            o.addProperty("createTime", str(rec, "endTime"));
            o.addProperty("desc", "THANKS".equals(str(prize, "type")) ? "未抓到奖品" : "抓到了 " + str(prize, "showName"));
            o.addProperty("type", str(prize, "type"));
            o.addProperty("orderId", str(rec, "orderNum"));
            JsonObject item = clawPrize(prize, rec);
            item.addProperty("isReceived", rec.get("received").getAsInt());
            o.add("flipPrizeContentJsonParam", item);
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    /**
     * Where a won prize stands (PrizeBean): receivedStatus 1 not claimed yet (order it), 2 ordered
     * (batchOrderNum), 0 expired (won more than 7 days ago and not claimed).
     */
    private Object prizeReceived(Req r) {
        String id = r.str("gamePrizeRecordId");
        for (JsonObject rec : s.gameRecords) {
            if (!str(rec, "userId").equals(r.userId) || !id.equals(str(rec, "gamePrizeRecordId")) || id.isEmpty()) continue;
            JsonObject out = new JsonObject();
            out.addProperty("gamePrizeRecordId", id);
            out.addProperty("gameType", str(rec, "game"));
            out.addProperty("batchOrderNum", str(rec, "orderNum").isEmpty() ? null : str(rec, "orderNum"));
            boolean expired = LocalDateTime.parse(str(rec, "endTime"), TIME).plusDays(7).isBefore(LocalDateTime.now());
            out.addProperty("receivedStatus", !str(rec, "orderNum").isEmpty() ? 2 : expired ? 0 : 1);
            return out;
        }
        throw new Fail(BAD_REQUEST, "奖品不存在");
    }

    // ---------------------------------------------------------------- puzzle (拼一拼)

    private static final int[][] MOVES = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}}; // up, right, down, left (the blank's move)

    private JsonObject puzzle() { return s.seed.getAsJsonObject("puzzle"); }

    private JsonObject puzzlePic(String picId) {
        for (JsonElement e : puzzle().getAsJsonArray("pics")) {
            if (str(e.getAsJsonObject(), "picId").equals(picId)) return e.getAsJsonObject();
        }
        throw new Fail(BAD_REQUEST, "拼图不存在");
    }

    /** The running series with its pictures; puzzleRankPrizeDTO is the user's place last week, if any. */
    private Object puzzleSeries(Req r) {
        JsonObject p = puzzle();
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "seriesName", "puzzleRow", "puzzleColumn", "rule"}) out.add(k, p.get(k));
        JsonArray pics = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("pics")) {
            JsonObject pic = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("picId", str(pic, "picId"));
            o.addProperty("picName", str(pic, "picName"));
            o.addProperty("picUrl", img("puzzle-" + str(pic, "picId")));
            o.addProperty("integral", pic.get("integral").getAsInt());
            pics.add(o);
        }
        out.add("smallGamePuzzlePicVOList", pics);
        out.add("sound", null);
        int last = rankOf(r.userId, "puzzle", week(LocalDate.now().minusWeeks(1)));
        if (last > 0) {
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", last);
            rank.addProperty("prize", String.valueOf(rankPrize(last)));
            out.add("puzzleRankPrizeDTO", rank);
        }
        return out;
    }

    /**
     * A new round on a picture: the tiles shuffled by random moves of the blank (the last tile),
     * which ends in the last cell; picDisorderlyOrders[cell] is the tile number (1-based) there.
     */
    private Object puzzleStart(Req r) {
        JsonObject p = puzzle();
        if (!str(p, "id").equals(r.str("smallGamePuzzleSettingId"))) throw new Fail(BAD_REQUEST, "拼图已下架");
        JsonObject pic = puzzlePic(r.str("picId"));
        int cols = p.get("puzzleRow").getAsInt();
        int rows = p.get("puzzleColumn").getAsInt();
        int[] cells = new int[cols * rows];
        do {
            for (int i = 0; i < cells.length; i++) cells[i] = i + 1;
            int blank = cells.length - 1;
            int prev = -1;
            for (int n = 0; n < 60 || blank != cells.length - 1; n++) {
                int dir = random.nextInt(4);
                if (n >= 60) dir = blank % cols < cols - 1 ? 1 : 2; // back to the last cell
                else if (dir == (prev + 2) % 4) continue;
                int next = moveBlank(cells, blank, dir, cols, rows);
                if (next < 0) continue;
                blank = next;
                prev = dir;
            }
        } while (solved(cells));
        String id = s.nextId("pz");
        JsonObject round = new JsonObject();
        round.addProperty("game", "puzzle");
        round.addProperty("userId", r.userId);
        round.addProperty("picId", str(pic, "picId"));
        round.addProperty("start", System.currentTimeMillis());
        JsonArray order = new JsonArray();
        for (int c : cells) order.add(c);
        round.add("cells", order);
        s.gameRounds.put(id, round);
        JsonArray items = new JsonArray();
        for (int c : cells) {
            JsonObject o = new JsonObject();
            o.addProperty("num", c);
            o.addProperty("url", img("puzzle-" + str(pic, "picId")));
            items.add(o);
        }
        mark("puzzle", r.userId, str(pic, "picId"), 1);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("picDisorderlyOrders", items);
        return out;
    }

    /** Moves the blank at cell [blank] one cell in [dir]; the blank's new cell, or -1 off the board. */
    private static int moveBlank(int[] cells, int blank, int dir, int cols, int rows) {
        int x = blank % cols + MOVES[dir][0];
        int y = blank / cols + MOVES[dir][1];
        if (x < 0 || y < 0 || x >= cols || y >= rows) return -1;
        int next = y * cols + x;
        cells[blank] = cells[next];
        cells[next] = cells.length;
        return next;
    }

    private static boolean solved(int[] cells) {
        for (int i = 0; i < cells.length; i++) if (cells[i] != i + 1) return false;
        return true;
    }

    /** Ends a round once: the blank's moves ("0,3,..."), replayed on the issued board, must put every tile in place. */
    private Object puzzleEnd(Req r) {
        JsonObject round = s.gameRounds.get(r.str("smallGameId"));
        if (round == null || !str(round, "userId").equals(r.userId) || !str(round, "game").equals("puzzle")) {
            throw new Fail(BAD_REQUEST, "游戏不存在或已结束");
        }
        JsonObject p = puzzle();
        int cols = p.get("puzzleRow").getAsInt();
        int rows = p.get("puzzleColumn").getAsInt();
        JsonArray issued = round.getAsJsonArray("cells");
        int[] cells = new int[issued.size()];
        int blank = -1;
        for (int i = 0; i < cells.length; i++) {
            cells[i] = issued.get(i).getAsInt();
            if (cells[i] == cells.length) blank = i;
        }
        for (String step : r.str("step").split(",")) {
            if (step.isEmpty()) continue;
            blank = moveBlank(cells, blank, Integer.parseInt(step.trim()), cols, rows);
            if (blank < 0) throw new Fail(BAD_REQUEST, "拼图步骤有误");
        }
        if (!solved(cells)) throw new Fail(BAD_REQUEST, "拼图未完成");
        s.gameRounds.remove(r.str("smallGameId"));
        long ms = System.currentTimeMillis() - round.get("start").getAsLong();
        JsonObject pic = puzzlePic(str(round, "picId"));
        JsonObject rec = record("puzzle", r.userId);
        rec.addProperty("picName", str(pic, "picName"));
        rec.addProperty("gameTime", ms);
        rec.addProperty("gameTimeFormat", clock(ms));
        rec.addProperty("score", -ms);
        if (mark("puzzle", r.userId, str(pic, "picId"), 0) < 2) mark("puzzle", r.userId, str(pic, "picId"), 2);
        JsonObject out = new JsonObject();
        out.addProperty("gameTime", ms);
        out.addProperty("gamePrizeRecordId", "");
        out.addProperty("gameType", "puzzle");
        out.addProperty("isLottery", false);
        return out;
    }

    /** Claims the credits of a completed picture (picId) or of the whole series, once. */
    private Object puzzlePrize(Req r) {
        JsonObject p = puzzle();
        if (!str(p, "id").equals(r.str("smallGamePuzzleSettingId"))) throw new Fail(BAD_REQUEST, "拼图已下架");
        String picId = r.str("picId");
        if (!picId.isEmpty()) {
            JsonObject pic = puzzlePic(picId);
            int state = mark("puzzle", r.userId, picId, 0);
            if (state == 3) throw new Fail(BAD_REQUEST, "奖励已领取");
            if (state < 2) throw new Fail(BAD_REQUEST, "拼图未完成，不能领取");
            mark("puzzle", r.userId, picId, 3);
            s.addCredits(r.userId, pic.get("integral").getAsInt());
            return true;
        }
        int state = seriesProgress(r.userId);
        if (state == 3) throw new Fail(BAD_REQUEST, "奖励已领取");
        if (state < 2) throw new Fail(BAD_REQUEST, "未全部完成，不能领取");
        mark("puzzle", r.userId, str(p, "id"), 3);
        s.addCredits(r.userId, p.get("prize").getAsInt());
        return true;
    }

    /** 1 playing, 2 every picture done, 3 the series' reward claimed. */
    private int seriesProgress(String userId) {
        JsonObject p = puzzle();
        if (mark("puzzle", userId, str(p, "id"), 0) == 3) return 3;
        for (JsonElement e : p.getAsJsonArray("pics")) {
            if (mark("puzzle", userId, str(e.getAsJsonObject(), "picId"), 0) < 2) return 1;
        }
        return 2;
    }

    private Object puzzleProgress(Req r) {
        JsonObject p = puzzle();
        JsonArray pics = new JsonArray();
        int done = 0;
        for (JsonElement e : p.getAsJsonArray("pics")) {
            JsonObject pic = e.getAsJsonObject();
            int state = mark("puzzle", r.userId, str(pic, "picId"), 0);
            if (state >= 2) done++;
            long best = Long.MAX_VALUE;
            for (JsonObject rec : records("puzzle", r.userId)) {
                if (str(rec, "picName").equals(str(pic, "picName"))) best = Math.min(best, rec.get("gameTime").getAsLong());
            }
            JsonObject o = new JsonObject();
            o.addProperty("gameProgress", state);
            o.addProperty("gameTime", best == Long.MAX_VALUE ? "" : "用时" + clock(best));
            o.addProperty("picId", str(pic, "picId"));
            o.addProperty("picName", str(pic, "picName"));
            o.addProperty("picUrl", img("puzzle-" + str(pic, "picId")));
            o.addProperty("prize", String.valueOf(pic.get("integral").getAsInt()));
            pics.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("smallGamePuzzleSettingId", str(p, "id"));
        o.addProperty("completeCount", done);
        o.addProperty("gameProgress", seriesProgress(r.userId));
        o.addProperty("picTotalCount", pics.size());
        o.addProperty("prize", String.valueOf(p.get("prize").getAsInt()));
        o.addProperty("seriesName", str(p, "seriesName"));
        o.add("puzzlePicInfoList", pics);
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    /** The user's finished rounds of this series, newest first, paged. */
    private Object puzzleRecords(Req r) {
        JsonArray all = new JsonArray();
        List<JsonObject> mine = records("puzzle", r.userId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject rec = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("picName", str(rec, "picName"));
            o.addProperty("endTime", str(rec, "endTime"));
            o.addProperty("gameTimeFormat", str(rec, "gameTimeFormat"));
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    // ---------------------------------------------------------------- shared: records, marks, week ranks

    /** A new record of [game] by [userId], ended now. */
    private JsonObject record(String game, String userId) {
        JsonObject rec = new JsonObject();
        rec.addProperty("game", game);
        rec.addProperty("userId", userId);
        rec.addProperty("endTime", LocalDateTime.now().format(TIME));
        rec.addProperty("week", week(LocalDate.now()));
        s.gameRecords.add(rec);
        return rec;
    }

    private List<JsonObject> records(String game, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : s.gameRecords) {
            if (str(rec, "game").equals(game) && (userId == null || str(rec, "userId").equals(userId))) out.add(rec);
        }
        return out;
    }

    /** Reads (value 0) or sets the mark of a user's item in a game; returns the mark now. */
    private int mark(String game, String userId, String item, int value) {
        String key = game + "|" + userId + "|" + item;
        if (value != 0) s.gameMarks.put(key, value);
        return s.gameMarks.getOrDefault(key, 0);
    }

    private static int week(LocalDate day) {
        return day.get(IsoFields.WEEK_BASED_YEAR) * 100 + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    private static String clock(long ms) {
        return String.format("%02d:%02d", ms / 60_000, ms / 1000 % 60);
    }

    private static int rankPrize(int rank) { return rank <= 3 ? 50 - (rank - 1) * 15 : rank <= 10 ? 10 : 0; }

    /** The users of a week's ranking, best first: puzzle by the shortest round, match-three by the longest streak. */
    private List<JsonObject> ranking(String game, int week) {
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject rec : records(game, null)) {
            if (rec.get("week").getAsInt() != week) continue;
            JsonObject b = best.get(str(rec, "userId"));
            if (b == null || rec.get("score").getAsLong() > b.get("score").getAsLong()) best.put(str(rec, "userId"), rec);
        }
        List<JsonObject> out = new ArrayList<>(best.values());
        out.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
        return out;
    }

    private int rankOf(String userId, String game, int week) {
        List<JsonObject> ranking = ranking(game, week);
        for (int i = 0; i < ranking.size(); i++) if (str(ranking.get(i), "userId").equals(userId)) return i + 1;
        return 0;
    }

    /** This week's ranking (PuzzleWeekRankInfo) and the user's place last week. */
    private Object weekRank(String userId, String game) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        JsonObject out = new JsonObject();
        out.addProperty("lastWeekRank", rankOf(userId, game, week(today.minusWeeks(1))));
        out.addProperty("startTime", monday.toString().replace('-', '.'));
        out.addProperty("endTime", monday.plusDays(6).toString().replace('-', '.'));
        JsonArray list = new JsonArray();
        int rank = 0;
        for (JsonObject rec : ranking(game, week(today))) {
            JsonObject u = s.user(str(rec, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("rank", ++rank);
            o.addProperty("userId", str(rec, "userId"));
            o.addProperty("nickName", str(u, "userName"));
            o.addProperty("gameTime", str(rec, "gameTimeFormat"));
            o.addProperty("currentUser", str(rec, "userId").equals(userId));
            o.addProperty("picUrl", img("avatar-" + str(rec, "userId")));
            o.addProperty("gameEndTimeExtInfo", str(rec, "extInfo"));
            o.addProperty("prize", String.valueOf(rankPrize(rank)));
            list.add(o);
        }
        out.add("puzzleRankInfoList", list);
        return out;
    }

    /** The ranking board a chat's game-competition card names (seed gameRanks: its game, title): that game's week ranking. */
    private Object gameRank(Req r) {
        for (JsonElement e : s.seed.getAsJsonArray("gameRanks")) {
            JsonObject board = e.getAsJsonObject();
            if (!str(board, "gameRankId").equals(r.str("gameRankId"))) continue;
            JsonObject out = (JsonObject) weekRank(r.userId, str(board, "game"));
            out.addProperty("title", str(board, "title"));
            return out;
        }
        throw new Fail(BAD_REQUEST, "榜单不存在");
    }

    /**
     * A new board of KINDS random SKUs, TRIPLES_PER_KIND triples each. Solvable by construction: the
     * triples get a random removal order and each tile lands on a random cell above every tile taken
     * after it, so taking them in that order never meets a covered tile nor fills the tray.
     */
    private Object matchThreeStart(Req r) {
        List<String> skuIds = new ArrayList<>(s.skus.keySet());
        Collections.shuffle(skuIds, random);
        List<String> kinds = skuIds.subList(0, Math.min(KINDS, skuIds.size()));
        List<String> order = new ArrayList<>();
        for (int t = 0; t < TRIPLES_PER_KIND; t++) order.addAll(kinds);
        Collections.shuffle(order, random);
        String id = s.nextId("m3");
        int[][] height = new int[ROWS][COLS];
        JsonArray tiles = new JsonArray();
        List<JsonArray> layers = new ArrayList<>();
        for (int i = order.size() * 3 - 1; i >= 0; i--) {
            int x = random.nextInt(COLS);
            int y = random.nextInt(ROWS);
            int z = height[y][x]++;
            JsonObject e = new JsonObject();
            e.addProperty("matchThreeSettingId", "m3-" + order.get(i / 3));
            e.addProperty("onlyId", s.nextId(id + "-"));
            e.addProperty("x", x);
            e.addProperty("y", y);
            e.addProperty("z", z);
            tiles.add(e);
            while (layers.size() <= z) layers.add(new JsonArray());
            layers.get(z).add(e);
        }
        JsonObject game = new JsonObject();
        game.addProperty("userId", r.userId);
        game.addProperty("start", System.currentTimeMillis());
        game.add("tiles", tiles);
        s.matchThreeGames.put(id, game);
        JsonArray products = new JsonArray();
        for (String skuId : kinds) {
            JsonObject sku = s.skus.get(skuId);
            JsonObject g = s.goodsOfSku.get(skuId);
            JsonObject p = new JsonObject();
            p.addProperty("id", "m3-" + skuId);
            p.addProperty("skuId", skuId);
            p.addProperty("skuNum", skuId.toUpperCase());
            p.addProperty("itemNumId", str(g, "numId"));
            p.addProperty("title", str(g, "title"));
            p.addProperty("skuUrl", img("sku-" + skuId));
            p.addProperty("categoryId", str(g, "categoryId"));
            for (JsonElement c : s.seed.getAsJsonArray("categories")) {
                if (str(c.getAsJsonObject(), "id").equals(str(g, "categoryId"))) p.addProperty("categoryName", str(c.getAsJsonObject(), "name"));
            }
            p.addProperty("flavorId", skuId);
            p.addProperty("flavorName", str(sku, "spec"));
            p.addProperty("specification", str(sku, "spec"));
            p.addProperty("units", "件");
            p.addProperty("status", 1);
            products.add(p);
        }
        int[] streak = streak(r.userId);
        JsonObject out = new JsonObject();
        out.addProperty("matchThreeId", id);
        out.addProperty("maxRow", ROWS);
        out.addProperty("maxCol", COLS);
        out.addProperty("winCount", streak[0]);
        out.addProperty("maxWinCount", streak[1]);
        JsonArray elementList = new JsonArray();
        layers.forEach(elementList::add);
        out.add("elementList", elementList);
        out.add("matchThreeSettingVOList", products);
        out.add("smallGameTaskParamList", gameTasks(r.userId));
        int last = rankOf(r.userId, "sheep", week(LocalDate.now().minusWeeks(1)));
        if (last > 0) {
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", last);
            rank.addProperty("prize", String.valueOf(rankPrize(last)));
            out.add("puzzleRankPrizeDTO", rank);
        }
        return out;
    }

    /** Ends a round once: won when the taps, replayed, clear the board; the streak counts wins in a row. */
    private Object matchThreeEnd(Req r) {
        String id = r.str("matchThreeId");
        JsonObject game = s.matchThreeGames.get(id);
        if (game == null || !str(game, "userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "游戏不存在或已结束");
        s.matchThreeGames.remove(id);
        boolean win = replay(game.getAsJsonArray("tiles"), r.p.getAsJsonArray("elementList"));
        int[] streak = streak(r.userId);
        streak[0] = win ? streak[0] + 1 : 0;
        streak[1] = Math.max(streak[1], streak[0]);
        JsonObject rec = record("sheep", r.userId);
        rec.addProperty("win", win);
        rec.addProperty("score", streak[1]);
        rec.addProperty("extInfo", "{\"maxWinCount\":" + streak[1] + "}");
        JsonObject out = new JsonObject();
        out.addProperty("matchThreeId", id);
        out.addProperty("isLottery", false);
        out.addProperty("gamePrizeRecordId", "");
        out.addProperty("title", "");
        out.addProperty("picUrl", "");
        out.addProperty("count", String.valueOf(streak[0]));
        out.addProperty("gameTime", String.valueOf((System.currentTimeMillis() - game.get("start").getAsLong()) / 1000));
        out.addProperty("associationInfo", "");
        return out;
    }

    /**
     * The board's rules: a tile gone or covered (a higher tile on its cell) can't be taken, three of
     * a kind in the tray clear, a full tray loses, an empty board and tray wins.
     */
    private static boolean replay(JsonArray tiles, JsonArray taps) {
        Map<String, JsonObject> board = new LinkedHashMap<>();
        for (JsonElement e : tiles) board.put(str(e.getAsJsonObject(), "onlyId"), e.getAsJsonObject());
        List<String> tray = new ArrayList<>();
        for (JsonElement t : taps) {
            JsonObject tile = board.get(t.getAsString());
            if (tile == null || covered(tile, board.values())) return false;
            board.remove(t.getAsString());
            String kind = str(tile, "matchThreeSettingId");
            tray.add(kind);
            if (Collections.frequency(tray, kind) == 3) tray.removeAll(Collections.singleton(kind));
            if (tray.size() >= TRAY) return false;
        }
        return board.isEmpty() && tray.isEmpty();
    }

    private static boolean covered(JsonObject tile, Collection<JsonObject> board) {
        for (JsonObject o : board) {
            if (o.get("x").getAsInt() == tile.get("x").getAsInt() && o.get("y").getAsInt() == tile.get("y").getAsInt()
                    && o.get("z").getAsInt() > tile.get("z").getAsInt()) return true;
        }
        return false;
    }

    /** {wins in a row, best streak this week, week}; a new week starts the best at 0. */
    private int[] streak(String userId) {
        LocalDate today = LocalDate.now();
        int week = today.get(IsoFields.WEEK_BASED_YEAR) * 100 + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        int[] st = s.matchThreeStreaks.computeIfAbsent(userId, k -> new int[3]);
        if (st[2] != week) {
            st[1] = st[0];
            st[2] = week;
        }
        return st;
    }
}
