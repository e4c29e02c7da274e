// Stands in for RxNet's PostRequest (com.d.lib.rxnet.request): a POST of a form or JSON body.
package com.d.lib.rxnet.request;

import com.d.lib.rxnet.base.Params;

/** What RxNet.post gives; headers(...) and baseUrl(...) give it as the PostRequestF it is. */
public abstract class PostRequest extends BaseRequest<PostRequest.PostRequestF> {

    PostRequest(String url, Params params) {
        super("POST", url, params);
    }

    /** Sends the JSON text as the body (content type application/json) in place of the params. */
    public PostRequestF setJson(String json) {
        this.json = json;
        return (PostRequestF) this;
    }

    /** The POST whose params go as an application/x-www-form-urlencoded body. */
    public static class PostRequestF extends PostRequest {

        public PostRequestF(String url, Params params) {
            super(url, params);
        }
    }
}
