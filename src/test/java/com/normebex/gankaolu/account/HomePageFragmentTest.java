/*
 * Signs in and builds MainActivity, then checks that each entry on its home page starts its own
 * screen. The two arrays are paired by index: the view with the i-th id is clicked, and the next
 * started activity must be of the i-th class.
 */
package com.normebex.gankaolu.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bokecc.dwlivedemo_new.activity.PilotActivity;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CrownVipActivity;
import com.normebex.gankaolu.activity.GuideActivity;
import com.normebex.gankaolu.activity.HighSchoolCourseActivity;
import com.normebex.gankaolu.activity.MainActivity;
import com.normebex.gankaolu.activity.MessageActivity;
import com.normebex.gankaolu.activity.OneToOneActivity;
import com.normebex.gankaolu.activity.WordIntroduceActivity;
import com.normebex.gankaolu.activity.simulationProvided.SimulationProvidedActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The home page, shown at the start, opens each feature that no other screen opens. */
@RunWith(ServerTestRunner.class)
public class HomePageFragmentTest {

    @Test
    public void eachEntryOpensItsScreen() {
        TestServer.signIn("13700070021");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Both arrays must keep the same length and order, since the loop indexes screens with the
        // same i that it uses for entries.
        int[] entries = {R.id.tv_high_school_course, R.id.tv_word_introduce, R.id.tv_guide, R.id.tv_one_to_one, R.id.tv_message,
                R.id.tv_crown_vip, R.id.tv_simulation_provided, R.id.tv_live};
        Class<?>[] screens = {HighSchoolCourseActivity.class, WordIntroduceActivity.class, GuideActivity.class, OneToOneActivity.class, MessageActivity.class,
                CrownVipActivity.class, SimulationProvidedActivity.class, PilotActivity.class};
        for (int i = 0; i < entries.length; i++) {
            host.findViewById(entries[i]).performClick();
            // Running the looper lets the click's start be recorded. getNextStartedActivity
            // consumes the oldest recorded start, so each pass sees the start its own click
            // caused.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
