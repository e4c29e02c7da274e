// Stands in for the CC live SDK's sign-in listener (com.bokecc.sdk.mobile.live): the answer of a
// sign-in to a live room or a replay.
package com.bokecc.sdk.mobile.live;

public interface DWLiveLoginListener {

    void onLogin();

    void onException(String message);
}
