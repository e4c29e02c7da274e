// Stand-in server endpoints of area I: universities.
package com.normebex.gankaolu.server;

final class UniversityHandlers {

    static void register(StandInServer s) {
    }
}
