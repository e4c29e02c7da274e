/*
 * Shows a single message's title, text and time, read from the intent extras that
 * MessageDetailActivity sets on item click; the back button closes the screen.
 */
package com.normebex.gankaolu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;

public class MessageDetailInfoActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    int currentPage = 1;
    int total = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail_info);
        ButterKnife.bind(this);
        // initData runs before initWidget. It has no body, so the views depend only on the intent.
        initData();
        initWidget();
    }

    public void initData() {

    }

    /**
     * A missing extra arrives as null, which leaves that TextView empty.
     */
    private void initWidget() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvContext.setText(getIntent().getStringExtra("content"));
        tvTime.setText(getIntent().getStringExtra("time"));
    }

    @OnClick(R.id.imgbtn_back)

    public void onViewClicked() {
        finish();
    }
}
