/*
 * Opens the score-query activity on a chosen pager page and checks the lists of its three
 * fragments: the province's lines, the one-score table and the colleges' drop lines. Each test
 * puts its rows in the store through K first. Each test waits for the row counts before it reads
 * texts, since the lists fill after the screen is set up.
 */
package com.normebex.gankaolu.score;

import static com.normebex.gankaolu.score.K.list;
import static com.normebex.gankaolu.score.K.rowTexts;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.pick;
import static com.normebex.gankaolu.testing.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.GaoKaoQueryActivity;
import com.normebex.gankaolu.fragment.GaoKaoQuery.fragment1;
import com.normebex.gankaolu.fragment.GaoKaoQuery.fragment2;
import com.normebex.gankaolu.fragment.GaoKaoQuery.fragment3;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user's province's score lines, its one-score table and the colleges' drop lines. */
@RunWith(ServerTestRunner.class)
public class ScoreLinesTest {

    /**
     * Runs before each test, so every test starts from these two lists whatever an earlier one
     * left in AppData.
     */
    @Before
    public void constants() {
        // What the start (MainActivity) leaves in AppData.
        AppData.subjectList = new ArrayList<>(Arrays.asList("理科", "文科"));
        AppData.provinceList = new ArrayList<>(Arrays.asList("福建", "浙江"));
    }

    /**
     * The "i" extra picks the page the pager opens on. Opened on page 1, the screen still gives
     * list() all three fragments' lists.
     */
    private static GaoKaoQueryActivity open(int page) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GaoKaoQueryActivity.class).putExtra("i", page);
        return Robolectric.buildActivity(GaoKaoQueryActivity.class, i).setup().get();
    }

    /**
     * Two 2019 lines show and the 2016 line does not until its year is picked. The one-score table
     * shows the single 理科 row, 640 with 812, even though a 文科 row exists for 2019.
     */
    @Test
    public void showsTheProvinceLinesTheOneScoreTableAndTheDropLines() {
        K.signIn("13900001201", "福建");
        K.add("provinceLines", "province", "福建", "year", 2019, "subject", "理科", "batch", "本科一批", "score", 471);
        K.add("provinceLines", "province", "福建", "year", 2019, "subject", "文科", "batch", "本科一批", "score", 523);
        K.add("provinceLines", "province", "福建", "year", 2016, "subject", "理科", "batch", "本科一批", "score", 465);
        K.add("oneParagraphs", "province", "福建", "year", 2019, "subject", "理科", "score", 640, "totalNum", 812);
        K.add("oneParagraphs", "province", "福建", "year", 2019, "subject", "文科", "score", 640, "totalNum", 95);
        K.dropLine("福建", 2018, "厦门大学", "福建", 620, 3100);
        K.dropLine("福建", 2018, "浙江大学", "浙江", 661, 430);
        K.dropLine("福建", 2017, "福州大学", "福建", 590, 8800);

        GaoKaoQueryActivity a = open(1);
        RecyclerView lines = list(a, fragment1.class), table = list(a, fragment2.class), drops = list(a, fragment3.class);
        // The three lists fill separately, so one wait covers all of them before any is read.
        waitFor(() -> rows(lines) == 2 && rows(table) == 1 && rows(drops) == 2);

        assertEquals(Arrays.asList("2019", "理科", "本科一批", "471", "2019", "文科", "本科一批", "523"), rowTexts(lines));
        assertEquals(Arrays.asList("2019", "理科", "640", "812"), rowTexts(table));
        // The older year, picked on the province lines' page, replaces the latest year's lines.
        click(((View) lines.getParent().getParent()).findViewById(R.id.ll_year));
        pick("2016");
        waitFor(() -> rows(lines) == 1);
        assertEquals(Arrays.asList("2016", "理科", "本科一批", "465"), rowTexts(lines));
        // The colleges that took 福建's 理科 examinees in 2018, best first.
        assertEquals(Arrays.asList("浙江大学", "理科", "本科一批", "661", "430", "厦门大学", "理科", "本科一批", "620", "3100"),
                rowTexts(drops));
    }

    /**
     * Drop lines are searched by college name: an empty name is refused with a toast, and "武汉"
     * leaves only 武汉大学 of the two 2018 lines.
     */
    @Test
    public void dropLinesSearchByCollegeNameRefusingAnEmptyOne() {
        K.signIn("13900001202", "江西");
        // The one-score page beside it reads the province's years too.
        K.add("oneParagraphs", "province", "江西", "year", 2019, "subject", "理科", "score", 600, "totalNum", 5000);
        K.dropLine("江西", 2018, "南昌大学", "江西", 580, 9000);
        K.dropLine("江西", 2018, "武汉大学", "湖北", 640, 1500);
        // Page 2 opens the pager on the drop lines, where btn_search and et_name are.
        GaoKaoQueryActivity a = open(2);
        RecyclerView drops = list(a, fragment3.class);
        waitFor(() -> rows(drops) == 2);

        a.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入至少一个关键字", ShadowToast.getTextOfLatestToast());

        // Runs the work the first click posted to the main looper before the box is filled and
        // searched again.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.et_name)).setText("武汉");
        a.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(drops) == 1);
        List<String> shown = rowTexts(drops);
        assertTrue(shown.contains("武汉大学"));
        assertFalse(shown.contains("南昌大学"));
    }
}
