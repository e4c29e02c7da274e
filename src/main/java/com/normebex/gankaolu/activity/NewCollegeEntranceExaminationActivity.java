/*
 * A menu screen with three new-gaokao entries. Each entry starts another activity and leaves this
 * one open beneath it; only the back button closes this screen.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;

/**
 * 新高考: the entries of the new gaokao subject choice. The report opens
 * NewCollegeEntranceExaminationReportActivity; the two queries choose the province first
 * (NewCollegeEntranceExaminationSelectProvinceActivity, type 1: from subjects to majors, type 2:
 * from majors to subjects).
 */
public class NewCollegeEntranceExaminationActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_major_from_subject)
    LinearLayout llMajorFromSubject;
    @BindView(R.id.ll_subject_from_major)
    LinearLayout llSubjectFromMajor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_college_entrance_examination);
        ButterKnife.bind(this);
        // The shared title view in the layout gets this screen's name here.
        tvTitle.setText("新高考");
    }

    /**
     * One handler serves all four bound views and chooses by view id.
     */
    @OnClick({R.id.imgbtn_back, R.id.ll_report, R.id.ll_major_from_subject, R.id.ll_subject_from_major})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.ll_report:
                startActivity(new Intent(this, NewCollegeEntranceExaminationReportActivity.class));
                break;
            case R.id.ll_major_from_subject:
                // Both query entries open the same province screen and differ only in the int
                // extra "type". The report screen uses value 0 for that same extra.
                startActivity(new Intent(this, NewCollegeEntranceExaminationSelectProvinceActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_subject_from_major:
                startActivity(new Intent(this, NewCollegeEntranceExaminationSelectProvinceActivity.class).putExtra("type", 2));
                break;
        }
    }
}
