/*
 * Covers two ways of filling the simulated application besides picking one slot at a time. One
 * narrows the colleges by type and discipline tags before choosing. The other is the quick
 * application, which fills the slots by chance range and stores the report at once. Both tests
 * start from a 理科 600 query made by SimulationTesting.query for the user signed in before each
 * test. tag() finds a tag view in a flow layout by its text.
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.simulationProvided.AcademyAndMajorActivity;
import com.normebex.gankaolu.activity.simulationProvided.ResultActivity;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseAcademyActivity;
import com.normebex.gankaolu.activity.simulationProvided.major.MajorActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The colleges chosen by type, discipline and province, and the report made at once. */
@RunWith(ServerTestRunner.class)
public class SimulationChoicesTest {

    @Before
    public void signIn() {
        SimulationTesting.signIn();
    }

    /**
     * The chosen tags reach the college chooser as comma-joined strings, and the chooser lists
     * only colleges that match both.
     */
    @Test
    public void theTagsChosenNarrowTheColleges() {
        String id = SimulationTesting.query("理科", 600);
        // The extras set up a B志愿 pick over the full 0 to 100 chance range for 本科一批 of 2020.
        MajorActivity a = Robolectric.buildActivity(MajorActivity.class, new Intent().putExtra("id", id).putExtra("year", "2020")
                .putExtra("type", 2).putExtra("minPercent", "0").putExtra("maxPercent", "100").putExtra("volunteerType", "B志愿")
                .putExtra("prevProfessionBatchArray", "本科一批").putExtra("name", "本科一批")).setup().get();
        TagFlowLayout types = a.findViewById(R.id.tf_academy_major);
        TagFlowLayout disciplines = a.findViewById(R.id.tf_major);
        // The tags are clicked only once the type layout holds its six tags.
        TestServer.waitFor(() -> types.getChildCount() == 6);
        click(tag(types, "综合类"));
        click(tag(disciplines, "医学"));
        click(a.findViewById(R.id.next_btn));
        Intent colleges = next(a);
        assertEquals(ChooseAcademyActivity.class.getName(), colleges.getComponent().getClassName());
        assertEquals("综合类", colleges.getStringExtra("collegeTypeStr"));
        // Only 医学 was clicked, yet the string sent is 经济学,医学, so 经济学 counts as chosen without a
        // click.
        assertEquals("经济学,医学", colleges.getStringExtra("professionNameStr"));

        // Of the five colleges only 北京大学 (医学) and 宁波大学 (经济学) are 综合类 with those disciplines.
        ChooseAcademyActivity chooser = Robolectric.buildActivity(ChooseAcademyActivity.class, colleges).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recyclerView);
        waitRows(list, 2);
        assertEquals("北京大学", text(row(list, 0), R.id.name_tv));
        assertEquals("宁波大学", text(row(list, 1), R.id.name_tv));
    }

    /**
     * The quick button, confirmed in its dialog, fills the slots and opens the report. The query
     * row is then linked to that report by reportId.
     */
    @Test
    public void theQuickApplicationFillsEachSlotInItsRange() {
        String id = SimulationTesting.query("理科", 600);
        AcademyAndMajorActivity a = Robolectric.buildActivity(AcademyAndMajorActivity.class, SimulationTesting.application(id)).setup().get();
        waitRows(a.findViewById(R.id.recyclerView), 4);
        // fast_btn and then confirm_btn are clicked through clickInDialog, the second confirming
        // the quick fill.
        clickInDialog(R.id.fast_btn);
        clickInDialog(R.id.confirm_btn);
        Intent result = next(a);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject report = store().find("simulationReports", "id", result.getStringExtra("reportId"));
        // A (to 40%): the highest line; B (40-80%): 南京师范大学 (75%); C: none left; D (80-100%): 宁波大学.
        String info = Store.str(report, "reportInfo");
        assertTrue(info, info.matches(".*\"collegeName\":\"北京大学\".*\"reportTypeName\":\"A志愿\".*"
                + "\"collegeName\":\"南京师范大学\".*\"reportTypeName\":\"B志愿\".*\"collegeName\":\"宁波大学\".*\"reportTypeName\":\"D志愿\".*"));
        // The first volunteer's three majors are stored in full, with no empty entries.
        assertTrue(info.contains("\"professionNameList\":[\"计算机科学与技术\",\"数学与应用数学\",\"临床医学（八年制）\"]"));
        assertEquals(result.getStringExtra("reportId"), Store.str(store().find("simulationQueries", "id", id), "reportId"));
        assertEquals(PHONE, Store.str(report, "mobilePhone"));
    }

    /**
     * Every child is cast to TextView. The first child whose text equals s is returned, and if
     * there is none the test fails with the tag's text.
     */
    static View tag(ViewGroup tags, String s) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(s)) return tags.getChildAt(i);
        }
        throw new AssertionError("no tag " + s);
    }
}
