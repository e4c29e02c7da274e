/*
 * Stands in for the app's backend server (the hosts written in http/API.java), which can't be
 * had: a small HTTP server on loopback that answers the app's requests from an in-memory Store.
 * Paths are the relative paths of API.java under each base: API_BASE paths under /api/,
 * API_BASE0 paths at the root, and the same two under /app-server/ (API_BASE1, API_BASE01).
 */
package com.normebex.gankaolu.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {

    /** An endpoint: returns a Reply, or any other value as the data of a SUCCESS answer. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    private final int port;
    private final Store store = new Store();
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Boolean> signedIn = new HashMap<>();
    private final Map<String, Handler> root = new HashMap<>();
    private HttpServer http;

    /** A server on 127.0.0.1:port (0 picks a free port), seeded and with every area registered. */
    public StandInServer(int port) {
        this.port = port;
        for (java.util.function.Consumer<StandInServer> area : Areas.ALL) area.accept(this);
    }

    /** An API_BASE path anyone may call; Req.user is the signed-in user or null. */
    public void open(String path, Handler h) {
        once(api, path, h);
        signedIn.put(path, false);
    }

    /** An API_BASE path of a signed-in user: a missing or unknown token answers code 401. */
    public void user(String path, Handler h) {
        once(api, path, h);
        signedIn.put(path, true);
    }

    /** An API_BASE0 path; one ending in "/" takes any rest (Req.rest()). */
    public void root(String path, Handler h) {
        once(root, path, h);
    }

    private static void once(Map<String, Handler> m, String path, Handler h) {
        if (m.put(path, h) != null) throw new IllegalStateException("registered twice: " + path);
    }

    public Store store() {
        return store;
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The root address, e.g. http://127.0.0.1:8080/ (the value of the gankaolu.server setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/+", "");
            if (path.startsWith("app-server/")) path = path.substring("app-server/".length());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (store) {
                reply = dispatch(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body, token);
            }
        } catch (Reply.Fail f) {
            reply = Reply.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("500", "服务器错误: " + e).status(500);
        }
        byte[] out = reply.bytes();
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(String method, String path, String query, String type, byte[] body, String token) throws Exception {
        Handler h;
        Req q;
        if (path.startsWith("api/")) {
            String p = path.substring(4);
            h = api.get(p);
            if (h == null) return Reply.notFound(path);
            q = new Req(store, method, p, "", query, type, body, token);
            q.user = q.token == null ? null : store.userByToken(q.token);
            if (q.user == null && signedIn.get(p)) {
                return Reply.fail(Reply.SIGN_IN, q.token == null ? "请先登录" : "登录已失效，请重新登录");
            }
        } else {
            String prefix = root.containsKey(path) ? path : null;
            for (String k : root.keySet()) {
                if (prefix == null && k.endsWith("/") && path.startsWith(k)) prefix = k;
            }
            if (prefix == null) {
                byte[] file = Store.resource("public/" + path);
                return file == null ? Reply.notFound(path) : Reply.raw("application/json;charset=utf-8", file);
            }
            h = root.get(prefix);
            q = new Req(store, method, prefix, path.substring(prefix.length()), query, type, body, token);
            q.user = q.token == null ? null : store.userByToken(q.token);
        }
        Object r = h.handle(q);
        return r instanceof Reply ? (Reply) r : Reply.ok(r);
    }

    /** Runs the server alone: port from the first argument (default 8080). */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("[stand-in] serving at " + s.url() + " (API_BASE " + s.url() + "api/)");
    }
}
