/*
 * Tests the reports page for four report kinds, chosen by the "type" extra "1" to "4", each backed
 * by its own table. A test inserts rows for its phone, opens the page, and checks the listed rows.
 * It also checks what tapping a row's button or the empty view's button starts. removeReports runs
 * after each test and deletes the rows these tests inserted.
 */
package com.normebex.gankaolu.my;

import static com.normebex.gankaolu.my.MyTesting.row;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CareerPlanningResultActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MyReportActivity;
import com.normebex.gankaolu.activity.SelectedClassReporterResultActivity;
import com.normebex.gankaolu.activity.VolunteerReportedActivity;
import com.normebex.gankaolu.activity.VolunteerReportedResultActivity;
import com.normebex.gankaolu.activity.simulationProvided.ResultActivity;
import com.normebex.gankaolu.activity.simulationProvided.SimulationProvidedActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Each kind of the user's reports, listed and opened. */
@RunWith(ServerTestRunner.class)
public class MyReportTest {
    /**
     * Indexed by k in the first test, where kind k + 1 reads TABLES[k], so this order must match
     * the type numbers the page uses.
     */
    private static final String[] TABLES = {"careerPlanReports", "volunteerReports", "newGaokaoReports", "simulationReports"};
    private final Store store = TestServer.store();

    @After
    public void removeReports() {
        // Deletes, in every table, the rows whose phone starts with the prefix shared by all
        // phones these tests use, including the other user's rows.
        for (String t : TABLES) store.delete(t, r -> Store.str(r, "mobilePhone").startsWith("136000805"));
    }

    private MyReportActivity open(String type) {
        return Robolectric.buildActivity(MyReportActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void eachKindListsTheUsersReportsNewestFirstAndOpensOne() {
        MyTesting.signIn("13600080501");
        String[] titles = {"生涯规划测评报告：", "志愿填报测评报告：", "新高考选科报告：", "模拟填报报告："};
        Class<?>[] results = {CareerPlanningResultActivity.class, VolunteerReportedResultActivity.class,
                SelectedClassReporterResultActivity.class, ResultActivity.class};
        // Each kind gets an older and a newer row for this user and a newest row for another user.
        // The page must list only the two own rows, newest first.
        for (int k = 0; k < 4; k++) {
            store.insert(TABLES[k], row("id", "old" + k, "mobilePhone", "13600080501", "createTime", "2024-05-01 08:00:00"));
            store.insert(TABLES[k], row("id", "new" + k, "mobilePhone", "13600080501", "createTime", "2024-05-02 08:00:00"));
            store.insert(TABLES[k], row("id", "other" + k, "mobilePhone", "13600080502", "createTime", "2024-05-03 08:00:00"));

            // k = 0 gives type "1", whose rows sit in TABLES[0].
            MyReportActivity page = open(String.valueOf(k + 1));
            RecyclerView list = page.findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("测评日期：2024-05-02 08:00:00", text(row(list, 0), R.id.tv_time));
            assertEquals(titles[k], text(row(list, 0), R.id.tv_title));

            // Row 1 is the older report; its button must start the kind's result screen with that
            // report's id as "reportId".
            click(row(list, 1).findViewById(R.id.button));
            Intent open = shadowOf(page).getNextStartedActivity();
            assertEquals(results[k].getName(), open.getComponent().getClassName());
            assertEquals("old" + k, open.getStringExtra("reportId"));
        }
    }

    @Test
    public void noReportsOfAKindOffersToMakeOne() {
        MyTesting.signIn("13600080511");
        // Type "2" with no rows: the empty view shows the volunteer-report text, and its button
        // starts the screen where such a report is made.
        MyReportActivity page = open("2");
        View empty = page.findViewById(R.id.ll);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("还没有志愿报告呢，赶快去进行志愿填报吧~", text(empty, R.id.textView));
        click(page.findViewById(R.id.button));
        assertEquals(VolunteerReportedActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // An empty type "4" likewise starts SimulationProvidedActivity from its button.
        MyReportActivity simulated = open("4");
        waitFor(() -> simulated.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        click(simulated.findViewById(R.id.button));
        assertEquals(SimulationProvidedActivity.class.getName(), shadowOf(simulated).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenSendsTheReportsToTheSignIn() {
        MyTesting.signIn("13600080521");
        // Replaced after sign-in so the page's first request is rejected.
        AppData.paramsToken.put("token", "expired");
        MyReportActivity page = open("3");
        waitFor(page::isFinishing);
        assertTrue(AppData.TokenFals);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
