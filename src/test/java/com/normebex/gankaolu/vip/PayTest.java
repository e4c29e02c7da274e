/*
 * Tests of PayActivity. pay opens it with the extras an order screen passes. A click on the pay
 * text asks the test server for a charge and hands it to Pingpp, whose result BillingForTests
 * sets. The result code and toast the activity finishes with, together with the charges and orders
 * rows in the Store, show what happened. unpaidAgain clears the result after each test so a
 * success cannot leak into the next one.
 */
package com.normebex.gankaolu.vip;

import static com.normebex.gankaolu.testing.TestServer.signIn;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.open;
import static com.normebex.gankaolu.vip.VolunteerServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;
import com.pingplusplus.android.BillingForTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: a charge from the server, handed to the billing stand-in. */
@RunWith(ServerTestRunner.class)
public class PayTest {

    @After
    public void unpaidAgain() {
        BillingForTests.answer(null);
    }

    private static PayActivity pay(JsonObject order, int seconds) {
        // The screen reads the order's product name, price string and number, plus the seconds
        // left, from these extras.
        return open(PayActivity.class, new Intent().putExtra("type", "CrownVip")
                .putExtra("name", Store.str(order, "productName"))
                .putExtra("price", Store.str(order, "productPriceBehandStr"))
                .putExtra("orderRemainingTime", seconds)
                .putExtra("orderNum", Store.str(order, "orderNum")));
    }

    @Test
    public void theBillingStandInLeavesTheOrderUnpaid() {
        signIn("13900001711");
        JsonObject order = store().addOrder("13900001711", "1301");
        PayActivity a = pay(order, Store.remainingSeconds(order));
        assertEquals("志愿VIP卡", text(a.getWindow().getDecorView(), R.id.tv_name));
        // Before another channel is picked, the pay text shows the 微信 option with the price.
        assertEquals("微信支付¥198.00", text(a.getWindow().getDecorView(), R.id.textView));
        a.findViewById(R.id.ali_ll).performClick();
        // Idling applies the channel change posted by the click before the pay text is clicked.
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.textView).performClick();
        waitFor(a::isFinishing);

        // With no result set, the activity finishes with code 8. The charge was still created for
        // the picked channel with amount 19800, the ¥198.00 price times 100, and the order stays
        // at status 0.
        assertEquals(8, shadowOf(a).getResultCode());
        JsonObject charge = store().find("charges", "order_no", Store.str(order, "orderNum"));
        assertEquals("alipay", Store.str(charge, "channel"));
        assertEquals(19800, (int) Store.num(charge, "amount"));
        assertEquals(0, (int) Store.num(order, "orderStatus"));
    }

    @Test
    public void aPaymentTheTestMakesPaidUnlocksTheVip() {
        signIn("13900001712");
        // VIP is cleared so the final assertion shows the success result set it.
        AppData.VIP = false;
        BillingForTests.answer("success");
        PayActivity a = pay(store().addOrder("13900001712", "1201"), 600);
        a.findViewById(R.id.textView).performClick();
        waitFor(a::isFinishing);
        // A success result finishes with code 7 and the 购买成功！ toast.
        assertEquals(7, shadowOf(a).getResultCode());
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(AppData.VIP);
    }

    @Test
    public void aTimedOutOrderIsNotCharged() {
        signIn("13900001713");
        JsonObject order = store().addOrder("13900001713", "1301");
        // Backdating createMillis by ORDER_SECONDS plus five seconds makes the server treat the
        // order as expired, even though the screen was told 60 seconds remain.
        order.addProperty("createMillis", System.currentTimeMillis() - (Store.ORDER_SECONDS + 5) * 1000L);
        PayActivity a = pay(order, 60);
        a.findViewById(R.id.textView).performClick();
        waitFor(a::isFinishing);
        assertEquals("订单已超时,请重新购买", ShadowToast.getTextOfLatestToast());
        // The server refuses before any charge row exists and closes the order to status 2.
        assertEquals(null, store().find("charges", "order_no", Store.str(order, "orderNum")));
        assertEquals(2, (int) Store.num(order, "orderStatus"));
    }
}
