// Stand-in server endpoints of area M: simulated application.
package com.normebex.gankaolu.server;

final class SimulationHandlers {

    static void register(StandInServer s) {
    }
}
