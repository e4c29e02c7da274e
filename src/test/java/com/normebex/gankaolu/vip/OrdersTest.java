/*
 * Robolectric tests of the order list and order detail screens, run against the test server's
 * Store. Each test creates orders directly in the Store and opens a screen with
 * VolunteerServiceTest.open. It then waits with waitFor until the screen's server load has filled
 * its views. Clicks are checked through the next started Intent, the latest toast, or the order
 * row the test holds, which the server changes in place. Each test signs in its own phone number
 * so orders of different tests don't mix.
 */
package com.normebex.gankaolu.vip;

import static com.normebex.gankaolu.testing.TestServer.signIn;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.page;
import static com.normebex.gankaolu.testing.Views.row;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.open;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.rows;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MyOrderActivity;
import com.normebex.gankaolu.activity.MyOrderDetailActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.fragment.MyOrder.AllFragment;
import com.normebex.gankaolu.fragment.MyOrder.FinishedFragment;
import com.normebex.gankaolu.fragment.MyOrder.UnfinishedFragment;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The user's orders in their tabs, an order's detail, paying and closing it. */
@RunWith(ServerTestRunner.class)
public class OrdersTest {

    /** A paid card of the user (test data: nothing in the app or server pays). */
    static JsonObject paid(String phone, String product) {
        // orderStatus 1 puts the order in the finished tab and shows it as 已完成 in the detail, as
        // the tests below check. The row is edited in place, so the server sees the change at
        // once.
        JsonObject o = store().addOrder(phone, product);
        o.addProperty("orderStatus", 1);
        o.addProperty("payChannel", "alipay");
        return o;
    }

    @Test
    public void theTabsListTheOrdersAndOpenOne() {
        signIn("13900001721");
        JsonObject unpaid = store().addOrder("13900001721", "1301");
        paid("13900001721", "1001");
        // Two uses left on product 1001 is what the finished tab's row shows as 剩余次数：2.
        store().setUses("13900001721", "1001", 2);
        MyOrderActivity a = open(MyOrderActivity.class, new Intent());
        View all = page(a, AllFragment.class), unfinished = page(a, UnfinishedFragment.class);
        // The all tab lists both orders and the unfinished tab only the unpaid one. Each fragment
        // loads on its own, so the wait covers both.
        waitFor(() -> rows(all, R.id.recyclerView) == 2 && rows(unfinished, R.id.recyclerView) == 1);

        RecyclerView list = unfinished.findViewById(R.id.recyclerView);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("志愿VIP卡", text(row, R.id.tv_title));
        assertEquals("去支付", text(row, R.id.button));
        // Paying from the list opens the detail screen with type 0 and the order's id, not the pay
        // screen.
        row.findViewById(R.id.button).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("type", -1));
        assertEquals(Store.str(unpaid, "id"), detail.getStringExtra("id"));

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The finished fragment is looked up after switching to page 2 and waited on before its
        // row is read.
        View finished = page(a, FinishedFragment.class);
        waitFor(() -> rows(finished, R.id.recyclerView) == 1);
        assertEquals("剩余次数：2", text(row(finished.findViewById(R.id.recyclerView), 0), R.id.tv_name));
    }

    @Test
    public void anUnpaidOrderIsPaidOrClosedFromItsDetail() {
        signIn("13900001722");
        JsonObject o = store().addOrder("13900001722", "1301");
        // type 0 opens the detail as an unpaid order, and the detail loads it by id.
        MyOrderDetailActivity a = open(MyOrderDetailActivity.class, new Intent().putExtra("id", Store.str(o, "id")).putExtra("type", 0));
        View v = a.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_number).equals(Store.str(o, "orderNum")));
        assertEquals("未支付", text(v, R.id.tv_status));
        assertEquals("¥198.00", text(v, R.id.tv_price));
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_cancel).getVisibility());

        a.findViewById(R.id.btn_payment).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getIntExtra("orderRemainingTime", 0) > 0);

        // Idling runs the work the pay click posted before the cancel button is clicked.
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.btn_cancel).performClick();
        waitFor(a::isFinishing);
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        // Closing sets orderStatus to 2 on the very row object this test holds.
        assertEquals(2, (int) Store.num(o, "orderStatus"));
    }

    @Test
    public void aCompletedCardShowsItsValidityAndAClosedOrderCannotBeClosedAgain() {
        signIn("13900001723");
        JsonObject card = paid("13900001723", "1201");
        View v = open(MyOrderDetailActivity.class, new Intent().putExtra("id", Store.str(card, "id")).putExtra("type", 1))
                .getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_status).equals("已完成"));
        assertEquals("期限：", text(v, R.id.tv_restrict));
        assertTrue(text(v, R.id.tv_restrict_content).contains("至"));

        JsonObject o = store().addOrder("13900001723", "1301");
        MyOrderDetailActivity a = open(MyOrderDetailActivity.class, new Intent().putExtra("id", Store.str(o, "id")).putExtra("type", 0));
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_status).equals("未支付"));
        // Closing the order in the store behind the screen makes the server refuse the cancel. The
        // app then shows its generic failure toast and the screen stays open.
        o.addProperty("orderStatus", 2);
        a.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> "访问失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void anExpiredTokenSendsTheOrderToTheSignIn() {
        signIn("13900001724");
        JsonObject o = store().addOrder("13900001724", "1301");
        // With the user's tokens gone, the detail's load fails. TokenFals is cleared first, so a
        // true value afterwards can only come from this screen.
        store().dropTokens("13900001724");
        AppData.TokenFals = false;
        MyOrderDetailActivity a = open(MyOrderDetailActivity.class, new Intent().putExtra("id", Store.str(o, "id")));
        waitFor(a::isFinishing);
        assertTrue(AppData.TokenFals);
        // The token failure finishes the detail and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
