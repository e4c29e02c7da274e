/*
 * Checks the term-explanation tree and the high school course list. The terms test fills the
 * "nounExplains" table and waits for the tree to load. It checks the order of the first-level
 * nodes, then taps down to one term and follows the started Intent to the HTML page showing its
 * description. The course test puts no rows of its own; it checks that choosing from two filter
 * pickers writes the chosen label into each filter's text view.
 */
package com.normebex.gankaolu.major;

import static com.normebex.gankaolu.major.MajorTesting.tap;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.pick;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.HighSchoolCourseActivity;
import com.normebex.gankaolu.activity.HtmlTextActivity;
import com.normebex.gankaolu.activity.WordIntroduceActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The explained terms and the high school courses. */
@RunWith(ServerTestRunner.class)
public class TermsAndCoursesTest {
    private final MajorTesting data = new MajorTesting();

    @Before
    public void signIn() {
        MajorTesting.signIn();
    }

    @After
    public void restore() {
        data.restore();
    }

    @Test
    public void termTreeOpensATermsExplanation() {
        // Five rows, one per first level, each with a second-level term and its HTML description.
        data.put("nounExplains", row("oneLevelName", "甲类", "twoLevelName", "提前批", "twoLevelDesc", "<p>先于本科一批录取</p>"),
                row("oneLevelName", "乙类", "twoLevelName", "征集志愿", "twoLevelDesc", "<p>未满额时再次填报</p>"),
                row("oneLevelName", "丙类", "twoLevelName", "退档", "twoLevelDesc", "<p>投档后未被录取</p>"),
                row("oneLevelName", "丁类", "twoLevelName", "调剂", "twoLevelDesc", "<p>服从专业调剂</p>"),
                row("oneLevelName", "戊类", "twoLevelName", "位次", "twoLevelDesc", "<p>考生在全省的排名</p>"));
        WordIntroduceActivity terms = Robolectric.buildActivity(WordIntroduceActivity.class).setup().get();
        waitFor(() -> text(terms, "甲类") != null);
        // The tree is the first child of the layout, and its children are the first-level nodes in
        // display order.
        LinearLayout tree = (LinearLayout) ((LinearLayout) terms.findViewById(R.id.linearLayout)).getChildAt(0);
        // The tree is expected to list the first levels in this order, which differs from the
        // order the rows were put in. A tree that kept insertion order would therefore fail here.
        String[] order = {"戊类", "丁类", "丙类", "甲类", "乙类"};
        for (int i = 0; i < order.length; i++) assertNotNull(text(tree.getChildAt(i), order[i]));

        // Tapping a first level and then its term starts HtmlTextActivity. That page must load the
        // term's description into the WebView exactly as stored.
        tap(terms, "丁类");
        tap(terms, "调剂");
        Intent open = shadowOf(terms).getNextStartedActivity();
        HtmlTextActivity page = Robolectric.buildActivity(HtmlTextActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>服从专业调剂</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void courseListAndItsFilters() {
        HighSchoolCourseActivity courses = Robolectric.buildActivity(HighSchoolCourseActivity.class).setup().get();
        // Two rows are expected before any filter is touched.
        assertEquals(2, rows((RecyclerView) courses.findViewById(R.id.recyclerView)));
        courses.findViewById(R.id.ll_03).performClick();
        // pick chooses by index in the picker the click just opened. Index 2 in the one opened
        // from ll_03 is expected to set tv_03 to 数学, and index 1 from ll_04 to set tv_04 to 免费.
        pick(2);
        assertEquals("数学", ((TextView) courses.findViewById(R.id.tv_03)).getText().toString());
        courses.findViewById(R.id.ll_04).performClick();
        pick(1);
        assertEquals("免费", ((TextView) courses.findViewById(R.id.tv_04)).getText().toString());
    }
}
