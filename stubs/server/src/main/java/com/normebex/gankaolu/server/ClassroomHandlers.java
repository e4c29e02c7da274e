// Stand-in server endpoints of area Q: classroom, videos and live.
package com.normebex.gankaolu.server;

final class ClassroomHandlers {

    static void register(StandInServer s) {
    }
}
