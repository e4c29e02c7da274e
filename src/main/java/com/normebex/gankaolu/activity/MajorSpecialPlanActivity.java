/*
 * Lists special-plan score rows for one specialType, filtered by year, province, subject and batch
 * chosen from pickers. initData seeds each filter with the first entry of its AppData list and
 * reads specialType from the intent. findSpecialScore then posts the filters, and every response,
 * successful or failed, rebuilds the list view through initWidget. Choosing a picker value updates
 * one filter field and its label and requests again at once. The four filter fields are therefore
 * the state shared by the pickers and the request.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.FindMajor.FindMajorSpecialPlanDetailAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.SpecialScoreInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class MajorSpecialPlanActivity extends BaseActivity {
    private static final String TAG = "MajorSpecialPlanActivit";

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.ll_batch)
    LinearLayout llBatch;

    @BindView(R.id.rv_special_item)
    RecyclerView rvSpecialItem;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Replaced by a new adapter on every response, while list is filled in place as the shared
     * backing store.
     */
    FindMajorSpecialPlanDetailAdapter mAdapter;
    List<SpecialScoreInfo.DataBean> list = new ArrayList<>();

    String specialType;
    /**
     * Current filters; they start at index 0 of their AppData lists and always match the text in
     * tvYear, tvLocation, tvSubject and tvBatch.
     */
    String year, province, subject, batch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_major_special_plan_detail);
        ButterKnife.bind(this);
        initData();
        findSpecialScore();
    }

    /**
     * Requires all four AppData lists to be non-empty, since get(0) throws on an empty list;
     * specialType is null if the extra is absent.
     */
    private void initData() {
        year = AppData.yearList.get(0);
        province = AppData.provinceList.get(0);
        subject = AppData.subjectList.get(0);
        batch = AppData.batchList.get(0);
        tvYear.setText(year);
        tvLocation.setText(province);
        tvSubject.setText(subject);
        tvBatch.setText(batch);
        specialType = getIntent().getStringExtra("specialType");

    }

    /**
     * Sets both headings from specialType on every call, then installs a new adapter over list.
     * Type 0 shows the no-data view when the list is empty, any other value the error view.
     */
    public void initWidget(int type) {
        titleTv.setText(specialType);
        tvType.setText(specialType);
        rvSpecialItem.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FindMajorSpecialPlanDetailAdapter(R.layout.item_find_major_special_item, list);
        rvSpecialItem.setAdapter(mAdapter);
        if (type == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, rvSpecialItem);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, rvSpecialItem);
        }
    }


    /**
     * Always asks for page 1 with up to 100 rows, so at most 100 rows are shown, and
     * universityCode is sent empty. No loading dialog is opened for this request.
     */
    public void findSpecialScore() {
        Params params = new Params(API.API_BASE + API.findSpecialScore);
        params.addParam("currentPage", "1");
        params.addParam("pageSize", "100");
        params.addParam("specialType", specialType);
        params.addParam("universityCode", "");
        params.addParam("year", year);
        params.addParam("province", province);
        params.addParam("subject", subject);
        params.addParam("batch", batch);
        RxNet.post(API.findSpecialScore, params).
                headers(AppData.paramsToken).baseUrl(API.API_BASE) .request(new AsyncCallBack<SpecialScoreInfo, List<SpecialScoreInfo.DataBean>>() {
            @Override
            public List<SpecialScoreInfo.DataBean> apply(SpecialScoreInfo specialScoreInfo) throws Exception {
                // Non-SUCCESS yields null. When the code equals AppData.ErrorCode, the "user"
                // preferences are cleared, TokenFals is set and the login screen replaces this
                // one.
                if (specialScoreInfo.getStatus().equals("SUCCESS")) {
                    return specialScoreInfo.getData();
                } else {
                    if (specialScoreInfo.getCode().equals(AppData.ErrorCode))
                    {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals=true;
                        startActivity(new Intent(MajorSpecialPlanActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(List<SpecialScoreInfo.DataBean> data) {
                // a new filter selection replaces the previous results
                list.clear();
                list.addAll(data);
                initWidget(0);
            }

            @Override
            public void onError(Throwable t) {
                // Rows from the previous filters are dropped, so the new adapter shows the error
                // view.
                list.clear();
                initWidget(1);
            }
        });
    }

    @OnClick({R.id.imgbtn_back, R.id.ll_year, R.id.ll_location, R.id.ll_subject, R.id.ll_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.ll_year:
                // The last argument picks the filter the chosen index writes to: 0 year, 1
                // province, 2 subject, anything else batch.
                showPickerView(tvYear, AppData.yearList, 0);
                break;
            case R.id.ll_location:
                showPickerView(tvLocation, AppData.provinceList, 1);
                break;
            case R.id.ll_subject:
                showPickerView(tvSubject, AppData.subjectList, 2);
                break;
            case R.id.ll_batch:
                showPickerView(tvBatch, AppData.batchList, 3);
                break;
        }
    }

    /**
     * Builds a one-column picker over options and ignores i2 and i3. The chosen index i1 is looked
     * up again in the AppData list for type rather than in options, so the caller must pass the
     * list that matches type, as onViewClicked does. A new picker is built on every click.
     */
    private void showPickerView(TextView textView, List<String> options, Integer type) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3, View v) {
                if (type == 0) {
                    year = AppData.yearList.get(i1);
                    textView.setText(year);
                } else if (type == 1) {
                    province = AppData.provinceList.get(i1);
                    textView.setText(province);
                } else if (type == 2) {
                    subject = AppData.subjectList.get(i1);
                    textView.setText(subject);
                } else {
                    batch = AppData.batchList.get(i1);
                    textView.setText(batch);
                }
                // Refetches at once with all four current filters. For example, choosing index 2
                // in the year picker sends AppData.yearList.get(2) with the other three values
                // unchanged.
                findSpecialScore();
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK);
        builder.setContentTextSize(20);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(options);
        pickerView.show();
    }
}
