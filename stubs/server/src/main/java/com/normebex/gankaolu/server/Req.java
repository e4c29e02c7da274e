/*
 * One request to the stand-in server, as a handler sees it: the query string and the body's
 * parameters (form-urlencoded, or the fields of a JSON object body), the token header and the
 * user it belongs to.
 */
package com.normebex.gankaolu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Req {

    public final Store store;
    public final String method;
    /** The registered path, e.g. "user/onLogin" or "app/recruit/detail/". */
    public final String path;
    /** What follows a root path that ends in "/", e.g. the id in "app/recruit/detail/<id>". */
    public final String rest;
    public final String token;
    /** The JSON body, or null when the body is a form or empty. */
    public final JsonElement json;
    /** The signed-in user (a row of store.users), or null. */
    public JsonObject user;
    private final Map<String, String> params = new HashMap<>();

    Req(Store store, String method, String path, String rest, String query, String type, byte[] body, String token) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.rest = rest;
        this.token = token == null || token.isBlank() ? null : token;
        form(query);
        String text = new String(body, StandardCharsets.UTF_8);
        if ((type != null && type.contains("json") || text.trim().startsWith("{")) && !text.isBlank()) {
            try {
                json = new JsonParser().parse(text);
            } catch (RuntimeException e) {
                throw new Reply.Fail("请求格式错误");
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            json = null;
            form(text);
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Reply.Fail("请求格式错误");
            }
        }
    }

    /** The parameter, or null. */
    public String get(String name) {
        return params.get(name);
    }

    public String get(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The parameter; a missing or empty one answers FAIL. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw new Reply.Fail("缺少参数: " + name);
        return v.trim();
    }

    /** A whole number; a value that isn't one answers FAIL. */
    public int num(String name, int def) {
        String v = get(name, null);
        if (v == null) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Reply.Fail("参数格式错误: " + name);
        }
    }

    /** The phone number as the app sends it: mobilePhone, mobile or phone. */
    public String phone() {
        return get("mobilePhone", get("mobile", get("phone", null)));
    }

    /** The page asked for (currentPage or pageNum, from 1). */
    public int page() {
        return Math.max(1, num("currentPage", num("pageNum", 1)));
    }

    public int pageSize() {
        return Math.max(1, num("pageSize", 10));
    }

    /** The signed-in user's phone (on a user() endpoint it is always there). */
    public String me() {
        return user == null ? null : user.get("mobilePhone").getAsString();
    }
}
