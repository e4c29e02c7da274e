/*
 * Runs the career planning flow across its three screens: the offer with its price and remaining
 * uses, the twelve questions whose answers are sent, and the result screen that shows the report.
 * The store's count of uses for one product decides whether the offer starts the test or orders
 * the product, and sending a full answer set uses one. Helpers open a screen from an intent
 * pointed at its class, tap and then run the looper, and wait either for the next started screen
 * or for data to load, because replies arrive asynchronously.
 */
package com.normebex.gankaolu.career;

import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CareerPlanningActivity;
import com.normebex.gankaolu.activity.CareerPlanningAnswerActivity;
import com.normebex.gankaolu.activity.CareerPlanningResultActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The career planning offer, its yes/no questions and the report they make. */
@RunWith(ServerTestRunner.class)
public class CareerPlanningTest {
    /** The product of seed/career-goods.json. */
    private static final String PRODUCT = "101";

    private static void signIn(String phone) {
        // Besides the server sign-in, the user prefs hold the phone and name that the result
        // screen shows with a label, the phone masked in the middle.
        TestServer.signIn(phone);
        AppData.TokenFals = false;
        SPUtils.getInstance("user").put("phone", phone);
        SPUtils.getInstance("user").put("name", "林同学");
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // setClass lets a test pass an intent taken from another screen, such as the result intent
        // with its report id, and still build the right activity.
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap a frame). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts (waiting for it). */
    private static Intent next(Activity a) {
        // peek leaves the intent queued, so the following get returns it and consumes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The offer, once the product has arrived. */
    private static CareerPlanningActivity offer() {
        CareerPlanningActivity a = open(CareerPlanningActivity.class, new Intent());
        // The layout becoming visible and the buy text being filled together show that the product
        // reply was handled.
        waitFor(() -> a.findViewById(R.id.rl).getVisibility() == View.VISIBLE && text(a, R.id.tv_buy).length() > 0);
        return a;
    }

    /** The question screen with its twelve questions loaded. */
    private static CareerPlanningAnswerActivity questions() {
        CareerPlanningAnswerActivity a = open(CareerPlanningAnswerActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        return a;
    }

    /** Answers the question at position (from 0) with its yes or no control. */
    private static void answer(CareerPlanningAnswerActivity a, int position, boolean yes) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A RecyclerView binds only the rows it lays out, so the test scrolls and idles first to
        // give the position a view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(yes ? R.id.ll_yes : R.id.radio_no));
    }

    /** Yes to the questions of types A (1st), S (3rd and 4th) and E (5th), no to the rest. */
    private static void answerAll(CareerPlanningAnswerActivity a) {
        // The yes answers go to positions 0, 2, 3 and 4; the report stores yes as 0 and no as 1,
        // which gives 0,1,0,0,0 followed by seven 1s.
        for (int i = 0; i < 12; i++) answer(a, i, i == 0 || i == 2 || i == 3 || i == 4);
    }

    @Test
    public void withAUseLeftTheTestMakesTheReport() {
        signIn("13900001601");
        store().setUses("13900001601", PRODUCT, 1);
        CareerPlanningActivity o = offer();
        assertEquals("¥99/1次", text(o, R.id.tv_current_price));
        assertEquals("原价：¥199", text(o, R.id.tv_original_price));
        assertEquals("剩余次数：1次", text(o, R.id.tv_buy));
        assertEquals("立即测试", text(o, R.id.btn_test));
        click(o.findViewById(R.id.btn_test));
        assertEquals(CareerPlanningAnswerActivity.class.getName(), next(o).getComponent().getClassName());
        CareerPlanningAnswerActivity q = questions();
        assertEquals("请答题", text(q, R.id.tv_num));
        answerAll(q);
        assertEquals("已答题数：12/12", text(q, R.id.tv_num));
        click(q.findViewById(R.id.button));
        Intent result = next(q);
        assertEquals(CareerPlanningResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject report = store().find("careerPlanReports", "id", result.getStringExtra("reportId"));
        assertEquals("13900001601", Store.str(report, "mobilePhone"));
        // Traced from answerAll: the yes positions become 0 and every other position becomes 1.
        assertEquals("0,1,0,0,0,1,1,1,1,1,1,1", Store.str(report, "answers"));
        // Sending the answers used the single use, leaving none.
        assertEquals(0, store().uses("13900001601", PRODUCT));
        CareerPlanningResultActivity r = open(CareerPlanningResultActivity.class, result);
        waitFor(() -> text(r, R.id.tv_holland_code).length() > 0);
        assertEquals("用户姓名：林同学", text(r, R.id.tv_name));
        assertEquals("手机号：139****1601", text(r, R.id.tv_phone_num));
        // Two yes for S, one each for A and E: the code is S, A, E.
        assertEquals("您的霍兰德代码是SAE", text(r, R.id.tv_holland_code));
        assertEquals("测试结果与职业匹配", text(r, R.id.tv_major));
        ViewGroup occupations = r.findViewById(R.id.tf_profession);
        // The report lists six occupations and six majors, and the first occupation matches the
        // code's leading type.
        assertEquals(6, occupations.getChildCount());
        assertEquals("教师", ((TextView) occupations.getChildAt(0)).getText().toString());
        assertEquals(6, ((ViewGroup) r.findViewById(R.id.tf_major)).getChildCount());
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void withoutUsesTheButtonOrdersTheProductAndOpensPayment() {
        signIn("13900001602");
        CareerPlanningActivity o = offer();
        assertEquals("支付金额：¥99", text(o, R.id.tv_buy));
        assertEquals("立即购买", text(o, R.id.btn_test));
        click(o.findViewById(R.id.btn_test));
        Intent pay = next(o);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("careerPlanning", pay.getStringExtra("type"));
        assertEquals("生涯规划", pay.getStringExtra("name"));
        JsonObject order = store().find("orders", "orderNum", pay.getStringExtra("orderNum"));
        assertEquals("13900001602", Store.str(order, "mobilePhone"));
        assertEquals(PRODUCT, Store.str(order, "productId"));
        assertEquals("0", Store.str(order, "orderStatus"));
    }

    @Test
    public void anUnansweredQuestionIsPointedOutAndNothingIsSent() {
        signIn("13900001603");
        store().setUses("13900001603", PRODUCT, 1);
        CareerPlanningAnswerActivity q = questions();
        answer(q, 0, true);
        assertEquals("已答题数：1/12", text(q, R.id.tv_num));
        click(q.findViewById(R.id.button));
        assertEquals("您的第2题没有答哦~", ShadowToast.getTextOfLatestToast());
        // The missing answer is caught before sending: no screen starts, and the use count stays
        // at 1.
        assertNull(shadowOf(q).peekNextStartedActivity());
        assertEquals(1, store().uses("13900001603", PRODUCT));
    }

    @Test
    public void withNoUseLeftTheAnswersMakeNoReport() {
        signIn("13900001604");
        int before = store().table("careerPlanReports").size();
        CareerPlanningAnswerActivity q = questions();
        answerAll(q);
        click(q.findViewById(R.id.button));
        // The wait ends once the latest dialog has closed, which marks the reply as handled
        // without a report being made.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, store().table("careerPlanReports").size());
        assertNull(shadowOf(q).peekNextStartedActivity());
    }

    @Test
    public void anotherUsersReportIsNotShown() {
        signIn("13900001605");
        // The report belongs to a phone number other than the signed-in user's.
        store().insert("careerPlanReports", Store.row("id", "cp-other", "mobilePhone", "13900001699", "hldType", "RIC",
                "hldDatas", "0,0,0,1,2,2", "hldMajor", new String[]{"机械工程"}, "hldProfession", new String[]{"工程师"}));
        CareerPlanningResultActivity r = open(CareerPlanningResultActivity.class, new Intent().putExtra("reportId", "cp-other"));
        waitFor(() -> r.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        // The content stays hidden and the code stays empty, so another user's report is not
        // shown.
        assertEquals(View.GONE, r.findViewById(R.id.ll).getVisibility());
        assertEquals("", text(r, R.id.tv_holland_code));
    }

    @Test
    public void anExpiredTokenSendsTheOfferToTheSignIn() {
        signIn("13900001606");
        // With the user's tokens dropped, the offer's first request is refused.
        store().dropTokens("13900001606");
        CareerPlanningActivity o = open(CareerPlanningActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), next(o).getComponent().getClassName());
        // apply() sends it there off the main thread, then finishes the offer.
        waitFor(o::isFinishing);
        // The refusal sets TokenFals and clears the saved phone.
        assertTrue(AppData.TokenFals);
        assertEquals("", SPUtils.getInstance("user").getString("phone"));
    }
}
