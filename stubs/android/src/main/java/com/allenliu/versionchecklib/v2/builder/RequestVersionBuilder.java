// Stands in for AllenVersionChecker's version request builder
// (com.allenliu.versionchecklib.v2.builder): what requestVersion() gives.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {

    /** The address is not requested: the stand-in reaches no host. */
    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(listener);
    }
}
