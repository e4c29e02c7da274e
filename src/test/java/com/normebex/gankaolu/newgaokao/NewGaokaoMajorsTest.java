/*
 * Tests both major lookups. One starts from chosen subjects: the choice is checked, then the
 * majors open to them are paged and filtered by area. The other starts from checked majors and
 * lists the subject groups that admit them all. Rows for the throwaway province id "99" are
 * inserted into the store and deleted after each test. shown() deals with lists that are only
 * built when the window gains focus.
 */
package com.normebex.gankaolu.newgaokao;

import static com.normebex.gankaolu.newgaokao.NewGaokaoTesting.tapInRow;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.next;
import static com.normebex.gankaolu.testing.Views.pick;
import static com.normebex.gankaolu.testing.Views.toast;
import static com.normebex.gankaolu.testing.Views.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.SelectSubjectFromMajorExamineActivity;
import com.normebex.gankaolu.activity.SelectedMajorFromSubjectChooseSubsActivity;
import com.normebex.gankaolu.activity.SelectedMajorFromSubjectQueryMajorActivity;
import com.normebex.gankaolu.activity.SelectedSubjectFromMajorQueryMajorActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;

import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** From subjects to majors and from majors to subject groups. */
@RunWith(ServerTestRunner.class)
public class NewGaokaoMajorsTest {

    @Before
    public void signIn() {
        NewGaokaoTesting.signIn();
    }

    @After
    public void dropTestProvince() {
        // Locks the store, as NewGaokaoTesting.report does when it changes it, so the delete isn't
        // interleaved with other store access.
        synchronized (store()) {
            store().delete("newGaokaoProfessions", r -> Store.str(r, "privinceId").equals("99"));
        }
    }

    @Test
    public void theChosenSubjectsAreCheckedBeforeTheMajorsAreAskedFor() {
        SelectedMajorFromSubjectChooseSubsActivity a = Robolectric.buildActivity(SelectedMajorFromSubjectChooseSubsActivity.class,
                new Intent().putExtra("i", 2).putExtra("id", "21")).setup().get();
        // With no subject picked the button refuses with the 1-3 message.
        click(a.findViewById(R.id.btn));
        assertEquals("您需要选择1-3个科目哦~", toast());
        click(a.findViewById(R.id.ll_2));
        click(a.findViewById(R.id.ll_5));
        // Picking ll_5 while ll_2 is chosen is refused with the 物理/历史 message.
        assertEquals("物理和历史不能同时选择哦~", toast());
        // Tapping ll_2 again clears it; with only ll_6 chosen the submit asks for 物理 or 历史.
        click(a.findViewById(R.id.ll_2));
        click(a.findViewById(R.id.ll_6));
        click(a.findViewById(R.id.btn));
        assertEquals("物理和历史为必选项，请二选一！", toast());
        click(a.findViewById(R.id.ll_5));
        click(a.findViewById(R.id.btn));
        Intent query = next(a);
        assertEquals(SelectedMajorFromSubjectQueryMajorActivity.class.getName(), query.getComponent().getClassName());
        // The final choice is sent as "化学,物理" in that order, along with the province id it was
        // given.
        assertEquals("化学,物理", query.getStringExtra("subjects"));
        assertEquals("21", query.getStringExtra("id"));
    }

    @Test
    public void theMajorsOpenToTheSubjectsArePagedAndFiltered() {
        // Makes 12 majors: n 0 to 10 require 物理/化学 and n 11 requires 历史; even n are in 北京 and odd
        // n in 上海.
        for (int n = 0; n < 12; n++) {
            store().insert("newGaokaoProfessions", Store.row("privinceId", "99", "collegeName", "测试大学" + n, "professionLevel", "本科",
                    "professionName", "专业" + n, "selectSubjectRange", n < 11 ? "物理/化学" : "历史", "professionRemark", null,
                    "province", n % 2 == 0 ? "北京" : "上海", "universityType", "综合类", "universityLabel", "", "department", "省属"));
        }
        // The area filter lists the provinces the app got at its start.
        AppData.provinceList.clear();
        AppData.provinceList.addAll(Arrays.asList("北京", "上海"));
        ActivityController<SelectedMajorFromSubjectQueryMajorActivity> c = Robolectric.buildActivity(SelectedMajorFromSubjectQueryMajorActivity.class,
                new Intent().putExtra("id", "99").putExtra("subjects", "物理,生物").putExtra("type", 0)).setup();
        SelectedMajorFromSubjectQueryMajorActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The first page shows 10 of the 11 matches.
        shown(c, list, 10);
        NewGaokaoTesting.lay(list);
        list.scrollBy(0, 10);
        // A small scroll and then one far past the end reach the bottom of the list, which loads
        // the next page with the 11th row.
        list.scrollBy(0, 100000);
        waitRows(list, 11);

        click(a.findViewById(R.id.ll_academy_area));
        // The picked entry comes out as 上海, as tv_area shows below.
        pick(2);
        // The 上海 rows among the 11 matches are n = 1, 3, 5, 7 and 9, which makes 5.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("上海", ((TextView) a.findViewById(R.id.tv_area)).getText().toString());
        tapInRow(list, 0, R.id.tv_name);
        // The first filtered row is n = 1, and tapping it leaves the list as it was.
        assertEquals("测试大学1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void checkedMajorsLeadToTheSubjectGroupsOpenToThemAll() {
        // Province 21 with professionTotalNum 3, so three majors are listed.
        ActivityController<SelectedSubjectFromMajorQueryMajorActivity> c = Robolectric.buildActivity(SelectedSubjectFromMajorQueryMajorActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", "21").putExtra("professionTotalNum", 3)).setup();
        SelectedSubjectFromMajorQueryMajorActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        shown(c, list, 3);
        // With no major checked the button refuses.
        click(a.findViewById(R.id.button));
        assertEquals("至少添加一个专业哦~", toast());
        tapInRow(list, 0, R.id.rl_radio);
        tapInRow(list, 2, R.id.rl_radio);
        click(a.findViewById(R.id.button));
        Intent examine = next(a);
        // Rows 0 and 2 are checked; their subject ranges are joined in row order and num counts
        // the checked majors.
        assertEquals("物理,不限", examine.getStringExtra("selectSubjectRange"));
        assertEquals(2, examine.getIntExtra("num", 0));

        SelectSubjectFromMajorExamineActivity groups = Robolectric.buildActivity(SelectSubjectFromMajorExamineActivity.class, examine).setup().get();
        RecyclerView rows = groups.findViewById(R.id.recyclerView);
        // 辽宁: 物理 with two of 地理, 思想政治, 生物, 化学.
        waitRows(rows, 6);
        // The header count matches the six rows.
        assertTrue(((TextView) groups.findViewById(R.id.num_tv)).getText().toString().contains("您有以下6种选科组合"));
        tapInRow(rows, 0, R.id.tv_1);
        assertEquals("地理", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_2_1)).getText().toString());
        assertEquals("2", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_3)).getText().toString());
        // Tapping a group opens the major query with that group's three subjects.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent majors = next(groups);
        assertEquals(SelectedMajorFromSubjectQueryMajorActivity.class.getName(), majors.getComponent().getClassName());
        assertEquals("地理,思想政治,物理", majors.getStringExtra("subjects"));
    }

    /**
     * These lists are built when the window first has focus and redrawn when it has it again, as
     * when the loading dialog closes. The dialog holds the focus until the first answer is in.
     */
    private static void shown(ActivityController<?> c, RecyclerView list, int rows) {
        // The loading dialog has to close first, since it holds the focus.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // First focus builds the list, then waitRows waits for the expected rows.
        c.windowFocusChanged(true);
        waitRows(list, rows);
        // Losing and regaining focus repeats the redraw the screen does after the dialog closes.
        c.windowFocusChanged(false);
        c.windowFocusChanged(true);
    }
}
