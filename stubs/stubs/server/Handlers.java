/*
 * Backend stand-in server: the base of the handler groups (AccountRoutes, MallRoutes, GroupRoutes):
 * the state, route registration, and helpers they share.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

abstract class Handlers {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String BAD_REQUEST = "100400";
    private static final String IMG_HOST = "https://www.site-b.example/img/";

    final State s;
    final SecureRandom random = new SecureRandom();
    final Routes routes;

    Handlers(Routes routes) {
        this.routes = routes;
        this.s = routes.state;
    }

    void open(String path, Routes.Handler h) { routes.add(path, h, false); }

    void auth(String path, Routes.Handler h) { routes.add(path, h, true); }

    /** A picture served by the stand-in (a plain one-colour PNG). */
    static String img(String name) { return IMG_HOST + name + ".png"; }

    static boolean running(JsonObject a) {
        String now = LocalDateTime.now().format(TIME);
        return str(a, "startTime").compareTo(now) <= 0 && str(a, "endTime").compareTo(now) >= 0;
    }

    List<JsonObject> activities(String location) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "location").equals(location) && running(a)) out.add(a);
        }
        out.sort(Comparator.comparingInt(a -> a.get("sequence").getAsInt()));
        return out;
    }

    static JsonObject banner(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "picUrl", "title", "startTime", "endTime", "ejectParam", "ejectTypeEnum", "peopleType"}) {
            o.addProperty(k, str(a, k));
        }
        return o;
    }

    int auditStatus(String userId, String groupId) {
        if (s.inGroup(userId, groupId)) return 4;
        return s.applications.getOrDefault(userId, Collections.emptySet()).contains(groupId) ? 2 : -1;
    }

    /** A list of the seed's content of a goods or brand (seed [kind] by id, e.g. goodsContent.i001.modules), a copy; empty when none. */
    JsonArray content(String kind, String id, String list) {
        JsonObject all = s.seed.getAsJsonObject(kind);
        JsonObject c = all != null && all.has(id) ? all.getAsJsonObject(id) : null;
        return c != null && c.has(list) ? c.getAsJsonArray(list).deepCopy() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }
}
