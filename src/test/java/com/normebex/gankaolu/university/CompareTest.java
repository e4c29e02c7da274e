package com.normebex.gankaolu.university;

import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.row;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.text;
import static com.normebex.gankaolu.university.UniversityTesting.score;
import static com.normebex.gankaolu.university.UniversityTesting.university;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.SchoolCompareActivity;
import com.normebex.gankaolu.activity.SchoolCompareChartActivity;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The picked universities side by side, their yearly scores in a chart, and removing one. */
@RunWith(ServerTestRunner.class)
public class CompareTest {
    private final UniversityTesting data = new UniversityTesting();

    @Before
    public void signIn() {
        UniversityTesting.signIn();
        data.put("universities", university("Y1", "云海大学", "云海", 12, "211", "985"), university("Y2", "山城学院", "山城", 0));
        // Y1 gets two years and Y2 only one, so the table has to pick Y1's latest year.
        data.put("admissionScores", score("Y1", 2019, 590), score("Y1", 2020, 601), score("Y2", 2020, 543));
        // Both slots are filled before the screen is built, so the first table it lays out already
        // holds both universities.
        AppData.schoolList.set(0, new School("Y1", true));
        AppData.schoolList.set(1, new School("Y2", true));
    }

    @After
    public void restore() {
        data.restore();
    }

    @Test
    public void compareTabulatesThePickedUniversitiesAndChartsTheirYears() {
        SchoolCompareActivity compare = Robolectric.buildActivity(SchoolCompareActivity.class).setup().get();
        RecyclerView table = compare.findViewById(R.id.recyclerView);
        // Three rows: one per picked university plus the 添加院校 row. rows() counts that row too,
        // because it has view type 0 like the data rows.
        waitFor(() -> rows(table) == 3);
        assertNotNull(text(row(table, 0), "云海大学"));
        // Y1 shows 601, its 2020 score, rather than 590 from 2019.
        assertNotNull(text(row(table, 0), "601"));
        assertNotNull(text(row(table, 1), "543"));
        assertNotNull(text(row(table, 2), "添加院校"));

        compare.findViewById(R.id.show_chart_img).performClick();
        Intent open = shadowOf(compare).getNextStartedActivity();
        // The chart extra joins the picked codes with commas in slot order, Y1 before Y2.
        assertEquals("Y1,Y2", open.getStringExtra("universitys"));
        SchoolCompareChartActivity chart = Robolectric.buildActivity(SchoolCompareChartActivity.class, open).setup().get();
        waitFor(() -> "山城学院".equals(((TextView) chart.findViewById(R.id.tv2)).getText().toString()));
        assertEquals("云海大学", ((TextView) chart.findViewById(R.id.tv1)).getText().toString());
        // One line data set per compared university, so two here.
        assertEquals(2, ((LineChart) chart.findViewById(R.id.lineChart)).getData().getDataSets().size());

        // Removing the first pick moves Y2 up into slot 0 and leaves slot 1 unselected, so the
        // table's first row now shows 山城学院.
        row(table, 0).findViewById(R.id.img).performClick();
        assertEquals("Y2", AppData.schoolList.get(0).getName());
        assertFalse(AppData.schoolList.get(1).isSelect());
        assertNotNull(text(row(table, 0), "山城学院"));
    }

    @Test
    public void anExpiredTokenSendsTheCompareToSignIn() {
        // The server only accepts tokens it issued through newToken, so the first request fails on
        // this one.
        AppData.paramsToken.put("token", "expired");
        SchoolCompareActivity compare = Robolectric.buildActivity(SchoolCompareActivity.class).setup().get();
        // Waits in two steps: TokenFals is set first, then the screen finishes; by then it has
        // started LoginActivity and emptied the stored province.
        waitFor(() -> AppData.TokenFals);
        waitFor(() -> compare.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(compare).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance("user").getString("province"));
    }
}
