/*
 * Backend stand-in server: the older screens' B2C paths (the club's member codes and QR codes, the
 * platform notices, the coupon list by status), from the seed's "clubCodes" and "notices" and the
 * coupons the user holds.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.List;
import stubs.server.StubServer.Page;
import stubs.server.StubServer.Req;

final class LegacyRoutes extends Handlers {
    LegacyRoutes(Routes routes) {
        super(routes);
        auth("app/purchase/club/codesAll", this::clubCodes);
        auth("app/club/active/code", r -> img("club-" + r.str("type") + "-" + r.userId));
        auth("app/club/qrcode", r -> Page.picture("club-qrcode-" + r.userId));
        open("app/cms/notice/list", r -> s.seed.getAsJsonArray("notices"));
        auth("api/coupon/getCouponById", this::couponsByStatus);
    }

    /** The user's member codes: the purchased ones (BUY) and the invitation code (INVITE). */
    private Object clubCodes(Req r) {
        JsonObject out = new JsonObject();
        JsonObject codes = s.seed.getAsJsonObject("clubCodes");
        out.add("BUY", codes.has(r.userId) ? codes.getAsJsonArray(r.userId) : new JsonArray());
        JsonArray invite = new JsonArray();
        String own = str(s.user(r.userId), "invitationCode");
        if (!own.isEmpty()) invite.add(own);
        out.add("INVITE", invite);
        return out;
    }

    /** The coupons the user holds with status 1 unused, 2 used, 3 expired. */
    private Object couponsByStatus(Req r) {
        int status = r.integer("status", 1);
        JsonArray out = new JsonArray();
        List<JsonObject> held = s.coupons.getOrDefault(r.userId, Collections.emptyList());
        for (JsonObject c : held) {
            boolean used = c.has("isUsed") && c.get("isUsed").getAsBoolean();
            boolean overdue = c.has("isOverdue") && c.get("isOverdue").getAsInt() == 1;
            int st = used ? 2 : overdue ? 3 : 1;
            if (st != status) continue;
            JsonObject o = new JsonObject();
            JsonElement names = c.get("descriptions");
            o.addProperty("name", names != null && names.isJsonArray() && names.getAsJsonArray().size() > 0
                    ? names.getAsJsonArray().get(0).getAsString() : "");
            o.addProperty("feeRule", str(c, "feeRule"));
            o.addProperty("timeString", str(c, "useBeginTime").substring(0, 10) + "至" + str(c, "useEndTime").substring(0, 10));
            o.addProperty("status", st);
            o.addProperty("couponDiscount", str(c, "couponDiscount"));
            out.add(o);
        }
        return out;
    }
}
