/*
 * Drives LoginActivity through sign-in, registration with an SMS code, password reset and the
 * refusals of bad input, against accounts kept in the test server's store. Before each test the
 * shared token map is emptied, TokenFals is cleared and a fresh activity is built. Helpers type
 * into a field, click and then run the main looper, and read the class of the next started screen.
 * Replies are handled asynchronously, so each test waits on a condition through TestServer.waitFor
 * before it asserts what the reply changed.
 */
package com.normebex.gankaolu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FillInInformationActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MainActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The sign-in, the registration with an SMS code and the reset of a forgotten password. */
@RunWith(ServerTestRunner.class)
public class LoginActivityTest {

    /**
     * The tests read what the app's requests changed from this store: users, codes, tokens and
     * passwords.
     */
    private final Store store = TestServer.store();
    private LoginActivity login;

    @Before
    public void open() {
        // These AppData fields are static and outlive a test, so they are reset before each
        // activity is built.
        AppData.paramsToken.clear();
        AppData.TokenFals = false;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // ButterKnife takes the next click only after the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(String phone, String password) {
        type(R.id.et_phone, phone);
        type(R.id.et_password, password);
        click(R.id.btn_confirm);
    }

    private String started() {
        Intent next = shadowOf(login).getNextStartedActivity();
        // Returns null when no screen was started, and consumes the start it reports.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signsInKeepsTheTokenAndTheUserAndOpensTheHome() {
        store.addUser("13700070001", "secret1").addProperty("realName", "张三");

        signIn("13700070001", "secret1");
        // The reply is asynchronous; the activity finishing marks the point where the token and
        // prefs have been written.
        TestServer.waitFor(login::isFinishing);

        String token = AppData.paramsToken.get("token");
        assertEquals("13700070001", store.userByToken(token).get("mobilePhone").getAsString());
        assertEquals("13700070001", SPUtils.getInstance("user").getString("phoneNum"));
        assertEquals("张三", SPUtils.getInstance("user").getString("name"));
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void aRefusedTokenSignsInAgainAndGoesBackBeneath() {
        store.addUser("13700070002", "secret2").addProperty("realName", "李四");
        // With TokenFals set and the sign-in not at the root, a successful sign-in clears the flag
        // and only finishes, returning to the screen beneath instead of starting the home.
        AppData.TokenFals = true;
        shadowOf(login).setIsTaskRoot(false);

        signIn("13700070002", "secret2");
        TestServer.waitFor(login::isFinishing);

        assertFalse(AppData.TokenFals);
        assertNull(started());
    }

    /** A new user has no profile yet: it is filled in first, with the sign-in left open beneath. */
    @Test
    public void registersWithTheCodeTheServerSentAndFillsInTheProfile() {
        click(R.id.tv_register);
        type(R.id.et_phone, "13700070003");
        click(R.id.btn_code);
        // The server makes the code when it is requested, so the test waits until the code is in
        // the store and then types it back as a user would.
        TestServer.waitFor(() -> store.code("register", "13700070003") != null);
        type(R.id.et_code, store.code("register", "13700070003"));
        type(R.id.et_password, "secret3");
        click(R.id.btn_confirm);
        // The token arriving marks the end of registration. The activity stays open because the
        // profile screen is started above it.
        TestServer.waitFor(() -> AppData.paramsToken.containsKey("token"));

        assertEquals(FillInInformationActivity.class.getName(), started());
        assertFalse(login.isFinishing());
        assertEquals("secret3", store.user("13700070003").get("password").getAsString());
        assertEquals("13700070003", store.userByToken(AppData.paramsToken.get("token")).get("mobilePhone").getAsString());
    }

    @Test
    public void resetsAForgottenPasswordAndReturnsToTheSignIn() {
        store.addUser("13700070004", "oldpass");
        click(R.id.tv_forget_pwd);
        type(R.id.et_phone, "13700070004");
        click(R.id.btn_code);
        TestServer.waitFor(() -> store.code("forgetPwd", "13700070004") != null);
        type(R.id.et_code, store.code("forgetPwd", "13700070004"));
        type(R.id.et_password, "newpass");
        click(R.id.btn_confirm);
        // The toast is the only sign that the reset finished. After it, the title shows the
        // sign-in again.
        TestServer.waitFor(() -> "密码已重置，请登录".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("newpass", store.user("13700070004").get("password").getAsString());
        assertEquals("登录", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefusedWithTheirMessage() {
        // These refusals are asserted right after the click with no wait, so they come from checks
        // made before any request is sent.
        signIn("", "x");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        signIn("13700070005", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Registration mode also requires the code, so a filled phone and password are still
        // refused there.
        click(R.id.tv_register);
        signIn("13700070005", "secret5");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(R.id.imgbtn_back);

        store.addUser("13700070005", "secret5");
        signIn("13700070005", "wrong5");
        // Only the wrong password reaches the server; it leaves no token and keeps the activity
        // open.
        TestServer.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(AppData.paramsToken.isEmpty());
    }
}
