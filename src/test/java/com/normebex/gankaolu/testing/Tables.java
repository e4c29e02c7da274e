package com.normebex.gankaolu.testing;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.server.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The server's tables holding a test's rows only: put() swaps a table's rows, restore() gives back what it held. */
public class Tables {
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    /** The table holds just these rows until restore(). */
    public void put(String table, JsonObject... rows) {
        Store s = TestServer.store();
        synchronized (s) {
            List<JsonObject> t = s.table(table);
            saved.putIfAbsent(table, new ArrayList<>(t));
            t.clear();
            t.addAll(Arrays.asList(rows));
        }
    }

    public void restore() {
        Store s = TestServer.store();
        synchronized (s) {
            saved.forEach((name, rows) -> {
                s.table(name).clear();
                s.table(name).addAll(rows);
            });
        }
    }
}
