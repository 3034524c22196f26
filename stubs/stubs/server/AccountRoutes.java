/*
 * Backend stand-in server: handlers of the account and start path (SMS code, login, password,
 * user and mine info, IM account, update check, member day, config values, campaign pop-ups and
 * banners, splash list, chat backgrounds, upload, blackboard theme, daily sign-in credits).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

/**
 * Each handler takes a Req and either returns the response value or throws Fail with a code and
 * message. Mutable data lives in the shared state s (users, sessions, SMS codes, credits, files
 * and more), while s.seed holds the configured data. Handlers here read s.seed but never write to
 * it; the points applications copy it before changing anything.
 */
final class AccountRoutes extends Handlers {
    /**
     * Registers each path with its handler. The handlers registered with auth read the caller from
     * r.userId, while the open ones that touch an account take the phone number from the request
     * parameters.
     */
    AccountRoutes(Routes routes) {
        super(routes);
        open("app/phone/code", this::sendCode);
        open("app/codeCheck", this::checkCode);
        open("api/user/mobileRegLogin", this::login);
        open("app/password/reset", this::resetPassword);
        auth("api/user/logout", this::logout);
        auth("app/user/infoV2", r -> mineInfo(r.userId));
        auth("app/user/setting/submitV2", this::submitUserInfo);
        auth("sm/user/getImInfo", this::imInfo);
        // The customer service value from the seed's app object, sent as a plain string; the QR
        // image below is named after the same value.
        auth("sm/user/getCustomerService", r -> s.seed.getAsJsonObject("app").get("customerService").getAsString());
        open("api/getIpRegin", this::ipArea);
        open("app/version/check", this::versionCheck);
        open("memberDay/isMemberDay", r -> memberDay());
        open("sm/nacos/getNacosValue", this::nacos);
        auth("activity/home/list", this::homeActive);
        open("sm/userFunction/bannerDetail", r -> banners(r.str("location")));
        open("homeEntrance/list", r -> s.seed.getAsJsonArray("entrances"));
        auth("sm/background/getList", this::chatBackgroundList);
        auth("sm/background/get", this::chatBackgroundGet);
        auth("sm/background/set", this::chatBackgroundSet);
        auth("sm/upload/uploadImage", this::upload);
        open("splash/list", r -> splashList());
        open("sm/nacos/getNacosChoiceValue", this::nacosChoice);
        open("api/cardCollection/before", r -> activityOpen("CARD_COLLECTION"));
        open("api/blindBox/getBlindBoxDetailId", r -> activityId("BLIND_BOX"));
        open("ChristmasMonth/getChristmasMonthId", r -> activityId("CHRISTMAS_MONTH"));
        auth("api/user/signIn", this::signIn);
        auth("api/user/signInfo", this::signInfo);
        // The caller's accumulated credits, sent as a string and not as a number.
        auth("sm/group/intergral/myIntegral", r -> String.valueOf(s.credits(r.userId)));
        open("api/tracking/events", this::trackingEvents);
        auth("api/user/getNoticeSet", this::noticeSet);
        auth("api/user/updateNotice", this::updateNotice);
        auth("app/unify/signOut", this::signOut);
        auth("app/step_two/checkV2", this::reviewStatus);
        open("app/register/operational/positionV1", r -> img("qr-" + s.seed.getAsJsonObject("app").get("customerService").getAsString()));
        // Mine tab: archive, invite code, level table, member code, upgrade rewards, points applications
        auth("sm/user/updateArchives", this::updateArchives);
        auth("api/user/invitationCode/binding", this::bindInvitationCode);
        auth("api/memberBenefit/getLevelDesc", this::levelDesc);
        auth("sm/userFunction/getOfflineStoreCode", this::memberCode);
        auth("sm/userFunction/upgradeRewardDetail", this::upgradeReward);
        auth("sm/group/intergral/integralApply", this::integralApply);
        auth("sm/group/intergral/integralApplyList", this::integralApplies);
    }

    /** The caller's account review: its status and what the reviewers say. */
    private Object reviewStatus(Req r) {
        // Both status fields carry the same stored status. A non-empty auditMessage wins over the
        // stock text, so a reviewer's note is shown whatever the status is. Otherwise PASS and
        // WAIT_AUDIT each get their own message, and any other status, an empty one included, gets
        // the prompt to complete the member data.
        JsonObject u = s.user(r.userId);
        String status = str(u, "status");
        JsonObject out = new JsonObject();
        out.addProperty("userStatus", status);
        out.addProperty("realStatus", status);
        out.addProperty("phone", str(u, "phone"));
        String note = str(u, "auditMessage");
        out.addProperty("message", !note.isEmpty() ? note
                : "PASS".equals(status) ? "您的资料已审核通过" : "WAIT_AUDIT".equals(status) ? "资料已提交，正在审核" : "请补充会员资料");
        return out;
    }

    /** The caller's push switches (all on until changed). */
    private JsonObject noticeOf(String userId) {
        // The record is made on first access, whether that access is a read or an update, so a
        // user who never opened the settings still gets every switch on. Its id comes from
        // s.nextId("n"), and the creation and update times start out equal.
        return s.noticeSettings.computeIfAbsent(userId, k -> {
            JsonObject n = new JsonObject();
            n.addProperty("id", s.nextId("n"));
            n.addProperty("userId", k);
            for (String f : NOTICE_SWITCHES) n.addProperty(f, true);
            String now = LocalDateTime.now().format(TIME);
            n.addProperty("createTime", now);
            n.addProperty("updateTime", now);
            return n;
        });
    }

    /**
     * Both the default-filling loop and the update loop read this array. A name added here
     * therefore starts out true and can be changed by updateNotice without further code.
     */
    private static final String[] NOTICE_SWITCHES = {"systemSwitch", "systemOrderSwitch", "imSwitch", "subscribeSwitch"};

    private Object noticeSet(Req r) {
        // The userId parameter may be left out, in which case it means the caller. Any other
        // non-empty id is refused with BAD_REQUEST, so no one can read another user's switches.
        if (!r.str("userId").isEmpty() && !r.str("userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "无权查看该用户的设置");
        return noticeOf(r.userId);
    }

    /** Saves the switches sent (the app sends all four). */
    private Object updateNotice(Req r) {
        if (!r.str("userId").isEmpty() && !r.str("userId").equals(r.userId)) throw new Fail(BAD_REQUEST, "无权修改该用户的设置");
        // The record is taken through noticeOf, so an update sent before any read still starts
        // from the all-on defaults.
        JsonObject n = noticeOf(r.userId);
        // Only the switches present in the request change; a partial update leaves the others as
        // they were. The update time is refreshed even when no switch was sent.
        for (String f : NOTICE_SWITCHES) if (r.p.has(f)) n.addProperty(f, r.bool(f));
        n.addProperty("updateTime", LocalDateTime.now().format(TIME));
        return 1;
    }

    /** Account cancellation: the caller's own phone with the SIGN_OUT code sent to it; the account and its sessions end. */
    private Object signOut(Req r) {
        // userName must be the caller's own registered phone, and the code issued to it must be of
        // type SIGN_OUT. A LOGIN or reset code for the same phone is refused, even when its digits
        // match.
        String phone = r.str("userName");
        JsonObject u = s.user(r.userId);
        if (!phone.equals(str(u, "phone"))) throw new Fail(BAD_REQUEST, "手机号与当前账号不一致");
        String[] issued = s.smsCodes.get(phone);
        // The smsCodes entries are {code, type} pairs, as sendCode stores them.
        if (issued == null || !"SIGN_OUT".equals(issued[1]) || !issued[0].equals(r.str("smsCode"))) {
            throw new Fail("100302", "验证码错误");
        }
        // The code is consumed first. Then the user record goes, then every session token that
        // maps to this user, on every device, and last the IM account.
        s.smsCodes.remove(phone);
        s.users.remove(r.userId);
        s.sessions.values().removeIf(r.userId::equals);
        ImAccounts.revoke(r.userId);
        return true;
    }

    /** Page tracking's batch upload (a JSON array of events): each needs its id, name and time; kept in the state. */
    private Object trackingEvents(Req r) {
        // The whole body must be a JSON array. Every event is checked before any is stored, so one
        // event without event_id, event_name or event_time rejects the entire batch and none of it
        // is kept.
        JsonElement body = r.p.get("body");
        if (body == null || !body.isJsonArray()) throw new Fail(BAD_REQUEST, "events expected");
        List<JsonObject> batch = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject ev = e.getAsJsonObject();
            if (str(ev, "event_id").isEmpty() || str(ev, "event_name").isEmpty() || !ev.has("event_time")) {
                throw new Fail(BAD_REQUEST, "event_id, event_name and event_time are required");
            }
            batch.add(ev);
        }
        s.trackingEvents.addAll(batch);
        // The reply is the number of events stored, for example 3 for a batch of three valid
        // events.
        return batch.size();
    }

    private Object sendCode(Req r) {
        String phone = r.str("userName");
        // The phone must be exactly 11 digits starting with 1. The type defaults to LOGIN. The
        // code is zero-padded to six digits, so a draw of 4217 becomes 004217. A new code replaces
        // whatever code and type the phone held before, and it is only logged, not sent anywhere.
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD_REQUEST, "请输入正确格式的手机号");
        String type = r.str("type").isEmpty() ? "LOGIN" : r.str("type");
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.smsCodes.put(phone, new String[]{code, type});
        StubServer.log("SMS to " + phone + " (" + type + "): verification code " + code);
        return "";
    }

    private Object checkCode(Req r) {
        // Checking neither consumes the code nor looks at its type, so the same code still works
        // for a later login, reset or sign-out of its type.
        String[] issued = s.smsCodes.get(r.str("userName"));
        if (issued == null || !issued[0].equals(r.str("code"))) throw new Fail("100302", "验证码错误");
        return true;
    }

    /** Sets the login password of userName, with the SMS code issued to that phone. */
    private Object resetPassword(Req r) {
        // The code's type is not checked here. The code is removed only after the length and
        // registration checks pass, so a short password or an unknown phone leaves the code usable
        // for another try. The password must be at least 6 characters long.
        String phone = r.str("userName");
        String[] issued = s.smsCodes.get(phone);
        if (issued == null || !issued[0].equals(r.str("code"))) throw new Fail("100302", "验证码错误");
        if (r.str("password").length() < 6) throw new Fail(BAD_REQUEST, "密码至少6位");
        JsonObject user = s.userByPhone(phone);
        if (user == null) throw new Fail(BAD_REQUEST, "该手机号未注册");
        s.smsCodes.remove(phone);
        user.addProperty("loginPassword", r.str("password"));
        return true;
    }

    private Object login(Req r) {
        // There are two modes. With phoneCode present, the SMS code is checked and consumed, and
        // an unknown phone is registered. Without it, the stored loginPassword must match, and an
        // unknown phone or an empty password fails with 100303.
        String phone = r.str("mobile");
        String code = r.str("phoneCode");
        JsonObject user = s.userByPhone(phone);
        if (!code.isEmpty()) {
            String[] issued = s.smsCodes.get(phone);
            if (issued == null || !issued[0].equals(code)) throw new Fail("100302", "验证码错误");
            s.smsCodes.remove(phone);
        } else {
            String pwd = r.str("password");
            if (user == null || pwd.isEmpty() || !pwd.equals(str(user, "loginPassword"))) {
                throw new Fail("100303", "账号或密码错误");
            }
        }
        // Only the SMS mode can reach this point with no user, since password mode has already
        // failed for unknown phones. The password parameter is therefore stored only when a phone
        // is registered through SMS and a password is also sent.
        boolean isRegister = user == null;
        if (isRegister) user = s.register(phone);
        if (isRegister && !r.str("password").isEmpty()) user.addProperty("loginPassword", r.str("password")); // registration sets one
        String userId = str(user, "userId");
        String status = str(user, "status");
        JsonObject out = new JsonObject();
        // an account under review gets a session too, for its review status and member data
        out.addProperty("token", "DISABLED".equals(status) ? "" : s.newSession(userId));
        out.addProperty("userId", userId);
        out.addProperty("status", status);
        // isClubUser is always false here, whatever the account holds.
        out.addProperty("isClubUser", false);
        out.addProperty("isRegister", isRegister);
        out.addProperty("userNum", str(user, "userNum"));
        JsonArray groups = new JsonArray();
        // The suggested groups are those whose recommendType is 1 that the user has not yet
        // joined. Each comes preselected, in the iteration order of s.groups.
        for (JsonObject g : s.groups.values()) {
            if (g.get("recommendType").getAsInt() == 1 && !s.inGroup(userId, str(g, "groupId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("groupId", str(g, "groupId"));
                item.addProperty("groupName", str(g, "name"));
                item.addProperty("iconUrl", img("group-" + str(g, "groupId")));
                item.addProperty("selected", true);
                groups.add(item);
            }
        }
        out.add("groupList", groups);
        return out;
    }

    /** Ends the session of the token; the IM token goes with the user's last session. */
    private Object logout(Req r) {
        // Only this token's session ends. The IM account is revoked only when no other session
        // still maps to the user: with two devices logged in, logging out on one keeps the IM
        // account for the other.
        s.sessions.remove(r.token);
        if (!s.sessions.containsValue(r.userId)) ImAccounts.revoke(r.userId);
        return true;
    }

    private JsonObject mineInfo(String userId) {
        JsonObject u = s.user(userId);
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("userName", str(u, "phone"));
        out.addProperty("shopName", str(u, "shopName"));
        out.addProperty("logoUrl", img("avatar-" + userId));
        // nextNum is the threshold of the next level, or the user's own credits at the top level.
        // With thresholds 0, 500 and 2000, 700 credits give nextNum 2000, and 2500 credits give
        // 2500.
        JsonObject level = level(s, s.credits(userId)), next = nextLevel(s, level);
        out.addProperty("nextNum", next == null ? s.credits(userId) : next.get("initIntegralAccumulate").getAsInt());
        out.addProperty("userIntegralAccumulate", s.credits(userId));
        out.addProperty("gradeBackgroundUrl", img("grade-" + str(level, "academicLevelId")));
        // isSetPayPassword is 1 when a non-empty payPassword is stored and 0 otherwise.
        out.addProperty("isSetPayPassword", str(u, "payPassword").isEmpty() ? 0 : 1);
        JsonObject extend = new JsonObject();
        extend.addProperty("birthday", u.has("birthday") ? str(u, "birthday") : null);
        int filled = 0;
        // imGender counts as filled only when it is stored and non-zero; the other archive fields
        // count when their stored string is non-empty.
        for (String k : ARCHIVE) {
            if (k.equals("imGender") ? u.has(k) && u.get(k).getAsInt() != 0 : !str(u, k).isEmpty()) filled++;
        }
        // Integer arithmetic over the five archive fields plus one: 0 filled gives 1*100/6 = 16%,
        // 3 filled give 4*100/6 = 66%, and all 5 give 100%.
        extend.addProperty("infoCompletion", (filled + 1) * 100 / (ARCHIVE.length + 1) + "%");
        for (String k : new String[]{"skinType", "skinColour", "hairType"}) extend.addProperty(k, u.has(k) ? str(u, k) : null);
        // registrationTime is in epoch milliseconds. It is cut to whole seconds and formatted at a
        // fixed UTC+8 offset, whatever the server's own time zone is.
        extend.addProperty("registerTime", LocalDateTime.ofEpochSecond(u.get("registrationTime").getAsLong() / 1000, 0,
                java.time.ZoneOffset.ofHours(8)).format(TIME));
        extend.addProperty("imGender", u.has("imGender") ? u.get("imGender").getAsInt() : 0);
        // isNotice stays 1 while any archive field is unfilled, and becomes 0 only when all five
        // count as filled.
        extend.addProperty("isNotice", filled < ARCHIVE.length ? 1 : 0);
        out.add("userExtend", extend);
        out.addProperty("userNum", str(u, "userNum"));
        // iLoginPassword becomes true once a password is stored, either at registration through
        // SMS with a password or through resetPassword.
        out.addProperty("iLoginPassword", u.has("loginPassword"));
        out.addProperty("userInvitationShareUrl", "https://www.site-b.example/h5/invite?code=" + str(u, "invitationCode"));
        out.addProperty("registrationTime", u.get("registrationTime").getAsLong());
        out.addProperty("invitationCode", str(u, "invitationCode"));
        out.addProperty("bindingInvitationCode", u.has("bindingInvitationCode") ? str(u, "bindingInvitationCode") : null);
        // The same seed amount that bindInvitationCode adds to the binder's credits.
        out.addProperty("invitationCodeBindingIntegral", s.seed.get("inviteBindingCredits").getAsInt());
        out.addProperty("isStore", u.get("isStore").getAsInt());
        return out;
    }

    /** Profile settings: shopName (set after registration), userName, birthday. */
    private Object submitUserInfo(Req r) {
        // Blank fields are skipped and the others are stored trimmed, so a request can change just
        // one of them. At least one non-blank field is needed.
        JsonObject u = s.user(r.userId);
        boolean any = false;
        for (String k : new String[]{"shopName", "userName", "birthday"}) {
            if (r.str(k).isBlank()) continue;
            u.addProperty(k, r.str(k).trim());
            any = true;
        }
        if (!any) throw new Fail(BAD_REQUEST, "请填写昵称");
        // The IM profile is refreshed with the stored userName, which may have been set earlier,
        // so it follows the latest nickname and avatar.
        ImAccounts.user(r.userId, str(u, "userName"), img("avatar-" + r.userId));
        return "";
    }

    private Object imInfo(Req r) {
        JsonObject u = s.user(r.userId);
        // The IM account is issued for the caller's current userName and avatar, and its four
        // fields are copied into the reply.
        ImAccounts.Account a = ImAccounts.issue(r.userId, str(u, "userName"), img("avatar-" + r.userId));
        JsonObject out = new JsonObject();
        out.addProperty("accid", a.accid);
        out.addProperty("token", a.token());
        out.addProperty("imNick", a.nick);
        out.addProperty("iconUrl", a.icon);
        return out;
    }

    private Object ipArea(Req r) {
        // This is a fixed answer: the request is ignored and every caller is placed on the
        // loopback device.
        JsonObject out = new JsonObject();
        out.addProperty("country", "中国");
        out.addProperty("area", "");
        out.addProperty("province", "本机");
        out.addProperty("city", "本机");
        out.addProperty("isp", "loopback");
        return out;
    }

    private Object versionCheck(Req r) {
        JsonObject app = s.seed.getAsJsonObject("app");
        String latest = str(app, "latestVersion");
        JsonObject out = new JsonObject();
        // An update is forced only when the seed allows forcing and the latest version is newer
        // than the client's. For example, 2.3.0 against 2.2.9 is forced, and 2.3.0 against 2.3.0
        // is not. A missing version parameter compares as 0, so any positive latest version counts
        // as newer.
        out.addProperty("isForce", app.get("forceUpdate").getAsBoolean() && compareVersions(latest, r.str("version")) > 0);
        out.addProperty("title", str(app, "updateTitle"));
        out.addProperty("content", str(app, "updateContent"));
        out.addProperty("description", str(app, "updateContent"));
        out.addProperty("latestVersion", latest);
        out.addProperty("downloadUrl", str(app, "downloadUrl"));
        // Every version check rebuilds the package and replaces the stored bytes under the same
        // name.
        publishPackage(str(app, "downloadUrl"), latest);
        return out;
    }

    /** The release's package, served under the download URL's /files/ name: a zip naming its version. */
    private void publishPackage(String url, String version) {
        // The package is a zip with a single release.txt entry holding one versionName line.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("release.txt"));
            zip.write(("versionName=" + version + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        synchronized (s) {
            // The file key is whatever follows the last "/files/" in the URL, so
            // ".../files/app.apk" is stored as app.apk. Without "/files/", lastIndexOf gives -1
            // and the key starts at index 6 of the URL.
            s.files.put(url.substring(url.lastIndexOf("/files/") + 7), bytes.toByteArray());
        }
    }

    /**
     * Every character other than digits and dots is stripped first, and then the parts are
     * compared numerically from left to right, with missing or empty parts counting as 0. For
     * example, "v2.10" against "2.9.1" compares 2 = 2 and then 10 > 9, giving a positive result,
     * while "1.0" against "1" gives 0.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Member day: status 2 on a member day of the month, 1 in the announce days before one. */
    private Object memberDay() {
        // Today and up to announceDaysBefore days ahead are tried in order, and the first day
        // whose day-of-month is in the list wins. With days [8, 18, 28], a lead of 2 and today the
        // 16th, the 18th matches at d = 2 with status 1; on the 18th itself the status is 2. Days
        // past the month's end are read in the following month.
        JsonObject md = s.seed.getAsJsonObject("memberDay");
        LocalDate today = LocalDate.now();
        int before = md.get("announceDaysBefore").getAsInt();
        JsonObject out = new JsonObject();
        JsonObject vo = null;
        for (int d = 0; d <= before && vo == null; d++) {
            LocalDate day = today.plusDays(d);
            for (JsonElement e : md.getAsJsonArray("daysOfMonth")) {
                if (e.getAsInt() == day.getDayOfMonth()) {
                    vo = new JsonObject();
                    vo.addProperty("memberDayId", str(md, "memberDayId") + "-" + day);
                    vo.addProperty("memberDayDate", day + " 00:00:00");
                    vo.addProperty("status", d == 0 ? 2 : 1);
                }
            }
        }
        // isMemberDay is true only on the day itself; an announced upcoming day leaves it false
        // but still fills memberDayVO.
        out.addProperty("isMemberDay", vo != null && vo.get("status").getAsInt() == 2);
        out.addProperty("memberDayId", vo == null ? null : str(vo, "memberDayId"));
        out.add("memberDayVO", vo);
        return out;
    }

    private Object nacos(Req r) {
        // The key must exist in the seed's nacos object. An array value is paged only when
        // currentPage is sent, with the page size defaulting to 10 and r.total holding the full
        // length; otherwise the whole value is returned as it is.
        JsonElement v = s.seed.getAsJsonObject("nacos").get(r.str("key"));
        if (v == null) throw new Fail(BAD_REQUEST, "no such config: " + r.str("key"));
        if (v.isJsonArray() && r.p.has("currentPage")) {
            int page = r.integer("currentPage", 1);
            int size = r.integer("pageSize", 10);
            r.total = v.getAsJsonArray().size();
            return page(v.getAsJsonArray(), page, size);
        }
        return v;
    }

    /** Home campaign pop-ups running now, highest sequence first. */
    private Object homeActive(Req r) {
        // The list is reversed from the order that activities gives for HOME_POP. Every item
        // carries the caller's userNum as numId and a fixed statusEnum of 1.
        List<JsonObject> list = activities("HOME_POP");
        Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("numId", str(s.user(r.userId), "userNum"));
            for (String k : new String[]{"picUrl", "title", "startTime", "endTime", "ejectParam", "ejectTypeEnum", "peopleType"}) {
                o.addProperty(k, str(a, k));
            }
            o.addProperty("ejectFrequencyFewDay", a.get("ejectFrequencyFewDay").getAsInt());
            o.addProperty("ejectFrequencyFewNum", a.get("ejectFrequencyFewNum").getAsInt());
            o.addProperty("sequence", a.get("sequence").getAsInt());
            o.addProperty("statusEnum", 1);
            out.add(o);
        }
        return out;
    }

    private JsonArray banners(String location) {
        JsonArray out = new JsonArray();
        // The location parameter serves as the activity type, so each location lists the
        // activities of that type.
        for (JsonObject a : activities(location)) out.add(banner(a));
        return out;
    }

    private Object chatBackgroundList(Req r) {
        JsonArray free = new JsonArray();
        JsonArray exchanged = new JsonArray();
        // Free backgrounds always go to freeList. A paid one goes to exchangeList only when the
        // caller's exchanged map holds its id, and any other paid background is left out. Both
        // lists keep the seed's order.
        Map<String, Integer> mine = s.exchanged.getOrDefault(r.userId, Collections.emptyMap());
        for (JsonElement e : s.seed.getAsJsonArray("chatBackgrounds")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(b, "id"));
            o.addProperty("url", str(b, "url"));
            o.addProperty("isDefault", b.get("isDefault").getAsBoolean());
            o.addProperty("name", str(b, "name"));
            if (b.get("free").getAsBoolean()) free.add(o);
            else if (mine.containsKey(str(b, "id"))) exchanged.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("exchangeList", exchanged);
        out.add("freeList", free);
        return out;
    }

    private Object chatBackgroundGet(Req r) {
        JsonArray out = new JsonArray();
        // The keys have the form userId|type|groupId|toAccountId, as chatBackgroundSet builds
        // them. Keeping the "|" in the prefix stops user u1 from matching u12's keys. Splitting
        // with -1 keeps empty trailing parts, so "u1|0|g7|" gives an empty toAccountId instead of
        // a missing element.
        String prefix = r.userId + "|";
        for (Map.Entry<String, String> e : s.chatBackgrounds.entrySet()) {
            if (!e.getKey().startsWith(prefix)) continue;
            String[] key = e.getKey().split("\\|", -1);
            JsonObject o = new JsonObject();
            o.addProperty("backgroundUrl", e.getValue());
            o.addProperty("fromAccountId", "im_" + r.userId);
            o.addProperty("groupId", key[2]);
            o.addProperty("toAccountId", key[3]);
            o.addProperty("type", Integer.parseInt(key[1]));
            out.add(o);
        }
        return out;
    }

    private Object chatBackgroundSet(Req r) {
        String id = r.str("backgroundId");
        JsonObject bg = null;
        // If the seed held the same id twice, the last match would be used.
        for (JsonElement e : s.seed.getAsJsonArray("chatBackgrounds")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) bg = e.getAsJsonObject();
        }
        if (bg == null) throw new Fail(BAD_REQUEST, "背景不存在");
        // A paid background must already be exchanged by the caller. The setting is stored once
        // per conversation key, so a later call for the same type, group and account replaces the
        // earlier one; type defaults to 0 when it is not sent.
        if (!bg.get("free").getAsBoolean() && !s.exchanged.getOrDefault(r.userId, Collections.emptyMap()).containsKey(id)) {
            throw new Fail(BAD_REQUEST, "请先兑换该背景");
        }
        s.chatBackgrounds.put(r.userId + "|" + r.integer("type", 0) + "|" + r.str("groupId") + "|" + r.str("toAccountId"), str(bg, "url"));
        return 1;
    }

    private Object upload(Req r) {
        // Only the first uploaded file is kept, and it is always named with a .png ending,
        // whatever its content. The returned URL uses the request's host when one is given.
        // Uploads share s.files with the release packages.
        if (r.files.isEmpty()) throw new Fail(BAD_REQUEST, "没有文件");
        String id = s.nextId("f") + ".png";
        s.files.put(id, r.files.values().iterator().next());
        return "https://" + (r.host.isEmpty() ? "traffic.site-b.example" : r.host) + "/files/" + id;
    }

    /** Open-screen videos running now (none in the seed: the app then plays its own). */
    private Object splashList() {
        JsonObject out = new JsonObject();
        JsonArray types = new JsonArray();
        JsonArray videos = new JsonArray();
        // typeList gets "NORMAL" at most once, and it stays empty when no SPLASH activity is
        // running, as with the seed.
        for (JsonObject a : activities("SPLASH")) {
            JsonObject v = new JsonObject();
            v.addProperty("id", str(a, "id"));
            v.addProperty("name", str(a, "title"));
            v.addProperty("startTime", str(a, "startTime"));
            v.addProperty("startTimestampMs", millis(str(a, "startTime")));
            v.addProperty("endTime", str(a, "endTime"));
            v.addProperty("endTimestampMs", millis(str(a, "endTime")));
            v.addProperty("videoUrl", str(a, "ejectParam"));
            v.addProperty("priority", a.get("sequence").getAsInt());
            v.addProperty("type", "NORMAL");
            v.addProperty("status", "ENABLE");
            videos.add(v);
            if (!types.contains(v.get("type"))) types.add("NORMAL");
        }
        out.add("typeList", types);
        out.add("appSplashScreenVOList", videos);
        return out;
    }

    private static long millis(String time) {
        // The time must be in the TIME pattern, or the parse throws. It is read in the server's
        // default zone, unlike mineInfo's fixed UTC+8.
        return LocalDateTime.parse(time, TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Object nacosChoice(Req r) {
        JsonObject choices = s.seed.getAsJsonObject("nacosChoice");
        JsonObject out = new JsonObject();
        String key = r.str("key");
        // The reply always holds the requested key; a key missing from the seed is sent with a
        // JSON null value.
        out.add(key, choices.has(key) ? choices.get(key) : null);
        return out;
    }

    /** Activity of a type running now: {id, activityStatus "2", iconUrl}, else status "1" (not open). */
    private Object activityOpen(String type) {
        // The activity id and icon are null when nothing of the type is running. Status "2" means
        // running and "1" means not open.
        JsonObject out = new JsonObject();
        JsonObject a = runningOfType(type);
        out.addProperty("id", a == null ? null : str(a, "id"));
        out.addProperty("activityStatus", a == null ? "1" : "2");
        out.addProperty("iconUrl", a == null ? null : str(a, "picUrl"));
        return out;
    }

    private Object activityId(String type) {
        JsonObject a = runningOfType(type);
        // An empty string stands for no running activity of the type.
        return a == null ? "" : str(a, "id");
    }

    private JsonObject runningOfType(String type) {
        // The first activity in seed order that has this type and for which running() is true
        // wins.
        for (JsonElement e : s.seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "ejectTypeEnum").equals(type) && running(a)) return a;
        }
        return null;
    }

    private int streak(List<LocalDate> days, LocalDate upTo) {
        // Counts consecutive days in the list going back from upTo. With sign-ins on the 3rd, 4th
        // and 5th, upTo the 5th gives 3, and upTo the 6th gives 0.
        int n = 0;
        for (LocalDate d = upTo; days.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    /** Daily sign-in: credits by the step of the current streak. */
    private Object signIn(Req r) {
        List<LocalDate> days = s.signIns.computeIfAbsent(r.userId, k -> new ArrayList<>());
        LocalDate today = LocalDate.now();
        // Today is added before the streak is counted, so the streak is at least 1.
        if (days.contains(today)) throw new Fail(BAD_REQUEST, "今日已签到");
        days.add(today);
        JsonArray steps = s.seed.getAsJsonObject("signIn").getAsJsonArray("steps");
        int n = streak(days, today);
        // The streak picks its step, and any streak past the last step stays on the last one. With
        // steps [5, 5, 10, 10, 20], a 7-day streak reads index 4, so the user gains 20.
        int gain = steps.get(Math.min(n, steps.size()) - 1).getAsInt();
        s.addCredits(r.userId, gain, "SIGN_IN", "每日签到");
        return String.valueOf(gain);
    }

    private Object signInfo(Req r) {
        // The streak counts up to today once signed, and otherwise up to yesterday, so an unbroken
        // run shows before today's sign-in. todaySignQuantity repeats signIn's formula and is 0
        // until signed, while totalSignQuantity counts every sign-in day, not just the streak.
        List<LocalDate> days = s.signIns.getOrDefault(r.userId, Collections.emptyList());
        LocalDate today = LocalDate.now();
        boolean signed = days.contains(today);
        JsonArray steps = s.seed.getAsJsonObject("signIn").getAsJsonArray("steps");
        JsonArray vos = new JsonArray();
        for (int i = 0; i < steps.size(); i++) {
            JsonObject v = new JsonObject();
            v.addProperty("singNum", i + 1);
            v.addProperty("quantity", steps.get(i).getAsInt());
            vos.add(v);
        }
        int n = streak(days, signed ? today : today.minusDays(1));
        JsonObject out = new JsonObject();
        out.addProperty("continuitySignNum", n);
        out.addProperty("todaySignQuantity", signed ? steps.get(Math.min(n, steps.size()) - 1).getAsInt() : 0);
        out.addProperty("totalSignQuantity", days.size());
        out.addProperty("signDayNumMax", steps.size());
        out.add("userSignIntegralSettingVOS", vos);
        out.addProperty("isignToday", signed);
        return out;
    }

    // ---- Mine tab ----

    /** The archive fields a user fills in (birthday, gender, skin type and colour, hair type). */
    private static final String[] ARCHIVE = {"birthday", "imGender", "skinType", "skinColour", "hairType"};

    /** The member level of that many accumulated credits: the last whose threshold they reach. */
    static JsonObject level(State s, int credits) {
        // Every level is scanned and the last one whose threshold is reached is kept, so the seed
        // must list levels by rising threshold. With thresholds 0, 500 and 2000, 500 credits give
        // the 500 level. Credits below every threshold give null.
        JsonObject found = null;
        for (JsonElement e : s.seed.getAsJsonArray("memberLevels")) {
            if (e.getAsJsonObject().get("initIntegralAccumulate").getAsInt() <= credits) found = e.getAsJsonObject();
        }
        return found;
    }

    /** The level after this one, or null at the top. */
    static JsonObject nextLevel(State s, JsonObject level) {
        JsonArray all = s.seed.getAsJsonArray("memberLevels");
        // The level is one of the seed's own objects, so indexOf finds its place in the list.
        int i = all.asList().indexOf(level);
        return i + 1 < all.size() ? all.get(i + 1).getAsJsonObject() : null;
    }

    /** Saves the archive; options must be ones the app offers (nacosChoice), a birthday not in the future. */
    private Object updateArchives(Req r) {
        // Every check runs before any write, so a refused request changes nothing. Each call
        // writes all five fields: an empty option clears its field, a missing imGender resets it
        // to 0, and an empty birthday removes the stored one. The birthday must be in ISO
        // yyyy-MM-dd form for LocalDate.parse.
        JsonObject u = s.user(r.userId);
        JsonObject choices = s.seed.getAsJsonObject("nacosChoice");
        String[][] fields = {{"skinType", "SKIN_TYPE"}, {"skinColour", "SKIN_COLOUR"}, {"hairType", "HAIR_TYPE"}};
        for (String[] f : fields) {
            String v = r.str(f[0]);
            if (!v.isEmpty() && !choices.getAsJsonArray(f[1]).contains(new com.google.gson.JsonPrimitive(v))) {
                throw new Fail(BAD_REQUEST, "不支持的选项: " + v);
            }
        }
        int gender = r.integer("imGender", 0);
        if (gender < 0 || gender > 2) throw new Fail(BAD_REQUEST, "性别有误");
        String birthday = r.str("birthday");
        if (!birthday.isEmpty() && LocalDate.parse(birthday).isAfter(LocalDate.now())) throw new Fail(BAD_REQUEST, "生日不能晚于今天");
        for (String[] f : fields) u.addProperty(f[0], r.str(f[0]));
        u.addProperty("imGender", gender);
        if (birthday.isEmpty()) u.remove("birthday"); else u.addProperty("birthday", birthday);
        return "";
    }

    /** Binds another user's invite code once; the binder gets the credits the seed names. */
    private Object bindInvitationCode(Req r) {
        JsonObject u = s.user(r.userId);
        // A user can bind only once and not to their own code, and codes match without regard to
        // case. The inviter's own spelling is stored, so sending ab12cd against AB12CD stores
        // AB12CD. If several users matched, the last one in s.users would win. Only the binder
        // gets the credits.
        String code = r.str("invitationCode").trim();
        if (u.has("bindingInvitationCode")) throw new Fail(BAD_REQUEST, "已绑定过邀请码");
        if (code.equalsIgnoreCase(str(u, "invitationCode"))) throw new Fail(BAD_REQUEST, "不能绑定自己的邀请码");
        JsonObject inviter = null;
        for (JsonObject o : s.users.values()) if (str(o, "invitationCode").equalsIgnoreCase(code)) inviter = o;
        if (inviter == null) throw new Fail(BAD_REQUEST, "邀请码不存在");
        u.addProperty("bindingInvitationCode", str(inviter, "invitationCode"));
        int credits = s.seed.get("inviteBindingCredits").getAsInt();
        s.addCredits(r.userId, credits, "OTHER", "绑定邀请码");
        return String.valueOf(credits);
    }

    /** The level table: each benefit's text per level, and where the user stands. */
    private Object levelDesc(Req r) {
        // grades lists each level's name and threshold. rows keeps one row per benefitType, in the
        // order first seen, with one cell per level; a level that lacks the benefit keeps "-".
        // With three levels and a benefit only in levels 2 and 3, the cells read "-", then the
        // level 2 text, then the level 3 text. A row's type and name come from the first level
        // that has the benefit.
        int credits = s.credits(r.userId);
        JsonArray levels = s.seed.getAsJsonArray("memberLevels");
        JsonObject out = new JsonObject();
        out.addProperty("currentIntegralAccumulate", credits);
        out.addProperty("currentGrade", str(level(s, credits), "academicLevelName"));
        out.addProperty("logoUrl", img("avatar-" + r.userId));
        JsonArray grades = new JsonArray();
        Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        for (int i = 0; i < levels.size(); i++) {
            JsonObject l = levels.get(i).getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("name", str(l, "academicLevelName"));
            g.addProperty("num", l.get("initIntegralAccumulate").getAsInt());
            grades.add(g);
            for (JsonElement e : l.getAsJsonArray("benefits")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject row = rows.computeIfAbsent(str(b, "benefitType"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", b.get("type").getAsInt());
                    o.addProperty("name", str(b, "name"));
                    o.addProperty("benefitType", str(b, "benefitType"));
                    JsonArray cells = new JsonArray();
                    for (int j = 0; j < levels.size(); j++) cells.add("-");
                    o.add("description", cells);
                    return o;
                });
                row.getAsJsonArray("description").set(i, new com.google.gson.JsonPrimitive(str(b, "description")));
            }
        }
        out.add("gradeIntegral", grades);
        out.add("subList", new JsonArray());
        for (JsonObject row : rows.values()) out.getAsJsonArray("subList").add(row);
        return out;
    }

    /** The member code shown at offline stores: the user's number with a check digit. */
    private Object memberCode(Req r) {
        JsonObject u = s.user(r.userId);
        // The check digit is the digit sum mod 10, and the number is prefixed with "88". A userNum
        // of U10234 gives the digits 10234, a sum of 10 and a check digit of 0, so the code is
        // 88102340.
        String digits = str(u, "userNum").replaceAll("\\D", "");
        int sum = 0;
        for (char c : digits.toCharArray()) sum += c - '0';
        JsonObject out = new JsonObject();
        out.addProperty("customerUid", r.userId);
        out.add("storeInfoId", null);
        out.addProperty("number", "88" + digits + sum % 10);
        return out;
    }

    /** A level's upgrade rewards: each prize's places, and the users who have reached the level so far. */
    private Object upgradeReward(Req r) {
        // The reward and the level are both looked up by gradeId in the seed, and the last match
        // wins in each case. A grade with no reward is refused.
        String gradeId = r.str("gradeId");
        JsonObject reward = null;
        for (JsonElement e : s.seed.getAsJsonArray("upgradeRewards")) {
            if (str(e.getAsJsonObject(), "gradeId").equals(gradeId)) reward = e.getAsJsonObject();
        }
        if (reward == null) throw new Fail(BAD_REQUEST, "该等级暂无升级奖励");
        JsonObject level = null;
        for (JsonElement e : s.seed.getAsJsonArray("memberLevels")) {
            if (str(e.getAsJsonObject(), "academicLevelId").equals(gradeId)) level = e.getAsJsonObject();
        }
        int threshold = level.get("initIntegralAccumulate").getAsInt();
        JsonArray reached = new JsonArray();
        // Every user whose stored integral reaches the level's threshold counts, in the iteration
        // order of s.users.
        for (JsonObject u : s.users.values()) {
            if (u.get("integral").getAsInt() < threshold) continue;
            JsonObject o = new JsonObject();
            o.addProperty("shopName", str(u, "shopName").isEmpty() ? str(u, "userName") : str(u, "shopName"));
            o.addProperty("picUrl", img("avatar-" + str(u, "userId")));
            reached.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", str(reward, "title"));
        out.addProperty("headUrl", img("reward-" + gradeId));
        out.addProperty("description", str(reward, "description"));
        JsonArray vos = new JsonArray();
        for (JsonElement e : reward.getAsJsonArray("subGrades")) {
            JsonObject sub = e.getAsJsonObject();
            JsonObject vo = new JsonObject();
            vo.addProperty("subGradeId", str(sub, "subGradeId"));
            vo.addProperty("gradeName", str(level, "academicLevelName"));
            vo.addProperty("title", str(sub, "title"));
            int total = sub.get("totalNum").getAsInt();
            vo.addProperty("totalNum", total);
            // reachNum and the listed users are both capped at the prize's totalNum: with 3 places
            // and 5 users reached, reachNum is 3 and the first three users are shown.
            vo.addProperty("reachNum", Math.min(total, reached.size()));
            JsonArray prizes = new JsonArray();
            for (JsonElement pe : sub.getAsJsonArray("rewards")) {
                // Each prize looks up its SKU by skuId, and the goods by the SKU's id, for the
                // name and spec. skuCode is just the skuId in upper case.
                JsonObject sku = s.skus.get(str(pe.getAsJsonObject(), "skuId"));
                JsonObject g = s.goodsOfSku.get(str(sku, "skuId"));
                JsonObject p = new JsonObject();
                p.addProperty("skuId", str(sku, "skuId"));
                p.addProperty("skuCode", str(sku, "skuId").toUpperCase());
                p.addProperty("itemName", str(g, "title"));
                p.addProperty("specification", str(sku, "spec"));
                p.addProperty("units", "件");
                p.addProperty("displayName", str(g, "title") + " " + str(sku, "spec"));
                p.addProperty("num", pe.getAsJsonObject().get("num").getAsInt());
                prizes.add(p);
            }
            vo.add("upgradeRewardSubParamList", prizes);
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(total, reached.size()); i++) first.add(reached.get(i));
            vo.add("customerBaseDTOList", first);
            vos.add(vo);
        }
        out.add("upgradeRewardVOList", vos);
        return out;
    }

    /** userId -> points applications, oldest first (the seed's, then the ones sent) */
    private final Map<String, List<JsonObject>> applies = new java.util.HashMap<>();

    private List<JsonObject> appliesOf(String userId) {
        // The seed's applications are loaded, as deep copies, while the map is empty, so they are
        // grouped by their userId and the seed itself stays unchanged. Both callers are
        // synchronized on this handler, so loading and appending never overlap.
        if (applies.isEmpty()) {
            for (JsonElement e : s.seed.getAsJsonArray("integralApplies")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                applies.computeIfAbsent(str(a, "userId"), k -> new ArrayList<>()).add(a);
            }
        }
        return applies.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** A points application waits for review (EXAMINING); source, type and at least one picture are needed. */
    private synchronized Object integralApply(Req r) {
        // The fields are checked in the order source, type, picture. picUrl is a comma-separated
        // list with each entry trimmed, so "a.png, b.png" gives 2 pictures. Each new application
        // is appended to the user's list as EXAMINING, with addIntegral set to -1.
        if (r.str("source").isEmpty()) throw new Fail(BAD_REQUEST, "请选择来源");
        if (r.str("type").isEmpty()) throw new Fail(BAD_REQUEST, "请选择类型");
        if (r.str("picUrl").isEmpty()) throw new Fail(BAD_REQUEST, "请至少上传一张照片");
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("ia"));
        a.addProperty("userId", r.userId);
        a.addProperty("source", r.str("source"));
        a.addProperty("type", r.str("type"));
        a.addProperty("info", r.str("info"));
        a.addProperty("reviewStatus", "EXAMINING");
        a.addProperty("refuseCause", "");
        JsonArray pics = new JsonArray();
        for (String p : r.str("picUrl").split(",")) pics.add(p.trim());
        a.add("picUrlList", pics);
        a.addProperty("picCount", pics.size());
        a.addProperty("createTime", LocalDateTime.now().format(TIME));
        a.addProperty("addIntegral", -1);
        appliesOf(r.userId).add(a);
        return true;
    }

    /** The user's points applications, newest first, a page at a time. */
    private synchronized Object integralApplies(Req r) {
        JsonArray all = new JsonArray();
        List<JsonObject> mine = appliesOf(r.userId);
        // New applications are appended to the end, so walking backwards gives newest first. Each
        // item is a copy, so setting picCount from its pictures never changes the stored
        // application. Pages hold 20 items unless pageSize is sent.
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = mine.get(i).deepCopy();
            a.addProperty("picCount", a.getAsJsonArray("picUrlList").size());
            all.add(a);
        }
        r.total = all.size();
        return page(all, r.integer("currentPage", 1), r.integer("pageSize", 20));
    }
}
