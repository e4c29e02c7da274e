/*
 * Walks the volunteer report through three screens. The offer screen holds uses of REPORT. A
 * confirm form keeps both of its pages in one activity: page one takes the profile, ranking and
 * batch, and page two takes the kinds of university. The result screen loads the saved report by
 * the id it is given. The @Before profile prefills the form from the user store, and reports()
 * reads the server's saved reports for PHONE. Tables are restored after each test.
 */
package com.normebex.gankaolu.recommend;

import static com.normebex.gankaolu.recommend.RecommendTesting.*;
import static com.normebex.gankaolu.testing.Views.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.VolunteerReportedActivity;
import com.normebex.gankaolu.activity.VolunteerReportedConfirmActivity;
import com.normebex.gankaolu.activity.VolunteerReportedResultActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The volunteer report's offer, its two-page form with its checks, and the report. */
@RunWith(ServerTestRunner.class)
public class VolunteerReportTest {
    private final RecommendTesting t = new RecommendTesting();

    @Before
    public void profile() {
        // user() clears the store first, so only these pairs exist. The form's location is
        // expected to join province and city as 北京-北京市.
        user("name", "张三", "score", 645, "subject", "理科", "province", "北京", "city", "北京市", "idealArea", "江苏");
    }

    @After
    public void restore() {
        t.restore();
    }

    /**
     * An empty list means no report was saved for PHONE.
     */
    private static List<JsonObject> reports() {
        return TestServer.store().where("volunteerReports", "mobilePhone", PHONE);
    }

    /** The form as the saved profile fills it, once its batches have come. */
    private static VolunteerReportedConfirmActivity form(Intent intent) {
        // loaded() waits for the batches to arrive, so pick(0) in the tests has a batch to choose.
        // The two assertions check that the saved profile filled the form.
        VolunteerReportedConfirmActivity a = Robolectric.buildActivity(VolunteerReportedConfirmActivity.class, intent).setup().get();
        loaded();
        assertEquals("张三", text(a, R.id.nameEt));
        assertEquals("北京-北京市", text(a, R.id.tv_location));
        return a;
    }

    @Test
    public void theFormGivesAReportOfTheChosenKindsOfUniversity() {
        // The user gets one use of REPORT.
        t.signIn(REPORT, 1);
        VolunteerReportedActivity offer = Robolectric.buildActivity(VolunteerReportedActivity.class).setup().get();
        TestServer.waitFor(() -> text(offer, R.id.btn_test).equals("立即填报"));
        tap(offer, R.id.btn_test);

        VolunteerReportedConfirmActivity a = form(next(offer));
        ((EditText) a.findViewById(R.id.rankingEt)).setText("2500");
        tap(a, R.id.batchLl);
        pick(0);
        // Page two opens in the same activity, which the title change shows.
        tap(a, R.id.btn_next);
        assertEquals("选择目标", text(a, R.id.title));
        View tags = a.findViewById(R.id.tf_university);
        // The two kinds are saved joined by a comma in the order tapped: 综合类,师范类.
        text(tags, "综合类").performClick();
        text(tags, "师范类").performClick();
        tap(a, R.id.btn_update);
        // Submitting starts the result screen with the new report's id and finishes the form.
        Intent toResult = next(a);
        assertTrue(a.isFinishing());

        JsonObject report = reports().get(0);
        assertEquals(toResult.getStringExtra("reportId"), Store.str(report, "id"));
        assertEquals("综合类,师范类", Store.str(report, "universityType"));
        // The typed ranking is saved as positionSort.
        assertEquals(2500, report.get("positionSort").getAsInt());
        // The report spent the one use.
        assertEquals(0, TestServer.store().uses(PHONE, REPORT));

        VolunteerReportedResultActivity r = Robolectric.buildActivity(VolunteerReportedResultActivity.class, toResult).setup().get();
        TestServer.waitFor(() -> text(r, R.id.tv_name).equals("姓名：张三"));
        assertEquals("批次：本科一批", text(r, R.id.tv_batch));
        assertEquals("位次：2500", text(r, R.id.tv_ranking));
        RecyclerView big = r.findViewById(R.id.recyclerView1), middle = r.findViewById(R.id.recyclerView2);
        assertEquals(1, rows(big));
        assertNotNull(text(big, "南京大学"));
        // The 1. prefix numbers the major, 天文学, the professionScores row for 南京大学.
        assertNotNull(text(big, "1.天文学"));
        // a row bound again lists its majors once
        RecyclerView.ViewHolder first = big.getChildViewHolder(row(big, 0));
        ViewGroup majors = first.itemView.findViewById(R.id.ll);
        int lines = majors.getChildCount();
        RecyclerView.Adapter adapter = big.getAdapter();
        // Binding the same holder again must not append its majors a second time.
        adapter.onBindViewHolder(first, 0);
        assertEquals(lines, majors.getChildCount());
        // 华中科技大学 is 理工类, not chosen
        assertEquals(0, rows(middle));
        // With no rows, the middle list shows its empty text.
        assertNotNull(text(middle, "暂无数据"));
        assertNotNull(text(r.findViewById(R.id.recyclerView3), "南京师范大学"));
        tap(r, R.id.imgbtn_back);
        // Back returns result code 7.
        assertEquals(7, shadowOf(r).getResultCode());
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndASubmissionWithoutUses() {
        t.signIn(REPORT, 0);
        // An empty intent is enough because the form takes its fields from the user store.
        VolunteerReportedConfirmActivity a = form(new Intent());
        // The ranking is checked before the batch.
        tap(a, R.id.btn_next);
        assertEquals("位次不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.rankingEt)).setText("2500");
        tap(a, R.id.btn_next);
        assertEquals("批次不能为空", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.batchLl);
        pick(0);
        tap(a, R.id.btn_next);
        // The second page is showing.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll).getVisibility());

        tap(a, R.id.btn_update);
        // With no uses, the submit fails. No screen is started and nothing is saved.
        TestServer.waitFor(() -> "提交失败，请检查网络或稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(reports().isEmpty());
        // On the second page, back returns to the first page (title 确认信息, messageLl visible)
        // instead of finishing.
        tap(a, R.id.imgbtn_back);
        assertEquals("确认信息", text(a, R.id.title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.messageLl).getVisibility());
    }
}
