// Stand-in server endpoints of area M: simulated application.
package com.normebex.gankaolu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The simulated application is a product sold by use (goods PRODUCT). Using it takes a use and
 * keeps the user's province, subject and score ("simulationQueries"), whose id the screens send
 * on. Its batches are the province's control lines of the latest year ("controlLines"); a batch's
 * volunteer slots ("reportConfigs") each take colleges within a range of admission chance,
 * computed from the user's score and the college's lowest score of the year for the examinee's
 * province, subject and batch ("collegeLines", joined with area I's "universities"), and their
 * majors ("professionLines", with the first-level discipline in oneLevel). A query makes one report
 * ("simulationReports": reportInfo is the JSON array of the volunteers), submitted or built at once.
 */
final class SimulationHandlers {

    static final String PRODUCT = "1001";

    static void register(StandInServer s) {
        s.user("simulated/reporting/findNonCurricularGoods", q -> {
            JsonObject p = q.store.product(PRODUCT);
            return p == null ? Store.row("exists", false) : Store.with(p, "exists", true, "residueDegree", q.store.uses(q.me(), PRODUCT));
        });
        s.user("simulated/reporting/useSimulatedReporting", SimulationHandlers::use);
        s.user("simulated/reporting/findProvinceControlScoreList", q -> {
            JsonObject query = query(q, q.need("id"));
            List<JsonObject> lines = q.store.where("controlLines", r -> same(r, query, "province") && same(r, query, "subject"));
            String year = lines.stream().map(r -> Store.str(r, "year")).max(Comparator.naturalOrder()).orElse("");
            return lines.stream().filter(r -> Store.str(r, "year").equals(year))
                    .sorted(Comparator.comparingDouble(r -> -Store.num(r, "score")))
                    .map(r -> Store.row("professionBatch", Store.str(r, "batch"), "prevProfessionBatchArray", Store.str(r, "batch"),
                            "provinceScore", (int) Store.num(r, "score"), "subject", Store.str(r, "subject"), "year", (int) Store.num(r, "year")))
                    .collect(Collectors.toList());
        });
        s.user("simulated/reporting/findReportConfigList", q -> {
            List<String> batches = batches(q);
            return configs(q, batches.get(batches.size() - 1));
        });
        s.user("simulated/reporting/findSelectCollegeList", q -> Reply.page(colleges(q, query(q, q.need("id")),
                q.num("minPercent", 0), q.num("maxPercent", 100)), q));
        s.user("simulated/reporting/findSelectProfessionList", q -> {
            JsonObject query = query(q, q.need("id"));
            int score = (int) Store.num(query, "score");
            return Reply.page(professions(q, query, q.need("collegeCode")).stream()
                    .map(r -> Store.row("professionName", Store.str(r, "professionName"), "minScore", (int) Store.num(r, "minScore"),
                            "minScorePositionSort", Store.str(r, "minScorePositionSort"), "enrollmentNum", (int) Store.num(r, "enrollmentNum"),
                            "forecastPercent", chance(score, Store.num(r, "minScore")) + "%"))
                    .collect(Collectors.toList()), q);
        });
        s.user("simulated/reporting/submitSimulationReport", SimulationHandlers::submit);
        s.user("simulated/reporting/oneKeySimulationReport", SimulationHandlers::oneKey);
        s.user("simulated/reporting/findSimulationReportDetail", q -> {
            JsonObject r = q.store.where("simulationReports", x -> Store.str(x, "id").equals(q.need("reportId"))
                    && Store.str(x, "mobilePhone").equals(q.me())).stream().findFirst().orElseThrow(() -> new Reply.Fail("没有该报告"));
            return Store.row("userProvince", Store.str(r, "userProvince"), "subject", Store.str(r, "subject"),
                    "score", (int) Store.num(r, "score"), "year", (int) Store.num(r, "year"), "batch", Store.str(r, "batch"),
                    "reportInfo", Store.str(r, "reportInfo"));
        });
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return Store.str(a, field).equals(Store.str(b, field));
    }

    /** The admission chance (percent, 1 to 99) of a score against a lowest score. */
    static int chance(int score, double minScore) {
        return (int) Math.max(1, Math.min(99, Math.round(50 + 2.5 * (score - minScore))));
    }

    /** Takes a use and keeps the user's province, subject and score; answers the query's id. */
    private static Object use(Req q) {
        String subject = q.need("subject"), province = Store.str(q.user, "province");
        int score = q.num("score", 0);
        if (score <= 0 || score >= 750) throw new Reply.Fail("请输入750以内的分数");
        JsonArray subjects = q.store.doc("constants").getAsJsonArray("subject");
        if (subjects != null && !subjects.contains(new JsonPrimitive(subject))) throw new Reply.Fail("没有该科类: " + subject);
        if (province.isEmpty()) throw new Reply.Fail("请先在个人信息中填写高考省份");
        if (!q.store.use(q.me(), PRODUCT)) throw new Reply.Fail("剩余次数不足，请先购买");
        return Store.str(q.store.insert("simulationQueries", Store.row("mobilePhone", q.me(), "province", province,
                "subject", subject, "score", score, "reportId", "")), "id");
    }

    /** The user's query of that id, not yet made into a report. */
    private static JsonObject query(Req q, String id) {
        return q.store.where("simulationQueries", r -> Store.str(r, "id").equals(id) && Store.str(r, "mobilePhone").equals(q.me()))
                .stream().filter(r -> Store.str(r, "reportId").isEmpty()).findFirst()
                .orElseThrow(() -> new Reply.Fail("请先使用模拟填报"));
    }

    /** The batches named in prevProfessionBatchArray (comma-joined). */
    private static List<String> batches(Req q) {
        return Arrays.stream(q.need("prevProfessionBatchArray").split(",")).map(String::trim)
                .filter(b -> !b.isEmpty()).collect(Collectors.toList());
    }

    private static List<JsonObject> configs(Req q, String batch) {
        return q.store.where("reportConfigs", "batch", batch).stream()
                .map(r -> Store.row("name", Store.str(r, "name"), "type", (int) Store.num(r, "type"),
                        "typeMin", (int) Store.num(r, "typeMin"), "typeMax", (int) Store.num(r, "typeMax"),
                        "levelNum", (int) Store.num(r, "levelNum")))
                .collect(Collectors.toList());
    }

    /** True when the comma-joined filter is empty (any) or names the value. */
    private static boolean among(String filter, String value) {
        return filter == null || filter.trim().isEmpty() || Arrays.asList(filter.split(",")).contains(value);
    }

    /** The lines of the query's province and subject, of the batches and year asked for. */
    private static List<JsonObject> lines(Req q, String table, JsonObject query) {
        List<String> batches = batches(q);
        String year = q.need("year");
        return q.store.where(table, r -> same(r, query, "province") && same(r, query, "subject")
                && batches.contains(Store.str(r, "batch")) && Store.str(r, "year").equals(year));
    }

    private static List<JsonObject> professions(Req q, JsonObject query, String collegeCode) {
        return lines(q, "professionLines", query).stream().filter(r -> Store.str(r, "universityCode").equals(collegeCode))
                .sorted(Comparator.comparingDouble(r -> -Store.num(r, "minScore"))).collect(Collectors.toList());
    }

    /** The colleges whose chance lies in [min, max], by the filters asked for, highest line first. */
    private static List<JsonObject> colleges(Req q, JsonObject query, int min, int max) {
        int score = (int) Store.num(query, "score");
        String disciplines = q.get("professionNameStr"), name = q.get("collegeName", "");
        Set<String> withDiscipline = new HashSet<>();
        for (JsonObject p : lines(q, "professionLines", query)) {
            if (among(disciplines, Store.str(p, "oneLevel"))) withDiscipline.add(Store.str(p, "universityCode"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : lines(q, "collegeLines", query)) {
            JsonObject u = q.store.find("universities", "universityCode", Store.str(r, "universityCode"));
            int chance = chance(score, Store.num(r, "minScore"));
            if (u == null || chance < min || chance > max || !among(q.get("collegeProvinceStr"), Store.str(u, "province"))
                    || !among(q.get("collegeTypeStr"), Store.str(u, "collegeType"))
                    || !Store.str(u, "universityName").contains(name)
                    || (disciplines != null && !disciplines.trim().isEmpty() && !withDiscipline.contains(Store.str(u, "universityCode")))) {
                continue;
            }
            list.add(Store.row("collegeCode", Store.str(u, "universityCode"), "collegeName", Store.str(u, "universityName"),
                    "collegeType", Store.str(u, "collegeType"), "collegeArea", Store.str(u, "province"),
                    "schoolBadge", Store.str(u, "schoolBadge"), "nationalRanking", (int) Store.num(u, "nationalRanking"),
                    "year", (int) Store.num(r, "year"), "minScore", (int) Store.num(r, "minScore"),
                    "minScorePositionSort", Store.str(r, "minScorePositionSort"), "forecastPercent", chance + "%"));
        }
        list.sort(Comparator.comparingInt(r -> -(int) Store.num(r, "minScore")));
        return list;
    }

    /** Makes the query into a report of the volunteers; answers the report's id. */
    private static String report(Req q, JsonObject query, int year, String batch, JsonArray info) {
        String id = Store.str(q.store.insert("simulationReports", Store.row("mobilePhone", q.me(),
                "userProvince", Store.str(query, "province"), "subject", Store.str(query, "subject"),
                "score", (int) Store.num(query, "score"), "year", year, "batch", batch,
                "reportInfo", info.toString(), "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))), "id");
        q.store.where("simulationReports", "id", id).get(0).addProperty("reportId", id);
        query.addProperty("reportId", id);
        return id;
    }

    /** The volunteers the user chose, for the newest query of that subject and score. */
    private static Object submit(Req q) {
        String subject = q.need("subject"), score = q.need("score");
        JsonObject query = q.store.where("simulationQueries", r -> Store.str(r, "mobilePhone").equals(q.me())
                && Store.str(r, "subject").equals(subject) && Store.str(r, "score").equals(score) && Store.str(r, "reportId").isEmpty())
                .stream().reduce((a, b) -> b).orElseThrow(() -> new Reply.Fail("请先使用模拟填报"));
        JsonElement info;
        try {
            info = new JsonParser().parse(q.need("reportInfo"));
        } catch (RuntimeException e) {
            throw new Reply.Fail("志愿格式错误");
        }
        if (!info.isJsonArray() || info.getAsJsonArray().size() == 0) throw new Reply.Fail("请至少选择一所大学");
        for (JsonElement v : info.getAsJsonArray()) {
            if (!v.isJsonObject() || Store.str(v.getAsJsonObject(), "collegeName").isEmpty()) throw new Reply.Fail("志愿格式错误");
        }
        return report(q, query, q.num("year", 0), q.need("batch"), info.getAsJsonArray());
    }

    /** Each slot of the batch takes the college of highest line in its range, with its first majors. */
    private static Object oneKey(Req q) {
        JsonObject query = query(q, q.need("id"));
        Set<String> taken = new HashSet<>();
        JsonArray info = new JsonArray();
        for (JsonObject slot : configs(q, q.need("professionBatch"))) {
            JsonObject c = colleges(q, query, (int) Store.num(slot, "typeMin"), (int) Store.num(slot, "typeMax")).stream()
                    .filter(r -> !taken.contains(Store.str(r, "collegeCode"))).findFirst().orElse(null);
            if (c == null) continue;
            taken.add(Store.str(c, "collegeCode"));
            info.add(Store.row("collegeCode", Store.str(c, "collegeCode"), "collegeForecastPercent", Store.str(c, "forecastPercent"),
                    "collegeMinScore", (int) Store.num(c, "minScore"), "collegeMinScorePositionSort", Store.str(c, "minScorePositionSort"),
                    "collegeName", Store.str(c, "collegeName"), "collegeType", Store.str(c, "collegeType"),
                    "collegeYear", (int) Store.num(c, "year"), "hasToOtherProfession", 1, "reportTypeName", Store.str(slot, "name"),
                    "professionNameList", professions(q, query, Store.str(c, "collegeCode")).stream()
                            .limit((long) Store.num(slot, "levelNum")).map(r -> Store.str(r, "professionName")).collect(Collectors.toList())));
        }
        if (info.size() == 0) throw new Reply.Fail("没有符合条件的院校");
        return report(q, query, q.num("year", 0), q.need("professionBatch"), info);
    }
}
