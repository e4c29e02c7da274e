package com.normebex.gankaolu.base;

import android.app.Application;

import com.normebex.gankaolu.http.API;

/**
 * The application: gives code without a screen at hand the application context, and points the
 * requests at the server that the setting names.
 */
public class MyApplication extends Application {

    /**
     * The setting (a system property) naming the server to talk to, such as
     * "http://127.0.0.1:12345/". Without it the addresses of API stay as they are.
     */
    public static final String SERVER = "gankaolu.server";

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String server = System.getProperty(SERVER);
        if (server != null && !server.isEmpty()) {
            API.API_BASE = server + "api/";
            API.API_BASE0 = server;
            API.API_BASE01 = server + "app-server/";
            API.API_BASE1 = server + "app-server/api/";
        }
    }
}
