/*
 * Backend stand-in server: handlers of the mini games: match-three (a round on a board of the goods'
 * SKUs; its end replays the taps under the board's rules and keeps the user's winning streak).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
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

    GameRoutes(Routes routes) {
        super(routes);
        auth("sm/userFunction/matchThreeStart", this::matchThreeStart);
        auth("sm/userFunction/matchThreeEnd", this::matchThreeEnd);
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
