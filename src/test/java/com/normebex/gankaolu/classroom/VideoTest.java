/*
 * Robolectric tests for the video lists in GuideActivity, AllFragment and PopularityFragment. They
 * cover inline play in an AliyunVodPlayerView inside a row and full-screen play in
 * ALiPlayerLandscapeActivity. Full screen is opened with vid, playAuth and position extras. It
 * reports the reached position through AppData.VideoTime, and a row resumes from that value when
 * the result comes back. setUp and tearDown fill and restore the videos table through
 * ClassroomTesting.
 */
package com.normebex.gankaolu.classroom;

import static com.normebex.gankaolu.classroom.ClassroomTesting.tapRow;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.Views.host;
import static com.normebex.gankaolu.testing.Views.next;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.ALiPlayerLandscapeActivity;
import com.normebex.gankaolu.activity.GuideActivity;
import com.normebex.gankaolu.fragment.AcademyIntroduce.AllFragment;
import com.normebex.gankaolu.fragment.AcademyIntroduce.PopularityFragment;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.testing.Views;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.AliyunVod.widget.AliyunVodPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The video lists, playing a row inline and full screen. */
@RunWith(ServerTestRunner.class)
public class VideoTest {
    /**
     * Holds the videos table to this test's four rows until restore.
     */
    private final ClassroomTesting t = new ClassroomTesting();

    /**
     * videoUrl equals the vid, which is what tests look rows up by. Type 1 rows are listed by the
     * guide and type 2 rows by the academy screens; playing a row raises viewingNum by one, e.g. 5
     * to 6.
     */
    static JsonObject video(String vid, int type, String title, int views) {
        return row("id", vid, "type", type, "videoTitle", title, "videoCoverUrl", "", "videoUrl", vid, "viewingNum", views, "price", "免费");
    }

    @Before
    public void setUp() {
        t.signIn();
        t.put("videos", video("v1", 1, "怎样看志愿表", 5), video("v2", 1, "分数线查询", 9),
                video("v3", 2, "走进甲大学", 3), video("v4", 2, "走进乙大学", 30));
    }

    @After
    public void tearDown() {
        t.restore();
    }

    /**
     * Takes the player from the first laid-out child of the list. Each test taps the row shown
     * first, so this is the tapped row: 怎样看志愿表 in the guide, 走进甲大学 in given order, and 走进乙大学 (30
     * views) by popularity.
     */
    static AliyunVodPlayerView player(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.videoplayer);
    }

    @Test
    public void theGuidePlaysARowInlineThenFullScreen() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TestServer.waitFor(() -> text(a, "分数线查询") != null);
        tapRow(a, "怎样看志愿表");
        TestServer.waitFor(() -> player(a).isPlaying());
        assertEquals(View.VISIBLE, player(a).getVisibility());
        // Playing v1 raised its stored viewingNum from 5 to 6.
        assertEquals(6, TestServer.store().find("videos", "videoUrl", "v1").get("viewingNum").getAsInt());

        text(player(a), "全屏").performClick();
        Intent full = next(a);
        assertEquals(ALiPlayerLandscapeActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("v1", full.getStringExtra("vid"));
        // The full-screen intent must carry the row's vid and a playAuth beginning with "auth-v1".
        assertTrue(full.getStringExtra("playAuth").startsWith("auth-v1"));
    }

    @Test
    public void fullScreenPlaysFromItsPositionAndHandsBackWhereItGot() {
        // Full screen starts at position 5000. Tapping 全屏 there must finish it with RESULT_OK and
        // leave AppData.VideoTime at or beyond 5000.
        ActivityController<ALiPlayerLandscapeActivity> c = Robolectric.buildActivity(ALiPlayerLandscapeActivity.class,
                new Intent().putExtra("vid", "v1").putExtra("playAuth", "auth-v1").putExtra("position", 5000)).setup();
        AliyunVodPlayerView p = c.get().findViewById(R.id.videoplayer);
        TestServer.waitFor(p::isPlaying);
        text(p, "全屏").performClick();
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertTrue(AppData.VideoTime >= 5000);
    }

    @Test
    public void academyIntroductionsListAsGivenAndByViewsAndPlayARowInline() {
        Activity all = host(new AllFragment());
        TestServer.waitFor(() -> text(all, "走进乙大学") != null);
        // AllFragment keeps the stored order (甲 before 乙), while PopularityFragment orders by
        // views. 乙 has 30 and 甲 has 4 after this play, so 乙 comes first.
        assertTrue(rowOf(all, "走进甲大学") < rowOf(all, "走进乙大学"));
        tapRow(all, "走进甲大学");
        TestServer.waitFor(() -> player(all).isPlaying());
        // Playing v3 raised its viewingNum from 3 to 4.
        assertEquals(4, TestServer.store().find("videos", "videoUrl", "v3").get("viewingNum").getAsInt());
        Activity popular = host(new PopularityFragment());
        TestServer.waitFor(() -> text(popular, "走进甲大学") != null);
        assertTrue(rowOf(popular, "走进乙大学") < rowOf(popular, "走进甲大学"));
    }

    @Test
    public void fullScreenTappedBeforeTheRowPlaysOpensThatRow() {
        Activity all = host(new AllFragment());
        TestServer.waitFor(() -> text(all, "走进甲大学") != null);
        tapRow(all, "走进甲大学");
        Views.row(all.findViewById(R.id.recyclerView), 0);
        // 全屏 is tapped without waiting for playback and must still open the tapped row's vid, v3.
        text(player(all), "全屏").performClick();
        assertEquals("v3", next(all).getStringExtra("vid"));
    }

    @Test
    public void aRowBackFromFullScreenGoesOnWhereFullScreenGot() {
        Activity popular = host(new PopularityFragment());
        TestServer.waitFor(() -> text(popular, "走进乙大学") != null);
        tapRow(popular, "走进乙大学");
        TestServer.waitFor(() -> player(popular).isPlaying());
        text(player(popular), "全屏").performClick();
        Intent full = next(popular);
        // Sets the position full screen hands back. Delivering RESULT_OK for that intent must make
        // the inline player continue from at least 60000 ms.
        AppData.VideoTime = 60000;
        shadowOf(popular).receiveResult(full, Activity.RESULT_OK, null);
        assertTrue(player(popular).getCurrentPosition() >= 60000);
    }

    /**
     * Climbs from the title's view to the list's direct child and returns that child's adapter
     * position, so rows can be compared by order.
     */
    static int rowOf(Activity a, String title) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View v = text(a, title);
        while (v.getParent() != list) v = (View) v.getParent();
        return list.getChildAdapterPosition(v);
    }

    @Test
    public void aVideoWithoutACredentialIsNotPlayed() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TestServer.waitFor(() -> text(a, "怎样看志愿表") != null);
        // Emptying videos after the list has loaded leaves the tapped row without a play
        // credential. The 视频不存在 toast must show and nothing must play.
        t.put("videos");
        tapRow(a, "怎样看志愿表");
        TestServer.waitFor(() -> ShadowToast.showedToast("视频不存在"));
        assertTrue(!player(a).isPlaying());
    }
}
