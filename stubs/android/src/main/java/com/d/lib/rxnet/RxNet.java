// Stands in for RxNet (com.d.lib.rxnet), the HTTP client the app sends every request with.
package com.d.lib.rxnet;

import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.request.GetRequest;
import com.d.lib.rxnet.request.PostRequest;

/**
 * Starts a request: a GET sends its params as a query string, a POST as a form body. A relative
 * url is joined to the request's baseUrl; an absolute one is used as it is.
 */
public class RxNet {

    public static GetRequest get(String url) {
        return new GetRequest.GetRequestF(url, null);
    }

    public static GetRequest get(String url, Params params) {
        return new GetRequest.GetRequestF(url, params);
    }

    public static PostRequest post(String url) {
        return new PostRequest.PostRequestF(url, null);
    }

    public static PostRequest post(String url, Params params) {
        return new PostRequest.PostRequestF(url, params);
    }
}
