// Stand-in server endpoints of area J: majors and terms.
package com.normebex.gankaolu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Majors (table "majors": one row a major of an educational level), the universities that offer
 * them ("colleges"), the special plans' places ("specialScores"), occupations ("occupations") and
 * the explained terms ("nounExplains"). Every endpoint is a signed-in user's tool.
 */
final class MajorHandlers {

    static void register(StandInServer s) {
        s.user("profession/findProfession", MajorHandlers::professions);
        s.user("profession/findProfessionDetailed", q -> {
            JsonObject m = one(q.store.find("majors", "threeLevelCode", q.need("threeLevelCode")), "没有该专业");
            return Store.row("threeLevelName", Store.str(m, "threeLevelName"), "oneLevelName", Store.str(m, "oneLevelName"),
                    "describetion", Store.str(m, "describetion"));
        });
        s.user("profession/findOpenUniversity", MajorHandlers::openUniversities);
        s.user("special/findSpecialScore", q -> {
            List<JsonObject> rows = q.store.where("specialScores", r -> is(r, "specialType", q.get("specialType"))
                    && is(r, "universityCode", q.get("universityCode")) && is(r, "year", q.get("year"))
                    && is(r, "relationProvince", q.get("province")) && is(r, "subject", q.get("subject"))
                    && is(r, "batch", q.get("batch")));
            return Reply.page(rows, q);
        });
        s.user("occupation/findOneAndTwoLevelList", q -> twoLevels(q.store.table("occupations"), "twoLevelName"));
        s.user("occupation/getThreeLevelList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : q.store.where("occupations", r -> is(r, "oneLevelName", q.get("oneLevelName"))
                    && is(r, "twoLevelName", q.get("twoLevelName")))) {
                rows.add(Store.row("threeLevelCode", Store.str(r, "threeLevelCode"), "threeLevelName", Store.str(r, "threeLevelName")));
            }
            return Reply.page(rows, q);
        });
        s.user("occupation/getThreeLevelDetail", q -> Store.row("detailInfo",
                Store.str(one(q.store.find("occupations", "threeLevelCode", q.need("threeLevelCode")), "没有该职业"), "detailInfo")));
        s.user("nounExplain/findOneAndTwoLevelList", q -> twoLevels(q.store.table("nounExplains"), "twoLevelNameList"));
        // The app sends the term's name with a space after it.
        s.user("nounExplain/findTwoLevelDetail", q -> Store.row("twoLevelDesc",
                Store.str(one(q.store.find("nounExplains", "twoLevelName", q.need("twoLevelName")), "没有该名词"), "twoLevelDesc")));
    }

    /** True when the filter is empty (any) or the row's field equals it. */
    private static boolean is(JsonObject row, String field, String filter) {
        return filter == null || filter.trim().isEmpty() || Store.str(row, field).equals(filter.trim());
    }

    private static JsonObject one(JsonObject row, String msg) {
        if (row == null) throw new Reply.Fail(msg);
        return row;
    }

    /** The majors of an educational level as subject, type and major (FindProfession). */
    private static Object professions(Req q) {
        String level = q.need("educationalLevel");
        Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
        for (JsonObject m : q.store.where("majors", "educationalLevel", level)) {
            tree.computeIfAbsent(Store.str(m, "oneLevelName"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Store.str(m, "twoLevelName"), k -> new JsonArray())
                    .add(Store.row("three_level_name", Store.str(m, "threeLevelName"), "three_level_code", Store.str(m, "threeLevelCode")));
        }
        JsonArray subjects = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> one : tree.entrySet()) {
            JsonArray types = new JsonArray();
            for (Map.Entry<String, JsonArray> two : one.getValue().entrySet()) {
                types.add(Store.row("two_level_name", two.getKey(), "major", two.getValue()));
            }
            subjects.add(Store.row("one_level_name", one.getKey(), "type", types));
        }
        return Store.row("subject", subjects);
    }

    /** A page of the universities offering a major, by province, label ("985", "211", "双一流") and level. */
    private static Object openUniversities(Req q) {
        String major = q.need("threeLevelName");
        String label = q.get("collegeLabel", "");
        Function<JsonObject, String> flag = r -> label.equals("985") ? Store.str(r, "collegeLabel985")
                : label.equals("211") ? Store.str(r, "collegeLabel211") : Store.str(r, "collegeLabelTwo11");
        List<JsonObject> rows = q.store.where("colleges", r -> Store.str(r, "threeLevelName").equals(major)
                && is(r, "educationalLevel", q.get("educationalLevel")) && is(r, "province", q.get("province"))
                && (label.isEmpty() || flag.apply(r).equals("是")));
        return Reply.page(rows, q);
    }

    /** Rows grouped by first-level name: [{oneLevelName, <children>: [second-level names]}]. */
    private static Object twoLevels(List<JsonObject> rows, String children) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            JsonArray names = groups.computeIfAbsent(Store.str(r, "oneLevelName"), k -> new JsonArray());
            String two = Store.str(r, "twoLevelName");
            if (!names.contains(new JsonPrimitive(two))) names.add(two);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) out.add(Store.row("oneLevelName", g.getKey(), children, g.getValue()));
        return out;
    }
}
