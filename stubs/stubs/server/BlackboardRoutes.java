/*
 * Backend stand-in server: handlers of the blackboard (黑板报): themes, the posts of the college
 * feed, a theme, a group and one's own (with their review status), a post's detail with its
 * comments, likes, votes and PK sides, reports and blocks of authors, publishing and re-editing,
 * deleting, sharing into IM sessions, and the rewards of an approved post. Posts and themes are
 * seeded from data.json ("blackboards", "blackboardThemes").
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class BlackboardRoutes extends Handlers {
    private static final String PASSED = "PUBLISH_SUCCESS";
    private static final String IN_REVIEW = "NOT_AUDIT";

    BlackboardRoutes(Routes routes) {
        super(routes);
        for (JsonElement e : s.seed.getAsJsonArray("blackboards")) {
            JsonObject post = e.getAsJsonObject().deepCopy();
            s.blackboards.add(post);
            for (JsonElement w : post.getAsJsonArray("rewards")) {
                JsonObject reward = w.getAsJsonObject();
                if (str(reward, "gamePrizeRecordId").isEmpty()) continue;
                // a prize the post won (when the stand-in starts): claimed through an order within 7 days (sm/userFunction/getPuzzleGiftReceived)
                JsonObject rec = new JsonObject();
                rec.addProperty("game", "blackboard");
                rec.addProperty("userId", str(post, "userId"));
                rec.addProperty("endTime", LocalDateTime.now().format(TIME));
                rec.addProperty("gamePrizeRecordId", str(reward, "gamePrizeRecordId"));
                rec.addProperty("received", 0);
                s.gameRecords.add(rec);
            }
        }
        open("api/blackboardReport/getTheme", this::theme);
        open("api/blackboardReport/getThemeList", this::themes);
        auth("api/blackboardReport/getBlackboardList", this::list);
        auth("api/blackboardReport/getBlackboardDetail", this::detail);
        auth("api/blackboardReport/updateUserLike", this::like);
        auth("api/blackboardReport/updateUserCommentLike", this::likeComment);
        auth("api/blackboardReport/createComment", this::comment);
        auth("api/blackboardReport/voteSend", this::vote);
        auth("sm/relationship/accusationUser", this::accuse);
        auth("api/blackboardReport/user/createBlackboardReport", this::publish);
        auth("api/blackboardReport/user/deleteBlackboardReport", this::delete);
        auth("api/blackboardReport/share", this::share);
    }

    // ---------------------------------------------------------------- themes

    private JsonObject themeOf(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("blackboardThemes")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The theme asked for, or (empty themeId) the one running now; none gives an empty bean. */
    private Object theme(Req r) {
        String id = r.str("themeId");
        JsonObject found = null;
        for (JsonElement e : s.seed.getAsJsonArray("blackboardThemes")) {
            JsonObject t = e.getAsJsonObject();
            if (id.isEmpty() ? running(t) : str(t, "id").equals(id)) found = t;
        }
        if (found == null) {
            if (!id.isEmpty()) throw new Fail(BAD_REQUEST, "主题不存在");
            return new JsonObject();
        }
        return themeBean(found);
    }

    /** A theme with its counts: the approved posts in it and their authors. */
    private JsonObject themeBean(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "picUrl", "title", "description"}) o.addProperty(k, str(t, k));
        o.addProperty("successIntegral", t.get("successIntegral").getAsInt());
        o.addProperty("relatedItemIntegral", t.get("relatedItemIntegral").getAsInt());
        o.addProperty("isActivityReward", 1);
        o.addProperty("onStatus", running(t) ? 1 : 0);
        o.addProperty("effectiveStatus", running(t) ? 1 : 0);
        Set<String> authors = new HashSet<>();
        int count = 0;
        for (JsonObject p : s.blackboards) {
            if (!str(p, "themeId").equals(str(t, "id")) || !PASSED.equals(str(p, "approvalStatus"))) continue;
            count++;
            authors.add(str(p, "userId"));
        }
        o.addProperty("participantCount", authors.size());
        o.addProperty("contentCount", count);
        o.add("strategyId", null);
        o.addProperty("videoSizeLimit", 50);
        o.addProperty("videoTimeLimit", 60);
        o.addProperty("imageSizeLimit", 20);
        return o;
    }

    /** The themes still valid (not ended), newest first, paged. */
    private Object themes(Req r) {
        JsonArray all = new JsonArray();
        JsonArray seed = s.seed.getAsJsonArray("blackboardThemes");
        for (int i = seed.size() - 1; i >= 0; i--) {
            JsonObject t = seed.get(i).getAsJsonObject();
            if (str(t, "endTime").compareTo(LocalDateTime.now().format(TIME)) >= 0) all.add(themeBean(t));
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    // ---------------------------------------------------------------- lists

    private JsonObject post(String id) {
        for (JsonObject p : s.blackboards) if (str(p, "id").equals(id)) return p;
        throw new Fail(BAD_REQUEST, "黑板报不存在或已删除");
    }

    /** A post the user can see: approved, or the user's own; not by an author the user blocked. */
    private boolean visible(JsonObject p, String userId) {
        if (s.blocked.getOrDefault(userId, new HashSet<>()).contains(str(p, "userId"))) return false;
        return PASSED.equals(str(p, "approvalStatus")) || str(p, "userId").equals(userId);
    }

    /**
     * The posts of an entrance: MY_ENTRANCE the user's own (by approvalStatus, "" all), a theme's
     * (orderBy createTime or likeCount), a group's, the ids of a chat's cards, else the college
     * feed; newest first, paged.
     */
    private Object list(Req r) {
        String entrance = r.str("entrance");
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (r.p.has("blackboardReportIds") && r.p.get("blackboardReportIds").isJsonArray()) {
            for (JsonElement e : r.p.getAsJsonArray("blackboardReportIds")) ids.add(e.getAsString());
        }
        for (JsonObject p : s.blackboards) {
            if ("MY_ENTRANCE".equals(entrance)) {
                if (!str(p, "userId").equals(r.userId)) continue;
                if (!r.str("approvalStatus").isEmpty() && !r.str("approvalStatus").equals(str(p, "approvalStatus"))) continue;
            } else {
                if (!visible(p, r.userId)) continue;
                // one's own posts in review or refused show in their theme, not in the feed or a group's list
                if (!PASSED.equals(str(p, "approvalStatus")) && !"THEME_ENTRANCE".equals(entrance)) continue;
                if ("THEME_ENTRANCE".equals(entrance) && !str(p, "themeId").equals(r.str("themeId"))) continue;
                if (!r.str("groupId").isEmpty() && !p.getAsJsonArray("groups").contains(new JsonPrimitive(r.str("groupId")))) continue;
                if (!r.str("blackboardReportIds").isEmpty() && !ids.contains(str(p, "id"))) continue;
            }
            out.add(p);
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed();
        out.sort("likeCount".equals(r.str("orderBy"))
                ? Comparator.comparingInt((JsonObject p) -> -p.getAsJsonArray("likes").size()).thenComparing(newest) : newest);
        JsonArray all = new JsonArray();
        for (JsonObject p : out) all.add(item(p, r.userId));
        r.total = all.size();
        if (!r.p.has("currentPage")) return all;
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }

    /** A post in a list (BlackBoardItem, and BlackBoardMineResp for one's own). */
    private JsonObject item(JsonObject p, String userId) {
        JsonObject t = themeOf(str(p, "themeId"));
        JsonObject o = new JsonObject();
        o.addProperty("blackboardReportId", str(p, "id"));
        o.addProperty("commentCount", p.getAsJsonArray("comments").size());
        o.addProperty("createTime", str(p, "createTime"));
        o.addProperty("mediaType", str(p, "mediaType"));
        o.addProperty("picUrl", cover(p));
        o.addProperty("title", str(p, "title"));
        o.addProperty("whRation", ratio(p));
        o.addProperty("isReward", p.getAsJsonArray("rewards").size() > 0 ? 1 : 0);
        o.addProperty("isSubject", "0");
        o.addProperty("themeId", str(p, "themeId"));
        o.addProperty("themeTitle", t == null ? "" : str(t, "title"));
        o.addProperty("iconUrl", author(p)[1]);
        o.addProperty("likeCount", p.getAsJsonArray("likes").size());
        o.addProperty("interactionType", str(p, "interactionType").isEmpty() ? "NONE" : str(p, "interactionType"));
        o.addProperty("type", str(p, "type"));
        o.addProperty("userLikeStatus", liked(p.getAsJsonArray("likes"), userId) ? "LIKED" : "UN_LIKE");
        o.addProperty("approvalStatus", str(p, "approvalStatus"));
        return o;
    }

    private static String cover(JsonObject p) {
        JsonArray pics = p.getAsJsonArray("pics");
        return pics.size() == 0 ? str(p, "videoCover") : str(pics.get(0).getAsJsonObject(), "url");
    }

    private static String ratio(JsonObject p) {
        JsonArray pics = p.getAsJsonArray("pics");
        JsonObject m = pics.size() == 0 ? p : pics.get(0).getAsJsonObject();
        String w = str(m, pics.size() == 0 ? "videoWidth" : "width");
        String h = str(m, pics.size() == 0 ? "videoHeight" : "height");
        try {
            return String.valueOf(Double.parseDouble(w) / Double.parseDouble(h));
        } catch (RuntimeException e) {
            return "1";
        }
    }

    /** {nick, avatar} of the post's author: the user, or the platform for an official post. */
    private String[] author(JsonObject p) {
        JsonObject u = s.user(str(p, "userId"));
        if (u == null) return new String[]{"官方", img("official")};
        return new String[]{str(u, "shopName").isEmpty() ? str(u, "userName") : str(u, "shopName"), img("avatar-" + str(u, "userId"))};
    }

    private static boolean liked(JsonArray likes, String userId) { return likes.contains(new JsonPrimitive(userId)); }

    // ---------------------------------------------------------------- detail

    /** A post with its media, goods, vote or PK options (the user's choice, counts, shares), rewards and a page of comments. */
    private Object detail(Req r) {
        JsonObject p = post(r.str("blackboardReportId"));
        if (!visible(p, r.userId)) throw new Fail(BAD_REQUEST, "黑板报不存在或已删除");
        JsonObject t = themeOf(str(p, "themeId"));
        JsonObject o = new JsonObject();
        o.addProperty("blackboardReportId", str(p, "id"));
        o.addProperty("createTime", str(p, "createTime"));
        o.addProperty("mediaType", str(p, "mediaType"));
        o.addProperty("picUrl", cover(p));
        o.addProperty("title", str(p, "title"));
        o.addProperty("content", str(p, "content"));
        o.addProperty("ipAddress", str(p, "ipAddress"));
        JsonArray urls = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("pics")) urls.add(str(e.getAsJsonObject(), "url"));
        o.add("picUrls", urls);
        o.add("picInfoParams", p.getAsJsonArray("pics"));
        o.addProperty("videoUrl", str(p, "videoUrl"));
        o.addProperty("videoWidth", str(p, "videoWidth"));
        o.addProperty("videoHeight", str(p, "videoHeight"));
        o.addProperty("userLikeCount", p.getAsJsonArray("likes").size());
        o.addProperty("userLikeStatus", liked(p.getAsJsonArray("likes"), r.userId) ? "LIKED" : "UN_LIKE");
        o.addProperty("type", str(p, "type"));
        o.addProperty("themeId", str(p, "themeId"));
        o.addProperty("themeTitle", t == null ? "" : str(t, "title"));
        o.addProperty("themeEffectiveStatus", t != null && running(t) ? 1 : 0);
        o.addProperty("themeOnStatus", t != null && running(t) ? 1 : 0);
        JsonArray goods = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("items")) {
            for (JsonObject g : s.goods.values()) {
                if (!str(g, "numId").equals(e.getAsString())) continue;
                java.math.BigDecimal min = null;
                java.math.BigDecimal max = null;
                int stock = 0;
                for (JsonElement k : g.getAsJsonArray("skus")) {
                    java.math.BigDecimal price = new java.math.BigDecimal(str(k.getAsJsonObject(), "price"));
                    min = min == null || price.compareTo(min) < 0 ? price : min;
                    max = max == null || price.compareTo(max) > 0 ? price : max;
                    stock += k.getAsJsonObject().get("stock").getAsInt();
                }
                JsonObject h = new JsonObject();
                h.addProperty("id", str(g, "id"));
                h.addProperty("numId", str(g, "numId"));
                h.addProperty("title", str(g, "title"));
                h.addProperty("picUrl", img("goods-" + str(g, "id")));
                h.addProperty("mainPicUrl", img("goods-" + str(g, "id")));
                h.addProperty("statusEnum", stock > 0 ? "ON_SALE" : "SOLD_OUT");
                h.addProperty("totalSalesCount", g.get("sales").getAsInt());
                h.addProperty("minPrice", money(min));
                h.addProperty("maxPrice", money(max));
                h.addProperty("itemNumId", str(g, "numId"));
                goods.add(h);
            }
        }
        o.add("itemList", goods);
        o.addProperty("interactionType", str(p, "interactionType").isEmpty() ? "NONE" : str(p, "interactionType"));
        o.add("interactionOptions", options(p, r.userId));
        o.addProperty("joinCount", p.getAsJsonObject("votes").size());
        o.addProperty("userId", str(p, "userId"));
        o.addProperty("imNick", author(p)[0]);
        o.addProperty("iconUrl", author(p)[1]);
        o.addProperty("isSelf", str(p, "userId").equals(r.userId));
        o.addProperty("approvalStatus", str(p, "approvalStatus"));
        o.addProperty("approveComment", str(p, "approveComment"));
        o.addProperty("isReward", p.getAsJsonArray("rewards").size() > 0 ? 1 : 0);
        JsonArray rewards = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            JsonObject rec = prizeRecord(str(w, "gamePrizeRecordId"));
            // 1 waiting to be claimed, 2 claimed (credits and coupons are given on approval)
            w.addProperty("isReceived", rec == null ? 2 : rec.has("orderNum") ? 2 : 1);
            w.addProperty("gameType", "blackboard");
            rewards.add(w);
        }
        o.add("rewardDescVOS", rewards);
        // comments: newest first, a page after lastCommentId
        JsonArray comments = p.getAsJsonArray("comments");
        JsonArray page = new JsonArray();
        boolean take = r.str("lastCommentId").isEmpty();
        int size = r.integer("pageSize", 10);
        boolean more = false;
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (!take) {
                take = str(c, "commentId").equals(r.str("lastCommentId"));
                continue;
            }
            if (page.size() == size) {
                more = true;
                break;
            }
            page.add(comment(p, c, r.userId));
        }
        o.add("commentList", page);
        o.addProperty("commentCount", comments.size());
        o.addProperty("haveNextPage", more ? "Y" : "N");
        o.addProperty("lastCommentId", page.size() == 0 ? "" : str(page.get(page.size() - 1).getAsJsonObject(), "commentId"));
        return o;
    }

    private JsonObject prizeRecord(String id) {
        if (id.isEmpty()) return null;
        for (JsonObject rec : s.gameRecords) if (id.equals(str(rec, "gamePrizeRecordId"))) return rec;
        return null;
    }

    /** The vote / PK options with the user's choice, each one's votes and its share in percent. */
    private JsonArray options(JsonObject p, String userId) {
        JsonObject votes = p.getAsJsonObject("votes");
        JsonArray mine = votes.has(userId) ? votes.getAsJsonArray(userId) : new JsonArray();
        int total = 0;
        for (String voter : votes.keySet()) total += votes.getAsJsonArray(voter).size();
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            int n = 0;
            for (String voter : votes.keySet()) if (votes.getAsJsonArray(voter).contains(opt.get("id"))) n++;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(opt, "id"));
            o.addProperty("content", str(opt, "content"));
            o.addProperty("urls", str(opt, "urls"));
            o.addProperty("isSelect", mine.contains(opt.get("id")));
            o.addProperty("num", n);
            o.addProperty("proportion", total == 0 ? 0 : Math.round(n * 100f / total));
            out.add(o);
        }
        return out;
    }

    private JsonObject comment(JsonObject p, JsonObject c, String userId) {
        JsonObject u = s.user(str(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("commentId", str(c, "commentId"));
        o.addProperty("blackboardReportId", str(p, "id"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("userId", str(c, "userId"));
        o.addProperty("shopName", str(u, "shopName").isEmpty() ? str(u, "userName") : str(u, "shopName"));
        o.addProperty("picUrl", img("avatar-" + str(c, "userId")));
        o.addProperty("createTime", str(c, "createTime"));
        o.addProperty("ipAddress", "");
        o.addProperty("urls", str(c, "urls"));
        o.addProperty("isSubject", 0);
        o.addProperty("score", 0);
        o.addProperty("whRation", "1");
        o.addProperty("userLikeCount", c.getAsJsonArray("likes").size());
        o.addProperty("userLikeStatus", liked(c.getAsJsonArray("likes"), userId) ? "LIKED" : "UN_LIKE");
        return o;
    }

    // ---------------------------------------------------------------- likes, comments, votes

    /** Likes (isCancel N) or unlikes (Y) a post; the count now. */
    private Object like(Req r) {
        JsonObject p = post(r.str("blackboardReportId"));
        return toggle(p.getAsJsonArray("likes"), r.userId, r.str("isCancel"));
    }

    private Object likeComment(Req r) {
        JsonObject p = post(r.str("blackboardReportId"));
        for (JsonElement e : p.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "commentId").equals(r.str("commentId"))) return toggle(c.getAsJsonArray("likes"), r.userId, r.str("isCancel"));
        }
        throw new Fail(BAD_REQUEST, "评论不存在");
    }

    private static int toggle(JsonArray likes, String userId, String isCancel) {
        JsonPrimitive me = new JsonPrimitive(userId);
        if ("Y".equals(isCancel)) {
            if (!likes.contains(me)) throw new Fail(BAD_REQUEST, "尚未点赞");
            likes.remove(me);
        } else {
            if (likes.contains(me)) throw new Fail(BAD_REQUEST, "已点赞");
            likes.add(me);
        }
        return likes.size();
    }

    /** A comment (text and/or picture urls) on an approved post. */
    private Object comment(Req r) {
        JsonObject p = post(r.str("blackboardReportId"));
        if (!PASSED.equals(str(p, "approvalStatus"))) throw new Fail(BAD_REQUEST, "黑板报审核通过后才能评论");
        String content = r.str("content").trim();
        if (content.isEmpty() && r.str("urls").isEmpty()) throw new Fail(BAD_REQUEST, "评论内容不能为空");
        if (content.length() > 500) throw new Fail(BAD_REQUEST, "评论内容不能超过500字");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", s.nextId("bc"));
        c.addProperty("userId", r.userId);
        c.addProperty("content", content);
        c.addProperty("urls", r.str("urls"));
        c.addProperty("createTime", LocalDateTime.now().format(TIME));
        c.add("likes", new JsonArray());
        p.getAsJsonArray("comments").add(c);
        return comment(p, c, r.userId);
    }

    /** Votes once in a post's poll or PK with options of that post. */
    private Object vote(Req r) {
        JsonObject p = post(r.str("id"));
        if (str(p, "interactionType").isEmpty()) throw new Fail(BAD_REQUEST, "该黑板报没有投票");
        JsonObject votes = p.getAsJsonObject("votes");
        if (votes.has(r.userId)) throw new Fail(BAD_REQUEST, "您已投过票");
        JsonArray chosen = r.p.has("optionIds") && r.p.get("optionIds").isJsonArray() ? r.p.getAsJsonArray("optionIds") : new JsonArray();
        if (chosen.size() == 0) throw new Fail(BAD_REQUEST, "请选择选项");
        Set<String> ids = new HashSet<>();
        for (JsonElement e : p.getAsJsonArray("options")) ids.add(str(e.getAsJsonObject(), "id"));
        for (JsonElement e : chosen) if (!ids.contains(e.getAsString())) throw new Fail(BAD_REQUEST, "选项不存在");
        votes.add(r.userId, chosen);
        JsonObject out = new JsonObject();
        out.add("voteOptions", options(p, r.userId));
        out.addProperty("joinCount", votes.size());
        return out;
    }

    // ---------------------------------------------------------------- reports, publishing

    /** Reports a post's author with a reason; "拉黑" blocks the author: their posts leave the user's lists. */
    private Object accuse(Req r) {
        String author = r.str("accusationAccountId");
        if (r.str("relationId").isEmpty()) return reportMember(r, author);
        JsonObject p = post(r.str("relationId"));
        if (!author.equals(str(p, "userId"))) throw new Fail(BAD_REQUEST, "举报对象有误");
        if (author.equals(r.userId)) throw new Fail(BAD_REQUEST, "不能举报自己");
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new Fail(BAD_REQUEST, "请填写举报原因");
        if ("拉黑".equals(content)) s.blocked.computeIfAbsent(r.userId, k -> new HashSet<>()).add(author);
        JsonObject report = new JsonObject();
        report.addProperty("userId", r.userId);
        report.addProperty("accusationAccountId", author);
        report.addProperty("relationId", str(p, "id"));
        report.addProperty("content", content);
        report.addProperty("time", LocalDateTime.now().format(TIME));
        s.accusations.add(report);
        return true;
    }

    /** A report of a chat member (by IM account, from a group chat's member card). */
    private Object reportMember(Req r, String account) {
        if (ImAccounts.get(account) == null) throw new Fail(BAD_REQUEST, "用户不存在");
        if (r.str("content").isBlank()) throw new Fail(BAD_REQUEST, "请填写举报内容");
        JsonObject report = new JsonObject();
        report.addProperty("userId", r.userId);
        report.addProperty("accusationAccountId", account);
        report.addProperty("groupId", r.str("groupId"));
        report.addProperty("content", r.str("content"));
        report.addProperty("time", LocalDateTime.now().format(TIME));
        s.accusations.add(report);
        return true;
    }

    /**
     * A new post in a running theme (or the user's own post re-edited: blackboardReportId), with a
     * title, pictures or a video, content and up to 10 goods; it waits for review (NOT_AUDIT).
     */
    private Object publish(Req r) {
        JsonObject t = themeOf(r.str("themeId"));
        if (t == null || !running(t)) throw new Fail(BAD_REQUEST, "主题已失效");
        String title = r.str("title").trim();
        if (title.isEmpty()) throw new Fail(BAD_REQUEST, "请输入标题");
        boolean video = "VIDEO".equals(r.str("mediaType"));
        JsonArray pics = r.p.has("picInfoParams") && r.p.get("picInfoParams").isJsonArray() ? r.p.getAsJsonArray("picInfoParams") : new JsonArray();
        if (video ? r.str("videoUrl").isEmpty() : pics.size() == 0) throw new Fail(BAD_REQUEST, video ? "请上传视频" : "请上传图片");
        JsonArray items = r.p.has("itemNumIds") && r.p.get("itemNumIds").isJsonArray() ? r.p.getAsJsonArray("itemNumIds") : new JsonArray();
        if (items.size() > 10) throw new Fail(BAD_REQUEST, "最多关联10个商品");
        JsonObject p;
        if (r.str("blackboardReportId").isEmpty()) {
            p = new JsonObject();
            p.addProperty("id", s.nextId("bb"));
            p.addProperty("type", "USER");
            p.addProperty("userId", r.userId);
            p.add("likes", new JsonArray());
            p.add("comments", new JsonArray());
            p.add("votes", new JsonObject());
            p.add("options", new JsonArray());
            p.add("groups", new JsonArray());
            p.add("rewards", new JsonArray());
            p.addProperty("interactionType", "");
            s.blackboards.add(p);
        } else {
            p = post(r.str("blackboardReportId"));
            if (!str(p, "userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "只能编辑自己的黑板报");
        }
        p.addProperty("themeId", str(t, "id"));
        p.addProperty("title", title);
        p.addProperty("content", r.str("content"));
        p.addProperty("mediaType", video ? "VIDEO" : "IMAGE_TEXT");
        JsonArray media = new JsonArray();
        for (JsonElement e : pics) {
            JsonObject m = new JsonObject();
            m.addProperty("url", str(e.getAsJsonObject(), "url"));
            m.addProperty("width", str(e.getAsJsonObject(), "width"));
            m.addProperty("height", str(e.getAsJsonObject(), "height"));
            media.add(m);
        }
        p.add("pics", media);
        p.addProperty("videoUrl", r.str("videoUrl"));
        p.addProperty("videoWidth", r.str("videoWidth"));
        p.addProperty("videoHeight", r.str("videoHeight"));
        p.add("items", items);
        p.addProperty("ipAddress", r.str("ipAddress"));
        p.addProperty("createTime", LocalDateTime.now().format(TIME));
        p.addProperty("approvalStatus", IN_REVIEW);
        p.addProperty("approveComment", "");
        return str(p, "id");
    }

    private Object delete(Req r) {
        JsonObject p = post(r.str("blackboardReportId"));
        if (!str(p, "userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "只能删除自己的黑板报");
        s.blackboards.remove(p);
        return true;
    }

    /**
     * Shares a post or a theme into IM sessions: a card message from the user to each friend and
     * group picked (the app's blackboard card attachment), and the share counted.
     */
    private Object share(Req r) {
        String type = r.str("type");
        String id = r.str("activityPackageId");
        if ("BLACKBOARD_REPORT_THEME".equals(type)) {
            if (themeOf(id) == null) throw new Fail(BAD_REQUEST, "主题不存在");
        } else {
            post(id);
        }
        List<String[]> to = new ArrayList<>();
        for (String key : new String[]{"accountIds", "groupIds"}) {
            if (!r.p.has(key) || !r.p.get(key).isJsonArray()) continue;
            for (JsonElement e : r.p.getAsJsonArray(key)) {
                String sessionId = e.getAsString();
                JsonObject g = s.groups.get(sessionId);
                to.add(new String[]{sessionId, key.equals("accountIds") ? "P2P" : g != null && "SUPERTEAM".equals(str(g, "peopleType")) ? "SUPER_TEAM" : "Team"});
            }
        }
        if (to.isEmpty()) throw new Fail(BAD_REQUEST, "请选择分享对象");
        JsonObject card = new JsonObject();
        JsonObject data = new JsonObject();
        if ("BLACKBOARD_REPORT_THEME".equals(type)) {
            JsonObject t = themeBean(themeOf(id));
            card.addProperty("type", 60);
            data.addProperty("blackboardReportThemeId", id);
            data.addProperty("picUrl", str(t, "picUrl"));
            data.addProperty("msgType", type);
            data.addProperty("title", str(t, "title"));
            data.addProperty("desc", str(t, "description"));
            data.addProperty("isActivityReward", "1");
            data.addProperty("commentCount", t.get("contentCount").getAsInt());
        } else {
            JsonObject p = post(id);
            card.addProperty("type", "USER".equals(str(p, "type")) ? 59 : 44);
            data.addProperty("blackboardReportId", id);
            data.addProperty("picUrl", cover(p));
            data.addProperty("title", str(p, "title"));
            data.addProperty("mediaType", str(p, "mediaType"));
            data.addProperty("msgType", type);
            data.addProperty("desc", String.valueOf(p.getAsJsonArray("comments").size()));
            data.addProperty("commentCount", String.valueOf(p.getAsJsonArray("comments").size()));
            data.addProperty("isSubject", "0");
            data.addProperty("createTime", str(p, "createTime"));
            data.addProperty("interactionType", str(p, "interactionType").isEmpty() ? "NONE" : str(p, "interactionType"));
            data.addProperty("userLikeCount", String.valueOf(p.getAsJsonArray("likes").size()));
        }
        card.add("data", data);
        for (String[] session : to) ImAccounts.sendCustom(r.userId, session[0], session[1], "[黑板报]", card.toString());
        JsonObject share = new JsonObject();
        share.addProperty("userId", r.userId);
        share.addProperty("type", type);
        share.addProperty("id", id);
        share.addProperty("to", to.size());
        s.blackboardShares.add(share);
        return true;
    }
}
