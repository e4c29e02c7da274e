// Stands in for AllenVersionChecker's ForceUpdateListener
// (com.allenliu.versionchecklib.v2.callback): told when a forced update is declined.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
