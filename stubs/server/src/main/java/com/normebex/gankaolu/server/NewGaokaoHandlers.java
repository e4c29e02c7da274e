// Stand-in server endpoints of area N: new gaokao subject choice.
package com.normebex.gankaolu.server;

final class NewGaokaoHandlers {

    static void register(StandInServer s) {
    }
}
