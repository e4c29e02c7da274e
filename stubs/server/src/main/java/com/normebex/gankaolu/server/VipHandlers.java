// Stand-in server endpoints of area P: VIP, orders and payment.
package com.normebex.gankaolu.server;

final class VipHandlers {

    static void register(StandInServer s) {
    }
}
