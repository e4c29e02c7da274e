// Stands in for the request machinery of RxNet (com.d.lib.rxnet.request) that GetRequest and
// PostRequest share: the HTTP exchange (JDK HttpURLConnection), Gson parsing and the threads.
package com.d.lib.rxnet.request;

import android.os.Handler;
import android.os.Looper;

import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** F is the form that headers(...) and baseUrl(...) give back, so that calls chain. */
public abstract class BaseRequest<F extends BaseRequest<F>> {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "rxnet");
        thread.setDaemon(true);
        return thread;
    });
    private static final Gson GSON = new Gson();

    private final String method;
    private final String url;
    private final Params params;
    private Map<String, String> headers = Collections.emptyMap();
    private String baseUrl;
    /** A JSON body that a POST sends in place of its params (PostRequest.setJson). */
    String json;

    BaseRequest(String method, String url, Params params) {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public F headers(Map<String, String> headers) {
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        return (F) this;
    }

    @SuppressWarnings("unchecked")
    public F baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (F) this;
    }

    public <T, R> void request(final AsyncCallBack<T, R> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String address = join(baseUrl, url);
        final Map<String, String> values = params == null ? Collections.<String, String>emptyMap() : params.values();
        final Map<String, String> sentHeaders = new LinkedHashMap<>(headers);
        final String sentJson = json;
        POOL.execute(() -> {
            try {
                String body = exchange(address, values, sentHeaders, sentJson);
                Type type = bodyType(callBack);
                @SuppressWarnings("unchecked")
                T model = type == String.class ? (T) body : GSON.<T>fromJson(body, type);
                if (model == null) {
                    throw new IOException("empty response from " + address);
                }
                final R result = callBack.apply(model);
                if (result == null) {
                    throw new NullPointerException("apply returned null for " + address);
                }
                main.post(() -> callBack.onSuccess(result));
            } catch (final Throwable e) {
                main.post(() -> callBack.onError(e));
            }
        });
    }

    private String exchange(String address, Map<String, String> values, Map<String, String> sentHeaders, String json) throws IOException {
        String form = encode(values);
        boolean post = "POST".equals(method);
        if (!post && !form.isEmpty()) {
            address += (address.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : sentHeaders.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (post) {
                byte[] bytes = (json != null ? json : form).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", json != null ? "application/json; charset=UTF-8"
                        : "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> values) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> value : values.entrySet()) {
            if (value.getValue() == null) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(value.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    private static String join(String baseUrl, String url) {
        String lower = url.toLowerCase();
        if (baseUrl == null || lower.startsWith("http://") || lower.startsWith("https://")) {
            return url;
        }
        if (baseUrl.endsWith("/") && url.startsWith("/")) {
            return baseUrl + url.substring(1);
        }
        return baseUrl.endsWith("/") || url.startsWith("/") ? baseUrl + url : baseUrl + "/" + url;
    }

    /** T of the callback's own AsyncCallBack<T, R>, as its class declares it. */
    private static Type bodyType(AsyncCallBack<?, ?> callBack) {
        for (Class<?> c = callBack.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == AsyncCallBack.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        throw new IllegalStateException(callBack.getClass() + " names no body type");
    }
}
