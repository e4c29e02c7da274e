/*
 * Drives the university recommendation. An offer screen (ChooseAcademyActivity or
 * RiskAssessmentActivity) shows the signed-in user's remaining uses of a product. With uses left
 * its button opens RecommendAcademyActivity; with none it creates an order and opens PayActivity.
 * query() fills that form, and results land in sprint, reliable and guarantee tab fragments built
 * from the lines RecommendTesting puts in. Tests also check that a use is spent on the server,
 * that empty fields are refused, and that an expired token leads to LoginActivity. Tables are
 * restored after each test.
 */
package com.normebex.gankaolu.recommend;

import static com.normebex.gankaolu.recommend.RecommendTesting.*;
import static com.normebex.gankaolu.testing.Views.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.ChooseAcademyActivity;
import com.normebex.gankaolu.activity.ChooseAcademyDetailActivity;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.activity.RecommendAcademyActivity;
import com.normebex.gankaolu.activity.RiskAssessmentActivity;
import com.normebex.gankaolu.activity.RiskAssessmentDetailActivity;
import com.normebex.gankaolu.fragment.Recommend.GuaranteeFragment;
import com.normebex.gankaolu.fragment.Recommend.ReliableFragment;
import com.normebex.gankaolu.fragment.Recommend.SprintFragment;
import com.normebex.gankaolu.fragment.RiskAssessment.GuaranteeFragment1;
import com.normebex.gankaolu.fragment.RiskAssessment.ReliableFragment1;
import com.normebex.gankaolu.fragment.RiskAssessment.SprintFragment1;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The offers, the recommendation by tabs of both kinds, the detail screens, and their rules. */
@RunWith(ServerTestRunner.class)
public class RecommendTest {
    /**
     * An instance is needed because signIn is an instance method that puts the test's tables.
     */
    private final RecommendTesting t = new RecommendTesting();

    @After
    public void restore() {
        t.restore();
    }

    /** From the offer's intent: the batches of the year, the score typed, a batch picked, then start. */
    private static RecommendAcademyActivity query(Intent intent, String score) {
        RecommendAcademyActivity a = Robolectric.buildActivity(RecommendAcademyActivity.class, intent).setup().get();
        loaded();
        ((EditText) a.findViewById(R.id.et_score)).setText(score);
        tap(a, R.id.ll_batch);
        pick(0);
        tap(a, R.id.btn_start);
        return a;
    }

    @Test
    public void theOfferWithUsesRecommendsUniversitiesToSprintForReliableAndSafe() {
        // The user gets one use of the SELECT product.
        t.signIn(SELECT, 1);
        ChooseAcademyActivity offer = Robolectric.buildActivity(ChooseAcademyActivity.class).setup().get();
        // The button reads 立即测试 only after the uses have loaded and are above zero.
        TestServer.waitFor(() -> text(offer, R.id.btn_test).equals("立即测试"));
        assertEquals("剩余次数：1次", text(offer, R.id.tv_price));
        tap(offer, R.id.btn_test);
        Intent intent = next(offer);
        // This offer's intent carries the extra i as 1.
        assertEquals(1, intent.getIntExtra("i", -1));

        // With a score of 645, the lines put in give 南京大学 (655) for sprint, 华中科技大学 (640) as
        // reliable and 南京师范大学 (610) as safe; 北京大学 (690) appears in no tab.
        RecommendAcademyActivity a = query(intent, "645");
        assertEquals("智能选学校", text(a, R.id.title));
        assertEquals("本科一批", text(a, R.id.tv_batch));
        TestServer.waitFor(() -> rows(tab(a, SprintFragment.class)) == 1 && rows(tab(a, ReliableFragment.class)) == 1
                && rows(tab(a, GuaranteeFragment.class)) == 1);
        assertNotNull(text(tab(a, SprintFragment.class), "南京大学"));
        assertNotNull(text(tab(a, SprintFragment.class), "最低分：655"));
        assertNotNull(text(tab(a, ReliableFragment.class), "华中科技大学"));
        assertNotNull(text(tab(a, GuaranteeFragment.class), "南京师范大学"));
        // One query spends the single use, both on screen and in the server's store.
        assertEquals("剩余次数：0", text(a, R.id.time_tv));
        assertEquals(0, TestServer.store().uses(PHONE, SELECT));

        tapRow(tab(a, SprintFragment.class), 0);
        assertEquals(FindAcademyItemInfoActivity.class.getName(), next(a).getComponent().getClassName());
        // 10284 is 南京大学's code, so the tapped sprint row set AppData.universityCode before opening
        // the info screen.
        assertEquals("10284", AppData.universityCode);
    }

    @Test
    public void theRiskAssessmentRanksByThePredictedScore() {
        // The user gets two uses of the RISK product.
        t.signIn(RISK, 2);
        RiskAssessmentActivity offer = Robolectric.buildActivity(RiskAssessmentActivity.class).setup().get();
        TestServer.waitFor(() -> text(offer, R.id.btn_test).equals("立即测试"));
        tap(offer, R.id.btn_test);

        RecommendAcademyActivity a = query(next(offer), "645");
        assertEquals("风险评估", text(a, R.id.title));
        // The risk assessment form hides the year row.
        assertEquals(View.GONE, a.findViewById(R.id.ll_year).getVisibility());
        TestServer.waitFor(() -> rows(tab(a, SprintFragment1.class)) == 1 && rows(tab(a, ReliableFragment1.class)) == 1
                && rows(tab(a, GuaranteeFragment1.class)) == 1);
        // 南京大学's lowest scores 655 and 651 predict 653
        assertNotNull(text(tab(a, SprintFragment1.class), "一本预测分：653"));
        // The query spends one of the two uses.
        assertEquals(1, TestServer.store().uses(PHONE, RISK));
    }

    @Test
    public void theDetailScreensOpenOnTheAskedTab() {
        // The index extra picks the starting tab. Without a query, the guarantee tab shows its
        // empty text.
        ChooseAcademyDetailActivity choose = Robolectric.buildActivity(ChooseAcademyDetailActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        assertEquals(2, ((ViewPager) choose.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(text(tab(choose, GuaranteeFragment.class), "暂无推荐院校"));
        RiskAssessmentDetailActivity risk = Robolectric.buildActivity(RiskAssessmentDetailActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        assertEquals(1, ((ViewPager) risk.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void withoutUsesTheOfferOrdersTheProduct() {
        // With no uses, the offer shows a price and a buy button instead of a test button.
        t.signIn(RISK, 0);
        RiskAssessmentActivity offer = Robolectric.buildActivity(RiskAssessmentActivity.class).setup().get();
        TestServer.waitFor(() -> text(offer, R.id.tv_price).equals("支付金额：¥9.9"));
        assertEquals("立即购买", text(offer, R.id.btn_test));
        tap(offer, R.id.btn_test);

        Intent pay = next(offer);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("风险评估", pay.getStringExtra("name"));
        // The order is made on the server when the button is tapped. PayActivity gets that order's
        // number, with the product RISK and status 0.
        JsonObject order = TestServer.store().orders(PHONE).get(0);
        assertEquals(RISK, order.get("productId").getAsString());
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(order.get("orderNum").getAsString(), pay.getStringExtra("orderNum"));
    }

    @Test
    public void aQueryNeedsABatchAndAUseLeft() {
        t.signIn(SELECT, 0);
        // The intent says one use is left (time 1) while the server has none, so the screen's
        // count and the server's differ.
        Intent intent = new Intent().putExtra("i", 1).putExtra("time", 1);
        RecommendAcademyActivity a = Robolectric.buildActivity(RecommendAcademyActivity.class, intent).setup().get();
        loaded();
        ((EditText) a.findViewById(R.id.et_score)).setText("");
        tap(a, R.id.btn_start);
        assertEquals("分数不能为空", ShadowToast.getTextOfLatestToast());
        // the score typed after an empty one is read
        ((EditText) a.findViewById(R.id.et_score)).setText("645");
        tap(a, R.id.btn_start);
        assertEquals("批次不能为空", ShadowToast.getTextOfLatestToast());

        // the screen still counts a use the server no longer has
        a = query(intent, "645");
        // The server refuses the query, and the screen shows the server's toast.
        TestServer.waitFor(() -> "剩余测试次数不足，请先购买".equals(ShadowToast.getTextOfLatestToast()));
        // a was reassigned above and is no longer effectively final, so the lambda needs this
        // copy.
        RecommendAcademyActivity b = a;
        TestServer.waitFor(() -> text(tab(b, ReliableFragment.class), "访问失败") != null);

        RecommendAcademyActivity none = Robolectric.buildActivity(RecommendAcademyActivity.class,
                new Intent().putExtra("i", 1).putExtra("time", 0)).setup().get();
        tap(none, R.id.btn_start);
        assertEquals("剩余测试次数不足，重新购买后才可继续测试", ShadowToast.getTextOfLatestToast());
        // It returns result code 7 and finishes.
        assertEquals(7, shadowOf(none).getResultCode());
        assertTrue(none.isFinishing());
    }

    @Test
    public void anExpiredTokenSendsTheOfferToTheSignIn() {
        t.signIn(SELECT, 1);
        // A saved score lets the last assertion see that the user store was cleared.
        user("score", 645);
        AppData.paramsToken.put("token", "expired");
        ChooseAcademyActivity offer = Robolectric.buildActivity(ChooseAcademyActivity.class).setup().get();
        // LoginActivity is started during setup, before the offer finishes.
        assertEquals(LoginActivity.class.getName(), next(offer).getComponent().getClassName());
        // apply() sends it off the main thread, then finishes the offer
        TestServer.waitFor(offer::isFinishing);
        assertTrue(AppData.TokenFals);
        // The default -1 comes back, so the score is gone from the user store.
        assertEquals(-1, offer.getSharedPreferences("user", 0).getInt("score", -1));
    }
}
