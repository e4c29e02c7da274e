// Stand-in server endpoints of area I: universities.
package com.normebex.gankaolu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Universities ("universities", with their labels in collegeLabels), their admission scores by
 * year, province, subject and batch with the province's control line ("admissionScores"), the
 * majors' scores ("professionScores"), institutes with their teachers ("institutes"), campus
 * photos ("sceneries") and recruitment articles ("recruitStudents"). The list, detail and photos
 * are open; the scores, which follow the user's province, need a signed-in user.
 */
final class UniversityHandlers {

    static void register(StandInServer s) {
        s.open("university/findUniversityList", UniversityHandlers::list);
        s.open("university/findUniversityByCode", q -> university(q, q.need("universityCode")));
        s.open("university/findCampusScenery", q -> q.store.where("sceneries", "universityCode", q.need("universityCode"))
                .stream().map(r -> Store.row("imgUrl", s.url() + Store.str(r, "imgUrl"))).collect(Collectors.toList()));
        s.open("university/findRecruitStudentAllByType", q -> q.store.where("recruitStudents",
                r -> is(r, "universityCode", q.need("universityCode")) && is(r, "type", q.get("type"))));
        s.open("university/findTeacherForceList", UniversityHandlers::teacherForce);
        s.open("university/findTeacherList", UniversityHandlers::teachers);
        s.user("university/findCollegeBatchList", q -> scores(q, q.need("collegeCode"), q.need("year"), q.get("province"),
                q.get("subject"), null).stream().map(r -> Store.str(r, "batch")).distinct()
                .map(b -> Store.row("showName", b, "queryValue", b)).collect(Collectors.toList()));
        s.user("university/findAdmissionScore", q -> scores(q, q.need("universityCode"), q.need("year"), q.get("province"),
                q.get("subject"), q.get("batch")).stream().map(UniversityHandlers::lineDiffs).collect(Collectors.toList()));
        s.user("university/findProfessionAdmissionScore", q -> q.store.where("professionScores", r -> is(r, "universityCode", q.need("universityCode"))
                && is(r, "year", q.need("year")) && is(r, "province", q.get("province")) && is(r, "subject", q.get("subject"))
                && is(r, "batch", q.get("batch"))).stream().sorted(Comparator.comparingDouble(r -> -Store.num(r, "maxScore")))
                .collect(Collectors.toList()));
        s.user("university/findScoreChartInfo", q -> chart(q, false));
        s.user("university/findScoreDiffValueChartInfo", q -> chart(q, true));
        s.user("university/findUniversityCompare", UniversityHandlers::compare);
        s.user("university/findCollegeCompareChartInfo", UniversityHandlers::compareChart);
    }

    /** True when the filter is empty (any) or the row's field equals it. */
    private static boolean is(JsonObject row, String field, String filter) {
        return filter == null || filter.trim().isEmpty() || Store.str(row, field).equals(filter.trim());
    }

    private static List<String> labels(JsonObject u) {
        List<String> l = new ArrayList<>();
        if (u.has("collegeLabels")) for (JsonElement e : u.getAsJsonArray("collegeLabels")) l.add(e.getAsString());
        return l;
    }

    /** The university as the beans read it: its row with its labels as text and as flags, and its name as search_name. */
    private static JsonObject withLabels(JsonObject u) {
        List<String> l = labels(u);
        return Store.with(u, "universityLabelStr", String.join(",", l),
                "collegeLabel211", l.contains("211") ? "是" : "否", "collegeLabel985", l.contains("985") ? "是" : "否",
                "collegeLabelTwo11", l.contains("双一流") ? "是" : "否", "search_name", Store.str(u, "universityName"));
    }

    private static JsonObject university(Req q, String code) {
        JsonObject u = q.store.find("universities", "universityCode", code);
        if (u == null) throw new Reply.Fail("没有该院校");
        return withLabels(u);
    }

    /** Admission rows of the university; a null or empty filter takes any. */
    private static List<JsonObject> scores(Req q, String code, String year, String province, String subject, String batch) {
        return q.store.where("admissionScores", r -> is(r, "universityCode", code) && is(r, "year", year)
                && is(r, "province", province) && is(r, "subject", subject) && is(r, "batch", batch));
    }

    /** The row with how far each score lay above the control line. */
    private static JsonObject lineDiffs(JsonObject r) {
        double line = Store.num(r, "controlLineScore");
        return Store.with(r, "maxScoreLineDiff", (int) (Store.num(r, "maxScore") - line),
                "averageScoreLineDiff", (int) Math.round(Store.num(r, "averageScore") - line),
                "minScoreLineDiff", (int) (Store.num(r, "minScore") - line));
    }

    /** The lowest admission score, or 0 when there is none. */
    private static int lowest(List<JsonObject> rows) {
        return (int) rows.stream().mapToDouble(r -> Store.num(r, "minScore")).min().orElse(0);
    }

    /** The newest year of the admission table. */
    private static String newestYear(Req q) {
        return q.store.table("admissionScores").stream().map(r -> Store.str(r, "year")).max(String::compareTo).orElse("");
    }

    /** Universities filtered by the pickers and the name, best ranked first (unranked last), paged. */
    private static Object list(Req q) {
        String year = newestYear(q), name = q.get("universityName", "").trim(), label = q.get("collegeLabel");
        List<JsonObject> rows = q.store.where("universities", u -> is(u, "province", q.get("province"))
                && is(u, "collegeType", q.get("collegeType")) && is(u, "department", q.get("department"))
                && (label == null || label.isEmpty() || labels(u).contains(label))
                && Store.str(u, "universityName").contains(name)).stream()
                .sorted(Comparator.comparingDouble((JsonObject u) -> Store.num(u, "nationalRanking") == 0 ? 1e9 : Store.num(u, "nationalRanking"))
                        .thenComparing(u -> Store.str(u, "universityCode")))
                .map(u -> Store.with(withLabels(u), "minScore", lowest(scores(q, Store.str(u, "universityCode"), year,
                        q.get("userProvince"), null, null))))
                .collect(Collectors.toList());
        return Reply.page(rows, q);
    }

    /** The university's institutes with their number of teachers; total is all its teachers. */
    private static Object teacherForce(Req q) {
        List<JsonObject> rows = q.store.where("institutes", "universityCode", q.need("universityCode")).stream()
                .map(r -> Store.row("instituteCode", Store.str(r, "instituteCode"), "instituteName", Store.str(r, "instituteName"),
                        "instituteTeacherTotal", r.getAsJsonArray("teachers").size()))
                .collect(Collectors.toList());
        return Reply.ok(rows).total(rows.stream().mapToInt(r -> r.get("instituteTeacherTotal").getAsInt()).sum());
    }

    /** One institute with its teachers' names joined by commas. */
    private static Object teachers(Req q) {
        JsonObject r = q.store.where("institutes", i -> is(i, "universityCode", q.need("universityCode"))
                && is(i, "instituteCode", q.need("instituteCode"))).stream().findFirst().orElse(null);
        if (r == null) throw new Reply.Fail("没有该院系");
        List<String> names = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("teachers")) names.add(e.getAsString());
        return List.of(Store.row("instituteCode", Store.str(r, "instituteCode"), "instituteName", Store.str(r, "instituteName"),
                "instituteTeacherTotal", names.size(), "teacherNames", String.join(",", names)));
    }

    /** Yearly highest, average and lowest scores of the college in the user's province (or their line differences). */
    private static Object chart(Req q, boolean diff) {
        Map<Integer, JsonObject> byYear = new TreeMap<>();
        for (JsonObject r : scores(q, q.need("collegeCode"), null, Store.str(q.user, "province"), q.get("subject"), q.get("batch"))) {
            byYear.putIfAbsent((int) Store.num(r, "year"), lineDiffs(r));
        }
        String max = diff ? "maxScoreLineDiff" : "maxScore", avg = diff ? "averageScoreLineDiff" : "averageScore",
                min = diff ? "minScoreLineDiff" : "minScore", suffix = diff ? "DiffValueList" : "List";
        List<Integer> maxs = new ArrayList<>(), mins = new ArrayList<>();
        List<Double> avgs = new ArrayList<>();
        for (JsonObject r : byYear.values()) {
            maxs.add((int) Store.num(r, max));
            avgs.add(Store.num(r, avg));
            mins.add((int) Store.num(r, min));
        }
        return Store.row("yearList", byYear.keySet(), "maxScore" + suffix, maxs, "averageScore" + suffix, avgs, "minScore" + suffix, mins);
    }

    /** The codes of the compared universities that exist, in the order given. */
    private static List<JsonObject> compared(Req q) {
        Set<String> codes = new LinkedHashSet<>(List.of(q.get("universitys", "").split(",")));
        List<JsonObject> us = new ArrayList<>();
        for (String c : codes) {
            JsonObject u = q.store.find("universities", "universityCode", c.trim());
            if (u != null) us.add(u);
        }
        return us;
    }

    /** Each compared university with its lowest score and its number admitted in the year, province and subject. */
    private static Object compare(Req q) {
        String year = q.need("year");
        return compared(q).stream().map(u -> {
            List<JsonObject> rows = scores(q, Store.str(u, "universityCode"), year, q.get("province"), q.get("subject"), null);
            return Store.with(withLabels(u), "admissionScore", lowest(rows),
                    "admissionNum", rows.stream().mapToInt(r -> (int) Store.num(r, "enrollmentNum")).sum());
        }).collect(Collectors.toList());
    }

    /** The years any compared university has scores in, and each one's lowest score per year ("-" when none). */
    private static Object compareChart(Req q) {
        List<JsonObject> us = compared(q);
        TreeSet<Integer> years = new TreeSet<>();
        for (JsonObject u : us) {
            for (JsonObject r : scores(q, Store.str(u, "universityCode"), null, q.get("province"), q.get("subject"), null)) {
                years.add((int) Store.num(r, "year"));
            }
        }
        JsonArray lines = new JsonArray();
        for (JsonObject u : us) {
            List<String> scores = new ArrayList<>();
            for (int y : years) {
                List<JsonObject> rows = scores(q, Store.str(u, "universityCode"), String.valueOf(y), q.get("province"), q.get("subject"), null);
                scores.add(rows.isEmpty() ? "-" : String.valueOf(lowest(rows)));
            }
            lines.add(Store.row("collegeName", Store.str(u, "universityName"), "scores", scores));
        }
        return Store.row("yearList", years, "collegeNameList", us.stream().map(u -> Store.str(u, "universityName")).collect(Collectors.toList()),
                "collegeScoreList", lines);
    }
}
