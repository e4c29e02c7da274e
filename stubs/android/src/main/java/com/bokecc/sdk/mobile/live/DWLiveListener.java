// Stands in for the CC live SDK's room listener (com.bokecc.sdk.mobile.live): the stream started
// (live, or a replay) and the public chat of the room.
package com.bokecc.sdk.mobile.live;

public interface DWLiveListener {

    void onStreamStart(boolean live);

    void onPublicChatMessage(String viewerName, String message);
}
