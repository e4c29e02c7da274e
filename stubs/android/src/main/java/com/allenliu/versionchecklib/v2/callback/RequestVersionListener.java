// Stands in for AllenVersionChecker's RequestVersionListener
// (com.allenliu.versionchecklib.v2.callback): turns the version answer into the dialog's UIData.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
