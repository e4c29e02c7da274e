package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.fragment.NewCollegeEntranceExaminationReport.ExampleFragment;

/**
 * 新高考选科报告: shows the sample report (ExampleFragment) and starts a new report, which begins
 * with choosing the province (NewCollegeEntranceExaminationSelectProvinceActivity, type 0: the
 * interest test, the career test, the subject ranking).
 */
public class NewCollegeEntranceExaminationReportActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_test)
    Button btnTest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_college_entrance_examination_report);
        ButterKnife.bind(this);
        initWidget();
    }

    public void initWidget() {
        tvTitle.setText("新高考选科报告");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_example, new ExampleFragment()).commit();
    }

    @OnClick({R.id.imgbtn_back, R.id.btn_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.btn_test:
                startActivity(new Intent(this, NewCollegeEntranceExaminationSelectProvinceActivity.class).putExtra("type", 0));
                break;
        }
    }
}
