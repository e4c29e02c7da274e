// Stand-in server endpoints of areas E/F: the start (constants, log, version) and the account.
package com.normebex.gankaolu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class AccountHandlers {

    /** The profile fields that user/supplyUserInfo saves (FillInUserInformation). */
    private static final List<String> TEXT = List.of("headImgUrl", "realName", "province", "city", "district",
            "universityName", "grade", "subject", "language", "ideaArea", "parentName", "parentPhone");

    static void register(StandInServer s) {
        s.open("user/findConstantInfo", AccountHandlers::constants);
        s.open("user/getVersionInfoByType", q -> found(q.store.find("versions", "type", q.need("type")), "没有该系统的版本信息"));
        s.open("userLog/logRecord", AccountHandlers::logRecord);
        s.open("common/sendSms/register", q -> sms(q, "register", false));
        s.open("common/sendSms/forgetPwd", q -> sms(q, "forgetPwd", true));
        s.open("user/onReg", AccountHandlers::registerUser);
        s.open("user/onLogin", AccountHandlers::login);
        s.open("user/onForgetPassword", AccountHandlers::resetPwd);
        s.user("user/getUserInfo", q -> Store.profile(q.user));
        s.user("user/supplyUserInfo", AccountHandlers::saveProfile);
        // Shared by every area that sells a product (K, L, O, P, Q): an unpaid order.
        s.user("order/addOrder", q -> {
            JsonObject o = q.store.addOrder(q.me(), q.need("productId"));
            return Store.with(o, "orderRemainingTime", Store.remainingSeconds(o));
        });
    }

    static Object found(Object row, String msg) {
        if (row == null) throw new Reply.Fail(msg);
        return row;
    }

    /** The constants dictionary (ConstantInfo): document "constants" with the provinces' names. */
    private static Object constants(Req q) {
        JsonObject c = q.store.doc("constants").deepCopy();
        JsonArray names = new JsonArray();
        for (JsonObject p : q.store.table("provinces")) names.add(Store.str(p, "name"));
        c.add("province", names);
        return c;
    }

    private static Object logRecord(Req q) {
        q.store.insert("logs", Store.row("mobilePhone", q.me(), "loginDevice", q.need("loginDevice"),
                "loginProgramType", q.get("loginProgramType", ""), "time", System.currentTimeMillis()));
        return null;
    }

    private static String phone(Req q) {
        String p = q.phone();
        if (p == null || !p.matches("1\\d{10}")) throw new Reply.Fail("请输入正确的手机号");
        return p;
    }

    private static Object sms(Req q, String kind, boolean registered) {
        String p = phone(q);
        if (registered && q.store.user(p) == null) throw new Reply.Fail("该手机号未注册");
        if (!registered && q.store.user(p) != null) throw new Reply.Fail("该手机号已注册");
        q.store.issueCode(kind, p);
        return Reply.ok(null).msg("验证码已发送");
    }

    private static String password(Req q) {
        String pw = q.need("password");
        if (pw.length() < 6) throw new Reply.Fail("密码不能少于6位");
        return pw;
    }

    private static void code(Req q, String kind, String phone) {
        if (!q.store.takeCode(kind, phone, q.get("smsCode", q.get("code")))) throw new Reply.Fail("验证码错误");
    }

    /** What a sign-in keeps: the token and the user's profile. */
    private static Object signedIn(Req q, JsonObject user) {
        return Store.with(Store.profile(user), "token", q.store.newToken(Store.str(user, "mobilePhone")));
    }

    private static Object registerUser(Req q) {
        String p = phone(q), pw = password(q);
        if (q.store.user(p) != null) throw new Reply.Fail("该手机号已注册");
        code(q, "register", p);
        return signedIn(q, q.store.addUser(p, pw));
    }

    private static Object login(Req q) {
        JsonObject u = q.store.user(phone(q));
        if (u == null || !Store.str(u, "password").equals(q.need("password"))) throw new Reply.Fail("手机号或密码错误");
        return signedIn(q, u);
    }

    private static Object resetPwd(Req q) {
        String p = phone(q), pw = password(q);
        JsonObject u = q.store.user(p);
        if (u == null) throw new Reply.Fail("该手机号未注册");
        code(q, "forgetPwd", p);
        u.addProperty("password", pw);
        q.store.dropTokens(p);
        return Reply.ok(null).msg("密码已重置，请登录");
    }

    private static Object saveProfile(Req q) {
        if (q.get("newMobilePhone") != null) return MyHandlers.changePhone(q);
        JsonObject u = q.user;
        int score = q.num("score", (int) Store.num(u, "score")), sex = q.num("sex", (int) Store.num(u, "sex"));
        for (String f : TEXT) {
            String v = q.get(f);
            if (v != null) u.addProperty(f, v.trim());
        }
        u.addProperty("score", score);
        u.addProperty("sex", sex);
        u.addProperty("sexStr", sex == 1 ? "男" : sex == 2 ? "女" : "");
        String area = String.join("-", List.of(Store.str(u, "province"), Store.str(u, "city"), Store.str(u, "district")))
                .replaceAll("^-+|-+$", "").replaceAll("-{2,}", "-");
        u.addProperty("userArea", area);
        return Store.profile(u);
    }
}
