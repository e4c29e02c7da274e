// Stand-in server endpoints of area K: score lines and same score or rank.
package com.normebex.gankaolu.server;

final class ScoreHandlers {

    static void register(StandInServer s) {
    }
}
