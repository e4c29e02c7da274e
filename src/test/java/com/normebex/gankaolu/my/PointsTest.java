/*
 * Tests the check-in result screen and the points list against the "checkins" and "credits"
 * tables. checkedIn records one day's check-in together with its five-point credit row, so a test
 * can lay out a run of days and a history of points. The first test checks the points and the
 * streak, and the second checks the total and the list order.
 */
package com.normebex.gankaolu.my;

import static com.normebex.gankaolu.my.MyTesting.row;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.MyIntegralActivity;
import com.normebex.gankaolu.activity.SignInActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/** The check-in's result and the points' list. */
@RunWith(ServerTestRunner.class)
public class PointsTest {
    private final Store store = TestServer.store();

    /**
     * Writes both tables for one day, with the date as ISO text.
     */
    private void checkedIn(String phone, LocalDate day) {
        store.insert("checkins", row("mobilePhone", phone, "date", day.toString()));
        store.insert("credits", row("mobilePhone", phone, "num", 5, "title", "每日签到", "date", day.toString()));
    }

    @Test
    public void theCheckInShowsItsPointsAndDaysInARow() {
        JsonObject user = MyTesting.signIn("13600080301");
        user.addProperty("credit", 15);
        checkedIn("13600080301", LocalDate.now());
        checkedIn("13600080301", LocalDate.now().minusDays(1));
        // Today and yesterday are consecutive, then one day is skipped before the third check-in,
        // so the streak is expected to count 2, not 3.
        checkedIn("13600080301", LocalDate.now().minusDays(3));

        SignInActivity page = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits for tv_days to be non-empty, meaning the load has answered.
        waitFor(() -> !text(root, R.id.tv_days).isEmpty());
        assertEquals("签到成功，积分+5", text(root, R.id.tv_credit));
        assertEquals("已连续签到2天", text(root, R.id.tv_days));
        assertEquals("我的积分：15", text(root, R.id.tv_integral));
    }

    @Test
    public void thePointsAreListedNewestFirst() {
        JsonObject user = MyTesting.signIn("13600080311");
        user.addProperty("credit", 25);
        checkedIn("13600080311", LocalDate.of(2024, 5, 1));
        // A later row worth 20 points must come first, ahead of the check-in's row.
        store.insert("credits", row("mobilePhone", "13600080311", "num", 20, "title", "邀请好友", "date", "2024-05-02"));

        MyIntegralActivity page = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits until both rows have arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("25", text(page.getWindow().getDecorView(), R.id.tv_integral));
        assertEquals("邀请好友", text(row(list, 0), R.id.tv_title));
        assertEquals("20", text(row(list, 0), R.id.tv_number));
        assertEquals("2024-05-01", text(row(list, 1), R.id.tv_date));
    }
}
