// Stands in for RxNet's GetRequest (com.d.lib.rxnet.request): a GET with a query string.
package com.d.lib.rxnet.request;

import com.d.lib.rxnet.base.Params;

/** What RxNet.get gives; headers(...) and baseUrl(...) give it as the GetRequestF it is. */
public abstract class GetRequest extends BaseRequest<GetRequest.GetRequestF> {

    GetRequest(String url, Params params) {
        super("GET", url, params);
    }

    /** The GET whose params go as the query string. */
    public static class GetRequestF extends GetRequest {

        public GetRequestF(String url, Params params) {
            super(url, params);
        }
    }
}
