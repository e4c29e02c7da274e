/*
 * An answer of the stand-in server in the envelope the app's beans read:
 * {"status":"SUCCESS"|"FAIL","code":...,"msg":...,"data":...,"total":...}, or a raw file.
 */
package com.normebex.gankaolu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Reply {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The code the app compares with AppData.ErrorCode: the user must sign in again. */
    public static final String SIGN_IN = "401";

    /** Thrown by a handler (or Req.need/num) to answer FAIL with a message. */
    public static final class Fail extends RuntimeException {
        public final String code;

        public Fail(String msg) {
            this("400", msg);
        }

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final JsonObject env = new JsonObject();
    private byte[] raw;
    private String type = "application/json;charset=utf-8";
    private int status = 200;

    private Reply(String status, String code, String msg) {
        env.addProperty("status", status);
        env.addProperty("code", code);
        env.addProperty("msg", msg);
    }

    public static Reply ok(Object data) {
        Reply r = new Reply("SUCCESS", "200", "操作成功");
        r.env.add("data", GSON.toJsonTree(data));
        return r;
    }

    public static Reply fail(String code, String msg) {
        return new Reply("FAIL", code, msg);
    }

    /** One page of the rows as the request asks for it (Req.page/pageSize), with total = all rows. */
    public static Reply page(List<?> rows, Req q) {
        return page(rows, q.page(), q.pageSize());
    }

    public static Reply page(List<?> rows, int page, int size) {
        return ok(Store.page(rows, page, size)).total(rows.size());
    }

    /** A file or page as it is (static JSON, HTML). */
    public static Reply raw(String type, byte[] body) {
        Reply r = new Reply("SUCCESS", "200", null);
        r.raw = body;
        r.type = type;
        return r;
    }

    static Reply notFound(String path) {
        return fail("404", "没有这个地址: " + path).status(404);
    }

    public Reply total(long n) {
        env.addProperty("total", n);
        return this;
    }

    public Reply msg(String m) {
        env.addProperty("msg", m);
        return this;
    }

    Reply status(int s) {
        status = s;
        return this;
    }

    int status() {
        return status;
    }

    String contentType() {
        return type;
    }

    byte[] bytes() {
        return raw != null ? raw : GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }
}
