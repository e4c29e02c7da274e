/*
 * Drives the occupation screens against the test server. A test fills the "occupations" table
 * through the MajorTesting helper and builds each activity with Robolectric. It then follows the
 * Intent one screen starts into the next, and uses waitFor to poll until asynchronous loads show
 * up in views. Each test signs in first, and the helper's restore runs after it. The tests cover
 * the path from tree to paged list to detail page, the empty and unknown cases, and the redirect
 * to login when the token has expired.
 */
package com.normebex.gankaolu.major;

import static com.normebex.gankaolu.major.MajorTesting.tap;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.tapRow;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.HtmlTextActivity;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MajorQueryActivity;
import com.normebex.gankaolu.activity.MajorQueryThreeActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The occupation tree, a second level's paged occupations and one occupation's detail. */
@RunWith(ServerTestRunner.class)
public class OccupationsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own helper.
     */
    private final MajorTesting data = new MajorTesting();

    @Before
    public void signIn() {
        // Runs before every test, so each starts signed in; the expired-token test replaces the
        // token after this.
        MajorTesting.signIn();
    }

    @After
    public void restore() {
        data.restore();
    }

    /**
     * Builds one occupation row under the given first and second level, with i making the
     * third-level name, code and detail HTML unique. For example, i = 12 under 数据分析 gives name
     * 数据分析岗位12, code T-12 and detail <p>数据分析岗位12的工作</p>, which the first test looks for.
     */
    private static JsonObject occupation(String one, String two, int i) {
        return row("oneLevelName", one, "twoLevelName", two, "threeLevelName", two + "岗位" + i,
                "threeLevelCode", "T-" + i, "detailInfo", "<p>" + two + "岗位" + i + "的工作</p>");
    }

    @Test
    public void treeOpensTheOccupationsPageByPageAndTheirDetail() {
        // Twelve occupations share the first and second level tapped below, so the list has more
        // rows than one page holds. The thirteenth sits under another branch and must not show in
        // that list.
        JsonObject[] rows = new JsonObject[13];
        for (int i = 0; i < 12; i++) rows[i] = occupation("数据服务", "数据分析", i + 1);
        rows[12] = occupation("教育", "中学教师", 13);
        data.put("occupations", rows);

        // setup() takes the activity through create, start and resume, after which the tree loads.
        MajorQueryActivity tree = Robolectric.buildActivity(MajorQueryActivity.class).setup().get();
        tap(tree, "数据服务");
        tap(tree, "数据分析");
        // Robolectric records started activities without launching them, so the test reads the
        // Intent the second-level tap produced and builds the next screen from it.
        Intent open = shadowOf(tree).getNextStartedActivity();
        // Extra "1" is expected to carry the first-level name.
        assertEquals("数据服务", open.getStringExtra("1"));

        MajorQueryThreeActivity list = Robolectric.buildActivity(MajorQueryThreeActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The first page is expected to show ten of the twelve matching rows.
        waitFor(() -> rows(rv) == 10);
        // Scrolling far past the end makes the list ask for the next page. That brings it to
        // twelve and no further, so the row from the other branch was not included.
        rv.scrollBy(0, 100000);
        waitFor(() -> rows(rv) == 12);

        // Position 11 is the twelfth occupation. Its detail HTML must reach the WebView unchanged,
        // and its name must appear as text on the detail page.
        tapRow(rv, 11);
        Intent detail = shadowOf(list).getNextStartedActivity();
        HtmlTextActivity page = Robolectric.buildActivity(HtmlTextActivity.class, detail).setup().get();
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>数据分析岗位12的工作</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertNotNull(text(page, "数据分析岗位12"));
    }

    @Test
    public void emptyTreeShowsNoDataAndAnUnknownOccupationShowsTheErrorView() {
        // With no rows in the table, the tree is expected to show its no-data view.
        data.put("occupations");
        MajorQueryActivity tree = Robolectric.buildActivity(MajorQueryActivity.class).setup().get();
        waitFor(() -> tree.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);

        // The detail page is opened directly with a code the table doesn't hold, and its ll view
        // is expected to become visible.
        Intent unknown = new Intent().putExtra("str", "T-404").putExtra("title", "无此职业").putExtra("n", 1);
        HtmlTextActivity page = Robolectric.buildActivity(HtmlTextActivity.class, unknown).setup().get();
        waitFor(() -> page.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void expiredTokenSendsToTheSignIn() {
        // Replaces the signed-in token with one the server rejects. The tree must then finish
        // itself, start LoginActivity and set AppData.TokenFals.
        AppData.paramsToken.put("token", "expired");
        MajorQueryActivity tree = Robolectric.buildActivity(MajorQueryActivity.class).setup().get();
        waitFor(tree::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(tree).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppData.TokenFals);
    }
}
