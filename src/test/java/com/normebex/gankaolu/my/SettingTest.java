/*
 * Tests changing the signed-in user's phone number on the settings screen. askCodes signs in with
 * the old number, opens the screen, asks for a code for the old number, types the new number and
 * asks for a code for it. confirm then types both codes and taps confirm. The codes come from the
 * test server's store, so a test can send the real code or a wrong one and then check the store,
 * the token's user and the saved number.
 */
package com.normebex.gankaolu.my;

import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.SettingActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The settings change the phone number with a code to each number. */
@RunWith(ServerTestRunner.class)
public class SettingTest {
    /**
     * The same store the test server answers from, so codes it kept under "modifyPhone" can be
     * read back here.
     */
    private final Store store = TestServer.store();
    private SettingActivity page;
    private View root;

    private void askCodes(String from, String to) {
        MyTesting.signIn(from);
        // setup() runs the activity through create, start and resume, so its views exist before
        // any are looked up.
        page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        root = page.getWindow().getDecorView();
        askCode(R.id.btn_old_code, from);
        ((EditText) root.findViewById(R.id.et_new_phone)).setText(to);
        askCode(R.id.btn_new_code, to);
    }

    /** The server keeps the code before it answers; the answer's toast comes before the next request. */
    private void askCode(int button, String phone) {
        // The count is taken before the click, so the wait below needs a toast that is new for
        // this request.
        int toasts = ShadowToast.shownToastCount();
        click(root.findViewById(button));
        waitFor(() -> store.code("modifyPhone", phone) != null && ShadowToast.shownToastCount() > toasts);
    }

    private void confirm(String oldCode, String newCode) {
        ((EditText) root.findViewById(R.id.et_old_code)).setText(oldCode);
        ((EditText) root.findViewById(R.id.et_new_code)).setText(newCode);
        click(root.findViewById(R.id.btn_confirm));
    }

    @Test
    public void thePhoneNumberChangesWithBothCodes() {
        // Each test uses its own pair of numbers, so users left in the store by another test can't
        // clash with these.
        askCodes("13600080201", "13600080202");
        confirm(store.code("modifyPhone", "13600080201"), store.code("modifyPhone", "13600080202"));
        // The screen finishing is the sign that the change went through, and only then are the
        // store and preferences checked.
        waitFor(page::isFinishing);

        assertNull(store.user("13600080201"));
        assertNotNull(store.user("13600080202"));
        // The token the app holds is looked up in the store; its user must now carry the new
        // number.
        assertEquals("13600080202", Store.str(store.userByToken(AppData.paramsToken.get("token")), "mobilePhone"));
        // The app's "user" preferences must also hold the new number under "phoneNum".
        assertEquals("13600080202", SPUtils.getInstance("user").getString("phoneNum"));
    }

    @Test
    public void aWrongCodeChangesNothing() {
        askCodes("13600080211", "13600080212");
        // Only the old-number code is wrong ("0"), so the failure must come from that check alone.
        confirm("0", store.code("modifyPhone", "13600080212"));
        // The exact toast text ties the failure to the old-number code.
        waitFor(() -> "原手机号验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing has changed: the screen stays open, the old user remains and no user has the new
        // number.
        assertFalse(page.isFinishing());
        assertNotNull(store.user("13600080211"));
        assertNull(store.user("13600080212"));
    }
}
