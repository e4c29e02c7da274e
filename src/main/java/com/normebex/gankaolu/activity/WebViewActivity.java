/*
 * Opens a web page in a WebView and offers to share it. The launching Intent supplies everything
 * through its extras: "url" is both the page loaded and the shared link, "title" is both the
 * header text and the share title, and "shareTitle" is the share description. onCreate binds the
 * views and then configures the WebView. The WebViewClient switches the progress bar on and off as
 * pages load. The back key walks back through the WebView history before it closes the screen.
 * onDestroy releases the sharing API and the WebView.
 */
package com.normebex.gankaolu.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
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

/**
 * WebView页面
 */

public class WebViewActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate; each stays null until that call and is cleared
     * again when the binding is unbound.
     */
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgbtn_share)
    ImageButton imgbtnShare;

    private static final String TAG = "WebViewActivity";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must run before initWidget, which reads tvTitle and webView; calling it later would give
        // NullPointerExceptions there.
        ButterKnife.bind(this);
        initWidget();
    }

    /**
     * Both header buttons route here, and the view id picks the branch: back closes the activity,
     * share opens the share panel.
     */
    @OnClick({R.id.imgbtn_back, R.id.imgbtn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.imgbtn_share:
                // The link is rebuilt from the Intent extras on every click, so it always matches
                // the page the activity was started with, not any page the user has since
                // navigated to.
                UMWeb web = new UMWeb(getIntent().getStringExtra("url"));
                web.setTitle(getIntent().getStringExtra("title"));//标题
                web.setDescription(getIntent().getStringExtra("shareTitle"));//描述
                // The panel offers only the two WEIXIN targets; open() shows it, and the chosen
                // platform performs the share.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).open();
                break;
        }
    }

    /**
     * 初始化UI组建
     */
    public void initWidget() {
        //设置标题
        tvTitle.setText(getIntent().getStringExtra("title"));
        //加载网页
        webView.loadUrl(getIntent().getStringExtra("url"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with the next line, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 缩放
        webSettings.setSupportZoom(true);
        // 进行放大缩小处理
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置是否允许 JavaScript 使用 window.open() 打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否加载 DOM 存储 API 网页
        webSettings.setDomStorageEnabled(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认的文本编码名称
        webSettings.setDefaultTextEncodingName("utf-8");
        // Without this client, link clicks would follow the WebView default, and the progress bar
        // would never be shown or hidden.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }


    /**
     * Held in a field and created before onCreate runs, so setWebViewClient in initWidget always
     * receives a ready instance.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Guards against the field being null, which it is before binding or after the binding
            // is unbound.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // Loads every link in this same WebView and returns true so the platform does not pass the
        // URL elsewhere; each hop therefore adds to the history that onKeyDown walks back through.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                    view.getContext());
            localBuilder.setMessage(message)
                    .setPositiveButton("确定", null);
            localBuilder.setCancelable(false);
            localBuilder.create().show();

            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

    };

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; only when canGoBack is false does the key
        // reach the default handling, which closes the activity.
        if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK))// 表示按返回键
        {
            webView.goBack();// 后退
            return true;// 已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the resources the share panel opened in onViewClicked holds for this activity.
        UMShareAPI.get(this).release();
        // After destroy the WebView must not be used, so the field is also set to null.
        webView.destroy();
        webView = null;
    }
}
