/*
 * Robolectric tests, run against a test server, for the classroom fragment's tabs, the course
 * detail screen, opening lessons and placing an order. setUp signs a user in through
 * ClassroomTesting and fills the goods, liveBroadcasts and orders tables. tearDown puts those
 * tables back. Replies arrive asynchronously, so each test waits with TestServer.waitFor before it
 * asserts, and uses next(a) to read the intent the screen started.
 */
package com.normebex.gankaolu.classroom;

import static com.normebex.gankaolu.classroom.ClassroomTesting.PHONE;
import static com.normebex.gankaolu.classroom.ClassroomTesting.tapRow;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.Views.host;
import static com.normebex.gankaolu.testing.Views.next;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CourseDetailActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.fragment.ClassroomFragment;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The classroom's tabs, a course's detail, its lessons and buying it. */
@Config(qualifiers = "w360dp-h800dp")
@RunWith(ServerTestRunner.class)
public class ClassroomTest {
    /**
     * Shared table helper: put gives a table only the rows passed to it, and restore in tearDown
     * undoes every put made by the test.
     */
    private final ClassroomTesting t = new ClassroomTesting();

    /**
     * productType is 0 for status 2 and 3 otherwise, so course("9003", 2, ...) gets type 0.
     * seePeople 7 is rendered as "在线人数：7", productPrice 120 as "120.00元", and the description is
     * the name plus "的简介", which the detail tests wait for.
     */
    static JsonObject course(String id, int status, String name) {
        return row("id", id, "productName", name, "productType", status == 2 ? 0 : 3, "status", status,
                "productPrice", 120, "productOriginalPrice", 200, "productCover", "", "seePeople", 7, "productDescribe", name + "的简介");
    }

    /**
     * Live ids are derived from the arguments, so lesson("91", "9001", ...) gives liveRoomId
     * "ROOM9001" and liveRecordId "REC91". Those are the values the live and replay intents are
     * checked against.
     */
    static JsonObject lesson(String id, String productId, int status, String title) {
        return row("id", id, "productId", productId, "videoGeneral", title, "status", status, "ccAccount", "CC9",
                "liveRoomId", "ROOM" + productId, "liveItemId", "LIVE" + id, "liveRecordId", "REC" + id);
    }

    @Before
    public void setUp() {
        t.signIn();
        // One course for each status 0, 1 and 2; the tab tests expect each course to show on the
        // tab of its status.
        t.put("goods", course("9001", 0, "正在直播的课"), course("9002", 1, "即将直播的课"), course("9003", 2, "录好的课"));
        // All three lessons belong to course 9001 and differ by status. Status 1 (第二节) opens the
        // live room, status 3 (第一节) opens the replay, and status 0 (第三节) gets the "还未开播" toast.
        t.put("liveBroadcasts", lesson("91", "9001", 3, "第一节"), lesson("92", "9001", 1, "第二节"), lesson("93", "9001", 0, "第三节"));
        // An empty orders table means the course is unbought unless a test inserts an order.
        t.put("orders");
    }

    @After
    public void tearDown() {
        t.restore();
    }

    /**
     * Opens the detail screen the way a classroom row does: AppData.PRODUCTID is set first, as the
     * row tap sets it, and the course name is passed as the "name" extra.
     */
    private CourseDetailActivity detail() {
        AppData.PRODUCTID = "9001";
        return Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("name", "正在直播的课")).setup().get();
    }

    @Test
    public void tabsListTheCoursesOfTheirStatusAndOpenOne() {
        AppCompatActivity a = host(new ClassroomFragment());
        // The first screen must list both the status 0 and status 1 courses. The status 2 course
        // shows only after paging to the third tab.
        TestServer.waitFor(() -> text(a, "正在直播的课") != null && text(a, "即将直播的课") != null);
        assertNotNull(text(a, "在线人数：7"));
        assertNull(text(a, "录好的课"));
        ViewPager pager = a.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        TestServer.waitFor(() -> text(a, "录好的课") != null);

        tapRow(a, "正在直播的课");
        Intent detail = next(a);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // classNum is 3 because course 9001 has three lessons in liveBroadcasts.
        assertEquals(3, detail.getIntExtra("classNum", 0));
        assertEquals("9001", AppData.PRODUCTID);

        // each tab's 查看 opens its course as the row does
        for (String course : new String[] {"正在直播的课", "即将直播的课", "录好的课"}) {
            // Inside each row, the R.id.button view must start the detail with that row's course
            // name, the same as tapping the row.
            ClassroomTesting.row(a, course).findViewById(R.id.button).performClick();
            assertEquals(course, next(a).getStringExtra("name"));
        }
    }

    @Test
    public void aCourseShowsItsDetailAndLessonsAndIsOrdered() {
        CourseDetailActivity a = detail();
        TestServer.waitFor(() -> text(a, "正在直播的课的简介") != null && text(a, "第三节") != null);
        assertEquals("120.00元", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("课节数：3", ((TextView) a.findViewById(R.id.tv_class_num)).getText().toString());
        // rl is visible while the user has no paid order. The bought-course tests wait for it to
        // become GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl).getVisibility());

        // Placing the order stores exactly one order for PHONE, for product 9001, with orderStatus
        // 0. The PayActivity intent must carry that same orderNum.
        a.findViewById(R.id.btn_test).performClick();
        Intent pay = next(a);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        List<JsonObject> orders = TestServer.store().orders(PHONE);
        assertEquals(1, orders.size());
        assertEquals(pay.getStringExtra("orderNum"), orders.get(0).get("orderNum").getAsString());
        assertEquals("9001", orders.get(0).get("productId").getAsString());
        assertEquals(0, orders.get(0).get("orderStatus").getAsInt());
    }

    @Test
    public void aBoughtCourseOpensTheLiveRoomAndTheReplayOfItsLessons() {
        // A paid order (orderStatus 1) inserted before the screen opens marks the course as
        // bought. Its ccViewerToken TK9 must reach the live login as loginLivePassword.
        TestServer.store().insert("orders", row("orderNum", "N9", "mobilePhone", PHONE, "productId", "9001",
                "orderStatus", 1, "ccViewerToken", "TK9"));
        CourseDetailActivity a = detail();
        TestServer.waitFor(() -> a.findViewById(R.id.rl).getVisibility() == View.GONE && text(a, "第二节") != null);

        tapRow(a, "第二节");
        Intent live = next(a);
        assertEquals(com.bokecc.dwlivedemo_new.activity.LoginActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("ROOM9001", live.getStringExtra("liveRoomId"));
        assertEquals("TK9", live.getStringExtra("loginLivePassword"));

        tapRow(a, "第一节");
        Intent replay = next(a);
        // fragmentIndex 1 selects the replay form, which LiveDemoTest shows is titled 观看回放.
        assertEquals(1, replay.getIntExtra("fragmentIndex", 0));
        // Building the CC login from the replay intent checks that the record id row is prefilled
        // with "REC91" in its second child.
        com.bokecc.dwlivedemo_new.activity.LoginActivity form =
                Robolectric.buildActivity(com.bokecc.dwlivedemo_new.activity.LoginActivity.class, replay).setup().get();
        LinearLayout record = form.findViewById(com.bokecc.dwlivedemo_new.R.id.lll_login_replay_recordid);
        assertEquals("REC91", ((EditText) record.getChildAt(1)).getText().toString());
    }

    @Test
    public void lessonsOpenOnlyOnceBoughtAndOnAir() {
        CourseDetailActivity a = detail();
        // No order exists, so tapping a lesson only shows the pay toast. tapRow itself waits for
        // the row to appear.
        tapRow(a, "第二节");
        assertEquals("支付后才可观看噢~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A paid order without a viewer token is enough to count as bought.
        TestServer.store().insert("orders", row("orderNum", "N9", "mobilePhone", PHONE, "productId", "9001", "orderStatus", 1));
        CourseDetailActivity bought = detail();
        // Waits for rl to hide so the bought state is loaded before the tap; otherwise the tap
        // would take the unbought path.
        TestServer.waitFor(() -> bought.findViewById(R.id.rl).getVisibility() == View.GONE);
        tapRow(bought, "第三节");
        assertEquals("还未开播噢~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bought).getNextStartedActivity());
    }

    @Test
    public void anOrderThatFailsIsRefusedAndCanBeTriedAgain() {
        CourseDetailActivity a = detail();
        TestServer.waitFor(() -> text(a, "正在直播的课的简介") != null);
        // Emptying goods after the detail has loaded makes the order request fail. The button must
        // be enabled again, the failure toast shown, and no order stored.
        t.put("goods");
        a.findViewById(R.id.btn_test).performClick();
        TestServer.waitFor(() -> a.findViewById(R.id.btn_test).isEnabled());
        assertEquals("建立订单失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.store().orders(PHONE).isEmpty());
    }

    @Test
    public void anExpiredTokenSendsTheClassroomToTheSignIn() {
        // A token the server rejects makes the classroom start LoginActivity and set
        // AppData.TokenFals.
        AppData.paramsToken.put("token", "expired");
        AppCompatActivity a = host(new ClassroomFragment());
        Intent signIn = next(a);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(AppData.TokenFals);
    }
}
