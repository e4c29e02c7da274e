// Stands in for RxNet's PostRequest (com.d.lib.rxnet.request): a POST of a form body.
package com.d.lib.rxnet.request;

import com.d.lib.rxnet.base.Params;

/** What RxNet.post gives; headers(...) and baseUrl(...) give it as the PostRequestF it is. */
public abstract class PostRequest extends BaseRequest<PostRequest.PostRequestF> {

    PostRequest(String url, Params params) {
        super("POST", url, params);
    }

    /** The POST whose params go as an application/x-www-form-urlencoded body. */
    public static class PostRequestF extends PostRequest {

        public PostRequestF(String url, Params params) {
            super(url, params);
        }
    }
}
