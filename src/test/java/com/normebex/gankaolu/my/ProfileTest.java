/*
 * Tests the personal-info screen. open writes a full profile onto the signed-in user with a given
 * province, builds the page, and waits until the name field shows that profile. The first test
 * edits gender, subjects, name and score, saves through the img view, and checks the stored user.
 * The second checks the subject picker's message for a grade without combinations and the refusal
 * of an empty name.
 */
package com.normebex.gankaolu.my;

import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.click;
import static com.normebex.gankaolu.testing.Views.pick;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.PersonalInfoActivity;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The profile shown, edited and saved. */
@RunWith(ServerTestRunner.class)
public class ProfileTest {

    /**
     * The province is the only field the two tests vary; the rest is a fixed profile.
     */
    private PersonalInfoActivity open(JsonObject user, String province) {
        user.addProperty("province", province);
        for (String[] f : new String[][]{{"realName", "王芳"}, {"city", "杭州市"}, {"district", "西湖区"},
                {"userArea", "浙江-杭州市-西湖区"}, {"grade", "高三"}, {"universityName", "杭州中学"}}) {
            user.addProperty(f[0], f[1]);
        }
        // score is stored as a number, but the page is expected to show it as the text 600.
        user.addProperty("score", 600);
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The fields are filled after the server answers, so the test waits for the name before
        // returning the page.
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.et_name).equals("王芳"));
        return page;
    }

    @Test
    public void theProfileIsShownEditedAndSaved() {
        JsonObject user = MyTesting.signIn("13600080101");
        PersonalInfoActivity page = open(user, "浙江");
        View root = page.getWindow().getDecorView();
        assertEquals("13600080101", text(root, R.id.tv_phone_number));
        assertEquals("浙江-杭州市-西湖区", text(root, R.id.tv_location));
        assertEquals("600", text(root, R.id.tv_score));

        click(root.findViewById(R.id.rl_gender));
        // Index 1 of the gender picker is expected to be stored as 女 in sexStr.
        pick(1);
        click(root.findViewById(R.id.rl_subject));
        // The subject picker shows up after the click, so the test waits for it. Index 3 is
        // expected to be stored as 历史/地理/政治.
        waitFor(Views::pickerShown);
        pick(3);
        ((EditText) root.findViewById(R.id.et_name)).setText("王小芳");
        ((EditText) root.findViewById(R.id.tv_score)).setText("615");
        // img saves and finishes the page; userArea must come back unchanged because the location
        // was not edited.
        click(root.findViewById(R.id.img));
        waitFor(page::isFinishing);

        assertEquals("王小芳", Store.str(user, "realName"));
        assertEquals("女", Store.str(user, "sexStr"));
        assertEquals("历史/地理/政治", Store.str(user, "subject"));
        assertEquals("615", Store.str(user, "score"));
        assertEquals("浙江-杭州市-西湖区", Store.str(user, "userArea"));
    }

    @Test
    public void anEmptyNameIsRefusedAndAGradeWithoutCombinationsSaysSo() {
        JsonObject user = MyTesting.signIn("13600080102");
        PersonalInfoActivity page = open(user, "北京");
        View root = page.getWindow().getDecorView();
        click(root.findViewById(R.id.rl_grade));
        // For grade index 0, the subject picker is expected to offer no combination and show a
        // toast instead.
        pick(0);
        click(root.findViewById(R.id.rl_subject));
        waitFor(() -> "当前年级下，无适合学科".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) root.findViewById(R.id.et_name)).setText("");
        click(root.findViewById(R.id.img));
        // Saving with an empty name is refused: the page stays open, and the stored name is still
        // the one open wrote.
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals("王芳", Store.str(user, "realName"));
    }
}
