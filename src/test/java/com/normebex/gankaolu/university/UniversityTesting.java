/*
 * Shared fixtures for the university tests. signIn prepares a signed-in user in two places: in the
 * test server's Store, which gets an account, province and token, and on the app side, in the user
 * preferences and the static AppData fields that screens read. university and score build full
 * rows for the university and admission tables, and a test inserts them itself.
 */
package com.normebex.gankaolu.university;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.Tables;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.Arrays;

/** What the area I tests share: a signed-in user of 江苏 (理科), universities and their lines, tables holding a test's rows only. */
final class UniversityTesting extends Tables {
    static final String PHONE = "13900000021";

    /** Signs the user in and empties the compare slots, as MainActivity leaves them. */
    static void signIn() {
        Store s = TestServer.store();
        // The lookup-or-create, the province update and the token issue run under the Store's lock
        // so they don't interleave with other users of the same Store object. A user is added only
        // when missing, so calling this again reuses the account.
        synchronized (s) {
            if (s.user(PHONE) == null) s.addUser(PHONE, "123456");
            s.user(PHONE).addProperty("province", "江苏");
            // Each call issues a fresh token, so a token dropped by an earlier test is replaced.
            AppData.paramsToken.put("token", s.newToken(PHONE));
        }
        SPUtils.getInstance("user").put("province", "江苏");
        SPUtils.getInstance("user").put("subject", "理科");
        // These statics outlive a test, so they are reset to undo flags such as a token failure
        // that an earlier test left set.
        AppData.TokenFals = false;
        AppData.Finish = false;
        AppData.isShowing = false;
        AppData.yearList = new ArrayList<>(Arrays.asList("2020", "2019"));
        AppData.subjectList = new ArrayList<>(Arrays.asList("理科", "文科"));
        AppData.schoolList = new ArrayList<>();
        // The compare slots are four School entries, each built from an empty string and false.
        for (int i = 0; i < 4; i++) AppData.schoolList.add(new School("", false));
    }

    /**
     * Several fields derive from province and code. For example, province 江苏 gives city 江苏市 and
     * address 江苏大道1号. labels is stored as collegeLabels.
     */
    static JsonObject university(String code, String name, String province, int ranking, String... labels) {
        return Store.row("universityCode", code, "universityName", name, "schoolBadge", "", "collegeType", "综合类",
                "province", province, "city", province + "市", "educationalLevel", "本科", "enrollPhone", "0000-1234567",
                "enrollAddress", province + "大道1号", "enrollWeb", "http://admission.example.edu/" + code, "nationalRanking", ranking,
                "heat", 100, "department", "省属", "collegeProperty", "公办", "postgraduateStationNum", 0, "doctorStationNum", 0,
                "educationDirect", "否", "collegeLabels", labels, "describetion", name + "简介");
    }

    /** A 江苏 理科 本科一批 admission row. */
    static JsonObject score(String code, int year, int min) {
        // The other scores derive from min: for min 560, maxScore is 580 and averageScore 568.0.
        // Enrollment and control line are fixed.
        return Store.row("universityCode", code, "year", year, "province", "江苏", "subject", "理科", "batch", "本科一批",
                "maxScore", min + 20, "averageScore", min + 8.0, "minScore", min, "enrollmentNum", 30, "controlLineScore", 500);
    }
}
