/*
 * Robolectric tests for the major screens. They walk FindMajorActivity's three-level tree into
 * MajorDetailActivity, whose second page lists the universities teaching the major with a label
 * filter. They also cover the special-plan list and its filters, an education level without
 * majors, and a detail opened by code alone. Each test fills the majors, colleges or specialScores
 * table through MajorTesting, and restore undoes those puts after the test.
 */
package com.normebex.gankaolu.major;

import static com.normebex.gankaolu.major.MajorTesting.tap;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.page;
import static com.normebex.gankaolu.testing.Views.pick;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FindMajorActivity;
import com.normebex.gankaolu.activity.MajorDetailActivity;
import com.normebex.gankaolu.activity.MajorSpecialPlanActivity;
import com.normebex.gankaolu.fragment.FindMajor.MajorDetail.AcademyFragment;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** The major trees, a major's detail and universities, and the special plans. */
@RunWith(ServerTestRunner.class)
public class MajorsTest {
    /**
     * Table helper whose puts are undone by restore after each test.
     */
    private final MajorTesting data = new MajorTesting();

    @Before
    public void signIn() {
        MajorTesting.signIn();
    }

    @After
    public void restore() {
        data.restore();
    }

    /**
     * The university code is the name's hashCode, so each name gets its own code. All labels
     * default to 否 and the ranking to 0. threeLevelName ties the university to the major it
     * teaches.
     */
    private static JsonObject college(String name, String province, String major) {
        return row("universityCode", name.hashCode(), "universityName", name, "schoolBadge", "", "province", province,
                "city", province + "市", "nationalRanking", 0, "collegeLabel211", "否", "collegeLabel985", "否",
                "collegeLabelTwo11", "否", "educationalLevel", "本科", "threeLevelName", major);
    }

    @Test
    public void treeOpensAMajorWithItsDescriptionAndUniversities() {
        // One 本科 major, 园艺 under 农学 and 植物生产类, with code 090102. Its HTML description must appear
        // as plain text.
        data.put("majors", row("educationalLevel", "本科", "oneLevelName", "农学", "twoLevelName", "植物生产类",
                "threeLevelName", "园艺", "threeLevelCode", "090102", "describetion", "<p>学习果树与花卉的栽培</p>"));
        // Store.with overrides one field of a row: 山地 gets rank 7 and 平原 the 211 label. 海滨 teaches
        // 船舶工程, so it must not be listed under 园艺.
        data.put("colleges", Store.with(college("山地农业大学", "云南", "园艺"), "nationalRanking", 7),
                Store.with(college("平原农业学院", "河南", "园艺"), "collegeLabel211", "是"), college("海滨理工大学", "山东", "船舶工程"));
        // Supplies the label choices, so pick("211") can find the 211 entry in the filter.
        AppData.collegeLabelList = new ArrayList<>(Arrays.asList("985", "211", "双一流"));

        FindMajorActivity find = Robolectric.buildActivity(FindMajorActivity.class).setup().get();
        // Taps one level after another; tap waits for each level's row before tapping it.
        tap(find, "农学");
        tap(find, "植物生产类");
        tap(find, "园艺");
        Intent open = shadowOf(find).getNextStartedActivity();
        assertEquals("090102", open.getStringExtra("code"));

        ActivityController<MajorDetailActivity> opened = Robolectric.buildActivity(MajorDetailActivity.class, open).setup();
        MajorDetailActivity detail = opened.get();
        waitFor(() -> text(detail, "学习果树与花卉的栽培") != null);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Page 1 is the universities tab.
        pager.setCurrentItem(1);
        waitFor(() -> text(detail, "平原农业学院") != null);
        assertNotNull(text(detail, "山地农业大学"));
        // A nonzero nationalRanking is shown as "排名" followed by the rank.
        assertNotNull(text(detail, "排名7"));
        assertEquals(null, text(detail, "海滨理工大学"));

        // the 211 filter: the ranked row now shows the unranked university, with no rank
        detail.findViewById(R.id.ll_tag).performClick();
        pick("211");
        waitFor(() -> text(detail, "山地农业大学") == null && text(detail, "平原农业学院") != null);
        assertEquals(null, text(detail, "排名"));

        // the screen is closed while the tab reloads: the late reply fills the list and touches no view
        data.put("colleges", Store.with(college("平原农业学院", "河南", "园艺"), "collegeLabel211", "是"),
                Store.with(college("高原农业大学", "青海", "园艺"), "collegeLabel211", "是"));
        // The adapter is captured now so the list can still be checked after the screen is
        // destroyed.
        RecyclerView.Adapter<?> shown = ((RecyclerView) page(detail, AcademyFragment.class).findViewById(R.id.recyclerView)).getAdapter();
        // Switching away and back makes the universities tab load again, from the new two-row
        // table.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        // The screen is destroyed before that reply arrives. The wait then expects the reply to
        // fill the kept adapter with both 211 universities.
        opened.pause().stop().destroy();
        waitFor(() -> shown.getItemCount() == 2);
    }

    @Test
    public void specialPlanListsItsPlacesForThePickedFilters() {
        FindMajorActivity find = Robolectric.buildActivity(FindMajorActivity.class).setup().get();
        ((ViewPager) find.findViewById(R.id.viewPager)).setCurrentItem(2);
        tap(find, "国家专项计划");
        Intent open = shadowOf(find).getNextStartedActivity();
        // The plan screen's default filters are taken to be the first entry of each AppData list.
        // Only 高原 and 草原 match all four defaults: 雪山 has the second year and 湖畔 another plan type.
        String year = AppData.yearList.get(0), other = AppData.yearList.get(1);
        String province = AppData.provinceList.get(0), subject = AppData.subjectList.get(0), batch = AppData.batchList.get(0);
        data.put("specialScores", place("国家专项计划", year, province, subject, batch, "高原大学"),
                place("国家专项计划", year, province, subject, batch, "草原大学"),
                place("国家专项计划", other, province, subject, batch, "雪山大学"),
                place("地方专项计划", year, province, subject, batch, "湖畔大学"));

        MajorSpecialPlanActivity plan = Robolectric.buildActivity(MajorSpecialPlanActivity.class, open).setup().get();
        RecyclerView list = plan.findViewById(R.id.rv_special_item);
        waitFor(() -> rows(list) == 2);
        assertNotNull(text(plan, "草原大学"));

        plan.findViewById(R.id.ll_year).performClick();
        // Picking the second year leaves only 雪山大学, and tv_year must show that year.
        pick(1);
        waitFor(() -> rows(list) == 1 && text(plan, "雪山大学") != null);
        assertEquals(other, ((android.widget.TextView) plan.findViewById(R.id.tv_year)).getText().toString());
    }

    /**
     * The plan type is stored both as specialType and as projectName.
     */
    private static JsonObject place(String type, String year, String province, String subject, String batch, String name) {
        return row("specialType", type, "universityCode", "", "universityName", name, "year", year, "relationProvince", province,
                "subject", subject, "batch", batch, "projectName", type, "professionNameCode", "园艺(090102)",
                "estimatedEnrollmentNum", 4, "hasOneKeySubjectStr", "否", "hasTwoKeySubjectStr", "否",
                "hasSpecialKeySubjectStr", "否", "hasProvinceKeySubjectStr", "否");
    }

    @Test
    public void aLevelWithoutMajorsShowsNoDataAndACodeAloneFetchesTheNames() {
        // Only a 本科 major is stored, so the level on page 1 has none and must show 暂无数据.
        data.put("majors", row("educationalLevel", "本科", "oneLevelName", "理学", "twoLevelName", "数学类",
                "threeLevelName", "统计学", "threeLevelCode", "071201", "describetion", "<p>数据的收集与分析</p>"));
        FindMajorActivity find = Robolectric.buildActivity(FindMajorActivity.class).setup().get();
        ((ViewPager) find.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> text(find, "暂无数据") != null);

        // Opened with only the code, the detail must fetch and show the major's name and its
        // first-level name.
        MajorDetailActivity detail = Robolectric.buildActivity(MajorDetailActivity.class,
                new Intent().putExtra("code", "071201")).setup().get();
        waitFor(() -> text(detail, "统计学") != null);
        assertNotNull(text(detail, "理学"));
    }
}
