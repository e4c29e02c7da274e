/*
 * Walks a new user through the fill-in profile screen and checks what reaches the test server.
 * open signs a phone in and clears AppData.getConstantInfo. It builds the activity and blocks
 * until the saved profile has loaded and the province worker thread has ended, so the pickers have
 * their data before the test touches them. One test fills every field, confirms, and checks the
 * stored user, the "complete" flag and the start of MainActivity. The other checks the refusals
 * for an empty name and an unchosen place.
 */
package com.normebex.gankaolu.my;

import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FillInInformationActivity;
import com.normebex.gankaolu.activity.MainActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.testing.Views;
import com.normebex.gankaolu.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A new user's profile filled in, checked and saved. */
@RunWith(ServerTestRunner.class)
public class FillInTest {
    /**
     * Set by open; each test calls open before using it.
     */
    private FillInInformationActivity page;

    private void open(String phone) throws InterruptedException {
        MyTesting.signIn(phone);
        // Cleared so the wait below passes only once this page has loaded the constants, not on a
        // flag left set by an earlier test.
        AppData.getConstantInfo = false;
        page = Robolectric.buildActivity(FillInInformationActivity.class).setup().get();
        // the provinces are read on a worker thread once the saved profile has come
        waitFor(() -> AppData.getConstantInfo && ReflectionHelpers.getField(page, "thread") != null);
        ((Thread) ReflectionHelpers.getField(page, "thread")).join();
    }

    /**
     * Sets an EditText's text directly, without key events.
     */
    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void theFilledInProfileIsSavedAndTheHomeOpens() throws InterruptedException {
        open("13600080601");
        type(R.id.et_name, "孙七");
        click(page.findViewById(R.id.ll_location));
        // Only the province is picked by name, yet tv_location is expected to read 浙江-杭州市-上城区. The
        // city and district are filled without the test picking them.
        pick("浙江");
        type(R.id.et_school, "杭州中学");
        click(page.findViewById(R.id.ll_grade));
        // Index 2 of the grade picker is expected to be stored as 高三.
        pick(2);
        click(page.findViewById(R.id.ll_subject));
        // The subject picker shows up after the click returns, so the test waits for it. Index 0
        // is expected to be stored as 物理/化学/生物.
        waitFor(Views::pickerShown);
        pick(0);
        type(R.id.et_grade, "598");
        click(page.findViewById(R.id.ll_language));
        pick(0);
        click(page.findViewById(R.id.ll_ideal_area));
        pick("上海");
        assertEquals("浙江-杭州市-上城区", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
        // Confirming saves and finishes the page; the stored user and the next started activity
        // are checked only after that.
        click(page.findViewById(R.id.btn_confirm));
        waitFor(page::isFinishing);

        JsonObject user = TestServer.store().user("13600080601");
        assertEquals("孙七", Store.str(user, "realName"));
        assertEquals("浙江-杭州市-上城区", Store.str(user, "userArea"));
        assertEquals("高三", Store.str(user, "grade"));
        assertEquals("物理/化学/生物", Store.str(user, "subject"));
        assertEquals("598", Store.str(user, "score"));
        assertEquals("英语", Store.str(user, "language"));
        assertEquals("上海", Store.str(user, "ideaArea"));
        // The "user" preferences must mark the profile complete.
        assertTrue(SPUtils.getInstance("user").getBoolean("complete"));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNameOrAnUnchosenPlaceIsRefused() throws InterruptedException {
        open("13600080611");
        // With nothing filled, the name check refuses first. Once a name is typed, the location
        // check refuses next, so the checks are expected to run in this order.
        click(page.findViewById(R.id.btn_confirm));
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_name, "周八");
        click(page.findViewById(R.id.btn_confirm));
        assertEquals("请选择所在地", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The stored user's realName must still read empty, so neither refused confirm wrote the
        // profile.
        assertEquals("", Store.str(TestServer.store().user("13600080611"), "realName"));
    }
}
