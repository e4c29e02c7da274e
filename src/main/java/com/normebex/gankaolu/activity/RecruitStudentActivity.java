/*
 * Shows one recruitment detail page in a WebView and lets the user share it. onCreate binds the
 * views and calls initWidget, which reads the id and type extras from the launching intent, builds
 * the page url from the API constants and the id, and loads it. The webViewClient field keeps link
 * navigation inside the same WebView and toggles the progress bar. The back key walks the WebView
 * history before leaving the activity. The share button sends the same url through the Umeng share
 * panel, with the title and description taken from the intent's type and title extras.
 */
package com.normebex.gankaolu.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.http.API;

public class RecruitStudentActivity extends BaseActivity {
    @BindView(R.id.imgBtn_back)
    ImageButton imgBtnBack;
    @BindView(R.id.imgbtn_share)
    ImageButton imgbtnShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * id stays 0 until initWidget reads the intent. url is built once there and reused by the
     * share action, so sharing always sends the first page loaded, not the page currently shown.
     */
    int id = 0;
    String url;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_student_detail);
        ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {
        Log.e(TAG, "initWidget: "+id );
        // A missing "id" extra yields 0, so the url then ends in 0.
        id = getIntent().getIntExtra("id", 0);
        // The int is appended as decimal text. For example, id 42 gives API_BASE0 + recruitDetail
        // + "42".
        url = API.API_BASE0 + API.recruitDetail + id; //详情页url
        tvType.setText(getIntent().getStringExtra("type"));
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);           // 支持缩放
        webSettings.setBuiltInZoomControls(true);    // 启用内置缩放
        webSettings.setDisplayZoomControls(false);  // 隐藏缩放按钮
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even if it has
        // expired, and uses the network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 缓存模式
        webSettings.setAllowFileAccess(true);       // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许js自动打开窗口
        webSettings.setLoadsImagesAutomatically(true); //自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        webSettings.setDomStorageEnabled(true); //开启DOM存储
        // webViewClient is already non-null here, because field initializers run when the activity
        // is constructed, before onCreate.
        webView.setWebViewClient(webViewClient);

    }

    @OnClick(R.id.imgBtn_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * A single client instance shared by the WebView. Its callbacks run on the UI thread, which is
     * why they can change progressBar's visibility directly.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        //页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        //开始加载页面
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // This callback guards against progressBar being null, unlike onPageFinished above.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        //通过此方法实现点击超链接相应，即在超链接点击后，通过该方法获取点击请求，再将此次响应交个当前WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in the same view and returning true keeps every clicked link inside
            // this WebView, instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    };
    //    后退页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history. The activity's default back handling
        // runs only when there is no earlier page or when another key was pressed.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        // Umeng share resources are released before the WebView is destroyed. webView is then set
        // to null, so any later access to it in this activity would throw.
        super.onDestroy();
        UMShareAPI.get(this).release();
        webView.destroy();//释放内存
        webView = null;

    }

    @OnClick({R.id.imgBtn_back, R.id.imgbtn_share})
    public void onViewClicked(View view) {
        // This handler dispatches on the clicked view's id. The back id is also listed on the
        // no-argument onViewClicked above.
        switch (view.getId()) {
            case R.id.imgBtn_back:
                finish();
                break;
            case R.id.imgbtn_share:
                // The share card reuses url from initWidget. Its title comes from the "type" extra
                // and its description from the "title" extra, so either may be null if the intent
                // lacks it.
                UMWeb web = new UMWeb(url); //网页形式分享
                web.setTitle(getIntent().getStringExtra("type"));
                web.setDescription(getIntent().getStringExtra("title"));
                // The panel is limited to the two WEIXIN targets. The callback only logs each
                // outcome, so a failed or cancelled share changes nothing on screen.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                Log.e(TAG, "onStart: " + platform);
                            }
                            @Override
                            public void onResult(SHARE_MEDIA platform) {

                                Log.e(TAG, "onError: " + platform);
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                                Log.e(TAG, "onError: " + platform);
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {

                                Log.e(TAG, "onCancel: " + platform);
                            }
                        })
                        .open();
                break;
        }
    }
}
