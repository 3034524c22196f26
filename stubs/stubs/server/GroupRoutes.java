/*
 * Backend stand-in server: handlers of the IM groups (group types, group square, group detail,
 * joining, my groups); the rest of the IM feature's calls are in ImRoutes and ChatRoutes, registered from here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class GroupRoutes extends Handlers {
    GroupRoutes(Routes routes) {
        super(routes);
        open("sm/group/getRecommendType", r -> groupTypes());
        auth("sm/group/getGroupSquareList", this::groupSquare);
        auth("sm/group/getImGroupDetail", this::groupDetail);
        auth("sm/group/applyJoinGroup", this::joinGroups);
        auth("sm/group/getMyGroupList", this::myGroups);
        new ChatRoutes(routes, new ImRoutes(routes));
    }

    private Object groupTypes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("groupTypes")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("createTime", "2024-01-01 00:00:00");
            o.addProperty("updateTime", "2024-01-01 00:00:00");
            out.add(o);
        }
        return out;
    }

    private Object groupSquare(Req r) {
        int type = r.integer("recommendType", 0);
        JsonArray all = new JsonArray();
        for (JsonObject g : s.groups.values()) {
            if (type != 0 && g.get("recommendType").getAsInt() != type) continue;
            String id = str(g, "groupId");
            int audit = auditStatus(r.userId, id);
            JsonObject o = new JsonObject();
            o.addProperty("groupId", id);
            o.addProperty("groupName", str(g, "name"));
            o.addProperty("groupIntro", str(g, "intro"));
            o.addProperty("groupIcon", img("group-" + id));
            o.add("labels", g.get("labels"));
            o.addProperty("recommendType", g.get("recommendType").getAsInt());
            o.addProperty("applyStatus", audit == 4 ? "1" : audit == 2 ? "0" : "-1");
            o.addProperty("openStatus", g.get("openStatus").getAsInt());
            o.addProperty("joinStatus", audit == 4 ? "1" : "0");
            o.addProperty("auditStatus", audit);
            o.addProperty("auditStatusDesc", audit == 4 ? "已加入" : audit == 2 ? "审核中" : "未申请");
            o.addProperty("peopleType", str(g, "peopleType"));
            o.add("questionUrl", null);
            all.add(o);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    private Object groupDetail(Req r) {
        JsonObject g = s.groups.get(r.str("groupId"));
        if (g == null) throw new Fail(BAD_REQUEST, "群聊不存在");
        String id = str(g, "groupId");
        JsonObject o = new JsonObject();
        o.addProperty("groupName", str(g, "name"));
        o.addProperty("iconUrl", img("group-" + id));
        o.addProperty("announcement", "欢迎加入" + str(g, "name"));
        o.addProperty("announcementParse", "0");
        o.addProperty("groupIntro", str(g, "intro"));
        o.addProperty("invitationCode", "G" + id);
        o.addProperty("groupMark", "1");
        o.addProperty("auditStatus", auditStatus(r.userId, id));
        o.addProperty("invitationQrCodeUrl", img("qr-" + id));
        o.addProperty("openStatus", g.get("openStatus").getAsInt());
        return o;
    }

    /** groupIds (comma separated) or groupId: open groups are joined, others get an application. */
    private Object joinGroups(Req r) {
        String ids = r.str("groupIds").isEmpty() ? r.str("groupId") : r.str("groupIds");
        for (String id : ids.split(",")) {
            if (id.isBlank()) continue;
            JsonObject g = s.groups.get(id.trim());
            if (g == null) throw new Fail(BAD_REQUEST, "群聊不存在: " + id);
            if (g.get("openStatus").getAsInt() == 1) s.joinGroup(r.userId, id.trim());
            else s.applications.computeIfAbsent(r.userId, k -> new HashSet<>()).add(id.trim());
        }
        return true;
    }

    /** The user's groups (whose names hold searchName), one page: {records: [{groupId, groupName, groupIcon, groupType normal|super}], total}. */
    private Object myGroups(Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement id : s.user(r.userId).getAsJsonArray("groups")) {
            JsonObject g = s.groups.get(id.getAsString());
            if (!str(g, "name").contains(r.str("searchName").trim())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("groupId", id.getAsString());
            o.addProperty("groupName", str(g, "name"));
            o.addProperty("groupIcon", img("group-" + id.getAsString()));
            o.addProperty("groupType", "SUPERTEAM".equals(str(g, "peopleType")) ? "super" : "normal");
            all.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("records", page(all, r.integer("currentPage", 1), r.integer("pageSize", 20)));
        out.addProperty("total", all.size());
        r.total = all.size();
        return out;
    }
}
