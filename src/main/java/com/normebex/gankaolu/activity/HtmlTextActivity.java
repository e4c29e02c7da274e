/*
 * Shows the HTML description of a level entry in a WebView. It reads a title, a code and a detail
 * type from the launching intent. initData configures the WebView, opens a loading dialog and
 * picks one of two request methods by detail type: 0 requests the two-level description and
 * anything else requests the three-level detail. Both requests send the token header. On success
 * they render the returned HTML string directly and close the dialog. On error they show ll. If
 * the server reports the error code, they clear the stored user data and send the user to login.
 */
package com.normebex.gankaolu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindTwoLevelDetail;
import com.normebex.gankaolu.bean.modle.GetThreeLevelDetail;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URL;

/**
 * 大专业详情HTML页面
 */
public class HtmlTextActivity extends BaseActivity {

    private static final String TAG = "HtmlTextActivity";
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll)
    AutoLinearLayout ll;

    /**
     * Never assigned in this class, so initData passes null as the dialog context.
     */
    Context context;
    String title;
    String levelDetail;
    String levelCode;
    int detailType;
    String extraText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_text);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Resolves an image URL on a background thread, since network I/O is not allowed on the main
     * thread. The single-element arrays let the thread write results back, because the anonymous
     * class can only capture effectively final locals.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Log.e("RG0", "source---?>>>" + source);
            Drawable[] drawable = {null};
            URL url[] = {null};

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        url[0] = new URL(source);
                        Log.e("RG1", "url---?>>>" + String.valueOf(url[0]));
                        // Opens the URL stream and decodes it into a Drawable. Any failure, such
                        // as a bad URL or a network error, is logged and leaves drawable[0] null.
                        drawable[0] = Drawable.createFromStream(url[0].openStream(), "");
                        Log.e("RG2", "drawable---?>>>" + String.valueOf(drawable[0]));
                        Log.e("RG2222", "drawable---?>>>" + String.valueOf(drawable[0].getIntrinsicWidth()));
                        Log.e("RG22222", "drawable---?>>>" + String.valueOf(drawable[0].getIntrinsicHeight()));

                    } catch (Exception e) {
                        Log.e(TAG, "RG3.e: "+e );
                        e.printStackTrace();
                    }
                    // Stops before setBounds when decoding failed, which avoids a
                    // NullPointerException on a null drawable.
                    if (drawable[0] == null) {
                        return;
                    }
                    // Scales the intrinsic size from dp to pixels. For example, a 100-wide image
                    // on a 3x density screen gets bounds 300 pixels wide.
                    drawable[0].setBounds(0, 0, ConvertUtils.dp2px(drawable[0].getIntrinsicWidth()), ConvertUtils.dp2px(drawable[0].getIntrinsicHeight()));
                    getImg(drawable[0]);
                }
            }).start();
            Log.e("RG4", "drawable---?>>>" + String.valueOf(drawable[0]));
            Log.e("RG5", "url---?>>>" + String.valueOf(url[0]));
            // Returns without waiting for the thread, so the result is whatever drawable[0] holds
            // at this instant.
            return drawable[0];
        }
    };

    @SuppressLint("JavascriptInterface")
    public void initData() {
        // A null extra becomes the text "null " here through string concatenation. The trailing
        // space is part of the value sent to the server.
        title = getIntent().getStringExtra("title") + " ";
        levelCode = getIntent().getStringExtra("str") + " ";
        // The extra named n selects the request. It defaults to 0, and any value other than 0
        // loads the three-level detail.
        detailType = getIntent().getIntExtra("n", 0);
        titleTv.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        // 设置可以支持缩放
        settings.setUseWideViewPort(true); // 扩大比例的缩放
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setSupportZoom(true);  //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // 隐藏缩放控件
        settings.setTextSize(WebSettings.TextSize.LARGEST); // 字体大小设置

        // Serves cached responses when present, even if stale, and uses the network only on a
        // cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false); // 不允许访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片

        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置默认的编码格式
        Log.e(TAG, "EncodingName: "+webView.getSettings().getDefaultTextEncodingName() );
        createLoadingDialog(context, "加载中...");
        // Each branch closes the dialog opened above in both its success and error callbacks.
        if (detailType == 0) {
            loadTwoLevelDetail();
        } else {
            loadThreeLevelDetail();
        }
    }

    /**
     * 加载大专业详情
     */
    public void loadTwoLevelDetail() {
        // The request is keyed by the code from the intent, with its trailing space, sent under
        // the twoLevelName parameter.
        Params params = new Params(API.API_BASE + API.findTwoLevelDetail);
        params.addParam("twoLevelName", levelCode);
        RxNet.post(API.API_BASE + API.findTwoLevelDetail, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<FindTwoLevelDetail, FindTwoLevelDetail.DataBean>() {
                    @Override
                    public FindTwoLevelDetail.DataBean apply(@NonNull FindTwoLevelDetail findTwoLevelDetail) throws Exception {
                        if (findTwoLevelDetail.getStatus().equals("SUCCESS")) {
                            return findTwoLevelDetail.getData();
                        } else {
                            // Only this code counts as an expired or invalid token. In that case
                            // it wipes the user preferences, raises the global TokenFals flag, and
                            // replaces this screen with login.
                            if (findTwoLevelDetail.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(HtmlTextActivity.this, LoginActivity.class));
                                finish();
                            }
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(FindTwoLevelDetail.DataBean dataBean) {
                        // Keeps the raw description in levelDetail. The page is then rendered from
                        // the same string.
                        levelDetail = dataBean.getTwoLevelDesc();
                        Log.e(TAG, "onSuccess1: " + dataBean.getTwoLevelDesc());
                        Log.e(TAG, "onSuccess2: " + toUtf8(dataBean.getTwoLevelDesc()));
                        // 直接加载UTF-8的数据
                        webView.loadDataWithBaseURL(null, dataBean.getTwoLevelDesc(), "text/html", "UTF-8", null);
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ll.setVisibility(View.VISIBLE);
                        closeDialog();
                    }
                });

    }

    /**
     * 转码
     */
    public static String toUtf8(String str) {
        // Encodes the string to UTF-8 bytes and decodes those bytes with the same charset. It
        // returns null only if UTF-8 is reported unsupported, and a null str throws a
        // NullPointerException.
        String result = null;
        try {
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "toUtf8: " + e);
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 通过传递过来的drawable参数，创建一个返回该图片的ImageGetter对象
     */
    public void getImg(Drawable drawableImg) {
        final Drawable drawable = drawableImg;
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return drawable;
            }
        };
    }

    //==================================================== 开启严格模式检测
    public static void struct() {

        //StrictMode就是一个严格模式，主要用来检测一些androd不推荐的写法，比如在主线程中进行I/O操作、使用一些被弃用的API等。
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()   //探测磁盘
                .detectDiskWrites()  //探测磁盘写
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }

    /**
     * 加载三级详情
     */
    public void loadThreeLevelDetail() {
        // Rereads both extras without the trailing space added in initData. This overwrites
        // levelCode, so the code sent below is the raw extra.
        titleTv.setText(getIntent().getStringExtra("title"));
        levelCode = getIntent().getStringExtra("str");
        Params params = new Params();
        params.addParam("threeLevelCode", levelCode);
        // Passes a relative path together with baseUrl, unlike the two-level request, which passes
        // a full URL.
        RxNet.post(API.occupationGetThreeLevelDetail, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<GetThreeLevelDetail, GetThreeLevelDetail.DataBean>() {
                    @Override
                    public GetThreeLevelDetail.DataBean apply(@NonNull GetThreeLevelDetail getThreeLevelDetail) throws Exception {
                        if (getThreeLevelDetail.getStatus().equals("SUCCESS")) {
                            return getThreeLevelDetail.getData();
                        } else {
                            if (getThreeLevelDetail.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(HtmlTextActivity.this, LoginActivity.class));
                                finish();
                            }
                            return null;
                        }
                    }

                    @SuppressLint("JavascriptInterface")
                    @Override
                    public void onSuccess(GetThreeLevelDetail.DataBean dataBean) {
                        // The detail HTML comes from the detailInfo field here instead of the
                        // two-level description field.
                        levelDetail = dataBean.getDetailInfo();
                        Log.e(TAG, "onSuccess1111: " + dataBean.getDetailInfo());
                        Log.e(TAG, "onSuccess2222: " + toUtf8(dataBean.getDetailInfo()));
                        webView.loadDataWithBaseURL(null, dataBean.getDetailInfo(), "text/html", "UTF-8", null);
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Makes ll visible so a failure shows that view instead of an empty page.
                        ll.setVisibility(View.VISIBLE);
                        closeDialog();
                    }
                });
    }

    /**
     * Bound to the back button. It closes this screen and returns to the previous one.
     */
    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
