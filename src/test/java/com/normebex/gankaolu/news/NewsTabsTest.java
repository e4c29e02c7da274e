/*
 * Checks that each tab of NewsFragment pages only its own news type out of one shared news table.
 * Tab 0 (RecommendFragment) shows type 1, tab 1 (QueryFragment) type 2, tab 2 (ExperienceFragment)
 * type 3 and tab 3 (GaoKaoFragment) type 4. The pager builds page fragments lazily, so list()
 * returns null until a page has a view, and every wait checks for null before reading rows or
 * text. The news tables are restored after the test.
 */
package com.normebex.gankaolu.news;

import static com.normebex.gankaolu.news.NewsTesting.news;
import static com.normebex.gankaolu.news.NewsTesting.row;
import static com.normebex.gankaolu.testing.TestServer.waitFor;
import static com.normebex.gankaolu.testing.Views.host;
import static com.normebex.gankaolu.testing.Views.rows;
import static com.normebex.gankaolu.testing.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.fragment.NewsFragment;
import com.normebex.gankaolu.fragment.News.ExperienceFragment;
import com.normebex.gankaolu.fragment.News.GaoKaoFragment;
import com.normebex.gankaolu.fragment.News.QueryFragment;
import com.normebex.gankaolu.fragment.News.RecommendFragment;
import com.normebex.gankaolu.testing.ServerTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The news tabs (NewsFragment): each tab pages its kind of news, with load-more and refresh; a tap opens the article. */
@RunWith(ServerTestRunner.class)
public class NewsTabsTest {
    private final NewsTesting data = new NewsTesting();

    @Before
    public void signIn() {
        NewsTesting.signIn();
    }

    @After
    public void restore() {
        data.restore();
    }

    /** The list of the tab's page, once the pager has made it. */
    private static RecyclerView list(NewsFragment tabs, Class<? extends Fragment> page) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    @Test
    public void tabsPageTheirKindOfNewsAndOpenTheArticle() {
        JsonObject[] items = new JsonObject[14];
        // This gives 11 type-1 articles, one more than a first page of 10, so load-more must bring
        // exactly one row.
        for (int i = 0; i < 11; i++) items[i] = news(7401 + i, 1, "推荐" + (7401 + i), 1 + i);
        items[11] = news(7431, 3, "经验一", 1);
        items[12] = news(7441, 4, "动态一", 2);
        items[13] = news(7421, 2, "查询一", 3);
        data.put("news", items);
        NewsFragment tabs = new NewsFragment();
        AppCompatActivity a = host(tabs);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The tab titles are present right after hosting, without any wait.
        assertNotNull(text(a.findViewById(R.id.magic_indicator), "备考经验"));

        waitFor(() -> list(tabs, RecommendFragment.class) != null && rows(list(tabs, RecommendFragment.class)) == 10);
        RecyclerView recommended = list(tabs, RecommendFragment.class);
        NewsTesting.scrollToEnd(recommended);
        waitFor(() -> rows(recommended) == 11);
        // 推荐7401 has day 1, the oldest, so newest-first order puts it at index 10. The tap passes
        // its title as shareTitle.
        row(recommended, 10).performClick();
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals("推荐7401", article.getStringExtra("shareTitle"));
        assertEquals(System.getProperty("gankaolu.server") + "app/news/detail/7401", article.getStringExtra("url"));

        // Selecting item 1 makes the pager create QueryFragment, which then loads the type-2
        // article.
        pager.setCurrentItem(1);
        waitFor(() -> list(tabs, QueryFragment.class) != null && text(list(tabs, QueryFragment.class), "查询一") != null);

        // A tap on the indicator title moves the pager at once, so the current item is checked
        // without a wait.
        text(a.findViewById(R.id.magic_indicator), "高考动态").performClick();
        assertEquals(3, pager.getCurrentItem());
        waitFor(() -> list(tabs, GaoKaoFragment.class) != null && text(list(tabs, GaoKaoFragment.class), "动态一") != null);

        pager.setCurrentItem(2);
        waitFor(() -> list(tabs, ExperienceFragment.class) != null && rows(list(tabs, ExperienceFragment.class)) == 1);
        RecyclerView experience = list(tabs, ExperienceFragment.class);
        // 经验二 (day 9) is newer than 经验一 (day 1), so after the refresh it is expected in row 0.
        data.put("news", news(7432, 3, "经验二", 9), news(7431, 3, "经验一", 1));
        NewsTesting.pullDown(experience);
        waitFor(() -> rows(experience) == 2 && text(row(experience, 0), "经验二") != null);
    }
}
