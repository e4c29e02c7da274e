/*
 * Hosts MyFragment in a bare FragmentActivity and checks what it shows and starts. The profile
 * test seeds the "user" preferences with old values and the server's user with new ones. That way
 * the page is seen first showing the preferences, then replacing them with the server's reply,
 * before logging out through the confirm dialog. The check-in test taps the check-in image twice:
 * the first tap starts the result screen, and the second is refused with a toast.
 */
package com.normebex.gankaolu.my;

import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.SignInActivity;
import com.normebex.gankaolu.fragment.MyFragment;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The my page's profile, its logout and its check-in. */
@RunWith(ServerTestRunner.class)
public class MyPageTest {
    private final Store store = TestServer.store();
    /**
     * Kept so started() can read what the host started.
     */
    private FragmentActivity host;

    @After
    public void notVip() {
        // The profile test turns AppData.VIP on through the server's reply; resetting it keeps the
        // flag from carrying into other tests.
        AppData.VIP = false;
    }

    private View open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment my = new MyFragment();
        // commitNow adds the fragment synchronously, so its view exists when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        return my.getView();
    }

    private String started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        // Returns null when nothing more was started; the check-in test relies on this to show the
        // second tap opened nothing. Each call consumes one recorded start.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheStoredProfileThenTheServersAndLogsOut() {
        JsonObject user = MyTesting.signIn("13600080401");
        user.addProperty("realName", "赵六");
        user.addProperty("ideaArea", "上海");
        user.addProperty("universityName", "杭州中学");
        // userClassify "1" on the server's user is expected to make AppData.VIP true.
        user.addProperty("userClassify", "1");
        SPUtils.getInstance("user").put("name", "旧名字");
        SPUtils.getInstance("user").put("universityName", "旧学校");
        SPUtils.getInstance("user").put("province", "北京");
        SPUtils.getInstance("user").put("idealArea", "广东");

        View page = open();
        // Before the server answers, the page shows the values from the preferences, with the
        // labels' leading spaces.
        assertEquals("旧名字", text(page, R.id.tv_nick_name));
        assertEquals("  学校：旧学校", text(page, R.id.tv_school));
        assertEquals("  理想区域：广东", text(page, R.id.tv_location));
        // The reply then replaces them, and its name is written back to the preferences.
        waitFor(() -> text(page, R.id.tv_nick_name).equals("赵六"));
        assertEquals("  理想区域：上海", text(page, R.id.tv_location));
        assertEquals("  学校：杭州中学", text(page, R.id.tv_school));
        assertEquals("赵六", SPUtils.getInstance("user").getString("name"));
        assertTrue(AppData.VIP);

        click(page.findViewById(R.id.rl_exit));
        // Confirming the dialog clears phoneNum, starts LoginActivity and finishes the host.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("", SPUtils.getInstance("user").getString("phoneNum"));
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(host.isFinishing());
    }

    @Test
    public void theCheckInOpensItsResultOnceADay() {
        JsonObject user = MyTesting.signIn("13600080411");
        View page = open();
        // Waits until the page has stored the user info, so the tap below finds the profile
        // loaded.
        waitFor(() -> SPUtils.getInstance("user").getBoolean("saveUserInfo"));

        click(page.findViewById(R.id.img_sign_in));
        waitFor(() -> SignInActivity.class.getName().equals(started()));
        // The first check-in records today's date in "checkins" and brings the user's credit to
        // "5".
        assertEquals(LocalDate.now().toString(), Store.str(store.find("checkins", "mobilePhone", "13600080411"), "date"));
        assertEquals("5", Store.str(user, "credit"));

        // A second tap on the same day is refused with a toast and starts nothing.
        click(page.findViewById(R.id.img_sign_in));
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
    }
}
