// Stand-in server endpoints of area O: career planning.
package com.normebex.gankaolu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The career planning product (goods of productType 1, seeded as "101"), sold by use, and the
 * users' reports ("careerPlanReports", which MyHandlers lists). A report is made from the yes/no
 * answers ("0" yes, "1" no) to public/static/jsondata/answer.json, whose questions each name a
 * Holland type: a type scores one for each yes; the code is the three best types (ties in the
 * order A, S, E, C, R, I), matched with the occupations and majors of "hollandTypes".
 */
final class CareerHandlers {

    static final String PRODUCT_TYPE = "1";
    static final List<String> HOLLAND = List.of("A", "S", "E", "C", "R", "I");

    static void register(StandInServer s) {
        s.user("careerplan/findNonCurricularGoods", q -> {
            JsonObject p = q.store.find("goods", "productType", PRODUCT_TYPE);
            if (p == null) return Store.row("exists", false);
            return Store.with(p, "exists", true, "residueDegree", q.store.uses(q.me(), Store.str(p, "id")));
        });
        s.user("careerplan/finish", CareerHandlers::finish);
        s.user("careerplan/findReportByReportId", q -> {
            JsonObject r = q.store.find("careerPlanReports", "id", q.need("reportId"));
            if (r == null || !Store.str(r, "mobilePhone").equals(q.me())) throw new Reply.Fail("报告不存在");
            JsonObject out = r.deepCopy();
            out.remove("mobilePhone");
            return out;
        });
    }

    /** Scores the answers, takes one use and answers the new report's id. */
    private static Object finish(Req q) {
        JsonArray questions = new JsonParser().parse(new String(Store.resource("public/static/jsondata/answer.json"),
                StandardCharsets.UTF_8)).getAsJsonArray();
        String[] answers = q.need("answers").split(",");
        if (answers.length != questions.size()) throw new Reply.Fail("请完成全部题目");
        int[] score = new int[HOLLAND.size()];
        for (int i = 0; i < answers.length; i++) {
            String a = answers[i].trim();
            if (!a.equals("0") && !a.equals("1")) throw new Reply.Fail("请完成全部题目");
            if (a.equals("0")) score[HOLLAND.indexOf(questions.get(i).getAsJsonObject().get("type").getAsString())]++;
        }
        JsonObject product = q.store.find("goods", "productType", PRODUCT_TYPE);
        if (product == null) throw new Reply.Fail("商品不存在");
        if (!q.store.use(q.me(), Store.str(product, "id"))) throw new Reply.Fail("您的测评次数已用完，请先购买");

        List<Integer> order = new ArrayList<>();
        for (int k = 0; k < HOLLAND.size(); k++) order.add(k);
        order.sort(Comparator.comparingInt(k -> -score[k]));
        StringBuilder code = new StringBuilder();
        List<String> scores = new ArrayList<>(), majors = new ArrayList<>(), professions = new ArrayList<>();
        for (int k : order.subList(0, 3)) {
            code.append(HOLLAND.get(k));
            JsonObject t = q.store.find("hollandTypes", "type", HOLLAND.get(k));
            for (JsonElement e : t.getAsJsonArray("majors")) majors.add(e.getAsString());
            for (JsonElement e : t.getAsJsonArray("professions")) professions.add(e.getAsString());
        }
        for (int n : score) scores.add(String.valueOf(n));
        String id = String.valueOf(q.store.nextId());
        q.store.insert("careerPlanReports", Store.row("id", id, "mobilePhone", q.me(), "answers", q.get("answers"),
                "hldType", code.toString(), "hldDatas", String.join(",", scores), "hldMajor", majors,
                "hldProfession", professions, "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return id;
    }
}
