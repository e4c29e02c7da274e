/*
 * Signs a user in through the test server and starts MainActivity. The tests check the startup
 * requests, the tab bar and its icons, the storage permission asked before the classroom tab, the
 * version update dialogs, and the return to the sign-in when the token is unknown. Before each
 * test the AppData flags and the province list are reset. Some tests edit the store's android
 * version row, and it is restored after each test from a deep copy. shown() returns the single
 * visible fragment and fails if more than one is visible.
 */
package com.normebex.gankaolu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MainActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

/** The start from the launcher, its requests, the version check and the four tabs. */
@RunWith(ServerTestRunner.class)
public class MainActivityTest {

    private final Store store = TestServer.store();
    /**
     * The row is kept live so that edits reach the server's replies. JUnit makes a new instance
     * for each test, so the copy is taken before that test edits the row, and later edits leave it
     * unchanged.
     */
    private final JsonObject version = store.find("versions", "type", "android");
    private final JsonObject seeded = version.deepCopy();
    private MainActivity main;

    @Before
    public void signIn() {
        TestServer.signIn("13700070011").addProperty("realName", "王五");
        AppData.checkResult = false;
        AppData.TokenFals = false;
        AppData.getConstantInfo = false;
        AppData.provinceList.clear();
    }

    @After
    public void restoreVersion() {
        // Puts back both fields the update tests change, so the next test starts from the seeded
        // version.
        version.addProperty("version", seeded.get("version").getAsString());
        version.addProperty("description", seeded.get("description").getAsString());
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // A tab switch must hide the old page; two visible fragments mean it stayed shown.
                assertTrue("one page at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    private int icon(int id) {
        // The selected and unselected states of a tab are told apart by the drawable resource its
        // icon was created from.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsWithTheConstantsTheLogAndTheHomePage() {
        // The count is taken before the start, so the row at index logs is the one this start
        // writes.
        int logs = store.table("logs").size();
        start();
        // The constants flag and the new log row both come from replies, so the test waits for
        // both.
        TestServer.waitFor(() -> AppData.getConstantInfo && store.table("logs").size() > logs);

        assertTrue(AppData.provinceList.contains("北京"));
        assertEquals("13700070011", store.table("logs").get(logs).get("mobilePhone").getAsString());
        assertEquals("HomePageFragment", shown().getClass().getSimpleName());
        assertTrue(main.findViewById(R.id.tv_word_introduce).isShown());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theTabsSwitchThePageAndTheirIcons() {
        start();
        click(R.id.ll_headline);
        assertEquals("NewsFragment", shown().getClass().getSimpleName());
        assertEquals(R.drawable.toutiao, icon(R.id.img_headline));
        assertEquals(R.drawable.zhuye_1, icon(R.id.img_homePage));
        click(R.id.ll_my);
        assertEquals("MyFragment", shown().getClass().getSimpleName());
        assertEquals(R.drawable.wo, icon(R.id.img_my));
        click(R.id.ll_home_page);
        assertEquals("HomePageFragment", shown().getClass().getSimpleName());
        assertEquals(R.drawable.zhuye, icon(R.id.img_homePage));
    }

    @Test
    public void theClassroomAsksForTheStorageFirst() {
        start();
        click(R.id.ll_community);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first tap only explains why the permission is needed; the page stays on the home
        // until it is granted.
        assertTrue(shadowOf(ask).getMessage().toString().contains("外部存储器读写权限"));
        assertEquals("HomePageFragment", shown().getClass().getSimpleName());

        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(AppData.permission), Arrays.asList(asked.requestedPermissions));
        // Robolectric does not answer a permission request by itself, so the test delivers the
        // result, with both permissions granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A second tap, now with the grant, opens the classroom.
        click(R.id.ll_community);
        assertEquals("ClassroomFragment", shown().getClass().getSimpleName());
        assertEquals(R.drawable.ketang_select, icon(R.id.img_classroom));
    }

    /** Off Wi-Fi the app asks first; declining the forced update only logs, and the app goes on. */
    @Test
    public void aNewerVersionOffersTheUpdate() {
        // A version of 9.9 in the store is taken as newer than the app's, so the start offers the
        // update.
        version.addProperty("version", "9.9");
        version.addProperty("description", "新增志愿报告");
        start();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.findViewById(R.id.btn_confirm).isShown());

        // Off Wi-Fi the first dialog asks before anything else; confirming it opens the checker's
        // alert, whose message is the store's description.
        update.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog checker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", shadowOf(checker).getTitle().toString());
        assertEquals("新增志愿报告", shadowOf(checker).getMessage().toString());
        // Declining closes the alert and leaves the activity running.
        checker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checker.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void onWifiTheCheckerOffersItAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Making the active network connected Wi-Fi skips the first dialog, so the first alert to
        // appear is already the checker's.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        version.addProperty("version", "9.9");
        start();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("发现新版本", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void anUnknownTokenSendsTheUserToTheSignIn() {
        // No user holds this token, so every request made at the start is refused.
        AppData.paramsToken.put("token", "unknown");
        start();
        TestServer.waitFor(main::isFinishing);
        // Each of the start's requests is refused off the main thread; the news list's closes the
        // home without the flag, which the profile's (or the banner's) sets.
        TestServer.waitFor(() -> AppData.TokenFals);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With nothing left beneath, signing in again opens the home.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700070011");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitFor(login::isFinishing);
        // The home is started again because nothing is left beneath the sign-in.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
