// Stands in for RxNet's Params (com.d.lib.rxnet.base): the named values a request sends.
package com.d.lib.rxnet.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of one request, in the order they were added. The url given to the constructor only
 * names the endpoint in logs; the request goes to the url given to RxNet.
 */
public class Params {
    private final String url;
    private final Map<String, String> values = new LinkedHashMap<>();

    public Params() {
        this(null);
    }

    public Params(String url) {
        this.url = url;
    }

    public void addParam(String key, String value) {
        values.put(key, value);
    }

    /** A copy of the values, for the request to send. */
    public Map<String, String> values() {
        return new LinkedHashMap<>(values);
    }

    @Override
    public String toString() {
        return (url == null ? "" : url + " ") + values;
    }
}
