// Stand-in server endpoints of area H: headlines and web pages.
package com.normebex.gankaolu.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Headlines ("news": newsType 1 recommended, 2 university news, 3 experience, 4 gaokao news, with
 * their HTML content) and banners ("banners" by type, each opening a page). Each article has its
 * own web page (app/news/detail/<id>, its shareSrc), and each recruitment article of area I's
 * "recruitStudents" has its page at app/recruit/detail/<id> (API.recruitDetail). The lists and the
 * detail are a signed-in user's; the pages are open, as a browser that is shared them opens them.
 */
final class NewsHandlers {

    static void register(StandInServer s) {
        s.user("user/getBannerListByType", q -> {
            List<JsonObject> rows = q.store.where("banners", "type", q.need("type")).stream()
                    .sorted(Comparator.comparingDouble(r -> Store.num(r, "sort")))
                    .map(r -> Store.row("coverImg", absolute(s, Store.str(r, "coverImg")), "coverDescribe", r.get("coverDescribe"),
                            "keyUrl", absolute(s, Store.str(r, "keyUrl"))))
                    .collect(Collectors.toList());
            return Reply.ok(rows).total(rows.size());
        });
        s.user("news/findList", q -> {
            String type = q.get("newsType", "");
            return Reply.page(q.store.where("news", r -> type.isEmpty() || Store.str(r, "newsType").equals(type)).stream()
                    .sorted(Comparator.comparing((JsonObject r) -> Store.str(r, "reportTime")).reversed())
                    .map(r -> article(s, r, false)).collect(Collectors.toList()), q);
        });
        s.user("news/findNewsDetail", q -> article(s, news(q.store, q.need("id")), true));
        s.root("app/news/detail/", q -> {
            JsonObject n = news(q.store, q.rest);
            return n == null ? missing() : page(Store.str(n, "title"), Store.str(n, "source") + " " + Store.str(n, "reportTime"),
                    Store.str(n, "content"));
        });
        s.root("app/recruit/detail/", q -> {
            JsonObject r = q.store.find("recruitStudents", "id", q.rest);
            if (r == null) return missing();
            JsonObject u = q.store.find("universities", "universityCode", Store.str(r, "universityCode"));
            return page(Store.str(r, "title"), (u == null ? "" : Store.str(u, "universityName") + " ") + Store.str(r, "type"),
                    Store.str(r, "content"));
        });
    }

    /** A path of this server made absolute (an address elsewhere stays as it is). */
    private static String absolute(StandInServer s, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : s.url() + path;
    }

    private static JsonObject news(Store store, String id) {
        return id == null || id.isEmpty() ? null : store.find("news", "id", id);
    }

    /** The article as NewsList/NewsDetail read it; the content only in the detail. */
    private static Object article(StandInServer s, JsonObject n, boolean detail) {
        if (n == null) throw new Reply.Fail("该资讯不存在");
        JsonObject a = Store.with(n, "coverImgUrl", absolute(s, Store.str(n, "coverImgUrl")),
                "shareSrc", s.url() + "app/news/detail/" + Store.str(n, "id"));
        if (!detail) a.remove("content");
        return a;
    }

    private static Reply missing() {
        return Reply.raw("text/html;charset=utf-8", "<html><body><p>页面不存在</p></body></html>".getBytes(StandardCharsets.UTF_8)).status(404);
    }

    /** An HTML page with the title, a line under it and the content (already HTML). */
    private static Reply page(String title, String line, String content) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + "<h2>" + escape(title) + "</h2><p>" + escape(line.trim()) + "</p>" + content + "</body></html>";
        return Reply.raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
