// Stands in for RxNet's AsyncCallBack (com.d.lib.rxnet.listener): the answer to one request.
package com.d.lib.rxnet.listener;

/**
 * T is the type the response body is parsed into (with Gson; a String gets the body as it is).
 * apply runs off the main thread and maps it to R; onSuccess then gets R on the main thread.
 * onError runs on the main thread when the request fails, the body does not parse, or apply
 * throws or returns null.
 */
public interface AsyncCallBack<T, R> {

    R apply(T t) throws Exception;

    void onSuccess(R r);

    void onError(Throwable e);
}
