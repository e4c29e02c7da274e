package com.normebex.gankaolu.university;

import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.text;
import static com.normebex.gankaolu.university.UniversityTesting.score;
import static com.normebex.gankaolu.university.UniversityTesting.university;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.FacultyDetailActivity;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A university's detail by its code, with its scores, intro, faculty and scenery tabs. */
@RunWith(ServerTestRunner.class)
public class DetailTest {
    private final UniversityTesting data = new UniversityTesting();

    @Before
    public void signIn() {
        UniversityTesting.signIn();
    }

    @After
    public void restore() {
        data.restore();
    }

    /**
     * The intent carries only type "z", so the university is chosen by AppData.universityCode,
     * which has to be set before the activity is built.
     */
    private static FindAcademyItemInfoActivity open(String code) {
        AppData.universityCode = code;
        return Robolectric.buildActivity(FindAcademyItemInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindAcademyItemInfoActivity.class).putExtra("type", "z")).setup().get();
    }

    @Test
    public void detailShowsScoresIntroFacultyAndScenery() {
        // The 12 shows up in the header as 排名12 and the label as 211.
        data.put("universities", university("Y1", "云海大学", "云海", 12, "211"));
        data.put("admissionScores", score("Y1", 2019, 590), score("Y1", 2020, 601));
        // One major's 2020 scores for Y1; its name, 海洋科学, is what the screen is later awaited to
        // show.
        data.put("professionScores", row("universityCode", "Y1", "year", 2020, "province", "江苏", "subject", "理科",
                "batch", "本科一批", "threeLevelName", "海洋科学", "maxScore", 633, "averageScore", 615.0, "minScore", 605, "enrollmentNum", 6));
        data.put("recruitStudents", row("id", 901, "universityCode", "Y1", "type", "招生章程", "title", "云海大学本科招生章程"));
        data.put("institutes", row("universityCode", "Y1", "instituteCode", "Y101", "instituteName", "海洋学院",
                "teachers", Arrays.asList("林一", "林二", "林三")));
        data.put("sceneries", row("universityCode", "Y1", "imgUrl", "static/y1-1.jpg"), row("universityCode", "Y1", "imgUrl", "static/y1-2.jpg"));

        FindAcademyItemInfoActivity info = open("Y1");
        // Each text is awaited rather than asserted, because each section fills only after its
        // server answer arrives.
        waitFor(() -> text(info, "排名12") != null);
        assertNotNull(text(info, "211"));
        waitFor(() -> text(info, "621") != null);
        waitFor(() -> text(info, "海洋科学") != null);
        waitFor(() -> text(info, "云海大学本科招生章程") != null);
        // Tapping the recruitment title starts a screen carrying that row's id, 901.
        text(info, "云海大学本科招生章程").performClick();
        assertEquals(901, shadowOf(info).getNextStartedActivity().getIntExtra("id", 0));

        ViewPager pager = info.findViewById(R.id.viewPager);
        // Tab index 2 is the faculty tab. The institute is listed with its teacher count, here 3
        // for 林一, 林二 and 林三.
        pager.setCurrentItem(2);
        waitFor(() -> text(info, "海洋学院（3）") != null);
        text(info, "海洋学院（3）").performClick();
        Intent faculty = shadowOf(info).getNextStartedActivity();
        assertEquals("Y101", faculty.getStringExtra("instituteCode"));
        // The teacher screen built from the started intent lists one row per teacher, three for
        // Y101.
        FacultyDetailActivity teachers = Robolectric.buildActivity(FacultyDetailActivity.class, faculty).setup().get();
        waitFor(() -> rows(teachers.findViewById(R.id.recyclerView)) == 3);
        assertNotNull(text(teachers, "海洋学院"));

        // Tab index 3 is the scenery tab: one row per seeded image, two for Y1.
        pager.setCurrentItem(3);
        waitFor(() -> rows(info.findViewById(R.id.recyclerView_scenery)) == 2);
    }

    @Test
    public void anUnknownUniversityAnswersFail() {
        // No seeded university has the code NONE, so the screen only answers with the failure
        // toast.
        open("NONE");
        waitFor(() -> "访问失败，请检查网络或稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
