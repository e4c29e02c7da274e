// Stand-in server endpoints of area G: my page, profile and messages.
package com.normebex.gankaolu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The user's check-ins ("checkins": one a day) and points ("credits": every change, with the
 * points one check-in gives in document "creditConfig"; the user's credit is their sum), the
 * user's messages ("messages": msgType 0 system, 1 courses, 2 services; hasNewMag "1" until
 * read), the lists of the user's reports that other areas make ("careerPlanReports",
 * "volunteerReports", "newGaokaoReports", "simulationReports", each row with mobilePhone, id and
 * createTime), the change of the phone number, and two dictionaries: the provinces where the
 * service is open ("openProvinces") and the subject combinations by province and grade
 * ("subjectGroups": an empty province or grade means any; a province's own rows come before the
 * rows of any province).
 */
final class MyHandlers {

    static void register(StandInServer s) {
        s.open("common/openProvince", q -> q.store.table("openProvinces").stream().map(r -> Store.str(r, "name"))
                .collect(Collectors.toList()));
        s.open("user/findSubjectListByGrade", MyHandlers::subjects);
        s.user("checkin/todayCheckin", MyHandlers::checkIn);
        s.user("user/findCreditDetailInfo", MyHandlers::credits);
        s.user("common/sendSms/modifyPhone", MyHandlers::phoneCode);
        s.user("websiteMessage/findUnreadInfoNumAndLastInfo", q -> Store.row("services", kind(q, "2"),
                "classes", kind(q, "1"), "system", kind(q, "0")));
        s.user("websiteMessage/findMessageList", q -> Reply.page(messages(q, q.need("type")), q));
        s.user("websiteMessage/changeMessageToRead", q -> {
            message(q).addProperty("hasNewMag", "0");
            return null;
        });
        s.user("websiteMessage/delMessageById", q -> {
            JsonObject m = message(q);
            q.store.delete("messages", r -> r == m);
            return null;
        });
        s.user("careerplan/findCareerPlanList", q -> reports(q, "careerPlanReports").stream()
                .map(r -> Store.row("reportId", id(r), "dateTime", Store.str(r, "createTime"))).collect(Collectors.toList()));
        s.user("volunteer/findVolunteerList", q -> reports(q, "volunteerReports").stream()
                .map(r -> Store.row("reportId", id(r), "createTimeStr", Store.str(r, "createTime"))).collect(Collectors.toList()));
        s.user("new/gaokao/findSubjectReportList.html", q -> reports(q, "newGaokaoReports").stream()
                .map(r -> Store.row("id", id(r), "createTimeStr", Store.str(r, "createTime"))).collect(Collectors.toList()));
        s.user("simulated/reporting/findSimulationReportList", q -> reports(q, "simulationReports").stream()
                .map(r -> Store.row("reportId", id(r), "createTime", Store.str(r, "createTime"))).collect(Collectors.toList()));
    }

    private static List<String> subjects(Req q) {
        String province = q.need("userProvince"), grade = q.need("userGrade");
        List<JsonObject> rows = q.store.where("subjectGroups", "province", province);
        if (rows.isEmpty()) rows = q.store.where("subjectGroups", "province", "");
        List<String> groups = new ArrayList<>();
        for (JsonObject r : rows) {
            if (Store.str(r, "grade").isEmpty() || Store.str(r, "grade").equals(grade)) {
                for (JsonElement e : r.getAsJsonArray("subjects")) groups.add(e.getAsString());
            }
        }
        return groups;
    }

    private static Object checkIn(Req q) {
        String today = LocalDate.now().toString();
        if (!q.store.where("checkins", r -> mine(q, r) && Store.str(r, "date").equals(today)).isEmpty()) {
            throw new Reply.Fail("今天已经签到过了");
        }
        int n = (int) Store.num(q.store.doc("creditConfig"), "checkinCredit");
        q.store.insert("checkins", Store.row("mobilePhone", q.me(), "date", today));
        q.store.insert("credits", Store.row("mobilePhone", q.me(), "num", n, "title", "每日签到", "date", today));
        q.user.addProperty("credit", (int) Store.num(q.user, "credit") + n);
        return Reply.ok(null).msg("签到成功");
    }

    private static Object credits(Req q) {
        LocalDate day = LocalDate.now();
        if (!checkedIn(q, day)) day = day.minusDays(1);
        int days = 0;
        for (; checkedIn(q, day); day = day.minusDays(1)) days++;
        return Store.row("credit", (int) Store.num(q.user, "credit"), "checkinDays", days,
                "checkinCredit", (int) Store.num(q.store.doc("creditConfig"), "checkinCredit"),
                "creditList", q.store.where("credits", r -> mine(q, r)).stream()
                        .sorted(Comparator.comparing((JsonObject r) -> Store.str(r, "date")).reversed()).collect(Collectors.toList()));
    }

    private static boolean checkedIn(Req q, LocalDate day) {
        return !q.store.where("checkins", r -> mine(q, r) && Store.str(r, "date").equals(day.toString())).isEmpty();
    }

    private static boolean mine(Req q, JsonObject r) {
        return Store.str(r, "mobilePhone").equals(q.me());
    }

    /** A code to the user's own number, or to a new number that no user has. */
    private static Object phoneCode(Req q) {
        String p = q.phone();
        if (p == null || !p.matches("1\\d{10}")) throw new Reply.Fail("请输入正确的手机号");
        if (!p.equals(q.me()) && q.store.user(p) != null) throw new Reply.Fail("该手机号已注册");
        q.store.issueCode("modifyPhone", p);
        return Reply.ok(null).msg("验证码已发送");
    }

    /** user/supplyUserInfo with FillInUserInformation's phone-change form: both numbers' codes. */
    static Object changePhone(Req q) {
        String to = q.need("newMobilePhone"), me = q.me();
        if (!to.matches("1\\d{10}")) throw new Reply.Fail("请输入正确的手机号");
        if (q.store.user(to) != null) throw new Reply.Fail("该手机号已注册");
        if (!q.get("oldPhoneSmsCode", "-").equals(q.store.code("modifyPhone", me))) throw new Reply.Fail("原手机号验证码错误");
        if (!q.get("newPhoneSmsCode", "-").equals(q.store.code("modifyPhone", to))) throw new Reply.Fail("新手机号验证码错误");
        q.store.takeCode("modifyPhone", me, q.get("oldPhoneSmsCode"));
        q.store.takeCode("modifyPhone", to, q.get("newPhoneSmsCode"));
        if (Store.str(q.user, "userName").equals(me)) q.user.addProperty("userName", to);
        q.store.changePhone(me, to);
        return Reply.ok(null).msg("手机号修改成功");
    }

    /** The user's messages of a kind, newest first. */
    private static List<JsonObject> messages(Req q, String type) {
        return q.store.where("messages", r -> mine(q, r) && Store.str(r, "msgType").equals(type)).stream()
                .sorted(Comparator.comparing((JsonObject r) -> Store.str(r, "dateTime")).reversed()).collect(Collectors.toList());
    }

    private static JsonObject kind(Req q, String type) {
        List<JsonObject> m = messages(q, type);
        long unread = m.stream().filter(r -> !Store.str(r, "hasNewMag").equals("0")).count();
        return Store.row("hasNewMag", String.valueOf(unread), "describe", m.isEmpty() ? "暂无消息" : Store.str(m.get(0), "describe"),
                "dateTime", m.isEmpty() ? "" : Store.str(m.get(0), "dateTime"));
    }

    private static JsonObject message(Req q) {
        String id = q.need("messageId");
        List<JsonObject> m = q.store.where("messages", r -> mine(q, r) && Store.str(r, "id").equals(id));
        if (m.isEmpty()) throw new Reply.Fail("消息不存在");
        return m.get(0);
    }

    /** The user's rows of a report table, newest first. */
    private static List<JsonObject> reports(Req q, String table) {
        return q.store.where(table, r -> mine(q, r)).stream()
                .sorted(Comparator.comparing((JsonObject r) -> Store.str(r, "createTime")).reversed()).collect(Collectors.toList());
    }

    private static String id(JsonObject r) {
        return Store.str(r, "reportId").isEmpty() ? Store.str(r, "id") : Store.str(r, "reportId");
    }
}
