/*
 * Robolectric tests for the CC live demo screens and for ExpandableTextActivity; no tables are set
 * up. The start screen leads to the live sign-in form, which opens PcLivePlayActivity, where a
 * chat message is sent and read back. Other checks cover a replay sign-in refused for missing
 * fields, switching the form to push through the title dialog, and the expandable text's toggle.
 */
package com.normebex.gankaolu.classroom;

import static com.normebex.gankaolu.testing.Views.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.dwlivedemo_new.R;
import com.bokecc.dwlivedemo_new.activity.LoginActivity;
import com.bokecc.dwlivedemo_new.activity.PcLivePlayActivity;
import com.bokecc.dwlivedemo_new.activity.PilotActivity;
import com.normebex.gankaolu.activity.ExpandableTextActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.widget.TextView.TextViewExpandableAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live demo's start screen, its sign-in forms and the room; the expandable text of ExpandableTextActivity. */
@RunWith(ServerTestRunner.class)
public class LiveDemoTest {

    /**
     * Each form field is a LinearLayout whose second child (index 1) is the EditText. fill writes
     * text there.
     */
    static void fill(Activity a, int row, String text) {
        ((EditText) ((LinearLayout) a.findViewById(row)).getChildAt(1)).setText(text);
    }

    @Test
    public void signsIntoTheLiveRoomAndChats() {
        PilotActivity pilot = Robolectric.buildActivity(PilotActivity.class).setup().get();
        pilot.findViewById(R.id.btn_start_live).performClick();
        Intent toLogin = next(pilot);
        // Start live passes fragmentIndex 0, which selects the live form titled 观看直播.
        assertEquals(0, toLogin.getIntExtra("fragmentIndex", -1));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        assertEquals("观看直播", ((TextView) login.findViewById(R.id.tv_nav_title)).getText().toString());
        fill(login, R.id.lll_login_live_uid, "cc01");
        fill(login, R.id.lll_login_live_roomid, "room01");
        fill(login, R.id.lll_login_live_name, "小明");
        login.findViewById(R.id.btn_login_live).performClick();
        Intent toRoom = next(login);
        assertEquals(PcLivePlayActivity.class.getName(), toRoom.getComponent().getClassName());

        PcLivePlayActivity room = Robolectric.buildActivity(PcLivePlayActivity.class, toRoom).setup().get();
        // The room counts as joined once tv_living is visible. By then the portrait progress bar
        // must be gone.
        TestServer.waitFor(() -> room.findViewById(R.id.tv_living).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, room.findViewById(R.id.pc_portrait_progressBar).getVisibility());
        ((EditText) room.findViewById(R.id.chat_input)).setText("老师好");
        room.findViewById(R.id.chat_send).performClick();
        // The chat list must show the sign-in name, a full-width colon and the message, e.g.
        // "小明：老师好".
        TestServer.waitFor(() -> ((TextView) room.findViewById(R.id.chat_list)).getText().toString().contains("小明：老师好"));
    }

    @Test
    public void aSignInWithoutItsRoomIsRefusedAndThePushFormSignsIn() {
        // fragmentIndex 1 gives the replay form with ccAccount passed in. Only the name is filled,
        // so the sign-in must be refused with a "不能为空" toast and start nothing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("fragmentIndex", 1).putExtra("ccAccount", "cc01")).setup().get();
        assertEquals("观看回放", ((TextView) login.findViewById(R.id.tv_nav_title)).getText().toString());
        fill(login, R.id.lll_login_replay_name, "小明");
        login.findViewById(R.id.btn_login_replay).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不能为空"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // Tapping the title opens a list dialog; item 2 switches to the push form. The main looper
        // is idled so the switch is applied before the title is read.
        login.findViewById(R.id.rl_na_title).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("推流", ((TextView) login.findViewById(R.id.tv_nav_title)).getText().toString());
        fill(login, R.id.lll_login_push_uid, "cc01");
        fill(login, R.id.lll_login_push_roomid, "room01");
        fill(login, R.id.lll_login_push_name, "小明");
        login.findViewById(R.id.btn_login_push).performClick();
        // A filled push form signs in without starting an activity; success is seen only through
        // the 登录成功 toast.
        TestServer.waitFor(() -> ShadowToast.showedToast("登录成功"));
    }

    @Test
    public void zzUnfoldsItsText() {
        // tv_des is a TextViewExpandableAnimation, a LinearLayout whose text begins "asdasd" and
        // whose child 1 is the toggle. The toggle reads 展开 and turns to 收起 when tapped.
        ExpandableTextActivity a = Robolectric.buildActivity(ExpandableTextActivity.class).setup().get();
        LinearLayout des = a.findViewById(com.normebex.gankaolu.R.id.tv_des);
        assertTrue(((TextViewExpandableAnimation) des).getText().toString().startsWith("asdasd"));
        TextView toggle = (TextView) des.getChildAt(1);
        assertEquals("展开", toggle.getText().toString());
        toggle.performClick();
        assertEquals("收起", toggle.getText().toString());
    }
}
