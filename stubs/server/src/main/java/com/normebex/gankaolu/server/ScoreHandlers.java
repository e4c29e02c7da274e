// Stand-in server endpoints of area K: score lines and same score or rank.
package com.normebex.gankaolu.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Score lines of the examinee's province (the signed-in user's "province"; any province while it
 * is empty): the province's control lines ("provinceLines"), its one-score table
 * ("oneParagraphs") and the colleges' drop lines ("dropLines"). The same rank and same score
 * products (goods POSITION and SCORE) are sold by use: a query takes one of the user's uses and
 * answers with its id, whose pages list the drop lines a position or score reached each year.
 */
final class ScoreHandlers {

    /** The products' ids in table "goods". */
    static final String POSITION = "1701", SCORE = "1801";

    static void register(StandInServer s) {
        s.user("scoreline/findProvinceLineYearList", q -> years(q, "provinceLines"));
        s.user("scoreline/findProvinceScoreLineList", q -> Reply.page(q.store.where("provinceLines",
                mine(q).and(r -> is(r, "year", q.need("year")))), q));
        s.user("scoreline/findOneParagraphYearList", q -> years(q, "oneParagraphs"));
        s.user("scoreline/findOneParagraphList", q -> Reply.page(sorted(q.store.where("oneParagraphs",
                mine(q).and(r -> is(r, "year", q.need("year")) && is(r, "subject", q.get("subject")))), "score", false), q));
        s.user("scoreline/findDropLineYearList", q -> years(q, "dropLines"));
        s.user("scoreline/findCollegeDropLineList", q -> Reply.page(sorted(q.store.where("dropLines",
                mine(q).and(r -> is(r, "year", q.need("year")) && is(r, "subject", q.get("subject"))
                        && is(r, "collegeProvince", q.get("collegeProvince"))
                        && Store.str(r, "collegeName").contains(q.get("collegeName", "").trim()))), "score", false), q));
        s.user("examineeDirection/buyExamineeDirectionPosition", q -> goods(q, POSITION));
        s.user("examineeDirection/buyExamineeDirectionSort", q -> goods(q, SCORE));
        s.user("examineeDirection/useCommonPositionSort", q -> use(q, POSITION, "positionSort"));
        s.user("examineeDirection/useCommonScore", q -> use(q, SCORE, "score"));
        s.user("examineeDirection/getSearchYearList", q -> years(q, "dropLines"));
        // Same rank: the lines at or below the position, best first; same score: at or below the score.
        s.user("examineeDirection/findCommonPositionSortList", q -> direction(q, POSITION, "positionSort", true));
        s.user("examineeDirection/findCommonScoreList", q -> direction(q, SCORE, "score", false));
    }

    /** True when the filter is empty (any) or the row's field equals it. */
    private static boolean is(JsonObject row, String field, String filter) {
        return filter == null || filter.trim().isEmpty() || Store.str(row, field).equals(filter.trim());
    }

    /** The rows of the user's province. */
    private static Predicate<JsonObject> mine(Req q) {
        String p = Store.str(q.user, "province");
        return r -> is(r, "province", p);
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String field, boolean up) {
        Comparator<JsonObject> c = Comparator.comparingDouble(r -> Store.num(r, field));
        return rows.stream().sorted(up ? c : c.reversed()).collect(Collectors.toList());
    }

    /** The years of the user's province in the table, newest first. */
    private static Object years(Req q, String table) {
        TreeSet<String> ys = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject r : q.store.where(table, mine(q))) ys.add(Store.str(r, "year"));
        return ys;
    }

    /** The product (FindCareerPlanningGoodsBean) with the uses the user has left. */
    private static Object goods(Req q, String id) {
        JsonObject p = q.store.product(id);
        if (p == null) return Store.row("exists", false);
        return Store.with(p, "exists", true, "residueDegree", q.store.uses(q.me(), id));
    }

    /** A query of the user's province, subject and position or score: takes a use, answers its id. */
    private static Object use(Req q, String product, String field) {
        String subject = q.need("subject");
        int value = q.num(field, 0);
        if (value <= 0) throw new Reply.Fail("请输入正确的" + ("score".equals(field) ? "分数" : "位次"));
        if (!q.store.use(q.me(), product)) throw new Reply.Fail("剩余次数不足，请先购买");
        String province = q.get("userProvince", Store.str(q.user, "province"));
        return Store.str(q.store.insert("sameQueries", Store.row("mobilePhone", q.me(), "productId", product,
                "province", province, "subject", subject, field, value)), "id");
    }

    /** One page of a year's drop lines that the query's position or score reached. */
    private static Object direction(Req q, String product, String field, boolean up) {
        JsonObject query = q.store.where("sameQueries", r -> Store.str(r, "id").equals(q.need("id"))
                && Store.str(r, "mobilePhone").equals(q.me()) && Store.str(r, "productId").equals(product))
                .stream().findFirst().orElseThrow(() -> new Reply.Fail("没有该查询"));
        double v = Store.num(query, field);
        List<JsonObject> rows = sorted(q.store.where("dropLines", r -> is(r, "province", Store.str(query, "province"))
                && is(r, "subject", Store.str(query, "subject")) && is(r, "year", q.need("year"))
                && r.has(field) && (up ? Store.num(r, field) >= v : Store.num(r, field) <= v)), field, up);
        List<JsonObject> page = Store.page(rows, q.page(), q.pageSize());
        return Reply.ok(Store.row("examineeDirectionList", page)).total(rows.size());
    }
}
