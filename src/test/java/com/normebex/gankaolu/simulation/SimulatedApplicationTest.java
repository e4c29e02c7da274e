/*
 * Walks the simulated application through its screens in the test store: the offer with a sample
 * report, the score screen that takes a use and lists batches, the college-and-major screen with
 * its choosers, and the stored report. The SimulationTesting user is signed in before each test,
 * and product "1001" holds that user's uses. A screen another one starts is built from the intent
 * next() returns. While a chooser runs, the caller's controller is paused and then resumed, so the
 * caller goes through the same lifecycle steps as when one screen covers another.
 */
package com.normebex.gankaolu.simulation;

import static com.normebex.gankaolu.simulation.SimulationTesting.PHONE;
import static com.normebex.gankaolu.simulation.SimulationTesting.clickInDialog;
import static com.normebex.gankaolu.simulation.SimulationTesting.row;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.next;
import static com.normebex.gankaolu.testing.Views.text;
import static com.normebex.gankaolu.testing.Views.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.simulationProvided.AcademyAndMajorActivity;
import com.normebex.gankaolu.activity.simulationProvided.ResultActivity;
import com.normebex.gankaolu.activity.simulationProvided.SelectedVolunteerAcademyActivity;
import com.normebex.gankaolu.activity.simulationProvided.SimulationProvidedActivity;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseAcademyActivity;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseMajorActivity;
import com.normebex.gankaolu.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;

/** The score and batch, the colleges and majors chosen, the report submitted and read. */
@RunWith(ServerTestRunner.class)
public class SimulatedApplicationTest {

    @Before
    public void signIn() {
        SimulationTesting.signIn();
    }

    @Test
    public void theOfferShowsASampleReportAndItsUsesOpenTheApplication() {
        // Two uses of product 1001 are shown on the offer as 剩余次数：2次 and handed on as the "times"
        // extra.
        store().setUses(PHONE, "1001", 2);
        SimulationProvidedActivity a = Robolectric.buildActivity(SimulationProvidedActivity.class).setup().get();
        TextView uses = a.findViewById(R.id.tv_price);
        TestServer.waitFor(() -> uses.getText().toString().equals("剩余次数：2次"));
        RecyclerView sample = a.findViewById(R.id.recyclerView);
        waitRows(sample, 5);
        assertEquals("河北大学", text(row(sample, 0), R.id.academy_tv));
        // With uses left, the button opens the score screen and passes it the count it showed.
        click(a.findViewById(R.id.btn_test));
        Intent apply = next(a);
        assertEquals(SelectedVolunteerAcademyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(2, apply.getIntExtra("times", 0));
    }

    /**
     * A score of 600 sent with the batch button takes one use, 2 down to 1, and lists three
     * batches. Tapping the first opens the college-and-major screen for 本科一批 of 2020 and closes
     * the score screen.
     */
    @Test
    public void theScoreTakesAUseAndListsTheBatchesToApplyTo() {
        store().setUses(PHONE, "1001", 2);
        // times=2 is passed as the offer would pass it, and times_tv shows that count.
        SelectedVolunteerAcademyActivity a = Robolectric.buildActivity(SelectedVolunteerAcademyActivity.class,
                new Intent().putExtra("times", 2)).setup().get();
        assertEquals("剩余次数：2", ((TextView) a.findViewById(R.id.times_tv)).getText().toString());
        ((EditText) a.findViewById(R.id.score_et)).setText("600");
        click(a.findViewById(R.id.batch_btn));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows(list, 3);
        assertEquals(1, store().uses(PHONE, "1001"));
        assertEquals("普通类本科二批录取院校", text(row(list, 1), R.id.name_tv));
        // score_tv joins year, subject and the batch's line in one text.
        assertEquals("2020年省控线理科397", text(row(list, 1), R.id.score_tv));

        click(row(list, 0));
        Intent application = next(a);
        assertEquals(AcademyAndMajorActivity.class.getName(), application.getComponent().getClassName());
        assertEquals("本科一批", application.getStringExtra("professionBatch"));
        assertEquals("2020", application.getStringExtra("year"));
        assertEquals("600", application.getStringExtra("score"));
        // The id extra names the simulationQueries row the batch request made, and that row
        // records subject 理科.
        JsonObject query = store().find("simulationQueries", "id", application.getStringExtra("id"));
        assertEquals("理科", Store.str(query, "subject"));
        assertTrue(a.isFinishing());
    }

    /**
     * A college picked for the first slot plus a major for it, then produce, stores a report with
     * that college under A志愿.
     */
    @Test
    public void aCollegeAndItsMajorChosenMakeTheReport() {
        // query() makes a 理科 600 query row and returns its id. application(id) builds the intent
        // the batch screen would start.
        String id = SimulationTesting.query("理科", 600);
        ActivityController<AcademyAndMajorActivity> c = Robolectric.buildActivity(AcademyAndMajorActivity.class,
                SimulationTesting.application(id)).setup();
        AcademyAndMajorActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Four rows, one per slot from A志愿 to D志愿.
        waitRows(list, 4);
        assertEquals("湖北2020年普通类本科一批", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());

        // The chooser opens on the first slot (A志愿, a sprint: chances up to 40%).
        clickInDialog(R.id.academy_btn);
        Intent colleges = next(a);
        assertEquals("40", colleges.getStringExtra("maxPercent"));
        // The chosen college is checked in row 0 only after resume. The screen is paused while the
        // chooser runs and resumed once it finishes.
        c.pause();
        ChooseAcademyActivity chooser = Robolectric.buildActivity(ChooseAcademyActivity.class, colleges).setup().get();
        RecyclerView collegeList = chooser.findViewById(R.id.recyclerView);
        waitRows(collegeList, 3);
        assertEquals("华中科技大学", text(row(collegeList, 2), R.id.name_tv));
        // Clicking a college is the whole choice: the chooser finishes itself.
        click(row(collegeList, 2));
        assertTrue(chooser.isFinishing());
        c.resume();
        assertEquals("华中科技大学", text(row(list, 0), R.id.academy_tv));

        // Tapping major1_tv in row 0 opens the major chooser for that college.
        click(row(list, 0).findViewById(R.id.major1_tv));
        Intent majors = next(a);
        assertEquals(ChooseMajorActivity.class.getName(), majors.getComponent().getClassName());
        c.pause();
        ChooseMajorActivity majorChooser = Robolectric.buildActivity(ChooseMajorActivity.class, majors).setup().get();
        RecyclerView majorList = majorChooser.findViewById(R.id.recyclerView);
        waitRows(majorList, 3);
        // The first major in the list, 电气工程及其自动化, is the pick that row 0 shows after resume.
        click(row(majorList, 0));
        c.resume();
        assertEquals("电气工程及其自动化", text(row(list, 0), R.id.major1_tv));

        click(a.findViewById(R.id.produce_btn));
        Intent result = next(a);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject report = store().find("simulationReports", "id", result.getStringExtra("reportId"));
        assertEquals(PHONE, Store.str(report, "mobilePhone"));
        assertEquals("本科一批", Store.str(report, "batch"));
        // reportInfo is a JSON string, checked by substrings. The major list has six entries: the
        // chosen major first and five empty ones.
        String info = Store.str(report, "reportInfo");
        assertTrue(info, info.contains("\"collegeName\":\"华中科技大学\"") && info.contains("\"reportTypeName\":\"A志愿\"")
                && info.contains("\"professionNameList\":[\"电气工程及其自动化\",\"\",\"\",\"\",\"\",\"\"]"));
    }

    /**
     * A stored report is read back by its id: header, score, each volunteer's college and majors,
     * and one tab per volunteer.
     */
    @Test
    public void theReportShowsItsVolunteers() {
        // Two volunteers: 北京大学 as A志愿 and 宁波大学 as D志愿. The second one's collegeMinScore 565 shows
        // as 2020年最低分: 565.
        String info = "[{\"collegeCode\":\"10001\",\"collegeForecastPercent\":\"12%\",\"collegeMinScore\":683,"
                + "\"collegeMinScorePositionSort\":\"160\",\"collegeName\":\"北京大学\",\"collegeType\":\"综合类\",\"collegeYear\":2020,"
                + "\"hasToOtherProfession\":1,\"reportTypeName\":\"A志愿\",\"professionNameList\":[\"计算机科学与技术\",\"\"]},"
                + "{\"collegeCode\":\"11646\",\"collegeForecastPercent\":\"99%\",\"collegeMinScore\":565,"
                + "\"collegeMinScorePositionSort\":\"24000\",\"collegeName\":\"宁波大学\",\"collegeType\":\"综合类\",\"collegeYear\":2020,"
                + "\"hasToOtherProfession\":0,\"reportTypeName\":\"D志愿\",\"professionNameList\":[\"法学\"]}]";
        String id;
        // The insert is made under the store's lock, as K.add does. insert returns the new row,
        // whose id opens the report.
        synchronized (store()) {
            id = Store.str(store().insert("simulationReports", Store.row("mobilePhone", PHONE, "userProvince", "湖北",
                    "subject", "理科", "score", 600, "year", 2020, "batch", "本科一批", "reportInfo", info)), "id");
        }
        ResultActivity a = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("reportId", id)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows(list, 2);
        assertEquals("湖北2020年普通类本科一批", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("600", ((TextView) a.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("北京大学", text(row(list, 0), R.id.academy_tv));
        assertEquals("计算机科学与技术", text(row(list, 0), R.id.major1_tv));
        assertEquals("2020年最低分: 565", text(row(list, 1), R.id.last_score_tv));
        // A two-character major is a chosen one and shows.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll1).getVisibility());
        assertEquals("法学", text(row(list, 1), R.id.major1_tv));
        RecyclerView tabs = a.findViewById(R.id.top_bar_rv);
        // The tabs follow the report's order, so row 1 is the second volunteer's D志愿.
        assertEquals("D志愿", text(row(tabs, 1), R.id.tv));
    }
}
