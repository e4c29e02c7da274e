// Stand-in server endpoints of area Q: classroom, videos and live.
package com.normebex.gankaolu.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The classroom's courses are goods of productType 0 (recorded) or 3 (live) with a status: 0 live
 * now, 1 coming, 2 recorded. Their lessons (live broadcasts, status 0 coming, 1 live, 2 over, 3
 * recorded) are in "liveBroadcasts". A course is bought when the user holds a paid order of it
 * (orderStatus 1: only a test's data pays); that order's ccViewerToken is the ticket to its live
 * rooms. The videos of the guide (type 1) and of the academy introductions (type 2) are in
 * "videos"; each play credential issued counts a view.
 */
final class ClassroomHandlers {

    private static final Set<String> COURSES = Set.of("0", "3");

    static void register(StandInServer s) {
        s.user("product/findProductByStatus", q -> Reply.page(q.store.where("goods", r -> COURSES.contains(Store.str(r, "productType"))
                && Store.str(r, "status").equals(q.need("status"))).stream().map(r -> course(q, r)).collect(Collectors.toList()), q));
        s.user("product/findProductById", q -> course(q, product(q)));
        s.user("product/findLiveBroadCastsByProductId", q -> Reply.page(lessons(q.store, Store.str(product(q), "id")), q));
        s.user("video/findVideoList", ClassroomHandlers::videos);
        s.user("video/findPlayAuth", q -> {
            JsonObject v = q.store.find("videos", "videoUrl", q.need("vid"));
            if (v == null) throw new Reply.Fail("视频不存在");
            v.addProperty("viewingNum", (int) Store.num(v, "viewingNum") + 1);
            return playAuth(q, v);
        });
    }

    private static JsonObject product(Req q) {
        JsonObject p = q.store.product(q.need("productId"));
        if (p == null || !COURSES.contains(Store.str(p, "productType"))) throw new Reply.Fail("课程不存在");
        return p;
    }

    private static List<JsonObject> lessons(Store s, String productId) {
        return s.where("liveBroadcasts", "productId", productId);
    }

    /** A course as the beans read it: prices as text, its lessons counted, bought or not by the user. */
    private static JsonObject course(Req q, JsonObject p) {
        String id = Store.str(p, "id");
        JsonObject paid = q.store.where("orders", o -> Store.str(o, "mobilePhone").equals(q.me())
                && Store.str(o, "productId").equals(id) && Store.num(o, "orderStatus") == 1).stream().findFirst().orElse(null);
        return Store.with(p, "productPrice", String.format("%.2f", Store.num(p, "productPrice")),
                "productOriginalPrice", String.format("%.2f", Store.num(p, "productOriginalPrice")),
                "classNum", lessons(q.store, id).size(), "buyStatus", paid == null ? 0 : 1,
                "ticket", paid == null ? "" : Store.str(paid, "ccViewerToken"));
    }

    /** One page of the videos of a type, sorted by views ("num") or as listed ("all"). */
    private static Object videos(Req q) {
        List<JsonObject> l = q.store.where("videos", "type", q.need("type"));
        if ("num".equals(q.get("sort"))) l.sort(Comparator.comparingDouble(v -> -Store.num(v, "viewingNum")));
        return Reply.page(l.stream().map(v -> Store.with(v, "playAuth", playAuth(q, v))).collect(Collectors.toList()), q);
    }

    /** The user's credential for the video. */
    private static String playAuth(Req q, JsonObject v) {
        return "auth-" + Store.str(v, "videoUrl") + "-" + Integer.toHexString((q.me() + Store.str(v, "videoUrl")).hashCode());
    }
}
