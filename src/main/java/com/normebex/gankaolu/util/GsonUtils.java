package com.normebex.gankaolu.util;

import com.google.gson.Gson;

/**
 * Turns a bean into the JSON text that a request sends as one field or body.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String ModuleTojosn(Object module) {
        return GSON.toJson(module);
    }
}
