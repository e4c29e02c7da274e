/*
 * Robolectric tests of the one-to-one volunteer service: the teacher list with its area filter and
 * paging, a teacher's service and timetable pages, and the form that saves the user's data and
 * then opens a teacher. The static helpers here are shared with the other vip tests. They open an
 * activity through its full setup, count a RecyclerView's items, read a TextView's text and
 * collect widgets of a type from a view tree such as a dialog's. Teachers and timetables go into
 * the Store's vipTeachers table, and each test waits for the server's answer before reading views.
 */
package com.normebex.gankaolu.vip;

import static com.normebex.gankaolu.testing.TestServer.signIn;
import static com.normebex.gankaolu.testing.TestServer.store;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.OneToOneActivity;
import com.normebex.gankaolu.activity.VolunteerVipActivity;
import com.normebex.gankaolu.activity.VolunteerVipFillInInfoActivity;
import com.normebex.gankaolu.activity.VolunteerVipTeacherActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The volunteer service's form and a teacher's page with the timetable. */
@RunWith(ServerTestRunner.class)
public class VolunteerServiceTest {

    static <T extends android.app.Activity> T open(Class<T> c, Intent i) {
        // setClass points the caller's Intent at the activity, so callers pass only extras. setup
        // runs create, start and resume, so the screen's loads have begun when it is returned.
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static int rows(View v, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) v.findViewById(id)).getAdapter();
        // -1 tells an adapter not yet set apart from an empty list, so a wait for 0 rows cannot
        // pass before the load.
        return a == null ? -1 : a.getItemCount();
    }

    static String text(View v, int id) {
        // This throws if the id is missing or not a TextView, failing the test at that lookup.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Views of a type under v, depth first. */
    static <T extends View> java.util.List<T> all(View v, Class<T> type) {
        java.util.List<T> l = new java.util.ArrayList<>();
        if (type.isInstance(v)) l.add(type.cast(v));
        // The view itself is added before its children, and each child's subtree is fully searched
        // before the next, giving depth-first order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) l.addAll(all(((ViewGroup) v).getChildAt(i), type));
        return l;
    }

    @Test
    public void teachersAreFilteredByAreaAndOpenTheService() {
        signIn("13900001704");
        AppData.provinceList = new java.util.ArrayList<>(java.util.Arrays.asList("北京", "上海", "江苏"));
        // Eight more teachers are added. teachers is counted after they are inserted, so the final
        // wait expects every teacher in the table.
        for (int n = 0; n < 8; n++) store().insert("vipTeachers", Store.row("teacherId", "th" + n, "teacherName", "湖南老师" + n, "area", "湖南"));
        OneToOneActivity a = open(OneToOneActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        int teachers = store().table("vipTeachers").size();
        // Ten a page; the next page comes when the list is scrolled to its end.
        waitFor(() -> rows(root, R.id.recyclerView) == 10);
        ((RecyclerView) root.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        waitFor(() -> rows(root, R.id.recyclerView) == teachers);

        a.findViewById(R.id.arae_rl).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Setting value 2 on the first NumberPicker and pressing 确定 picks the area that tv_area
        // then shows as 上海.
        all(picker, NumberPicker.class).get(0).setValue(2);
        // The app builds the dialog, so its buttons are found by their text and only 确定 is
        // clicked.
        for (Button b : all(picker, Button.class)) if (b.getText().toString().equals("确定")) b.performClick();
        // The pick empties the list (its empty view is a row) until the answer closes the loading dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the load, the one row is that area's single teacher, whose consult button is used
        // below.
        assertEquals(1, rows(root, R.id.recyclerView));
        assertEquals("上海", text(root, R.id.tv_area));

        View row = ((RecyclerView) root.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0);
        assertEquals("张老师", text(row, R.id.name_tv));
        row.findViewById(R.id.btn_consult).performClick();
        Intent service = shadowOf(a).getNextStartedActivity();
        assertEquals(VolunteerVipActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("t3", service.getStringExtra("id"));

        // The captured Intent is reopened as is, so the service screen loads with the extras the
        // consult click gave it.
        VolunteerVipActivity s = open(VolunteerVipActivity.class, service);
        View v = s.getWindow().getDecorView();
        waitFor(() -> v.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        assertEquals("张老师", text(v, R.id.name_tv));
        assertEquals("¥99/3次", text(v, R.id.tv_current_price));
        s.findViewById(R.id.btn_buy).performClick();
        // Idling runs the buy click's posted work, which starts a dial Intent instead of an order.
        shadowOf(s.getMainLooper()).idle();
        assertEquals("tel:4000000000", shadowOf(s).getNextStartedActivity().getDataString());
    }

    /**
     * Adds a teacher whose timetable is parsed from JSON text. am is spliced in as the morning
     * list, and the afternoon gets one slot with status 0. classId is c followed by the id.
     */
    private static void teacher(String id, String date, String am) {
        JsonObject t = Store.row("teacherId", id, "teacherName", "周老师", "img", "", "describe", "规划师",
                "area", "湖北", "introduction", "", "places", 1, "classId", "c" + id);
        t.add("timetable", new com.google.gson.JsonParser().parse("{\"date\":\"" + date + "\",\"amTimeList\":" + am
                + ",\"pmTimeList\":[{\"time\":\"15:00-16:00\",\"status\":0}]}"));
        store().insert("vipTeachers", t);
    }

    @Test
    public void teacherPageShowsTheTimetable() {
        signIn("13900001701");
        teacher("tp1", "2026-06-30", "[{\"time\":\"09:00-10:00\",\"status\":0},{\"time\":\"10:00-11:00\",\"status\":1}]");
        VolunteerVipTeacherActivity a = open(VolunteerVipTeacherActivity.class,
                new Intent().putExtra("id", "tp1").putExtra("name", "周老师").putExtra("area", "湖北"));
        View root = a.getWindow().getDecorView();
        // Both morning slots become rows, the one with status 1 as well as the one with status 0.
        waitFor(() -> rows(root, R.id.recyclerView_am) == 2);
        assertEquals("周老师", text(root, R.id.name_tv));
        assertEquals("2026-06-30", text(root, R.id.tv_date));
        assertEquals(1, rows(root, R.id.recyclerView_pm));
        // With slots present, the no-data text stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void aTeacherWithoutFreeTimeSaysSo() {
        signIn("13900001702");
        teacher("tp2", "2026-07-01", "[]");
        // The teacher just inserted is the table's last row. Replacing its afternoon list with an
        // empty array leaves it no slots at all, edited in place in the Store.
        store().table("vipTeachers").get(store().table("vipTeachers").size() - 1).getAsJsonObject("timetable")
                .add("pmTimeList", new com.google.gson.JsonArray());
        View root = open(VolunteerVipTeacherActivity.class, new Intent().putExtra("id", "tp2")).getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // With both lists empty, the no-data text shows and the morning section is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.am_ll).getVisibility());
    }

    @Test
    public void theFormIsSavedAndOpensTheTeacher() {
        signIn("13900001703");
        SPUtils user = SPUtils.getInstance("user");
        // The form prefills from these preferences. The score shows in scoreEt, and province and
        // city are saved joined as 北京,北京市.
        user.put("name", "林同学");
        user.put("province", "北京");
        user.put("city", "北京市");
        user.put("subject", "理科");
        user.put("sexStr", "女");
        user.put("score", 612);
        VolunteerVipFillInInfoActivity a = open(VolunteerVipFillInInfoActivity.class, new Intent().putExtra("id", "t1"));
        ViewGroup majors = a.findViewById(R.id.tf_major);
        // More than one child means the major tags have loaded.
        waitFor(() -> majors.getChildCount() > 1);
        assertEquals("612", ((EditText) a.findViewById(R.id.scoreEt)).getText().toString());

        a.findViewById(R.id.btn_confirm).performClick();
        // Ranking is still empty, so confirm stops with this toast and saves nothing.
        assertEquals("位次不能为空", ShadowToast.getTextOfLatestToast());

        // Idling lets the toast's posted work finish before the rest of the form is filled in.
        shadowOf(a.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.rankingEt)).setText("2300");
        ((EditText) a.findViewById(R.id.phoneEt)).setText("13900001703");
        majors.getChildAt(1).performClick();
        // The picked tag's text is read so the check below can require it to be the only major
        // saved.
        String major = ((TextView) majors.getChildAt(1)).getText().toString();
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(a::isFinishing);

        // The saved row is found by the phone typed into the form, and sexStr from the preferences
        // is saved as gender.
        JsonObject saved = store().find("vipUserData", "mobilePhone", "13900001703");
        assertEquals("林同学", Store.str(saved, "name"));
        assertEquals("女", Store.str(saved, "gender"));
        assertEquals("北京,北京市", Store.str(saved, "area"));
        assertEquals("[\"" + major + "\"]", saved.get("majorTypes").toString());
        // After saving, the form finishes and opens the teacher page with the id it was given.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VolunteerVipTeacherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("id"));
    }
}
