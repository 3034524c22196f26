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

    MallActivityRoutes(Routes routes) {
        super(routes);
        auth("memberDay/getMemberDayDetail", this::memberDayDetail);
        auth("memberDay/draw", this::draw);
        auth("memberDay/drawRecord", this::drawRecord);
        auth("memberDay/getActivityDetail", this::activityDetail);
        auth("sm/groupFunction/flipPrizeIsEnable", r -> flipEnable());
        auth("sm/groupFunction/flipPrizeInfo", this::flipInfo);
        auth("sm/groupFunction/flipPrizeExtraction", this::flip);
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
