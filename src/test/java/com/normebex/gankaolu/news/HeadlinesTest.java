/*
 * Checks the headline screen by hosting HeadlineFragment in an activity against the test server.
 * Each test fills the news and banner tables through NewsTesting, hosts the fragment, then polls
 * with waitFor until the list or banner shows the served rows. The first test follows one path
 * through the first page, load-more, a pull-down refresh, a row tap and a banner tap. The other
 * tests cover an empty news table and a 401 caused by an expired token.
 */
package com.normebex.gankaolu.news;

import static com.normebex.gankaolu.news.NewsTesting.news;
import static com.normebex.gankaolu.news.NewsTesting.row;
import static com.normebex.gankaolu.server.Store.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.host;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.WebViewActivity;
import com.normebex.gankaolu.fragment.HeadlineFragment;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.util.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The headlines (HeadlineFragment): the banner, the paged list with load-more and refresh, a tap opening the article. */
@RunWith(ServerTestRunner.class)
public class HeadlinesTest {
    private final NewsTesting data = new NewsTesting();

    @Before
    public void signIn() {
        // Also sets AppData.TokenFals, Finish and Login to false, so a flag left set by the
        // expired-token test cannot satisfy that test's wait on its next run.
        NewsTesting.signIn();
    }

    @After
    public void restore() {
        data.restore();
    }

    @Test
    public void bannerAndPagedNewsOpenTheirPages() {
        // Only the two appnews rows are expected to become banner pages; the pager-count assertion
        // below expects 2, so the row of type other checks that it is left out.
        data.put("banners", row("type", "appnews", "sort", 2, "coverImg", "static/b2.png", "keyUrl", "app/news/detail/7002"),
                row("type", "appnews", "sort", 1, "coverImg", "static/b1.png", "coverDescribe", "招生季专题", "keyUrl", "app/news/detail/7001"),
                row("type", "other", "sort", 0, "coverImg", "static/b0.png", "coverDescribe", "别处的横幅", "keyUrl", "app/x"));
        JsonObject[] items = new JsonObject[12];
        // For i = 11 this gives id 7012, type 1 + 11 % 4 = 4, title 头条7012 and day 12, which
        // news() formats as 2020-06-12. The row-0 assertions therefore expect the newest report
        // first.
        for (int i = 0; i < 12; i++) items[i] = news(7001 + i, 1 + i % 4, "头条" + (7001 + i), 1 + i);
        data.put("news", items);
        // The expected article URLs are this base with the detail path appended by plain
        // concatenation.
        String server = System.getProperty("gankaolu.server");

        AppCompatActivity a = host(new HeadlineFragment());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Ten of the twelve rows come in the first page.
        waitFor(() -> rows(list) == 10);
        waitFor(() -> text(a.findViewById(R.id.banner), "招生季专题") != null);
        // row(list, 0) resolves to the RecyclerView overload from NewsTesting, while the key/value
        // calls above resolve to Store.row.
        assertNotNull(text(row(list, 0), "头条7012"));
        assertNotNull(text(row(list, 0), "2020-06-12"));

        NewsTesting.row(list, 0);
        NewsTesting.scrollToEnd(list);
        // The end of the list asks for the next page, which holds the remaining 2 rows.
        waitFor(() -> rows(list) == 12);

        // The table is replaced by one newer article, so rows == 1 after the refresh shows that a
        // refresh replaces the list rather than appending to it.
        data.put("news", news(7100, 2, "刚刚发布的头条", 30));
        NewsTesting.pullDown(list);
        waitFor(() -> rows(list) == 1);
        row(list, 0).performClick();
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The URL is the server base plus the tapped article's detail path by id, and the title is
        // the fixed 高考头条 rather than the article's own title.
        assertEquals(server + "app/news/detail/7100", article.getStringExtra("url"));
        assertEquals("高考头条", article.getStringExtra("title"));

        // This assumes the banner's first child is its ViewPager; the cast fails if the banner's
        // view tree changes.
        ViewPager pages = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        assertEquals(server + "app/news/detail/7001", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void noNewsShowsNoData() {
        // put with no rows leaves the news table empty.
        data.put("news");
        AppCompatActivity a = host(new HeadlineFragment());
        waitFor(() -> text(a.findViewById(R.id.recyclerView), "暂无数据") != null);
    }

    @Test
    public void anExpiredTokenSendsToTheSignIn() {
        // A saved province lets the final assertion see that the user store was cleared.
        SPUtils.getInstance("user").put("province", "江苏");
        // The server answers 401 to this token.
        AppData.paramsToken.put("token", "expired");
        AppCompatActivity a = host(new HeadlineFragment());
        // both the banner and the list answer 401; the banner's also forgets the user
        waitFor(() -> a.isFinishing() && AppData.TokenFals);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Reading the province back as empty shows that the banner's 401 handling cleared it.
        assertEquals("", SPUtils.getInstance("user").getString("province"));
    }
}
