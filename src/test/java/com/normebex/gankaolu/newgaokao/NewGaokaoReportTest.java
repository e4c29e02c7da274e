/*
 * Walks the report flow. It covers the entry hub's routes, the order and pay step when no uses of
 * product "701" remain, and the province choice that opens the interest test. It ends with the
 * ranking screen, which creates a report when a use remains and refuses when none does. Each test
 * sets the user's uses in the store itself. ranking() feeds the fixed answer strings Q1 and Q2 to
 * the ranking screen, and created reports are read back from the store.
 */
package com.normebex.gankaolu.newgaokao;

import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.next;
import static com.normebex.gankaolu.testing.Views.pick;
import static com.normebex.gankaolu.testing.Views.text;
import static com.normebex.gankaolu.testing.Views.toast;
import static com.normebex.gankaolu.testing.Views.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationActivity;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationReportActivity;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationSelectProvinceActivity;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationSubjectsRankingActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.activity.SelectedClassReporterResultActivity;
import com.normebex.gankaolu.activity.SubjectInterestingEvaluatingActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The entries, the province, the subject ranking and the report it makes. */
@RunWith(ServerTestRunner.class)
public class NewGaokaoReportTest {
    /**
     * Twelve interest answers, one pair per subject, each from 1 to 5.
     */
    private static final String Q1 = "1,1,2,2,3,3,4,4,5,5,1,2";
    /**
     * Twelve yes/no answers as 0 and 1, read in pairs per subject as well.
     */
    private static final String Q2 = "0,0,1,1,0,1,1,1,0,0,0,1";

    @Before
    public void signIn() {
        NewGaokaoTesting.signIn();
    }

    @Test
    public void theEntriesLeadToTheProvinceChoiceWithTheirTypes() {
        NewCollegeEntranceExaminationActivity hub = Robolectric.buildActivity(NewCollegeEntranceExaminationActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        click(hub.findViewById(R.id.ll_subject_from_major));
        // The from-major entry starts its next screen with type 2.
        assertEquals(2, next(hub).getIntExtra("type", -1));
        click(hub.findViewById(R.id.ll_report));
        assertEquals(NewCollegeEntranceExaminationReportActivity.class.getName(), next(hub).getComponent().getClassName());

        NewCollegeEntranceExaminationReportActivity report = Robolectric.buildActivity(NewCollegeEntranceExaminationReportActivity.class).setup().get();
        RecyclerView sample = report.findViewById(R.id.recyclerView);
        waitRows(sample, 1);
        // The sample list is measured and laid out so that its first row exists as a child view.
        sample.measure(0, 0);
        sample.layout(0, 0, 480, 1600);
        assertEquals("用户姓名： 赶考路", ((TextView) sample.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void withoutAUseTheReportIsOrderedAndWithOneTheProvinceIsChosen() {
        // With no uses left the screen shows the price, and the button makes an order.
        store().setUses(NewGaokaoTesting.PHONE, "701", 0);
        NewCollegeEntranceExaminationReportActivity a = Robolectric.buildActivity(NewCollegeEntranceExaminationReportActivity.class).setup().get();
        TestServer.waitFor(() -> text(a, R.id.tv_buy).equals("支付金额：¥49"));
        click(a.findViewById(R.id.btn_test));
        Intent pay = next(a);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("examinationReport", pay.getStringExtra("type"));
        // The order the button made is the user's first in the store, for product 701, and its
        // number is passed to the pay screen.
        JsonObject order = store().orders(NewGaokaoTesting.PHONE).get(0);
        assertEquals("701", Store.str(order, "productId"));
        assertEquals(Store.str(order, "orderNum"), pay.getStringExtra("orderNum"));

        // Paid (the test's own data): the offer is asked again and now starts the report.
        store().setUses(NewGaokaoTesting.PHONE, "701", 1);
        // Delivers a result for the pay intent; the screen then asks for the offer again and sees
        // the one use.
        shadowOf(a).receiveResult(pay, 7, null);
        TestServer.waitFor(() -> text(a, R.id.tv_buy).equals("剩余次数：1次"));
        click(a.findViewById(R.id.btn_test));
        Intent province = next(a);
        assertEquals(NewCollegeEntranceExaminationSelectProvinceActivity.class.getName(), province.getComponent().getClassName());
        // With a use left the button opens the province choice with type 0.
        assertEquals(0, province.getIntExtra("type", -1));
    }

    @Test
    public void theProvincesOpenTheInterestTestWhereMajorsAreListed() {
        NewCollegeEntranceExaminationSelectProvinceActivity a = Robolectric.buildActivity(NewCollegeEntranceExaminationSelectProvinceActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        TagFlowLayout tags = a.findViewById(R.id.tf_province);
        // The server lists four provinces, which are waited for as tags.
        TestServer.waitFor(() -> tags.getChildCount() == 4);
        click(tag(tags, "北京"));
        assertEquals("该省份未开通此功能，敬请期待", toast());
        // 北京 is refused with a toast and starts nothing.
        assertNull(shadowOf(a).peekNextStartedActivity());

        click(tag(tags, "浙江"));
        Intent test = next(a);
        assertEquals(SubjectInterestingEvaluatingActivity.class.getName(), test.getComponent().getClassName());
        // 浙江 opens the interest test with questionType 1.
        assertEquals(1, test.getIntExtra("questionType", -1));
    }

    @Test
    public void theRankingIsSentOnlyWhenEverySubjectIsPlacedAndMakesTheReport() {
        store().setUses(NewGaokaoTesting.PHONE, "701", 1);
        // Opened first so the test can check that the ranking screen closes it.
        NewCollegeEntranceExaminationSelectProvinceActivity province = Robolectric.buildActivity(
                NewCollegeEntranceExaminationSelectProvinceActivity.class, new Intent().putExtra("type", 0)).setup().get();
        NewCollegeEntranceExaminationSubjectsRankingActivity a = ranking();
        click(a.findViewById(R.id.tv_select_1));
        pick(0);
        click(a.findViewById(R.id.btn_submit));
        // With only one of six slots placed, the submit is refused.
        assertEquals("全部选择后才可提交哦~", toast());

        // pick(0) places the first offered subject in each remaining slot.
        for (int slot : new int[]{R.id.tv_select_2, R.id.tv_select_3, R.id.tv_select_4, R.id.tv_select_5, R.id.tv_select_6}) {
            click(a.findViewById(slot));
            pick(0);
        }
        click(a.findViewById(R.id.btn_submit));
        Intent result = next(a);
        assertEquals(SelectedClassReporterResultActivity.class.getName(), result.getComponent().getClassName());
        // The new report is found by the id the result screen is opened with.
        JsonObject report = store().find("newGaokaoReports", "id", result.getStringExtra("reportId"));
        assertEquals(NewGaokaoTesting.PHONE, Store.str(report, "mobilePhone"));
        assertEquals("地理,历史,思想政治,生物,物理,化学", Store.str(report, "question3"));
        // 地理 answered 1 and 1, 思想政治 3 and 3 ...: five points for "非常喜欢" down to one.
        assertEquals("地理:10,历史:8,思想政治:6,生物:4,物理:2,化学:9", Store.str(report, "score"));
        // The three highest scores are 地理 10, 化学 9 and 历史 8, in that order.
        assertEquals("地理/化学/历史", Store.str(report, "top3"));
        // Each value counts the 0s in one pair of Q2: (0,0) gives 2, (1,1) gives 0 and (0,1) gives
        // 1.
        assertEquals("2,0,1,0,2,1", Store.str(report, "hldDatas"));
        // Making the report uses up the one use.
        assertEquals(0, store().uses(NewGaokaoTesting.PHONE, "701"));
        // The ranking screen's event closes the province choice behind it.
        TestServer.waitFor(province::isFinishing);
    }

    @Test
    public void withoutAReportLeftNothingIsMade() {
        // With no uses left, the submit must not add a report.
        store().setUses(NewGaokaoTesting.PHONE, "701", 0);
        int before = store().table("newGaokaoReports").size();
        NewCollegeEntranceExaminationSubjectsRankingActivity a = ranking();
        for (int slot : new int[]{R.id.tv_select_1, R.id.tv_select_2, R.id.tv_select_3, R.id.tv_select_4, R.id.tv_select_5, R.id.tv_select_6}) {
            click(a.findViewById(slot));
            pick(0);
        }
        click(a.findViewById(R.id.btn_submit));
        // The failure shows only as a toast, and nothing is started.
        TestServer.waitFor(() -> "访问失败，请稍后再试".equals(toast()));
        assertEquals(before, store().table("newGaokaoReports").size());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    /**
     * questionType 0 here means six subjects, which is why six slots are filled.
     */
    private static NewCollegeEntranceExaminationSubjectsRankingActivity ranking() {
        return Robolectric.buildActivity(NewCollegeEntranceExaminationSubjectsRankingActivity.class, new Intent()
                .putExtra("questionType", 0).putExtra("question1", Q1).putExtra("question2", Q2)).setup().get();
    }

    /**
     * Finds a tag by its label and fails with the missing name when no tag has it.
     */
    private static View tag(TagFlowLayout tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tv = tags.getChildAt(i).findViewById(R.id.textView);
            if (tv.getText().toString().equals(name)) return tags.getChildAt(i);
        }
        throw new AssertionError(name);
    }
}
