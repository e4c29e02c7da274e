/*
 * Checks what the simulated application refuses or limits: scores out of range, no uses left, no
 * college chosen, a major chosen twice, lists paged ten at a time, server refusals shown as the
 * server's message, and an expired token. The major chooser takes its query, college, year and
 * batch from the AppData sp fields, so those tests set them before building it. Row counts are
 * written as items plus one: 10 + 1 for a first page of ten, 12 + 1 once all twelve are in.
 */
package com.normebex.gankaolu.simulation;

import static com.normebex.gankaolu.simulation.SimulationTesting.PHONE;
import static com.normebex.gankaolu.simulation.SimulationTesting.row;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.host;
import static com.normebex.gankaolu.testing.Views.next;
import static com.normebex.gankaolu.testing.Views.scrollToEnd;
import static com.normebex.gankaolu.testing.Views.toast;
import static com.normebex.gankaolu.testing.Views.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.activity.simulationProvided.AcademyAndMajorActivity;
import com.normebex.gankaolu.activity.simulationProvided.SelectedVolunteerAcademyActivity;
import com.normebex.gankaolu.activity.simulationProvided.SimulationProvidedActivity;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseAcademyActivity;
import com.normebex.gankaolu.activity.simulationProvided.academy.ChooseMajorActivity;
import com.normebex.gankaolu.fragment.SimulationProvided.MajorFindAcademyListFragment;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the simulated application rests on: the score, the uses, the choices, the token, the pages. */
@RunWith(ServerTestRunner.class)
public class SimulationRulesTest {

    @Before
    public void signIn() {
        SimulationTesting.signIn();
    }

    /**
     * Scores 5 and 750 get the same toast and take no use. With no uses left, a valid 600 is
     * refused after the request, adds no query row and leaves the list without an adapter.
     */
    @Test
    public void aScoreOutOfRangeOrNoUseLeftListsNoBatch() {
        store().setUses(PHONE, "1001", 1);
        SelectedVolunteerAcademyActivity a = Robolectric.buildActivity(SelectedVolunteerAcademyActivity.class).setup().get();
        EditText score = a.findViewById(R.id.score_et);
        for (String s : new String[]{"5", "750"}) {
            score.setText(s);
            click(a.findViewById(R.id.batch_btn));
            assertEquals("请输入750的分数", toast());
        }
        assertEquals(1, store().uses(PHONE, "1001"));

        store().setUses(PHONE, "1001", 0);
        // The query rows are counted before the click so the test can show that the refusal added
        // none.
        int queries = store().table("simulationQueries").size();
        score.setText("600");
        click(a.findViewById(R.id.batch_btn));
        TestServer.waitFor(() -> "剩余次数不足，请先购买".equals(toast()));
        assertEquals(queries, store().table("simulationQueries").size());
        assertNull(((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void noReportIsMadeWithoutACollege() {
        String id = SimulationTesting.query("理科", 600);
        AcademyAndMajorActivity a = Robolectric.buildActivity(AcademyAndMajorActivity.class, SimulationTesting.application(id)).setup().get();
        waitRows(a.findViewById(R.id.recyclerView), 4);
        click(a.findViewById(R.id.produce_btn));
        assertEquals("请至少选择一所大学", toast());
        // peekNextStartedActivity leaves the queue as it is and finds nothing started.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    /**
     * Twelve majors of college 19999, with minScore running from 650 down to 639. The first page
     * holds ten and scrolling brings the last two.
     */
    @Test
    public void theMajorsComeInPagesAndOneChosenBeforeIsRefused() {
        synchronized (store()) {
            for (int n = 0; n < 12; n++) {
                store().insert("professionLines", Store.row("universityCode", "19999", "province", "湖北", "subject", "理科",
                        "batch", "本科一批", "year", 2020, "professionName", "测试专业" + n, "oneLevel", "工学",
                        "minScore", 650 - n, "minScorePositionSort", 2000 + n, "enrollmentNum", 5));
            }
        }
        // spPosition 0 and sppPosition 1 aim the pick at the second major of the first volunteer.
        // spSelectedMajorList holds that volunteer as 测试专业0 plus an empty entry.
        AppData.spId = SimulationTesting.query("理科", 600);
        AppData.spCollegeCode = "19999";
        AppData.spYear = "2020";
        AppData.spPrevProfessionBatchArray = "本科一批";
        AppData.spPosition = 0;
        AppData.sppPosition = 1;
        AppData.spSelectedMajorList.add(new ArrayList<>(Arrays.asList("测试专业0", "")));
        ChooseMajorActivity a = Robolectric.buildActivity(ChooseMajorActivity.class, new Intent().putExtra("type", 2)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows(list, 10 + 1);
        // Row 0 is 测试专业0, already chosen, so its selected image shows.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.selected_img).getVisibility());
        scrollToEnd(list);
        waitRows(list, 12 + 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Picking it again is refused and the chooser stays open. Row 11, 测试专业11, fills the empty
        // entry and closes the chooser.
        click(row(list, 0));
        assertEquals("已选过该专业", toast());
        assertFalse(a.isFinishing());
        click(row(list, 11));
        assertEquals(Arrays.asList("测试专业0", "测试专业11"), AppData.spSelectedMajorList.get(0));
        assertTrue(a.isFinishing());
    }

    /**
     * Twelve lines of one college in a test batch are paged 10 then 12, both in the chooser and in
     * the search fragment for "北".
     */
    @Test
    public void theCollegesComeInPagesAndANewSearchStartsAtTheFirst() {
        synchronized (store()) {
            for (int n = 0; n < 12; n++) {
                store().insert("collegeLines", Store.row("universityCode", "10001", "province", "湖北", "subject", "理科",
                        "batch", "测试批", "year", 2020, "minScore", 600, "minScorePositionSort", "9000"));
            }
        }
        Intent colleges = new Intent().putExtra("id", SimulationTesting.query("理科", 600)).putExtra("year", "2020")
                .putExtra("prevProfessionBatchArray", "测试批").putExtra("type", 2);
        ChooseAcademyActivity a = Robolectric.buildActivity(ChooseAcademyActivity.class, colleges).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows(list, 10 + 1);
        // A dialog has been shown by the time the first page is in. After the second page it is no
        // longer showing.
        assertNotNull(ShadowDialog.getLatestDialog());
        scrollToEnd(list);
        waitRows(list, 12 + 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The search fragment is hosted with the chooser's extras, so it searches the same query,
        // year and batch.
        AppCompatActivity host = host(new MajorFindAcademyListFragment(), colleges);
        RecyclerView found = host.findViewById(R.id.recyclerView);
        EditText search = host.findViewById(R.id.search_et);
        search.setText("北");
        waitRows(found, 10 + 1);
        scrollToEnd(found);
        waitRows(found, 12 + 1);
        // A new text replaces the rows rather than adding to them: back to one page of ten.
        search.setText("北京");
        waitRows(found, 10 + 1);
    }

    /**
     * Each refused list shows the server's own message: an unknown query id, a missing
     * collegeCode, and a missing prevProfessionBatchArray.
     */
    @Test
    public void aRefusedListShowsTheServersReason() {
        String id = SimulationTesting.query("理科", 600);
        Robolectric.buildActivity(ChooseAcademyActivity.class, new Intent().putExtra("id", "none")).setup();
        TestServer.waitFor(() -> ShadowToast.showedToast("请先使用模拟填报"));
        AppData.spId = id;
        AppData.spYear = "2020";
        AppData.spPrevProfessionBatchArray = "本科一批";
        // With no college code in AppData the major chooser's request lacks collegeCode.
        AppData.spCollegeCode = null;
        Robolectric.buildActivity(ChooseMajorActivity.class).setup();
        TestServer.waitFor(() -> ShadowToast.showedToast("缺少参数: collegeCode"));
        // Only the id extra is given, so the search has no batch. Typing into search_et is enough
        // to start the search.
        AppCompatActivity host = host(new MajorFindAcademyListFragment(), new Intent().putExtra("id", id));
        ((EditText) host.findViewById(R.id.search_et)).setText("北");
        TestServer.waitFor(() -> ShadowToast.showedToast("缺少参数: prevProfessionBatchArray"));
    }

    /**
     * An expired token on the batch request gets a toast and leaves the use count at 1.
     */
    @Test
    public void anExpiredTokenIsToldAndTakesNoUse() {
        store().setUses(PHONE, "1001", 1);
        AppData.paramsToken.put("token", "expired");
        SelectedVolunteerAcademyActivity a = Robolectric.buildActivity(SelectedVolunteerAcademyActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.score_et)).setText("600");
        click(a.findViewById(R.id.batch_btn));
        TestServer.waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        assertEquals(1, store().uses(PHONE, "1001"));
    }

    /**
     * With no uses, buy places an order for 1001 with orderStatus 0 and opens payment with its
     * number. Then, with an expired token, the offer screen goes to sign-in and finishes.
     */
    @Test
    public void withoutAUseTheOfferOrdersAndAnExpiredTokenSignsIn() {
        store().setUses(PHONE, "1001", 0);
        SimulationProvidedActivity a = Robolectric.buildActivity(SimulationProvidedActivity.class).setup().get();
        Button buy = a.findViewById(R.id.btn_test);
        TestServer.waitFor(() -> ((TextView) a.findViewById(R.id.tv_price)).getText().toString().startsWith("支付金额"));
        click(buy);
        Intent pay = next(a);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = store().orders(PHONE).get(0);
        assertEquals(pay.getStringExtra("orderNum"), Store.str(order, "orderNum"));
        assertEquals("1001", Store.str(order, "productId"));
        assertEquals(0, (int) Store.num(order, "orderStatus"));

        AppData.paramsToken.put("token", "expired");
        SimulationProvidedActivity b = Robolectric.buildActivity(SimulationProvidedActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(b).getComponent().getClassName());
        TestServer.waitFor(b::isFinishing);
    }
}
