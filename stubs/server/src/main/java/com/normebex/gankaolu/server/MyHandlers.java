// Stand-in server endpoints of area G: my page, profile and messages.
package com.normebex.gankaolu.server;

final class MyHandlers {

    static void register(StandInServer s) {
    }
}
