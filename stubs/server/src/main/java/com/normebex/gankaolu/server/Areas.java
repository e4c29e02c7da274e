/*
 * The table of the stand-in server's areas: each line registers one area's handler file, whose
 * register(StandInServer) adds that area's endpoints (s.open / s.user / s.root).
 */
package com.normebex.gankaolu.server;

import java.util.List;
import java.util.function.Consumer;

final class Areas {

    static final List<Consumer<StandInServer>> ALL = List.of(
            AccountHandlers::register,      // E/F: start and account
            MyHandlers::register,           // G: my page, profile and messages
            NewsHandlers::register,         // H: headlines and web pages
            UniversityHandlers::register,   // I: universities
            MajorHandlers::register,        // J: majors and terms
            ScoreHandlers::register,        // K: score lines and same score or rank
            RecommendHandlers::register,    // L: recommendations, risk and volunteer reports
            SimulationHandlers::register,   // M: simulated application
            NewGaokaoHandlers::register,    // N: new gaokao subject choice
            CareerHandlers::register,       // O: career planning
            VipHandlers::register,          // P: VIP, orders and payment
            ClassroomHandlers::register);   // Q: classroom, videos and live

    private Areas() {
    }
}
