// Stand-in server endpoints of area N: new gaokao subject choice.
package com.normebex.gankaolu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The new gaokao provinces ("newGaokaoProvinces"), their majors with the subjects each asks for
 * ("newGaokaoProfessions": selectSubjectRange "a/b" is one of a or b, "不限" none), and the users'
 * subject choice reports ("newGaokaoReports"), made from the three tests: the interest test
 * (question1, the answers 1 to 5 of public/static/jsondata/subjectEvaluating*.json, each question
 * of one subject), the career test (question2, "0" yes or "1" no to public/static/jsondata/
 * answer.json, each question of one Holland type) and the ranking of the subjects (question3).
 * A report takes one use of the report product (goods of productType 7), whose price and the uses
 * left buyNewGkReporting answers. Every endpoint is a signed-in user's tool.
 */
final class NewGaokaoHandlers {

    static final String REPORT_PRODUCT_TYPE = "7";
    static final List<String> SUBJECTS = List.of("地理", "历史", "思想政治", "生物", "物理", "化学");
    static final List<String> SUBJECTS_ZJ = List.of("地理", "历史", "思想政治", "技术", "生物", "物理", "化学");
    static final List<String> HOLLAND = List.of("A", "S", "E", "C", "R", "I");

    static void register(StandInServer s) {
        s.user("new/gaokao/findProvinceList.html", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : q.store.table("newGaokaoProvinces")) {
                rows.add(Store.with(p, "professionTotalNum", q.store.where("newGaokaoProfessions", "privinceId", Store.str(p, "id")).size()));
            }
            return rows;
        });
        s.user("new/gaokao/findProfession.html", NewGaokaoHandlers::professions);
        s.user("new/gaokao/findSubjectGroup.html", NewGaokaoHandlers::subjectGroups);
        s.user("new/gaokao/buyNewGkReporting.html", q -> RecommendHandlers.goods(q, product(q)));
        s.user("new/gaokao/generateReport.html", NewGaokaoHandlers::generateReport);
        s.user("new/gaokao/findReportById.html", q -> {
            JsonObject r = q.store.find("newGaokaoReports", "id", q.need("reportId"));
            if (r == null || !Store.str(r, "mobilePhone").equals(q.me())) throw new Reply.Fail("报告不存在");
            JsonObject out = r.deepCopy();
            out.remove("mobilePhone");
            return out;
        });
    }

    /** One page of the province's majors open to the chosen subjects ("a,b,c"; none: all), filtered. */
    private static Object professions(Req q) {
        String subject = q.get("subject", "");
        List<String> chosen = subject.isEmpty() ? null : Arrays.asList(subject.split(","));
        List<JsonObject> rows = q.store.where("newGaokaoProfessions", r -> Store.str(r, "privinceId").equals(q.need("privinceId"))
                && (chosen == null || open(Store.str(r, "selectSubjectRange"), chosen))
                && is(r, "province", q.get("province")) && is(r, "universityType", q.get("universityType"))
                && is(r, "universityLabel", q.get("universityLabel")) && is(r, "department", q.get("department")));
        return Reply.page(rows, q);
    }

    /**
     * The three-subject groups of the province that every chosen major is open to
     * (selectSubjectRange: the chosen majors' ranges, comma-joined), each with the counts of the
     * province's majors open to it.
     */
    private static Object subjectGroups(Req q) {
        String provinceId = q.need("privinceId");
        JsonObject province = q.store.find("newGaokaoProvinces", "id", provinceId);
        if (province == null) throw new Reply.Fail("没有该省份");
        String name = Store.str(province, "provinceName");
        List<String> subjects = name.equals("浙江") ? SUBJECTS_ZJ : SUBJECTS;
        List<String> ranges = Arrays.asList(q.need("selectSubjectRange").split(","));
        List<JsonObject> majors = q.store.where("newGaokaoProfessions", "privinceId", provinceId);
        List<JsonObject> groups = new ArrayList<>();
        for (int a = 0; a < subjects.size(); a++) {
            for (int b = a + 1; b < subjects.size(); b++) {
                for (int c = b + 1; c < subjects.size(); c++) {
                    List<String> g = List.of(subjects.get(a), subjects.get(b), subjects.get(c));
                    // 辽宁: one of 物理 and 历史, not both.
                    if (name.equals("辽宁") && g.contains("物理") == g.contains("历史")) continue;
                    if (!ranges.stream().allMatch(r -> open(r, g))) continue;
                    int all = 0, undergraduate = 0;
                    for (JsonObject m : majors) {
                        if (!open(Store.str(m, "selectSubjectRange"), g)) continue;
                        all++;
                        if (Store.str(m, "professionLevel").equals("本科")) undergraduate++;
                    }
                    groups.add(Store.row("groupCode", String.valueOf(groups.size() + 1), "groupSubjectOne", g.get(0),
                            "groupSubjectTwo", g.get(1), "groupSubjectThree", g.get(2), "professionNum", String.valueOf(all),
                            "undergraduateNum", String.valueOf(undergraduate), "specialtyNum", String.valueOf(all - undergraduate)));
                }
            }
        }
        return groups;
    }

    /** Makes the user's report from the three tests and answers its id. */
    private static Object generateReport(Req q) {
        boolean zj = q.num("questionType", 0) == 1;
        List<String> subjects = zj ? SUBJECTS_ZJ : SUBJECTS;
        JsonArray interest = file(zj ? "subjectEvaluatingZJ.json" : "subjectEvaluating.json");
        JsonArray career = file("answer.json");
        String[] a1 = q.need("question1").split(",");
        String[] a2 = q.need("question2").split(",");
        List<String> ranking = Arrays.asList(q.need("question3").split(","));
        if (a1.length != interest.size() || a2.length != career.size()) throw new Reply.Fail("请完成全部题目");
        if (ranking.size() != subjects.size() || !ranking.containsAll(subjects)) throw new Reply.Fail("请为全部科目排序");

        int[] score = new int[subjects.size()];
        for (int i = 0; i < a1.length; i++) {
            int answer = Integer.parseInt(a1[i].trim());
            if (answer < 1 || answer > 5) throw new Reply.Fail("答案格式错误");
            int k = subjects.indexOf(interest.get(i).getAsJsonObject().get("subject").getAsString());
            if (k >= 0) score[k] += 6 - answer;
        }
        int[] holland = new int[HOLLAND.size()];
        for (int i = 0; i < a2.length; i++) {
            if (a2[i].trim().equals("0")) holland[HOLLAND.indexOf(career.get(i).getAsJsonObject().get("type").getAsString())]++;
        }
        if (!q.store.use(q.me(), product(q))) throw new Reply.Fail("您的选科报告次数已用完，请先购买");

        // Higher score first; equal scores in the user's ranking.
        List<Integer> order = new ArrayList<>();
        for (int k = 0; k < subjects.size(); k++) order.add(k);
        order.sort(Comparator.<Integer>comparingInt(k -> -score[k]).thenComparingInt(k -> ranking.indexOf(subjects.get(k))));
        int total = Math.max(1, Arrays.stream(score).sum());
        List<String> scores = new ArrayList<>(), percents = new ArrayList<>(), top = new ArrayList<>(), hld = new ArrayList<>();
        for (int k = 0; k < subjects.size(); k++) scores.add(subjects.get(k) + ":" + score[k]);
        for (int k : order) percents.add(subjects.get(k) + ":" + Math.round(score[k] * 100f / total) + "%");
        for (int k : order.subList(0, 3)) top.add(subjects.get(k));
        for (int h : holland) hld.add(String.valueOf(h));
        String id = UUID.randomUUID().toString().replace("-", "");
        q.store.insert("newGaokaoReports", Store.row("id", id, "mobilePhone", q.me(), "questionType", zj ? "1" : q.get("questionType", "0"),
                "question1", q.get("question1"), "question2", q.get("question2"), "question3", q.get("question3"),
                "score", String.join(",", scores), "scorePercent", String.join(",", percents), "hldDatas", String.join(",", hld),
                "top3", String.join("/", top), "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return id;
    }

    private static String product(Req q) {
        JsonObject p = q.store.find("goods", "productType", REPORT_PRODUCT_TYPE);
        if (p == null) throw new Reply.Fail("商品不存在");
        return Store.str(p, "id");
    }

    /** True when the range asks for nothing ("不限", "") or for one of its subjects ("a/b") that the user has. */
    private static boolean open(String range, List<String> chosen) {
        if (range.isEmpty() || range.equals("不限")) return true;
        for (String s : range.split("/")) if (chosen.contains(s)) return true;
        return false;
    }

    private static boolean is(JsonObject row, String field, String filter) {
        return filter == null || filter.trim().isEmpty() || Store.str(row, field).equals(filter.trim());
    }

    private static JsonArray file(String name) {
        JsonElement e = new JsonParser().parse(new String(Store.resource("public/static/jsondata/" + name), StandardCharsets.UTF_8));
        return e.getAsJsonArray();
    }
}
