/*
 * Backend stand-in server: handlers of the mall's activity pages: the member day (its points exchange,
 * points-plus-money and time-limited goods, and the raffle wheel drawn from its prizes), normal
 * (festival / limited-time) activities (their share is ActivityRoutes'), and the flip-card raffle. Seed: data.json
 * "memberDay" (the days of the month), "memberDayShop", "normalActivities", "flipRaffle"; draws and
 * flips are kept here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class MallActivityRoutes extends Handlers {
    static final String SCORE_BUY = "INTEGRAL_AND_MONEY_PURCHASE";
    static final String TIME_LIMIT = "LIMITED_TIME_PURCHASE";
    /** member-day raffle draws: {userId, day, amount, time} */
    private final List<JsonObject> draws = new ArrayList<>();
    /** "userId|day" -> the cards flipped that day: card id -> the prize it showed */
    private final Map<String, Map<String, JsonObject>> flips = new HashMap<>();
    private static final int FLIP_CARDS = 9;
    /** New Year cards: userId -> card id -> cards held */
    private final Map<String, Map<String, Integer>> cardsHeld = new HashMap<>();
    /** "userId|day" -> cards drawn that day, and mall browses recorded that day */
    private final Map<String, Integer> cardDraws = new HashMap<>();
    private final Map<String, Integer> cardBrowses = new HashMap<>();
    /** userId -> when the user synthesized a set */
    private final Map<String, String> synthesized = new HashMap<>();

    MallActivityRoutes(Routes routes) {
        super(routes);
        auth("memberDay/getMemberDayDetail", this::memberDayDetail);
        auth("memberDay/draw", this::draw);
        auth("memberDay/drawRecord", this::drawRecord);
        auth("memberDay/getActivityDetail", this::activityDetail);
        // the chat's activity and package cards ask whether theirs runs: 1 not started, 2 running, 3 ended
        auth("memberDay/getActivityStatus", r -> status(normalActivity(r.str("activityId"))));
        auth("wxmp/activity/getPackageStatus", r -> {
            JsonObject p = StoreRoutes.pack(s, r.str("packageId"));
            if (p == null) throw new Fail(BAD_REQUEST, "活动不存在");
            JsonObject o = status(p);
            o.addProperty("activityPackageId", str(p, "activityPackageId"));
            return o;
        });
        auth("sm/groupFunction/flipPrizeIsEnable", r -> flipEnable());
        auth("sm/groupFunction/flipPrizeInfo", this::flipInfo);
        auth("sm/groupFunction/flipPrizeExtraction", this::flip);
        // New Year cards: the card page's detail, draw, synthesis, browse task and share
        auth("api/cardCollection/detail", this::cardDetail);
        auth("api/cardCollection/draw", this::cardDraw);
        auth("api/cardCollection/synthesize", this::cardSynthesize);
        auth("api/cardCollection/recordBrowse", this::cardBrowse);
        auth("api/cardCollection/getShareId", this::cardShareId);
        // Christmas month: the advent calendar's boxes
        auth("ChristmasMonth/getChristmasMonthWeb", this::christmasDetail);
    }

    private JsonObject shop() { return s.seed.getAsJsonObject("memberDayShop"); }

    /**
     * The day of a member-day id: "md01-2025-06-18" is that day (one of the seed's days of the month);
     * "md01" alone is today when today is a member day, else the next one.
     */
    LocalDate memberDate(String id) {
        JsonObject md = s.seed.getAsJsonObject("memberDay");
        String base = str(md, "memberDayId");
        if (!id.startsWith(base)) throw new Fail(BAD_REQUEST, "会员日不存在");
        if (id.length() > base.length()) {
            try {
                LocalDate d = LocalDate.parse(id.substring(base.length() + 1));
                if (isMemberDay(d)) return d;
            } catch (DateTimeParseException | IndexOutOfBoundsException ignored) {
                // falls through to the failure below
            }
            throw new Fail(BAD_REQUEST, "会员日不存在");
        }
        for (LocalDate d = LocalDate.now(); ; d = d.plusDays(1)) if (isMemberDay(d)) return d;
    }

    private boolean isMemberDay(LocalDate d) {
        for (JsonElement e : s.seed.getAsJsonObject("memberDay").getAsJsonArray("daysOfMonth")) if (e.getAsInt() == d.getDayOfMonth()) return true;
        return false;
    }

    /** 1 announced (before the day), 2 on the day, 3 over. */
    private static int status(LocalDate day) {
        int c = day.compareTo(LocalDate.now());
        return c > 0 ? 1 : c == 0 ? 2 : 3;
    }

    private JsonObject exchangeItem(String packageId) {
        for (JsonElement e : s.seed.getAsJsonArray("exchangeItems")) {
            if (str(e.getAsJsonObject(), "activityPackageId").equals(packageId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject coupon(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) if (str(e.getAsJsonObject(), "couponId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private String goodsName(String skuId) {
        return str(s.goodsOfSku.get(skuId), "title") + " " + str(s.skus.get(skuId), "spec");
    }

    private int drawsOf(String userId, LocalDate day) {
        int n = 0;
        for (JsonObject d : draws) if (str(d, "userId").equals(userId) && str(d, "day").equals(day.toString())) n++;
        return n;
    }

    private Object memberDayDetail(Req r) {
        LocalDate day = memberDate(r.str("memberDayId"));
        String start = day + " 00:00:00";
        String end = day + " 23:59:59";
        JsonObject shop = shop();
        Map<String, Integer> mine = s.exchanged.getOrDefault(r.userId, Collections.emptyMap());
        JsonArray goods = new JsonArray();
        JsonArray coupons = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("scoreExchange")) {
            JsonObject x = exchangeItem(e.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("activityId", str(x, "activitySkuId"));
            o.addProperty("activityPackageId", str(x, "activityPackageId"));
            o.addProperty("name", str(x, "name"));
            o.addProperty("picUrl", str(x, "picUrl"));
            o.addProperty("type", str(x, "type"));
            JsonObject c = x.has("couponId") ? coupon(str(x, "couponId")) : null;
            o.addProperty("couponDiscount", c == null ? 0 : Double.parseDouble(str(c, "discount")));
            o.addProperty("feeRule", c == null ? "" : "满" + str(c, "threshold") + "可用");
            o.addProperty("integral", x.get("integral").getAsInt());
            o.addProperty("totalPrice", "0.00");
            o.addProperty("count", x.get("stock").getAsInt() + mine.getOrDefault(str(x, "activitySkuId"), 0));
            o.addProperty("everyoneCount", x.get("everyoneCount").getAsInt());
            o.addProperty("exchangeCount", mine.getOrDefault(str(x, "activitySkuId"), 0));
            o.addProperty("startTime", start);
            o.addProperty("endTime", end);
            o.addProperty("memberDayType", "INTEGRAL_EXCHANGE");
            ("COUPON".equals(str(x, "type")) ? coupons : goods).add(o);
        }
        JsonArray scoreBuy = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("scoreBuy")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("skuId", str(b, "skuId"));
            o.addProperty("displayName", goodsName(str(b, "skuId")));
            o.addProperty("price", str(b, "price"));
            o.addProperty("quantityPerPurchase", b.get("quantityPerPurchase").getAsInt());
            o.addProperty("picUrl", img("goods-" + str(s.goodsOfSku.get(str(b, "skuId")), "id")));
            o.addProperty("points", b.get("points").getAsInt());
            o.addProperty("showDailyPrice", str(s.skus.get(str(b, "skuId")), "price"));
            o.addProperty("bindType", "ITEM");
            o.addProperty("memberDayType", SCORE_BUY);
            o.addProperty("activitySkuId", str(b, "activitySkuId"));
            scoreBuy.add(o);
        }
        JsonArray limited = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("timeLimited")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("skuId", str(b, "skuId"));
            o.addProperty("displayName", goodsName(str(b, "skuId")));
            o.addProperty("picUrl", img("goods-" + str(s.goodsOfSku.get(str(b, "skuId")), "id")));
            o.addProperty("price", str(b, "price"));
            o.addProperty("quantityPerPurchase", b.get("quantityPerPurchase").getAsInt());
            o.addProperty("totalQuantity", b.get("totalQuantity").getAsInt());
            o.addProperty("bindType", "ITEM");
            o.addProperty("memberDayType", TIME_LIMIT);
            o.addProperty("activitySkuId", str(b, "activitySkuId"));
            limited.add(o);
        }
        JsonObject lottery = shop.getAsJsonObject("lottery");
        JsonArray winners = new JsonArray();
        for (int i = draws.size() - 1; i >= 0 && winners.size() < 10; i--) {
            JsonObject d = draws.get(i);
            String name = str(s.user(str(d, "userId")), "userName");
            winners.add(name.charAt(0) + "** 抽中" + str(d, "amount") + "学分");
        }
        JsonObject o = new JsonObject();
        o.addProperty("memberDayId", r.str("memberDayId"));
        o.addProperty("memberDayDate", start);
        o.add("scoreGoodsAvatarBgList", goods);
        o.add("scoreDiscountCouponList", coupons);
        o.add("sourceScorePlusMoneyList", scoreBuy);
        o.addProperty("timeLimitedStartTime", start);
        o.add("timeLimitedPurchaseList", limited);
        o.addProperty("lotteryPicUrl", img("wheel-" + str(s.seed.getAsJsonObject("memberDay"), "memberDayId")));
        o.addProperty("lotteryScoreCost", lottery.get("cost").getAsInt());
        o.addProperty("lotteryTimesPerPerson", lottery.get("times").getAsInt());
        o.addProperty("remainingTimes", Math.max(0, lottery.get("times").getAsInt() - drawsOf(r.userId, day)));
        o.add("recentWinners", winners);
        o.addProperty("myIntegral", s.credits(r.userId));
        o.addProperty("status", status(day));
        return o;
    }

    /**
     * A spin of the wheel on the member day: the pay password when the user has one, the points a
     * draw costs and the draws left; one of the seed's prizes (equal sectors) is drawn, its points
     * credited, and the angle that stops the wheel on its sector answered.
     */
    private Object draw(Req r) {
        LocalDate day = memberDate(r.str("memberDayId"));
        JsonObject u = s.user(r.userId);
        String pwd = str(u, "payPassword");
        if (!pwd.isEmpty() && !pwd.equals(r.header("payPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
        int st = status(day);
        if (st == 1) throw new Fail(BAD_REQUEST, "活动还未开始");
        if (st == 3) throw new Fail(BAD_REQUEST, "活动已结束");
        JsonObject lottery = shop().getAsJsonObject("lottery");
        int cost = lottery.get("cost").getAsInt();
        int left = lottery.get("times").getAsInt() - drawsOf(r.userId, day);
        if (left <= 0) throw new Fail(BAD_REQUEST, "抽奖次数已用完");
        if (s.credits(r.userId) < cost) throw new Fail(BAD_REQUEST, "学分不足");
        JsonArray prizes = lottery.getAsJsonArray("prizes");
        int k = random.nextInt(prizes.size());
        int amount = prizes.get(k).getAsInt();
        s.addCredits(r.userId, amount - cost);
        JsonObject d = new JsonObject();
        d.addProperty("userId", r.userId);
        d.addProperty("day", day.toString());
        d.addProperty("amount", amount);
        d.addProperty("time", java.time.LocalDateTime.now().format(TIME));
        draws.add(d);
        float sector = 360f / prizes.size();
        JsonObject o = new JsonObject();
        o.addProperty("angle", 360f - (k * sector + sector / 2));
        o.addProperty("amount", String.valueOf(amount));
        o.addProperty("remainingTimes", left - 1);
        o.addProperty("myIntegral", s.credits(r.userId));
        return o;
    }

    private Object drawRecord(Req r) {
        LocalDate day = memberDate(r.str("memberDayId"));
        JsonArray out = new JsonArray();
        for (int i = draws.size() - 1; i >= 0; i--) {
            JsonObject d = draws.get(i);
            if (!str(d, "userId").equals(r.userId) || !str(d, "day").equals(day.toString())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("drawResult", "抽中" + str(d, "amount") + "学分");
            o.addProperty("integral", d.get("amount").getAsInt());
            o.addProperty("lotteryTime", str(d, "time"));
            out.add(o);
        }
        return out;
    }

    /** An activity's or a package's state by its start and end time now: 1 not started, 2 running, 3 ended. */
    private static JsonObject status(JsonObject a) {
        String now = LocalDateTime.now().format(TIME);
        JsonObject o = new JsonObject();
        o.addProperty("status", now.compareTo(str(a, "startTime")) < 0 ? 1 : now.compareTo(str(a, "endTime")) > 0 ? 3 : 2);
        return o;
    }

    private JsonObject normalActivity(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("normalActivities")) {
            if (str(e.getAsJsonObject(), "activityId").equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(BAD_REQUEST, "活动不存在");
    }

    private JsonArray activityGoods(JsonArray items, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject b = e.getAsJsonObject();
            String skuId = str(b, "skuId");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(b, "activitySkuId"));
            o.addProperty("skuId", skuId);
            o.addProperty("bindType", "ITEM");
            o.addProperty("displayName", str(s.goodsOfSku.get(skuId), "title"));
            o.addProperty("quantityPerPurchase", 1);
            o.addProperty("totalQuantity", b.get("totalQuantity").getAsInt());
            o.addProperty("price", str(b, "price"));
            o.addProperty("memberDayType", type);
            o.addProperty("code", str(b, "activitySkuId"));
            o.addProperty("specification", str(s.skus.get(skuId), "spec"));
            o.addProperty("picUrl", img("goods-" + str(s.goodsOfSku.get(skuId), "id")));
            o.addProperty("activitySkuId", str(b, "activitySkuId"));
            o.addProperty("storage", String.valueOf(s.skus.get(skuId).get("stock").getAsInt()));
            if (b.has("points")) o.addProperty("points", b.get("points").getAsInt());
            o.addProperty("showDailyPrice", str(s.skus.get(skuId), "price"));
            o.addProperty("limitQuantity", b.get("limitQuantity").getAsInt());
            o.addProperty("currentQuantity", 0);
            out.add(o);
        }
        return out;
    }

    private Object activityDetail(Req r) {
        JsonObject a = normalActivity(r.str("activityId"));
        JsonObject o = new JsonObject();
        o.addProperty("memberDayId", str(a, "activityId"));
        o.addProperty("title", str(a, "title"));
        o.addProperty("startTime", str(a, "startTime"));
        o.addProperty("endTime", str(a, "endTime"));
        o.addProperty("headImg", img("activity-head-" + str(a, "activityId")));
        o.addProperty("headImgRatio", 2.0);
        o.addProperty("bgColor", str(a, "bgColor"));
        o.add("activityAddMoneyList", activityGoods(a.getAsJsonArray("addMoney"), SCORE_BUY));
        o.add("activityDiscountList", activityGoods(a.getAsJsonArray("discount"), TIME_LIMIT));
        o.addProperty("status", running(a) ? 2 : 3);
        return o;
    }

    /** An activity shared to IM sessions: counted per user and activity. */
    private Object flipEnable() {
        JsonObject o = new JsonObject();
        o.addProperty("isEnable", s.seed.has("flipRaffle"));
        return o;
    }

    private Map<String, JsonObject> flipsToday(String userId) {
        return flips.computeIfAbsent(userId + "|" + LocalDate.now(), k -> new LinkedHashMap<>());
    }

    /** The prize a card showed, as the app reads it (FlipRaffleBindInfo). */
    private JsonObject bindInfo(JsonObject prize, String userId, String recordId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", recordId);
        o.addProperty("associationId", str(prize, "cardId"));
        o.addProperty("type", str(prize, "type"));
        o.addProperty("showUrl", img("flip-" + str(prize, "cardId")));
        o.addProperty("showName", str(prize, "text"));
        o.addProperty("num", prize.get("quantity").getAsInt());
        o.addProperty("showUrlRatio", 1.0f);
        o.addProperty("flipPrizeText", str(prize, "text"));
        o.addProperty("flipPrizeSendId", recordId);
        if ("PACKAGE_PRICE".equals(str(prize, "type"))) {
            JsonObject p = StoreRoutes.pack(s, str(prize, "activityPackageId"));
            o.add("packageSkuDetailVO", StoreRoutes.detail(s, p, "", "", str(s.seed.getAsJsonObject("flipRaffle"), "id"), "FLIP_PRIZE", recordId));
            o.addProperty("reminder", "购买资格当日有效");
            o.addProperty("isReceived", "1");
        }
        return o;
    }

    /** The day's face-down cards; the ones the user flipped show their prize. */
    private Object flipInfo(Req r) {
        JsonObject f = s.seed.getAsJsonObject("flipRaffle");
        Map<String, JsonObject> mine = flipsToday(r.userId);
        JsonArray cards = new JsonArray();
        for (int i = 1; i <= FLIP_CARDS; i++) {
            String id = "card-" + i;
            JsonObject won = mine.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("isFlipPrize", won != null);
            o.addProperty("isHitFlipPrize", won != null && !"THANKS".equals(str(won, "type")));
            o.addProperty("showUrl", img(won == null ? "flip-back" : "flip-" + str(won, "associationId")));
            o.addProperty("type", won == null ? null : str(won, "type"));
            o.add("associationInfoObject", won);
            o.addProperty("itemTitle", won == null ? "" : str(won, "flipPrizeText"));
            cards.add(o);
        }
        JsonArray users = new JsonArray();
        for (Map.Entry<String, Map<String, JsonObject>> e : flips.entrySet()) {
            for (JsonObject won : e.getValue().values()) {
                if ("THANKS".equals(str(won, "type"))) continue;
                users.add(str(s.user(e.getKey().split("\\|")[0]), "userName").charAt(0) + "** 翻中" + str(won, "flipPrizeText"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "id"));
        o.add("cardInfos", cards);
        o.add("flipPrizeUsers", users);
        o.addProperty("flipPrizeRule", str(f, "rule"));
        JsonArray rules = new JsonArray();
        rules.add(str(f, "rule"));
        o.add("flipPrizeRuleList", rules);
        o.addProperty("num", f.get("times").getAsInt());
        o.addProperty("userNum", mine.size());
        o.addProperty("isAddress", !s.addressesOf(r.userId).isEmpty());
        return o;
    }

    /**
     * Flips a card: the pay password when the user has one, an address, the day's flips and the points
     * a flip costs; one of the seed's prizes is drawn (points are credited at once, a package price is
     * the right to buy the package).
     */
    private Object flip(Req r) {
        JsonObject f = s.seed.getAsJsonObject("flipRaffle");
        String pwd = str(s.user(r.userId), "payPassword");
        if (!pwd.isEmpty() && !pwd.equals(r.header("payPassword"))) throw new Fail(BAD_REQUEST, "支付密码错误");
        if (!str(f, "id").equals(r.str("id"))) throw new Fail(BAD_REQUEST, "活动不存在");
        if (s.addressesOf(r.userId).isEmpty()) throw new Fail(BAD_REQUEST, "请先设置收货地址");
        Map<String, JsonObject> mine = flipsToday(r.userId);
        String card = r.str("cardId");
        if (!card.matches("card-[1-9]") || mine.containsKey(card)) throw new Fail(BAD_REQUEST, "该卡片已翻开");
        if (mine.size() >= f.get("times").getAsInt()) throw new Fail(BAD_REQUEST, "今日翻牌次数已用完");
        int cost = f.get("cost").getAsInt();
        if (s.credits(r.userId) < cost) throw new Fail(BAD_REQUEST, "学分不足");
        s.addCredits(r.userId, -cost);
        JsonArray prizes = f.getAsJsonArray("cards");
        JsonObject prize = prizes.get(random.nextInt(prizes.size())).getAsJsonObject();
        if ("INTEGRAL".equals(str(prize, "type"))) s.addCredits(r.userId, prize.get("quantity").getAsInt());
        JsonObject info = bindInfo(prize, r.userId, s.nextId("fp"));
        mine.put(card, info);
        JsonObject o = new JsonObject();
        o.addProperty("cardId", card);
        o.addProperty("type", str(prize, "type"));
        o.addProperty("quantity", prize.get("quantity").getAsInt());
        o.addProperty("isPrize", "THANKS".equals(str(prize, "type")) ? 0 : 1);
        o.addProperty("isAddress", false);
        o.add("associationInfoObject", info);
        return o;
    }

    // ---- New Year cards (seed "cardCollection"; its window is its CARD_COLLECTION row of "activities") ----

    private JsonObject cardActivity(String id) {
        JsonObject c = s.seed.getAsJsonObject("cardCollection");
        if (!str(c, "id").equals(id)) throw new Fail(BAD_REQUEST, "活动不存在");
        return c;
    }

    /** 1 not started, 2 drawing, 4 over (by its row of the seed's activities). */
    private String cardStatus(JsonObject c) {
        for (JsonElement e : s.seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "id").equals(str(c, "id"))) continue;
            String now = LocalDateTime.now().format(TIME);
            return str(a, "startTime").compareTo(now) > 0 ? "1" : str(a, "endTime").compareTo(now) < 0 ? "4" : "2";
        }
        return "1";
    }

    private Map<String, Integer> held(String userId) { return cardsHeld.computeIfAbsent(userId, k -> new HashMap<>()); }

    private String today(String userId) { return userId + "|" + LocalDate.now(); }

    /** A task's times done today: the day's sign-in, a browse of the mall, an order placed. */
    private int taskDone(JsonObject task, String userId) {
        switch (str(task, "taskType")) {
            case "DAILY_CHECK_IN":
            case "APP_CHECK_IN":
                return s.signIns.getOrDefault(userId, Collections.emptyList()).contains(LocalDate.now()) ? 1 : 0;
            case "BROWSE_MALL":
                return cardBrowses.getOrDefault(today(userId), 0);
            case "PLACE_ORDER":
                int n = 0;
                for (JsonObject o : s.ordersOf(userId)) if (str(o, "createTime").startsWith(LocalDate.now().toString())) n++;
                return n;
            default:
                return 0;
        }
    }

    /** The day's draws: the daily ones and those of the tasks done, less the cards drawn. */
    private int drawsLeft(JsonObject c, String userId) {
        int n = c.get("dailyDraws").getAsInt();
        for (JsonElement e : c.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            n += Math.min(taskDone(t, userId), t.get("maxCount").getAsInt()) * t.get("draws").getAsInt();
        }
        return Math.max(0, n - cardDraws.getOrDefault(today(userId), 0));
    }

    /** The basic cards the user lacks, each of which a joker held can stand for. */
    private int missing(JsonObject c, String userId) {
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("cards")) {
            JsonObject k = e.getAsJsonObject();
            if ("BASIC".equals(str(k, "cardType")) && held(userId).getOrDefault(str(k, "id"), 0) == 0) n++;
        }
        return n;
    }

    private String jokerId(JsonObject c) {
        for (JsonElement e : c.getAsJsonArray("cards")) if ("JOKER".equals(str(e.getAsJsonObject(), "cardType"))) return str(e.getAsJsonObject(), "id");
        return "";
    }

    /** 2 synthesized, 1 a set can be made (jokers standing for the cards missing), 0 not yet. */
    private String synthesisStatus(JsonObject c, String userId) {
        if (synthesized.containsKey(userId)) return "2";
        return missing(c, userId) <= held(userId).getOrDefault(jokerId(c), 0) ? "1" : "0";
    }

    private JsonObject cardItem(JsonObject k, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(k, "id"));
        o.addProperty("url", img("card-" + str(k, "id")));
        o.addProperty("fragranceId", str(k, "id"));
        o.addProperty("fragranceName", str(k, "fragranceName"));
        o.addProperty("fragranceDesc", str(k, "fragranceDesc"));
        o.addProperty("cardType", str(k, "cardType"));
        o.addProperty("displayName", str(k, "fragranceName"));
        o.addProperty("count", held(userId).getOrDefault(str(k, "id"), 0));
        return o;
    }

    private JsonArray cardList(JsonObject c, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("cards")) out.add(cardItem(e.getAsJsonObject(), userId));
        return out;
    }

    private Object cardDetail(Req r) {
        JsonObject c = cardActivity(r.str("id"));
        JsonArray tasks = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int max = t.get("maxCount").getAsInt();
            int done = Math.min(taskDone(t, r.userId), max);
            JsonObject o = new JsonObject();
            o.addProperty("taskType", str(t, "taskType"));
            o.addProperty("taskName", str(t, "taskName"));
            o.addProperty("taskDesc", str(t, "taskDesc"));
            o.addProperty("icon", img("task-" + str(t, "taskType")));
            o.addProperty("completed", done >= max);
            o.addProperty("completedCount", done);
            o.addProperty("maxCount", max);
            tasks.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("activityId", str(c, "id"));
        o.addProperty("activityName", str(c, "title"));
        o.addProperty("prizeTime", str(c, "prizeTime"));
        o.addProperty("prizeCredit", c.get("prizeCredit").getAsInt());
        o.addProperty("remainingDrawCount", drawsLeft(c, r.userId));
        o.addProperty("synthesisStatus", synthesisStatus(c, r.userId));
        o.addProperty("activityStatus", cardStatus(c));
        o.add("cardList", cardList(c, r.userId));
        o.add("tasks", tasks);
        o.addProperty("integratedCount", String.valueOf(c.get("synthesizedBefore").getAsInt() + synthesized.size()));
        o.addProperty("shareId", str(c, "id"));
        return o;
    }

    /**
     * Draws a card while the activity runs and draws are left: one of the basic cards the user lacks
     * or a joker while a set is incomplete, any basic card after.
     */
    private Object cardDraw(Req r) {
        JsonObject c = cardActivity(r.str("id"));
        String st = cardStatus(c);
        if ("1".equals(st)) throw new Fail(BAD_REQUEST, "活动未开始");
        if (!"2".equals(st)) throw new Fail(BAD_REQUEST, "活动已结束");
        if (drawsLeft(c, r.userId) <= 0) throw new Fail(BAD_REQUEST, "抽卡次数已用完");
        Map<String, Integer> mine = held(r.userId);
        boolean incomplete = "0".equals(synthesisStatus(c, r.userId));
        List<JsonObject> pool = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("cards")) {
            JsonObject k = e.getAsJsonObject();
            boolean basic = "BASIC".equals(str(k, "cardType"));
            if (incomplete ? (basic && mine.getOrDefault(str(k, "id"), 0) == 0) || "JOKER".equals(str(k, "cardType")) : basic) pool.add(k);
        }
        JsonObject k = pool.get(random.nextInt(pool.size()));
        mine.merge(str(k, "id"), 1, Integer::sum);
        cardDraws.merge(today(r.userId), 1, Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("activityId", str(c, "id"));
        o.add("drawnCards", cardItem(k, r.userId));
        o.addProperty("remainingDrawCount", drawsLeft(c, r.userId));
        o.addProperty("synthesisStatus", synthesisStatus(c, r.userId));
        return o;
    }

    /** One set: a card of each basic kind (a joker for each one missing) makes the synthesis card, once a user. */
    private Object cardSynthesize(Req r) {
        JsonObject c = cardActivity(r.str("id"));
        if (!"2".equals(cardStatus(c))) throw new Fail(BAD_REQUEST, "活动已结束");
        String st = synthesisStatus(c, r.userId);
        if ("2".equals(st)) throw new Fail(BAD_REQUEST, "已合成");
        if (!"1".equals(st)) throw new Fail(BAD_REQUEST, "还未集齐");
        Map<String, Integer> mine = held(r.userId);
        mine.merge(jokerId(c), -missing(c, r.userId), Integer::sum);
        for (JsonElement e : c.getAsJsonArray("cards")) {
            JsonObject k = e.getAsJsonObject();
            if ("BASIC".equals(str(k, "cardType")) && mine.getOrDefault(str(k, "id"), 0) > 0) mine.merge(str(k, "id"), -1, Integer::sum);
            if ("SYNTHESIS".equals(str(k, "cardType"))) mine.merge(str(k, "id"), 1, Integer::sum);
        }
        String now = LocalDateTime.now().format(TIME);
        synthesized.put(r.userId, now);
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        o.addProperty("synthesizeTime", now);
        o.addProperty("prizeTime", str(c, "prizeTime"));
        o.addProperty("synthesisStatus", "2");
        o.add("cardList", cardList(c, r.userId));
        return o;
    }

    /** The mall browsed for the browse task (the store page's countdown ended). */
    private Object cardBrowse(Req r) {
        JsonObject c = cardActivity(r.str("id"));
        if (!"2".equals(cardStatus(c))) throw new Fail(BAD_REQUEST, "活动已结束");
        cardBrowses.merge(today(r.userId), 1, Integer::sum);
        return true;
    }

    private Object cardShareId(Req r) {
        return str(cardActivity(r.str("id")), "id") + "-" + r.userId;
    }

    // ---- Christmas month (seed "christmasMonth"; getChristmasMonthId answers its CHRISTMAS_MONTH row of "activities") ----

    static final String CHRISTMAS = "CHRISTMAS_MONTH";
    private static final int CHRISTMAS_DAYS = 24;

    private static JsonObject christmas(State s, String id) {
        JsonObject c = s.seed.getAsJsonObject("christmasMonth");
        if (!str(c, "id").equals(id)) throw new Fail(BAD_REQUEST, "活动不存在");
        return c;
    }

    /** The calendar's 24 days around today: today is box (day of month - 1) % 24 + 1. */
    private static LocalDate christmasDay(int box) {
        LocalDate today = LocalDate.now();
        return today.plusDays(box - ((today.getDayOfMonth() - 1) % CHRISTMAS_DAYS + 1));
    }

    /** Box k's reward: the seed's rewards in turn. */
    private static JsonObject christmasReward(JsonObject c, int box) {
        JsonArray rewards = c.getAsJsonArray("rewards");
        return rewards.get((box - 1) % rewards.size()).getAsJsonObject();
    }

    /** Today's box as an associated-activity purchase names it: {skuId, price, integral, stock}. */
    static JsonObject christmasToday(State s, String id) {
        JsonObject c = christmas(s, id);
        JsonObject w = christmasReward(c, (LocalDate.now().getDayOfMonth() - 1) % CHRISTMAS_DAYS + 1);
        JsonObject o = new JsonObject();
        o.addProperty("skuId", str(w, "skuId"));
        o.addProperty("price", str(w, "price"));
        o.addProperty("integral", "0");
        o.addProperty("stock", s.skus.get(str(w, "skuId")).get("stock").getAsInt());
        return o;
    }

    private static long dayStamp(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    /** The user's order of a box (not cancelled), or null. */
    private JsonObject christmasOrder(String userId, String activitySkuId) {
        for (JsonObject o : s.ordersOf(userId)) {
            if ("CANCELED".equals(str(o, "status"))) continue;
            for (JsonElement l : o.getAsJsonArray("lines")) if (str(l.getAsJsonObject(), "associated").equals(activitySkuId)) return o;
        }
        return null;
    }

    /**
     * The boxes: past and today's open (today's to buy, or free when it costs nothing; a past one not
     * bought is missed), an ordered one shows its order (to pay, or had).
     */
    private Object christmasDetail(Req r) {
        JsonObject c = christmas(s, r.str("activityId"));
        LocalDate today = LocalDate.now();
        JsonArray days = new JsonArray();
        for (int k = 1; k <= CHRISTMAS_DAYS; k++) {
            LocalDate d = christmasDay(k);
            JsonObject w = christmasReward(c, k);
            String activitySkuId = str(c, "id") + "-" + k;
            JsonObject order = christmasOrder(r.userId, activitySkuId);
            JsonObject o = new JsonObject();
            o.addProperty("activitySkuId", activitySkuId);
            o.addProperty("associatedActivityRecordId", "");
            o.addProperty("associatedActivityType", CHRISTMAS);
            o.addProperty("startTime", d + " 00:00:00");
            o.addProperty("startTimeStamp", dayStamp(d));
            o.addProperty("skuId", str(w, "skuId"));
            o.addProperty("bindType", "ITEM");
            o.addProperty("showName", str(w, "showName"));
            o.addProperty("showImg", img("goods-" + str(s.goodsOfSku.get(str(w, "skuId")), "id")));
            o.addProperty("price", str(w, "price"));
            o.addProperty("skuCount", "1");
            o.addProperty("type", "ITEM");
            String button = d.isAfter(today) ? "NO_BUTTON"
                    : order != null ? ("UNPAYED".equals(str(order, "status")) ? "WAIT_PAY" : "HAVE_ORDER")
                    : d.isBefore(today) ? "HAVE_NOT"
                    : new java.math.BigDecimal(str(w, "price")).signum() == 0 ? "FREE_RECEIVE" : "BUY_NOW";
            o.addProperty("buttonType", button);
            o.addProperty("isUnboxing", !d.isAfter(today));
            o.addProperty("batchOrderNum", order == null ? null : str(order, "orderNum"));
            days.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("associatedActivityId", str(c, "id"));
        o.addProperty("currentDate", today + " 00:00:00");
        o.addProperty("currentDateTimestamp", dayStamp(today));
        o.add("christmasMonthWebSubVOList", days);
        return o;
    }

    /**
     * The member-day or activity offer of activitySkuId (points-plus-money, time-limited, an activity's
     * add-money or discount goods): {skuId, price, points, count}; null when there is none.
     */
    static JsonObject offer(State s, String activitySkuId) {
        List<JsonElement> all = new ArrayList<>();
        s.seed.getAsJsonObject("memberDayShop").getAsJsonArray("scoreBuy").forEach(all::add);
        s.seed.getAsJsonObject("memberDayShop").getAsJsonArray("timeLimited").forEach(all::add);
        for (JsonElement a : s.seed.getAsJsonArray("normalActivities")) {
            a.getAsJsonObject().getAsJsonArray("addMoney").forEach(all::add);
            a.getAsJsonObject().getAsJsonArray("discount").forEach(all::add);
        }
        for (JsonElement e : all) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "activitySkuId").equals(activitySkuId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("skuId", str(b, "skuId"));
            o.addProperty("price", str(b, "price"));
            o.addProperty("points", b.has("points") ? b.get("points").getAsInt() : 0);
            o.addProperty("count", b.has("quantityPerPurchase") ? b.get("quantityPerPurchase").getAsInt() : 1);
            return o;
        }
        return null;
    }
}
