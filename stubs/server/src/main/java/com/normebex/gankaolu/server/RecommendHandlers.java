// Stand-in server endpoints of area L: recommendations, risk and volunteer reports.
package com.normebex.gankaolu.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The intelligent school choice, the risk assessment and the volunteer report are products sold
 * by use (goods SELECT, RISK and REPORT). A choice or assessment takes a use and answers with its
 * id, whose three tabs list the universities to sprint for, the reliable ones and the safe ones;
 * a volunteer report takes a use and keeps its forecast ("volunteerReports"). They read the lines
 * of the universities by examinee province, subject, batch and year ("recommendLines", joined with
 * area I's "universities" and, for majors, its "professionScores") and the batches of a province
 * ("provinceBatches": a name shown and the value queried).
 */
final class RecommendHandlers {

    static final String SELECT = "1101", RISK = "901", REPORT = "501";

    static void register(StandInServer s) {
        s.user("university/getBatchByProvinceList", q -> q.store.where("provinceBatches", r -> is(r, "province", q.need("province"))
                && (q.get("year", "").isEmpty() || r.getAsJsonArray("years").contains(new JsonPrimitive(q.get("year")))))
                .stream().map(r -> Store.row("showName", Store.str(r, "showName"), "queryValue", Store.str(r, "queryValue")))
                .collect(Collectors.toList()));
        s.user("university/BuyIntelligentSelectInfo", q -> goods(q, SELECT));
        s.user("university/BuyRiskAssessmentInfo", q -> goods(q, RISK));
        s.user("volunteer/findNonCurricularGoods", q -> goods(q, REPORT));
        s.user("university/useUniversityIntelligentSelect", q -> use(q, SELECT, q.need("year")));
        s.user("university/useUniversityRiskAssessment", q -> use(q, RISK, null));
        s.user("university/findUniversityIntelligentSelect", q -> recommend(q, SELECT));
        s.user("university/findUniversityRiskAssessment", q -> recommend(q, RISK));
        s.user("volunteer/finish", RecommendHandlers::finish);
        s.user("volunteer/findReportByReportId", q -> q.store.where("volunteerReports", r -> Store.str(r, "id").equals(q.need("reportId"))
                && Store.str(r, "mobilePhone").equals(q.me())).stream().findFirst().orElseThrow(() -> new Reply.Fail("没有该志愿方案")));
    }

    /** True when the filter is empty (any) or the row's field equals it. */
    private static boolean is(JsonObject row, String field, String filter) {
        return filter == null || filter.trim().isEmpty() || Store.str(row, field).equals(filter.trim());
    }

    /** The product (QueryGoodsInfo) with the uses the user has left. */
    static Object goods(Req q, String id) {
        JsonObject p = q.store.product(id);
        if (p == null) return Store.row("exists", false);
        return Store.with(p, "exists", true, "residueDegree", q.store.uses(q.me(), id));
    }

    /** The batch's name as shown: the province's batch whose query value it is, else itself. */
    private static String batchName(Req q, String province, String batch) {
        return q.store.where("provinceBatches", r -> is(r, "province", province) && Store.str(r, "queryValue").equals(batch))
                .stream().map(r -> Store.str(r, "showName")).findFirst().orElse(batch);
    }

    private static int score(Req q, String name, String what) {
        int v = q.num(name, 0);
        if (v <= 0) throw new Reply.Fail("请输入正确的" + what);
        return v;
    }

    /** A choice (of a year) or an assessment of the user's score: takes a use, answers its id. */
    private static Object use(Req q, String product, String year) {
        int score = score(q, "userScore", "分数");
        String subject = q.need("userSubject"), province = q.need("userProvince"), batch = batchName(q, province, q.need("batch"));
        if (!q.store.use(q.me(), product)) throw new Reply.Fail("剩余测试次数不足，请先购买");
        return Store.str(q.store.insert("recommendQueries", Store.row("mobilePhone", q.me(), "productId", product,
                "score", score, "subject", subject, "province", province, "year", year == null ? "" : year, "batch", batch)), "id");
    }

    /** The lines of the province, subject and batch, by university (which must be known), newest year first. */
    private static Map<JsonObject, List<JsonObject>> lines(Req q, String province, String subject, String batch) {
        Map<JsonObject, List<JsonObject>> m = new LinkedHashMap<>();
        q.store.where("recommendLines", r -> is(r, "province", province) && is(r, "subject", subject) && is(r, "batch", batch))
                .stream().sorted(Comparator.comparing((JsonObject r) -> Store.str(r, "year")).reversed()).forEach(r -> {
                    JsonObject u = q.store.find("universities", "universityCode", Store.str(r, "universityCode"));
                    if (u != null) m.computeIfAbsent(u, k -> new ArrayList<>()).add(r);
                });
        return m;
    }

    /** The score predicted for this year's line: the mean of the lowest scores of the years. */
    private static int prediction(List<JsonObject> years) {
        return (int) Math.round(years.stream().mapToDouble(r -> Store.num(r, "minScore")).average().orElse(0));
    }

    /** Tab 1 (sprint), 2 (reliable) or 3 (safe) of a line that lies d points above the score. */
    private static int tab(double d) {
        return d > 20 ? 0 : d > 0 ? 1 : d > -15 ? 2 : 3;
    }

    /** One tab of a choice (the lines of its year) or an assessment (the predicted lines), riskiest first. */
    private static Object recommend(Req q, String product) {
        JsonObject query = q.store.where("recommendQueries", r -> Store.str(r, "id").equals(q.need("id"))
                && Store.str(r, "mobilePhone").equals(q.me()) && Store.str(r, "productId").equals(product))
                .stream().findFirst().orElseThrow(() -> new Reply.Fail("没有该测评"));
        int type = q.num("type", 0), score = (int) Store.num(query, "score");
        String year = Store.str(query, "year"), shownYear = year;
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<JsonObject, List<JsonObject>> e : lines(q, Store.str(query, "province"), Store.str(query, "subject"),
                Store.str(query, "batch")).entrySet()) {
            JsonObject u = e.getKey(), line = year.isEmpty() ? e.getValue().get(0)
                    : e.getValue().stream().filter(r -> Store.str(r, "year").equals(year)).findFirst().orElse(null);
            if (line == null || !is(u, "province", q.get("collegeProvince")) || !is(u, "collegeType", q.get("collegeType"))) continue;
            int predicted = prediction(e.getValue());
            double d = (year.isEmpty() ? predicted : Store.num(line, "minScore")) - score;
            if (tab(d) != type) continue;
            if (shownYear.isEmpty()) shownYear = Store.str(line, "year");
            list.add(Store.row("universityCode", Store.str(u, "universityCode"), "universityName", Store.str(u, "universityName"),
                    "universityArea", Store.str(u, "province"), "schoolBadge", Store.str(u, "schoolBadge"),
                    "maxScore", (int) Store.num(line, "maxScore"), "averageScore", Store.num(line, "averageScore"),
                    "minScore", (int) Store.num(line, "minScore"), "minScorePositionSort", (int) Store.num(line, "minScorePositionSort"),
                    "predictionScore", predicted, "riskProbability", Math.max(1, Math.min(99, Math.round(45 + 2.5 * d))) + "%"));
        }
        list.sort(Comparator.comparingInt(r -> -Integer.parseInt(Store.str(r, "riskProbability").replace("%", ""))));
        return Store.row("year", shownYear, "batch", Store.str(query, "batch"), "recommendUniversityVoList", list);
    }

    /** A volunteer report: takes a use, forecasts the universities of the chosen types (the ideal area first), answers its id. */
    private static Object finish(Req q) {
        String name = q.need("realName"), subject = q.need("subject"), province = q.need("province"), batch = q.need("batch");
        int score = score(q, "score", "分数"), rank = score(q, "positionSort", "位次");
        List<String> types = Arrays.asList(q.get("universityType", "").split(","));
        String ideal = q.get("ideaArea", "");
        if (!q.store.use(q.me(), REPORT)) throw new Reply.Fail("剩余次数不足，请先购买");
        List<List<JsonObject>> tabs = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        lines(q, province, subject, batchName(q, province, batch)).entrySet().stream()
                .filter(e -> types.contains("") || types.contains(Store.str(e.getKey(), "collegeType")))
                .sorted(Comparator.comparing((Map.Entry<JsonObject, List<JsonObject>> e) -> !is(e.getKey(), "province", ideal))
                        .thenComparing(e -> -prediction(e.getValue())))
                .forEach(e -> {
                    int t = tab(prediction(e.getValue()) - score);
                    if (t > 0) tabs.get(t - 1).add(forecast(q, e.getKey(), e.getValue()));
                });
        return Store.str(q.store.insert("volunteerReports", Store.row("mobilePhone", q.me(), "realName", name, "subject", subject,
                "score", score, "province", province, "ideaArea", ideal, "positionSort", rank,
                "batch", q.get("showBatch", batchName(q, province, batch)), "universityType", q.get("universityType", ""),
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "forecastBigRecordList", tabs.get(0), "forecastMiddleRecordList", tabs.get(1), "forecastSmallRecordList", tabs.get(2))), "id");
    }

    /** A forecast university: its majors and its last three years' lowest scores and ranks. */
    private static JsonObject forecast(Req q, JsonObject u, List<JsonObject> years) {
        String code = Store.str(u, "universityCode");
        List<JsonObject> last = years.subList(0, Math.min(3, years.size()));
        return Store.row("universityName", Store.str(u, "universityName"), "province", Store.str(u, "province"),
                "collegeType", Store.str(u, "collegeType"),
                "threeLevelName", q.store.where("professionScores", "universityCode", code).stream()
                        .map(r -> Store.str(r, "threeLevelName")).distinct().collect(Collectors.toList()),
                "year", last.stream().map(r -> Store.str(r, "year")).collect(Collectors.toList()),
                "minScore", last.stream().map(r -> Store.str(r, "minScore")).collect(Collectors.toList()),
                "minScorePositionSort", last.stream().map(r -> Store.str(r, "minScorePositionSort")).collect(Collectors.toList()));
    }
}
