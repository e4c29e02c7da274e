// Stand-in server endpoints of area O: career planning.
package com.normebex.gankaolu.server;

final class CareerHandlers {

    static void register(StandInServer s) {
    }
}
