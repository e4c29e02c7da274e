/*
 * Tests the message screens against the test server's "messages" table. message inserts one row
 * for a phone, with its kind, text, unread flag and time. Each test signs in its own phone and
 * adds rows. It then reads lists through MyTesting.row, which lays out the RecyclerView so its
 * rows exist. The tests cover the kinds page, one kind's paged list with marking read and
 * deleting, a tapped message's detail, and the redirect to login on an expired token.
 */
package com.normebex.gankaolu.my;

import static com.normebex.gankaolu.my.MyTesting.row;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MessageActivity;
import com.normebex.gankaolu.activity.MessageDetailActivity;
import com.normebex.gankaolu.activity.MessageDetailInfoActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The kinds of messages, a kind's messages read and deleted, and one message. */
@RunWith(ServerTestRunner.class)
public class MessagesTest {
    /**
     * Rows inserted here are what the screens load, and changes the screens make are read back
     * from it.
     */
    private final Store store = TestServer.store();

    /**
     * hasNewMag takes "1" for unread and "0" for read, as the read test below expects after
     * tapping read.
     */
    private void message(String phone, String id, String type, String text, String unread, String time) {
        store.insert("messages", row("id", id, "mobilePhone", phone, "msgType", type, "title", "提醒",
                "describe", text, "hasNewMag", unread, "dateTime", time));
    }

    @Test
    public void kindsShowTheirLastMessageAndUnreadMark() {
        MyTesting.signIn("13600080001");
        // The system kind (type "0") gets an older unread and a newer read message. The kind shows
        // the newer text, and still shows its unread mark because one of its messages is unread.
        message("13600080001", "g1", "0", "旧的系统消息", "1", "2024-05-01 08:00:00");
        message("13600080001", "g2", "0", "新的系统消息", "0", "2024-05-02 08:00:00");
        message("13600080001", "g3", "2", "订单已关闭", "0", "2024-05-03 08:00:00");
        // Another phone's type "1" message must not show, so the classes kind keeps its no-message
        // text.
        message("13600080002", "g4", "1", "别人的课程", "1", "2024-05-03 08:00:00");

        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // Kinds are expected at fixed positions, not ordered by time: services (type "2") first,
        // then classes (type "1"), then system (type "0").
        View services = row(list, 0), classes = row(list, 1), system = row(list, 2);
        assertEquals("订单已关闭", text(services, R.id.content));
        assertEquals(View.INVISIBLE, services.findViewById(R.id.img_message_notice).getVisibility());
        assertEquals("暂无消息", text(classes, R.id.content));
        assertEquals("新的系统消息", text(system, R.id.content));
        assertEquals(View.VISIBLE, system.findViewById(R.id.img_message_notice).getVisibility());

        // Tapping a kind starts its list with the kind's title and type as extras.
        click(system);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("系统提醒", open.getStringExtra("title"));
        assertEquals("0", open.getStringExtra("type"));
    }

    @Test
    public void aKindsMessagesArePagedMarkedReadAndDeleted() {
        MyTesting.signIn("13600080011");
        // Twelve unread type "1" messages whose times rise with i, so h21 is the newest.
        for (int i = 10; i < 22; i++) message("13600080011", "h" + i, "1", "课程" + i, "1", "2024-05-" + i + " 08:00:00");

        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("title", "课程提醒").putExtra("type", "1")).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("课程提醒", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(11, list.getAdapter().getItemCount()); // 10 and the footer: 12 in all
        // Newest first: row 0 is h21.
        assertEquals("课程21", text(row(list, 0), R.id.tv_content));

        // Reading row 0 must set its hasNewMag to "0" in the store and hide its mark. Both are
        // polled because the request answers asynchronously.
        click(row(list, 0).findViewById(R.id.btn_read));
        waitFor(() -> Store.str(store.find("messages", "id", "h21"), "hasNewMag").equals("0"));
        waitFor(() -> row(list, 0).findViewById(R.id.img_message_notice).getVisibility() == View.INVISIBLE);

        // Deleting row 1 (h20) removes it from the store, and the list shifts so h19 moves up to
        // position 1.
        click(row(list, 1).findViewById(R.id.btn_delete));
        waitFor(() -> store.find("messages", "id", "h20") == null);
        waitFor(() -> text(row(list, 1), R.id.tv_content).equals("课程19"));
    }

    @Test
    public void aTappedMessageShowsItsTitleTextAndTime() {
        MyTesting.signIn("13600080012");
        message("13600080012", "m1", "0", "欢迎使用", "1", "2024-05-01 08:00:00");
        MessageDetailActivity list = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("title", "系统提醒").putExtra("type", "0")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Tapping a message starts its detail page, which is expected to show the row's title,
        // text and time.
        click(row(rows, 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailInfoActivity.class.getName(), open.getComponent().getClassName());

        View root = Robolectric.buildActivity(MessageDetailInfoActivity.class, open).setup().get().getWindow().getDecorView();
        assertEquals("提醒", text(root, R.id.tv_title));
        assertEquals("欢迎使用", text(root, R.id.tv_context));
        assertEquals("2024-05-01 08:00:00", text(root, R.id.tv_time));
    }

    @Test
    public void anExpiredTokenSendsTheMessagePageToTheSignIn() {
        MyTesting.signIn("13600080021");
        // The token is replaced after sign-in, so the page's first request is rejected.
        AppData.paramsToken.put("token", "expired");
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(page::isFinishing);
        assertTrue(AppData.TokenFals);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
