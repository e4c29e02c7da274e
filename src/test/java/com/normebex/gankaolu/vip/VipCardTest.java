/*
 * Tests of the VIP card screens. CrownVipActivity shows the cards for sale and orders the chosen
 * one. MyVipActivity lists the cards a user owns and, for each card, feature rows that start other
 * activities. Each test seeds the Store with orders or uses, opens a screen and waits until the
 * server data has made the layout visible or filled the lists. It then checks texts and the
 * Intents that clicks start. tools reaches the feature list nested inside the first row of the
 * details list.
 */
package com.normebex.gankaolu.vip;

import static com.normebex.gankaolu.testing.TestServer.signIn;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.open;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.rows;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CrownVipActivity;
import com.normebex.gankaolu.activity.FindAcademyActivity;
import com.normebex.gankaolu.activity.GaoKaoQueryActivity;
import com.normebex.gankaolu.activity.MajorQueryActivity;
import com.normebex.gankaolu.activity.MyVipActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Buying a VIP card and the cards bought with their features. */
@RunWith(ServerTestRunner.class)
public class VipCardTest {

    @Test
    public void aChosenCardIsOrderedAndGoesToPayment() {
        signIn("13900001731");
        CrownVipActivity a = open(CrownVipActivity.class, new Intent());
        View v = a.getWindow().getDecorView();
        // rl turns visible only after the card data has loaded, so texts are read after this wait.
        waitFor(() -> v.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        // The cheaper card is chosen first.
        assertEquals("¥198", text(v, R.id.tv_current_price));
        assertEquals("金榜VIP卡", text(v, R.id.btn_1));

        // Each click is followed by idling the main looper so its posted work runs. After btn_1 is
        // picked, the total shows the second card's price.
        a.findViewById(R.id.btn_buy).performClick();
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.btn_1).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals("支付金额：¥398", text(v, R.id.tv_price));
        a.findViewById(R.id.btn_buy).performClick();
        // The server creates the order before the pay screen starts, so the wait polls for a
        // started Intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent pay = shadowOf(a).getNextStartedActivity();
        // This user has no other orders, so the first order in the Store is this purchase.
        JsonObject order = store().orders("13900001731").get(0);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1201", Store.str(order, "productId"));
        assertEquals(Store.str(order, "orderNum"), pay.getStringExtra("orderNum"));
        assertEquals("金榜VIP卡", pay.getStringExtra("name"));
        assertTrue(pay.getIntExtra("orderRemainingTime", 0) > 0);
    }

    @Test
    public void aBoughtCardWithUsesLeftShowsTheUsesLeft() {
        signIn("13900001733");
        // Two uses on product 1301 make the price line show the uses left in place of a price.
        store().setUses("13900001733", "1301", 2);
        CrownVipActivity a = open(CrownVipActivity.class, new Intent());
        View v = a.getWindow().getDecorView();
        waitFor(() -> v.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        assertEquals("剩余次数：2/1次", text(v, R.id.tv_price));
    }

    @Test
    public void theCardsBoughtListTheirFeaturesWhichOpenTheirScreens() {
        signIn("13900001732");
        OrdersTest.paid("13900001732", "1201");
        // The controller is kept, rather than going through open, so the lifecycle can be driven
        // again below.
        ActivityController<MyVipActivity> screen = Robolectric.buildActivity(MyVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVipActivity.class)).setup();
        MyVipActivity a = screen.get();
        View v = a.getWindow().getDecorView();
        // One owned card and one details row are expected, and that details row holds the
        // features.
        waitFor(() -> rows(v, R.id.recyclerView_vip) == 1 && rows(v, R.id.recyclerView) == 1);
        View card = ((RecyclerView) v.findViewById(R.id.recyclerView_vip)).getLayoutManager().findViewByPosition(0);
        assertEquals("金榜VIP卡", text(card, R.id.type_tv));

        View first = tools(v).getLayoutManager().findViewByPosition(0);
        assertEquals(6, tools(v).getAdapter().getItemCount());
        assertEquals("院校查询", text(first, R.id.tv1));
        // The first feature has no limit and shows ∞次.
        assertEquals("∞次", text(first, R.id.tv2));
        first.findViewById(R.id.tv3).performClick();
        assertEquals(FindAcademyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // back from the tool, the screen reloads and its loading dialog goes away again
        screen.pause().stop().restart().start().resume();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The list is fetched again after the reload, so the rows clicked are the reloaded ones.
        RecyclerView tools = tools(v);
        // 专业详情 opens the occupations, then 成绩查询, 志愿查询 and 录取查询 the score lines' pages 0, 1 and 2
        tools.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv3).performClick();
        assertEquals(MajorQueryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Rows 3, 4 and 5 each open GaoKaoQueryActivity, with extra i of 0, 1 and 2 in that order.
        for (int page = 0; page < 3; page++) {
            tools.getLayoutManager().findViewByPosition(3 + page).findViewById(R.id.tv3).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(GaoKaoQueryActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(page, next.getIntExtra("i", -1));
        }
    }

    static RecyclerView tools(View v) {
        // findViewByPosition returns null when row 0 is not laid out, so this throws unless the
        // details list has loaded.
        View details = ((RecyclerView) v.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0);
        return details.findViewById(R.id.recyclerView2);
    }
}
