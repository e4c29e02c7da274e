// Stand-in server endpoints of area H: headlines and web pages.
package com.normebex.gankaolu.server;

final class NewsHandlers {

    static void register(StandInServer s) {
    }
}
