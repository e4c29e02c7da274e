// Stand-in server endpoints of area J: majors and terms.
package com.normebex.gankaolu.server;

final class MajorHandlers {

    static void register(StandInServer s) {
    }
}
