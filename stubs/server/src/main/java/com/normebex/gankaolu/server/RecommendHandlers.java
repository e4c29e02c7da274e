// Stand-in server endpoints of area L: recommendations, risk and volunteer reports.
package com.normebex.gankaolu.server;

final class RecommendHandlers {

    static void register(StandInServer s) {
    }
}
