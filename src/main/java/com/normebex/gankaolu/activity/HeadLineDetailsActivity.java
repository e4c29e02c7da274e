/*
 * Loads one article with findNewsDetail as soon as the screen is created. A loading dialog stays
 * open until either callback closes it. On success the article fills the scroll view and the
 * no-data views are hidden; on failure this is reversed. The share button depends on shareSrc and
 * title, which only the success callback sets. A rejected token instead clears the "user" store,
 * raises AppData.TokenFals and hands over to LoginActivity.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.NewsDetail;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

/**
 * 高考头条详情: one article by the "id" extra (a news id), with its source, time and content;
 * the share button shares the article's page.
 */
public class HeadLineDetailsActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_academy_name)
    TextView tvAcademyName;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The article's page and title, known once the detail has arrived; shared by the share button.
     */
    String shareSrc;
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_line_details);
        ButterKnife.bind(this);
        // This heading is also used as the share card's title.
        tvAcademyName.setText("高考头条");
        findNewsDetail();
    }

    /**
     * The id comes from the "id" extra, and AppData.paramsToken is sent as the request headers.
     */
    public void findNewsDetail() {
        createLoadingDialog(this, "加载中...");
        Params params = new Params(API.API_BASE + API.findNewsDetail);
        params.addParam("id", getIntent().getStringExtra("id"));
        RxNet.post(API.findNewsDetail, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<NewsDetail, NewsDetail.DataBean>() {
                    @Override
                    public NewsDetail.DataBean apply(@NonNull NewsDetail newsDetail) throws Exception {
                        // A status other than "SUCCESS" with the code AppData.ErrorCode means the
                        // token was refused: the "user" store is cleared, TokenFals is set so
                        // LoginActivity knows to return, and this screen closes.
                        if (newsDetail.getStatus().equals("SUCCESS")) {
                            return newsDetail.getData();
                        } else if (newsDetail.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(HeadLineDetailsActivity.this, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(NewsDetail.DataBean data) {
                        closeDialog();
                        // Stored for the share button, which does nothing while shareSrc is still
                        // null.
                        title = data.getTitle();
                        shareSrc = data.getShareSrc();
                        tvTitle.setText(data.getTitle());
                        tvSource.setText(data.getSource());
                        tvTime.setText(data.getReportTime());
                        // Content that is null is shown as empty text, and HTML markup in the
                        // content is rendered as styled text.
                        tvContent.setText(Html.fromHtml(data.getContent() == null ? "" : data.getContent()));
                        // Shows the article and hides both no-data views; onError does the
                        // reverse.
                        scrollView.setVisibility(View.VISIBLE);
                        imgNoData.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed on both paths, so a failed load does not leave the
                        // screen blocked.
                        closeDialog();
                        scrollView.setVisibility(View.GONE);
                        imgNoData.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick({R.id.imgbtn_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.img_share:
                // Nothing to share until the article has arrived.
                if (shareSrc == null) {
                    break;
                }
                // The link is the article's page, the card title is the heading text and the
                // description is the article title.
                UMWeb web = new UMWeb(shareSrc);
                web.setTitle(tvAcademyName.getText().toString());
                web.setDescription(title);
                // Only the two WEIXIN targets appear in the share panel.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the share SDK holds for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
