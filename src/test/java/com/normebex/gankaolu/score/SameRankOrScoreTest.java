/*
 * Drives the same-rank and same-score product screens with Robolectric against the TestServer
 * store. Each test seeds a user and data through K, opens an activity, clicks, and then follows
 * the intent that screen started by building the next activity from that same intent. Uses are
 * counted per phone and product id, so the tests read store().uses after a query to see whether
 * one was taken. Results that arrive after setup are awaited with waitFor on a condition before
 * any assertion reads the views or the store.
 */
package com.normebex.gankaolu.score;

import static com.normebex.gankaolu.score.K.list;
import static com.normebex.gankaolu.score.K.rowTexts;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.activity.SameFillInfomationActivity;
import com.normebex.gankaolu.activity.SameRankingActivity;
import com.normebex.gankaolu.activity.SameResultActivity;
import com.normebex.gankaolu.activity.SameScoreActivity;
import com.normebex.gankaolu.fragment.SameResult.Result1Fragment;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The same rank and same score products, their queries and where those examinees went. */
@RunWith(ServerTestRunner.class)
public class SameRankOrScoreTest {

    /**
     * Product ids as the store keys them: RANK goes with the same-rank screen's uses and SCORE
     * with the same-score screen's uses and its order's productId.
     */
    private static final String RANK = "1701", SCORE = "1801";

    /**
     * setup() takes the activity through its start-up lifecycle. A null intent becomes a plain one
     * naming the class, so product screens that need no extras can be opened with null. Screens
     * reached by a click are opened with the exact intent the previous screen started, so its
     * extras arrive unchanged.
     */
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    /** The screen the activity starts next, once it has. */
    private static Intent started(Activity a) {
        // A one-slot array lets the lambda hand the intent out, since a lambda can capture only
        // effectively final locals.
        Intent[] i = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent is read once and the wait ends on the first one found.
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * One use left, rank 5000: the use is taken, and the result shows one tab per year and only
     * the 2018 colleges at or past that rank.
     */
    @Test
    public void withAUseLeftTheRankIsAskedAndWhereItWentIsShownByYear() {
        // signIn puts 安徽 on the user and in the "user" preferences, and the fill screen is
        // expected to show that province in tv_area.
        String me = K.signIn("13900001211", "安徽");
        store().setUses(me, RANK, 1);
        // Three 2018 lines and one 2017 line. The 2017 line gives the result its second year tab.
        // Of the 2018 lines, the one at position 357 is ahead of rank 5000, so two rows are
        // expected.
        K.dropLine("安徽", 2018, "中国科学技术大学", "安徽", 664, 357);
        K.dropLine("安徽", 2018, "合肥工业大学", "安徽", 601, 6200);
        K.dropLine("安徽", 2018, "安徽大学", "安徽", 590, 8100);
        K.dropLine("安徽", 2017, "安徽大学", "安徽", 585, 8400);

        SameRankingActivity product = open(SameRankingActivity.class, null);
        // The count shows only once the server has answered, so the button's text is read after
        // the wait. With a use left it reads 立即测试 rather than 立即购买.
        waitFor(() -> text(product, R.id.tv_buy).equals("剩余次数：1次"));
        assertEquals("立即测试", text(product, R.id.btn_test));
        product.findViewById(R.id.btn_test).performClick();
        Intent ask = started(product);
        assertEquals(SameFillInfomationActivity.class.getName(), ask.getComponent().getClassName());

        SameFillInfomationActivity fill = open(SameFillInfomationActivity.class, ask);
        assertEquals("安徽", text(fill, R.id.tv_area));
        assertEquals("位次:", text(fill, R.id.type_tv));
        ((EditText) fill.findViewById(R.id.et_ranking)).setText("5000");
        // The use is gone by the time the result screen is started: the count goes from 1 to 0.
        fill.findViewById(R.id.btn_confirm).performClick();
        Intent result = started(fill);
        assertEquals(0, store().uses(me, RANK));

        SameResultActivity years = open(SameResultActivity.class, result);
        // Year tabs are read as all the texts under magic_indicator. containsAll allows other
        // texts to be there too.
        waitFor(() -> K.texts(years.findViewById(R.id.magic_indicator)).containsAll(Arrays.asList("2018", "2017")));
        assertEquals("同位次考生去向", text(years, R.id.title));
        // The list is found once the pager has made the Result1Fragment's view. The test reads it
        // as the 2018 page.
        RecyclerView y2018 = list(years, Result1Fragment.class);
        waitFor(() -> rows(y2018) == 2);
        // The colleges that took 安徽's 理科 examinees at or below position 5000 in 2018.
        assertEquals(Arrays.asList("合肥工业大学", "理科", "本科一批", "601", "6200", "安徽大学", "理科", "本科一批", "590", "8100"),
                rowTexts(y2018));
    }

    /**
     * No use left: the same-score screen shows a price, and its button places an order before
     * opening payment.
     */
    @Test
    public void withNoUseLeftTheButtonOrdersTheProductAndOpensPayment() {
        String me = K.signIn("13900001212", "安徽");
        SameScoreActivity product = open(SameScoreActivity.class, null);
        waitFor(() -> text(product, R.id.tv_buy).equals("支付金额：¥9.9"));
        assertEquals("同分考生去向", text(product, R.id.tv_title));
        assertEquals("立即购买", text(product, R.id.btn_test));
        product.findViewById(R.id.btn_test).performClick();
        Intent pay = started(product);

        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Exactly one order, for SCORE, with orderStatus "0", and its orderNum is the one handed
        // to PayActivity. Ordering by itself adds no use, so the count is still 0.
        List<JsonObject> orders = store().orders(me);
        assertEquals(1, orders.size());
        assertEquals(SCORE, Store.str(orders.get(0), "productId"));
        assertEquals("0", Store.str(orders.get(0), "orderStatus"));
        assertEquals(Store.str(orders.get(0), "orderNum"), pay.getStringExtra("orderNum"));
        assertEquals(0, store().uses(me, SCORE));
    }

    @Test
    public void theScoreIsAskedAndAnEmptyBoxOrNoUseLeftIsRefused() {
        String me = K.signIn("13900001213", "山西");
        K.dropLine("山西", 2018, "山西大学", "山西", 590, 8100);
        K.dropLine("山西", 2018, "太原理工大学", "山西", 570, 11000);
        // Type 1 and a title are passed directly, so the fill screen asks for a score (分数:)
        // instead of a rank.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SameFillInfomationActivity.class)
                .putExtra("type", 1).putExtra("title", "同分考生去向");
        SameFillInfomationActivity fill = open(SameFillInfomationActivity.class, i);
        assertEquals("分数:", text(fill, R.id.type_tv));

        // An empty box is refused with a toast.
        fill.findViewById(R.id.btn_confirm).performClick();
        assertEquals("分数不能为空", ShadowToast.getTextOfLatestToast());

        // No use left: the server refuses the query and the form stays.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) fill.findViewById(R.id.et_ranking)).setText("580");
        fill.findViewById(R.id.btn_confirm).performClick();
        // The wait ends when the progress dialog closes. After that, no screen has started and no
        // sameQueries row exists for the user.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(fill).getNextStartedActivity());
        assertTrue(store().where("sameQueries", "mobilePhone", me).isEmpty());

        // With two uses, the same click goes through and takes one, leaving 1.
        store().setUses(me, SCORE, 2);
        fill.findViewById(R.id.btn_confirm).performClick();
        SameResultActivity years = open(SameResultActivity.class, started(fill));
        assertEquals(1, store().uses(me, SCORE));
        waitFor(() -> text(years, R.id.title).equals("同分考生去向"));
        RecyclerView y2018 = list(years, Result1Fragment.class);
        waitFor(() -> rows(y2018) == 1);
        // Score 580: 太原理工大学 at 570 is listed and 山西大学 at 590 is not.
        assertEquals(Arrays.asList("太原理工大学", "理科", "本科一批", "570", "11000"), rowTexts(y2018));
    }

    /**
     * A token the server rejects when the product screen opens sends the user to LoginActivity,
     * closes the screen and sets AppData.TokenFals.
     */
    @Test
    public void anExpiredTokenSendsTheProductScreenToTheSignIn() {
        K.signIn("13900001214", "安徽");
        // The token the app sends is overwritten after signIn, so the screen's first request
        // carries "expired".
        AppData.paramsToken.put("token", "expired");
        SameRankingActivity product = open(SameRankingActivity.class, null);
        Intent login = started(product);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // apply() sends it there off the main thread, then closes the screen.
        waitFor(product::isFinishing);
        // signIn cleared TokenFals, so finding it true shows the rejected request set it.
        assertTrue(AppData.TokenFals);
    }
}
