/*
 * Takes the interest questionnaire through to the career questionnaire and checks the answer
 * strings that Intent extras carry on to the ranking screen. It then opens report screens on
 * reports written straight into the test store by NewGaokaoTesting.report. Those reports cover the
 * six-subject layout, the seven-subject layout (questionType "1"), the trial screen, another
 * user's report and an unknown token. Every test signs in first through the shared helper.
 */
package com.normebex.gankaolu.newgaokao;

import static com.normebex.gankaolu.newgaokao.NewGaokaoTesting.report;
import static com.normebex.gankaolu.newgaokao.NewGaokaoTesting.tapInRow;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.next;
import static com.normebex.gankaolu.testing.Views.text;
import static com.normebex.gankaolu.testing.Views.toast;
import static com.normebex.gankaolu.testing.Views.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.NewCollegeEntranceExaminationSubjectsRankingActivity;
import com.normebex.gankaolu.activity.SelectedClassCareerPlanningAnswerActivity;
import com.normebex.gankaolu.activity.SelectedClassReporterResultActivity;
import com.normebex.gankaolu.activity.SubjectInterestingEvaluatingActivity;
import com.normebex.gankaolu.activity.NewGaokaoReportTrialActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The interest test, the career test and the report they lead to. */
@RunWith(ServerTestRunner.class)
public class NewGaokaoInterestTest {

    @Before
    public void signIn() {
        NewGaokaoTesting.signIn();
    }

    @Test
    public void theTwoTestsPassTheirAnswersOnToTheRanking() {
        SubjectInterestingEvaluatingActivity interest = Robolectric.buildActivity(SubjectInterestingEvaluatingActivity.class,
                new Intent().putExtra("i", 1).putExtra("questionType", 1)).setup().get();
        RecyclerView questions = interest.findViewById(R.id.recyclerView);
        // The 14 questions come from the server, so the rows are waited for before any is tapped.
        waitRows(questions, 14);
        tapInRow(questions, 0, R.id.ll_2);
        click(interest.findViewById(R.id.button));
        // With only the first row answered, the button names the first unanswered one, question 2.
        assertEquals("您的第2题还没有答哦~", toast());
        for (int p = 1; p < 14; p++) tapInRow(questions, p, R.id.ll_1);
        // Row 13 is answered ll_1 in the loop and then changed to ll_5, so only the last choice
        // counts; the string below ends in 5.
        tapInRow(questions, 13, R.id.ll_5);
        assertEquals("已答题数：14/14", ((TextView) interest.findViewById(R.id.tv_num)).getText().toString());
        click(interest.findViewById(R.id.button));
        Intent career = next(interest);
        assertEquals(SelectedClassCareerPlanningAnswerActivity.class.getName(), career.getComponent().getClassName());
        // The values follow the tapped ids: ll_2 gives 2, ll_1 gives 1 and ll_5 gives 5, in row
        // order.
        assertEquals("2,1,1,1,1,1,1,1,1,1,1,1,1,5", career.getStringExtra("question1"));

        SelectedClassCareerPlanningAnswerActivity answers = Robolectric.buildActivity(SelectedClassCareerPlanningAnswerActivity.class, career).setup().get();
        RecyclerView list = answers.findViewById(R.id.recyclerView);
        waitRows(list, 12);
        // Rows 0 to 10 alternate yes and no and row 11 is left blank, which the button reports as
        // question 12.
        for (int p = 0; p < 11; p++) tapInRow(list, p, p % 2 == 0 ? R.id.ll_yes : R.id.ll_no);
        click(answers.findViewById(R.id.button));
        assertEquals("您的第12题还没有答哦~", toast());
        tapInRow(list, 11, R.id.radio_no);
        click(answers.findViewById(R.id.button));
        Intent ranking = next(answers);
        assertEquals(NewCollegeEntranceExaminationSubjectsRankingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(1, ranking.getIntExtra("questionType", -1));
        assertEquals("2,1,1,1,1,1,1,1,1,1,1,1,1,5", ranking.getStringExtra("question1"));
        // In this string ll_yes counts as 0 and ll_no or radio_no as 1: rows 0 to 10 give 0,1,…,0
        // and row 11 gives the final 1.
        assertEquals("0,1,0,1,0,1,0,1,0,1,0,1", ranking.getStringExtra("question2"));
    }

    @Test
    public void aReportShowsItsScoresRankingAndChart() {
        // The arguments are id, questionType, score, scorePercent, top3 and question3, stored for
        // the signed-in user.
        report("r-six", "0", "地理:4,历史:6,思想政治:5,生物:8,物理:10,化学:9", "物理:24%,化学:21%,生物:19%,历史:14%,思想政治:12%,地理:10%",
                "物理/化学/生物", "物理,化学,生物,历史,思想政治,地理");
        SelectedClassReporterResultActivity a = result("r-six", "0");
        // top3 "物理/化学/生物" is shown with spaces, and that text shows the report has loaded.
        TestServer.waitFor(() -> text(a, R.id.subject_tv).equals("物理 化学 生物"));
        // Each score is shown between dashes: 物理:10 becomes "-10-".
        assertEquals("-10-", text(a, R.id.tv_physics_score));
        assertEquals("-4-", text(a, R.id.tv_geography_score));
        // tv_1 to tv_6 follow the question3 order, from 物理 first to 地理 last.
        assertEquals("物理", text(a, R.id.tv_1));
        assertEquals("地理", text(a, R.id.tv_6));
        // The pie has one entry per subject, six here against seven in the Zhejiang report.
        assertEquals(6, ((PieChart) a.findViewById(R.id.pieChart)).getData().getDataSets().get(0).getEntries().size());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aZhejiangReportShowsTheSevenSubjects() {
        // questionType "1" adds 技术 as a seventh subject, and question3 puts it first.
        report("r-seven", "1", "地理:4,历史:6,思想政治:5,技术:7,生物:8,物理:10,化学:9", "物理:20%,化学:18%,生物:16%,技术:14%,历史:12%,思想政治:10%,地理:8%",
                "物理/化学/生物", "技术,物理,化学,生物,历史,思想政治,地理");
        SelectedClassReporterResultActivity a = result("r-seven", "1");
        TestServer.waitFor(() -> text(a, R.id.tv_technology_score_special).equals("-7-"));
        // The seven-subject block is shown in place of the usual one.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_assess_special).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_assess).getVisibility());
        assertEquals("技术", text(a, R.id.tv_1_special));
        assertEquals(7, ((PieChart) a.findViewById(R.id.pieChart)).getData().getDataSets().get(0).getEntries().size());
    }

    @Test
    public void theTrialScreenLoadsItsReport() {
        // The trial screen takes no extras, so the report has to exist under the id that screen
        // asks for.
        report("d66ebc09a86c4de6b5b90bd6cd67eb19", "1", "地理:4,历史:6,思想政治:5,技术:7,生物:8,物理:10,化学:9",
                "物理:20%,化学:18%,生物:16%,技术:14%,历史:12%,思想政治:10%,地理:8%", "物理/化学/生物", "技术,物理,化学,生物,历史,思想政治,地理");
        NewGaokaoReportTrialActivity a = Robolectric.buildActivity(NewGaokaoReportTrialActivity.class).setup().get();
        waitRows(a.findViewById(R.id.recyclerView), 1);
    }

    @Test
    public void anotherUsersReportIsRefusedAndAnUnknownTokenSignsIn() {
        // Giving the report another user's phone makes the signed-in user's request fail.
        report("r-other", "0", "地理:4", "地理:100%", "地理/历史/生物", "地理").addProperty("mobilePhone", "13900000099");
        SelectedClassReporterResultActivity a = result("r-other", "0");
        TestServer.waitFor(() -> "获取失败，请稍后再试".equals(toast()));
        // On the refusal subject_tv stays empty.
        assertEquals("", text(a, R.id.subject_tv));

        // With a token the server doesn't know, the same screen goes to the sign-in page and sets
        // AppData.TokenFals.
        AppData.paramsToken.put("token", "unknown");
        SelectedClassReporterResultActivity b = result("r-other", "0");
        assertEquals(LoginActivity.class.getName(), next(b).getComponent().getClassName());
        assertTrue(AppData.TokenFals);
    }

    /**
     * questionType travels as a String extra here, unlike the int used for the interest test.
     */
    private static SelectedClassReporterResultActivity result(String id, String questionType) {
        return Robolectric.buildActivity(SelectedClassReporterResultActivity.class, new Intent()
                .putExtra("reportId", id).putExtra("questionType", questionType)).setup().get();
    }
}
