/*
 * Checks the two web-page screens by building each activity from an intent and asserting the URL
 * its WebView was told to load. Robolectric's WebView only records that URL, so get() fetches the
 * same URL over HTTP to check that the server renders the article's content. Each test ends by
 * tapping share. The tables are restored after each test.
 */
package com.normebex.gankaolu.news;

import static com.normebex.gankaolu.news.NewsTesting.news;
import static com.normebex.gankaolu.server.Store.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.RecruitStudentActivity;
import com.normebex.gankaolu.activity.WebViewActivity;
import com.normebex.gankaolu.testing.ServerTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The web page screens load the stand-in server's page of an article or a recruitment article, and share it. */
@RunWith(ServerTestRunner.class)
public class WebPagesTest {
    /**
     * Read once from the gankaolu.server system property; both tests append a detail path to it.
     */
    private static final String SERVER = System.getProperty("gankaolu.server");
    private final NewsTesting data = new NewsTesting();

    @After
    public void restore() {
        data.restore();
    }

    /** The page as a browser gets it: its status and body. */
    private static String get(String url) throws IOException {
        // Reads the error stream when the status is 400 or above, so a failing page still returns
        // its code and body for the assertion message instead of getInputStream throwing.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // The result has the form "200 <body>", which the tests check with startsWith("200 ").
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webViewLoadsTheArticlePageAndSharesIt() throws IOException {
        // news() makes the source 来源 plus the type and the report time 2020-06-25, which the page
        // is expected to show as "来源4 2020-06-25".
        data.put("news", news(7301, 4, "高考成绩查询时间", 25));
        String url = SERVER + "app/news/detail/7301";
        // The title extra fills tv_title, and the url extra is the URL loaded as given.
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("title", "高考头条").putExtra("shareTitle", "高考成绩查询时间").putExtra("url", url)).setup().get();
        assertEquals("高考头条", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Calls the chrome client's progress callback directly; the activity is expected to copy
        // the value into its progress bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, ((ProgressBar) a.findViewById(R.id.progressBar)).getProgress());
        String page = get(url);
        assertTrue(page, page.startsWith("200 ") && page.contains("高考成绩查询时间的正文") && page.contains("来源4 2020-06-25"));
        a.findViewById(R.id.imgbtn_share).performClick();
        // Runs the work the share tap posted to the main looper before the back tap.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.imgbtn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recruitmentPageIsBuiltFromItsIdAndShared() throws IOException {
        // The university row gives the name (云岭大学) that the page shows next to the article's type.
        data.put("universities", row("universityCode", "Y9", "universityName", "云岭大学"));
        data.put("recruitStudents", row("id", 9301, "universityCode", "Y9", "type", "招生章程", "title", "云岭大学本科招生章程",
                "content", "<p>第一条 学校全称云岭大学。</p>"));
        // This intent carries no URL; the activity builds app/recruit/detail/ plus the id extra,
        // 9301, as the next assertion checks.
        RecruitStudentActivity a = Robolectric.buildActivity(RecruitStudentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RecruitStudentActivity.class).putExtra("type", "招生章程").putExtra("id", 9301).putExtra("title", "云岭大学本科招生章程")).setup().get();
        assertEquals("招生章程", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(SERVER + "app/recruit/detail/9301", url);
        String page = get(url);
        assertTrue(page, page.startsWith("200 ") && page.contains("云岭大学本科招生章程") && page.contains("云岭大学 招生章程")
                && page.contains("第一条 学校全称云岭大学。"));

        a.findViewById(R.id.imgbtn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share is expected to end in an onError callback for WEIXIN, which the activity logs
        // under its own tag.
        assertTrue(ShadowLog.getLogsForTag("RecruitStudentActivity").stream().anyMatch(l -> l.msg.equals("onError: WEIXIN")));
    }
}
