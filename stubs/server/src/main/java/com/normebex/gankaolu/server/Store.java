/*
 * The stand-in server's data, in memory: named tables of JSON rows and named documents, seeded at
 * start from every resource seed/<area>-<name>.json (an array adds rows to table <name>, an
 * object fills document <name>), plus the shared model: users, tokens, SMS codes, goods, a
 * user's remaining uses of a product, and orders (which stay unpaid: billing never pays).
 */
package com.normebex.gankaolu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Store {

    /** Seconds an unpaid order stays open. */
    public static final int ORDER_SECONDS = 30 * 60;

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> docs = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 1000;

    Store() {
        for (String name : list("seed/")) if (name.endsWith(".json")) seed("seed/" + name);
    }

    // ---- tables and documents ----

    /** The rows of a table (created empty on first use); change them only under the store's lock. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A document (created empty on first use). */
    public synchronized JsonObject doc(String name) {
        return docs.computeIfAbsent(name, k -> new JsonObject());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** The rows whose field, as text, equals value. */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        return where(table, r -> str(r, field).equals(String.valueOf(value)));
    }

    /** The first row whose field, as text, equals value, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row, giving it a new "id" if it has none; returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId());
        table(table).add(row);
        return row;
    }

    /** Removes the matching rows; returns how many. */
    public synchronized int delete(String table, Predicate<JsonObject> p) {
        int n = table(table).size();
        table(table).removeIf(p);
        return n - table(table).size();
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    /** Loads a JSON resource: an array adds rows to table <name>, an object fills document <name>. */
    public synchronized void seed(String resource) {
        byte[] b = resource(resource);
        if (b == null) throw new IllegalArgumentException("no resource " + resource);
        String file = resource.substring(resource.lastIndexOf('/') + 1).replaceFirst("\\.json$", "");
        String name = file.substring(file.indexOf('-') + 1);
        JsonElement e = new JsonParser().parse(new String(b, StandardCharsets.UTF_8));
        if (e.isJsonArray()) {
            for (JsonElement row : e.getAsJsonArray()) table(name).add(row.getAsJsonObject());
        } else {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) doc(name).add(m.getKey(), m.getValue());
        }
    }

    // ---- helpers for handlers ----

    /** One page (from 1) of the rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The field as text, "" when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static double num(JsonObject row, String field) {
        String s = str(row, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** A row from name/value pairs: row("name", "北京", "code", 11). */
    public static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Reply.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A copy of the row with the given fields set (row(...) pairs). */
    public static JsonObject with(JsonObject row, Object... kv) {
        JsonObject o = row.deepCopy();
        for (Map.Entry<String, JsonElement> e : row(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    public static String money(double yuan) {
        return String.format("¥%.2f", yuan);
    }

    // ---- users, tokens and SMS codes ----

    public synchronized JsonObject user(String phone) {
        return phone == null ? null : find("users", "mobilePhone", phone);
    }

    /** A new user with an empty profile. */
    public synchronized JsonObject addUser(String phone, String password) {
        return insert("users", row("mobilePhone", phone, "password", password, "userName", phone,
                "realName", "", "headImgUrl", "", "sex", 1, "sexStr", "男", "score", 0, "subject", "",
                "province", "", "city", "", "district", "", "userArea", "", "universityName", "",
                "grade", "", "language", "", "ideaArea", "", "parentName", "", "parentPhone", "",
                "userRole", 0, "userClassify", "0", "credit", 0));
    }

    /** The profile as the app reads it (UserInfo): the user without the password. */
    public static JsonObject profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("password");
        return p;
    }

    /** Signs the user in: a new token for the phone. */
    public synchronized String newToken(String phone) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, phone);
        return t;
    }

    public synchronized JsonObject userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    /** Forgets every token of the phone (they then answer 401). */
    public synchronized void dropTokens(String phone) {
        tokens.values().removeIf(phone::equals);
    }

    /** Moves a phone's rows (every row whose mobilePhone it is) and its tokens to another phone. */
    public synchronized void changePhone(String from, String to) {
        for (List<JsonObject> rows : tables.values()) {
            for (JsonObject r : rows) if (str(r, "mobilePhone").equals(from)) r.addProperty("mobilePhone", to);
        }
        tokens.replaceAll((t, p) -> p.equals(from) ? to : p);
    }

    /** Issues a 6-digit code of a kind ("register", "forgetPwd") for the phone and logs it. */
    public synchronized String issueCode(String kind, String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + ":" + phone, c);
        System.out.println("[stand-in] SMS " + kind + " code for " + phone + ": " + c);
        return c;
    }

    /** The last code issued (tests read it as the user would read the SMS), or null. */
    public synchronized String code(String kind, String phone) {
        return codes.get(kind + ":" + phone);
    }

    /** True and used up if the code is the one issued. */
    public synchronized boolean takeCode(String kind, String phone, String code) {
        return code != null && code.equals(codes.get(kind + ":" + phone)) && codes.remove(kind + ":" + phone) != null;
    }

    // ---- goods, uses and orders ----

    /** A row of table "goods" by id (fields id, productName, productType, productPrice, productOriginalPrice, validNum). */
    public synchronized JsonObject product(Object id) {
        return find("goods", "id", id);
    }

    /** The uses of the product the user has left. */
    public synchronized int uses(String phone, Object productId) {
        JsonObject u = usesRow(phone, productId);
        return u == null ? 0 : (int) num(u, "residueDegree");
    }

    /** Sets the uses left (test data only: nothing in the server grants uses). */
    public synchronized void setUses(String phone, Object productId, int n) {
        JsonObject u = usesRow(phone, productId);
        if (u == null) u = insert("uses", row("mobilePhone", phone, "productId", String.valueOf(productId)));
        u.addProperty("residueDegree", n);
    }

    /** Takes one use if any is left. */
    public synchronized boolean use(String phone, Object productId) {
        int n = uses(phone, productId);
        if (n <= 0) return false;
        setUses(phone, productId, n - 1);
        return true;
    }

    private JsonObject usesRow(String phone, Object productId) {
        return where("uses", r -> str(r, "mobilePhone").equals(phone)
                && str(r, "productId").equals(String.valueOf(productId))).stream().findFirst().orElse(null);
    }

    /** A new unpaid order (orderStatus 0) of the user for the product; FAIL if there's no such product. */
    public synchronized JsonObject addOrder(String phone, Object productId) {
        JsonObject p = product(productId);
        if (p == null) throw new Reply.Fail("商品不存在");
        Date now = new Date();
        String num = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + nextId();
        double price = num(p, "productPrice"), before = p.has("productOriginalPrice") ? num(p, "productOriginalPrice") : price;
        return insert("orders", row("orderNum", num, "mobilePhone", phone, "productId", str(p, "id"),
                "productName", str(p, "productName"), "productType", (int) num(p, "productType"),
                "validNum", (int) num(p, "validNum"), "productPrice", price, "productOriginalPrice", before,
                "productPriceBeforeStr", money(before), "productPriceBehandStr", money(price), "priceStr", money(price),
                "orderStatus", 0, "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now),
                "createMillis", now.getTime()));
    }

    /** The user's orders, newest first. */
    public synchronized List<JsonObject> orders(String phone) {
        List<JsonObject> l = where("orders", "mobilePhone", phone);
        Collections.reverse(l);
        return l;
    }

    /** Seconds until an unpaid order times out (0 when it has). */
    public static int remainingSeconds(JsonObject order) {
        long left = (long) num(order, "createMillis") + ORDER_SECONDS * 1000L - System.currentTimeMillis();
        return (int) Math.max(0, left / 1000);
    }

    // ---- resources ----

    /** A resource of this module, or null. */
    static byte[] resource(String name) {
        if (name.contains("..")) return null;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The file names in a resource folder (in folders and jars), sorted. */
    static List<String> list(String dir) {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = Store.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL u = urls.nextElement();
                URLConnection c = u.openConnection();
                if (c instanceof JarURLConnection) {
                    c.setUseCaches(false);
                    try (JarFile j = ((JarURLConnection) c).getJarFile()) {
                        for (JarEntry e : Collections.list(j.entries())) {
                            String n = e.getName();
                            if (n.startsWith(dir) && !e.isDirectory() && n.indexOf('/', dir.length()) < 0) names.add(n.substring(dir.length()));
                        }
                    }
                } else {
                    try (Stream<Path> s = Files.list(Paths.get(u.toURI()))) {
                        s.forEach(p -> names.add(p.getFileName().toString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't list " + dir, e);
        }
        return new ArrayList<>(names);
    }
}
