/*
 * Opens the article screen by news id, with one news row put into the test data before each test
 * and restored after it. The tests check the title, source, date and body, and that share and back
 * work. An unknown id shows the no-data view in place of the article.
 */
package com.normebex.gankaolu.news;

import static com.normebex.gankaolu.news.NewsTesting.news;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.HeadLineDetailsActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An article (HeadLineDetailsActivity, by its news id) with its source, time and content; an unknown one shows no data. */
@RunWith(ServerTestRunner.class)
public class HeadLineDetailsTest {
    private final NewsTesting data = new NewsTesting();

    @Before
    public void signIn() {
        NewsTesting.signIn();
        // The checks below expect this row to give source "来源3", date "2020-06-05" and a body of
        // the title plus "的正文".
        data.put("news", news(7201, 3, "考前一周作息安排", 5));
    }

    @After
    public void restore() {
        data.restore();
    }

    private static HeadLineDetailsActivity open(String id) {
        return Robolectric.buildActivity(HeadLineDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeadLineDetailsActivity.class).putExtra("id", id)).setup().get();
    }

    @Test
    public void showsTheArticleAndSharesIt() {
        HeadLineDetailsActivity a = open("7201");
        // text(view, string) gives null until that text appears under the view, so this waits for
        // the body to load.
        waitFor(() -> text(a.findViewById(R.id.tv_content), "考前一周作息安排的正文") != null);
        assertEquals("考前一周作息安排", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(text(a.findViewById(R.id.scrollView), "来源3"));
        assertNotNull(text(a.findViewById(R.id.scrollView), "2020-06-05"));
        a.findViewById(R.id.img_share).performClick();
        // Idling the main looper runs whatever the click posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.imgbtn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back button finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUnknownArticleShowsNoData() {
        // This id is not in the test data, so the screen shows no data and hides the scroll view.
        HeadLineDetailsActivity a = open("404404");
        waitFor(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.scrollView).getVisibility());
    }
}
