// Stands in for the CC live SDK's DWLive (com.bokecc.sdk.mobile.live): signs a viewer into a live
// room or into the replay of one of its broadcasts, then carries the room's stream state and its
// public chat. Nothing is connected: a sign-in with the account, room and name given (a replay
// also with its broadcast and recording ids) succeeds, the stream then reports started, and a
// chat message sent comes back to the room's listener. Every answer comes on the main thread.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();
    private String viewerName;
    private boolean replay;
    private DWLiveListener listener;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void startLogin(DWLiveLoginListener l, String userId, String roomId, String viewerName, String password) {
        login(l, false, "用户ID、房间ID和昵称不能为空", userId, roomId, viewerName);
    }

    public void startReplayLogin(DWLiveLoginListener l, String userId, String roomId, String liveId, String recordId,
                                 String viewerName, String password) {
        login(l, true, "用户ID、房间ID、直播ID、回放ID和昵称不能为空", userId, roomId, liveId, recordId, viewerName);
    }

    private void login(final DWLiveLoginListener l, final boolean replay, final String refusal, final String... fields) {
        post(new Runnable() {
            @Override
            public void run() {
                for (String f : fields) {
                    if (f == null || f.trim().isEmpty()) {
                        l.onException(refusal);
                        return;
                    }
                }
                DWLive.this.replay = replay;
                viewerName = fields[fields.length - 1].trim();
                l.onLogin();
            }
        });
    }

    /** Starts the signed-in stream; the listener hears it started and the chat that follows. */
    public void start(DWLiveListener l) {
        listener = l;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStreamStart(!replay);
                }
            }
        });
    }

    public void stop() {
        listener = null;
    }

    public void sendPublicChatMsg(final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && msg != null && !msg.trim().isEmpty()) {
                    listener.onPublicChatMessage(viewerName, msg.trim());
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
