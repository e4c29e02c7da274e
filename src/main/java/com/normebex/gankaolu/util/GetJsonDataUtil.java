package com.normebex.gankaolu.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file of the assets, such as the provinces, cities and districts of province.json.
 */
public class GetJsonDataUtil {

    /**
     * The whole file as UTF-8 text, or "" when it cannot be read (the callers' JSON parsing then
     * fails and shows its load-failed state).
     */
    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("GetJsonDataUtil", "getJson: " + e);
            return "";
        }
    }
}
