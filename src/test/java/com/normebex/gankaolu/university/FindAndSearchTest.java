/*
 * Drives the university list, the compare picks and the search screen against seeded server rows.
 * The list test pages through the rows and filters them by label and area with the picker dialogs.
 * It then follows a row to its detail, whose compare button fills AppData.schoolList. The compare
 * test fills the four slots and checks both bounds, at least two and at most four, and the search
 * test matches names by a word, opens one and records it in the history. The picks live in static
 * AppData, so @After empties every slot as well as restoring the tables.
 */
package com.normebex.gankaolu.university;

import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.pick;
import static com.normebex.gankaolu.testing.Views.row;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.tapRow;
import static com.normebex.gankaolu.testing.Views.text;
import static com.normebex.gankaolu.university.UniversityTesting.score;
import static com.normebex.gankaolu.testing.Views.scrollToEnd;
import static com.normebex.gankaolu.university.UniversityTesting.university;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FindAcademyActivity;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.activity.SchoolCompareActivity;
import com.normebex.gankaolu.activity.SearchActivity;
import com.normebex.gankaolu.bean.modle.School;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The university list, its filters and paging, the compare picks, and the search by name. */
@RunWith(ServerTestRunner.class)
public class FindAndSearchTest {
    private final UniversityTesting data = new UniversityTesting();

    @Before
    public void signIn() {
        UniversityTesting.signIn();
    }

    @After
    public void restore() {
        data.restore();
        // Without this, a slot picked here would still be selected when the next test's screen
        // reads AppData.schoolList.
        AppData.schoolList.replaceAll(s -> new School("", false));
    }

    @Test
    public void listPagesTenAtATimeFiltersByLabelAndAreaAndOpensARow() {
        JsonObject[] us = new JsonObject[13];
        // Twelve 云海 universities Y10 to Y21 with ranks 1 to 12, all labelled 211 except i = 5
        // (Y15, 云海大学15), labelled 985. Z01 in 山城 is also 985, giving 13 rows in all, two of them
        // 985.
        for (int i = 0; i < 12; i++) us[i] = university("Y" + (10 + i), "云海大学" + (10 + i), "云海", i + 1, i == 5 ? "985" : "211");
        us[12] = university("Z01", "山城学院", "山城", 0, "985");
        data.put("universities", us);
        data.put("admissionScores", score("Y10", 2020, 611));
        // the area picker lists the provinces MainActivity fetched
        AppData.provinceList = new ArrayList<>(Arrays.asList("山城", "云海"));
        AppData.collegeLabelList = new ArrayList<>(Arrays.asList("211", "985"));

        FindAcademyActivity find = Robolectric.buildActivity(FindAcademyActivity.class).setup().get();
        RecyclerView list = find.findViewById(R.id.recyclerView);
        // The first page holds ten of the thirteen rows. Scrolling to the end asks for the next
        // page, which brings the remaining three.
        waitFor(() -> rows(list) == 10);
        // Y10 comes first, and its one seeded score, 611, shows on its row.
        assertNotNull(text(row(list, 0), "611"));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 13);

        click(find.findViewById(R.id.ll_academy_of_the_label));
        // pick("985") turns the label picker to that label's index and confirms. This leaves the
        // two 985 rows, Y15 first and then Z01.
        pick("985");
        waitFor(() -> rows(list) == 2);
        assertNotNull(text(row(list, 0), "云海大学15"));
        click(find.findViewById(R.id.ll_academy_area));
        // Index 1 of the area picker narrows those two rows to Z01, the one in 山城, which tv_area
        // then shows.
        pick(1);
        waitFor(() -> rows(list) == 1);
        assertEquals("山城", ((TextView) find.findViewById(R.id.tv_area)).getText().toString());
        assertNotNull(text(row(list, 0), "山城学院"));

        // the row's detail, shown from the intent, puts the university into the compare slots
        tapRow(list, 0);
        Intent open = shadowOf(find).getNextStartedActivity();
        FindAcademyItemInfoActivity detail = Robolectric.buildActivity(FindAcademyItemInfoActivity.class, open).setup().get();
        assertEquals("山城学院", text(detail, R.id.tv_academy));
        // The compare button ends the detail with result code 777 and puts Z01 into the first free
        // slot, slot 0.
        click(detail.findViewById(R.id.imgbtn_schools_vs));
        assertEquals(777, shadowOf(detail).getResultCode());
        assertEquals("Z01", AppData.schoolList.get(0).getName());
        // The same intent with selectedNum 4 says four slots are already taken, so the button
        // refuses with a toast.
        click(Robolectric.buildActivity(FindAcademyItemInfoActivity.class, open.putExtra("selectedNum", 4)).setup().get()
                .findViewById(R.id.imgbtn_schools_vs));
        assertEquals("最多选择4所学校哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compareTakesTwoToFourPickedUniversities() {
        data.put("universities", university("Y1", "云海一大", "云海", 1), university("Y2", "云海二大", "云海", 2),
                university("Y3", "云海三大", "云海", 3), university("Y4", "云海四大", "云海", 4), university("Y5", "云海五大", "云海", 5));
        FindAcademyActivity find = Robolectric.buildActivity(FindAcademyActivity.class).setup().get();
        RecyclerView list = find.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 5);
        TextView number = find.findViewById(R.id.tv_number);

        // One pick sets the counter to 1. Comparing with fewer than two picks only toasts and
        // starts nothing.
        row(list, 0).findViewById(R.id.imgbtn_schools_vs_visible).performClick();
        assertEquals("1", number.getText().toString());
        find.findViewById(R.id.rl_university_compare).performClick();
        assertEquals("至少2个高校才可以对比哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(find).getNextStartedActivity());

        // Rows 1 to 3 fill slots two to four. Row 4's tap is a fifth pick and is refused with the
        // toast, so the count stays 4, slot 3 holds Y4, and row 4's pick button stays shown.
        for (int i = 1; i < 5; i++) row(list, i).findViewById(R.id.imgbtn_schools_vs_visible).performClick();
        assertEquals("最多选择4所高校噢~", ShadowToast.getTextOfLatestToast());
        assertEquals("4", number.getText().toString());
        assertEquals("Y4", AppData.schoolList.get(3).getName());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.imgbtn_schools_vs_visible).getVisibility());

        // The taps above called performClick without idling, so ButterKnife's click listeners may
        // still be off. Running the main looper turns them back on, so the compare tap registers.
        shadowOf(Looper.getMainLooper()).idle();
        find.findViewById(R.id.rl_university_compare).performClick();
        assertEquals(SchoolCompareActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsTheNamesHoldingTheWordAndOpensOne() {
        data.put("universities", university("Y1", "云海理工大学", "云海", 3), university("Y2", "云海师范学院", "云海", 0),
                university("Z1", "山城学院", "山城", 0));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hot list shows three rows, as many as were seeded.
        waitFor(() -> rows(search.findViewById(R.id.rv_hot)) == 3);

        // With the field still empty, the search only toasts.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入院校名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("云海");
        RecyclerView result = search.findViewById(R.id.rv_result);
        waitFor(() -> rows(result) == 2);
        // Row 1 is 云海师范学院. Opening it sets AppData.universityCode to Y2, starts the detail with
        // type z, and appends the name with a trailing comma to the "search" history, which now
        // lists one row.
        row(result, 1).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("z", open.getStringExtra("type"));
        assertEquals("Y2", AppData.universityCode);
        assertEquals("云海师范学院,", SPUtils.getInstance("search").getString("history"));
        assertEquals(1, rows(search.findViewById(R.id.rv_history)));
    }
}
