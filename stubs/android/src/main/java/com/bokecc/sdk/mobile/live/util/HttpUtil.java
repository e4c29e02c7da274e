// Stands in for the CC live SDK's HttpUtil (com.bokecc.sdk.mobile.live.util): its log level.
package com.bokecc.sdk.mobile.live.util;

public class HttpUtil {
    public static HttpLogLevel LOG_LEVEL = HttpLogLevel.GENERAL;

    public enum HttpLogLevel { GENERAL, DETAIL }
}
