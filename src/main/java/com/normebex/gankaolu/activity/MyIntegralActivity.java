/*
 * Shows the user's point total and its change history in a list. onCreate shows the cached total
 * from AppData at once and attaches the adapter to the shared list, then calls
 * findCreditDetailInfo. That request posts with the login token, replaces the total and the list
 * on success, and swaps in an error layout on failure. An expired-token code clears the stored
 * user data and sends the user to LoginActivity.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.MyIntegralAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.MyIntegralBean;
import com.normebex.gankaolu.bean.modle.CreditDetailInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分: the points the user holds and every change of them (findCreditDetailInfo).
 */
public class MyIntegralActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is given this same list instance, so onSuccess edits it in place and only has to
     * notify.
     */
    List<MyIntegralBean> list = new ArrayList<>();
    MyIntegralAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        // Shows the last known total until the request returns; concatenating with an empty string
        // turns the number into text.
        tvIntegral.setText(AppData.Credit + "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyIntegralAdapter(R.layout.item_my_integral, list);
        recyclerView.setAdapter(mAdapter);
        findCreditDetailInfo();
    }

    public void findCreditDetailInfo() {
        RxNet.post(API.findCreditDetailInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<CreditDetailInfo, CreditDetailInfo.DataBean>() {
                    @Override
                    public CreditDetailInfo.DataBean apply(@NonNull CreditDetailInfo info) throws Exception {
                        // Any status other than SUCCESS shows the server message and returns null.
                        // With the expired-token code it also clears the "user" preferences, sets
                        // the global token flag and replaces this screen with the login screen.
                        if (info.getStatus().equals("SUCCESS")) {
                            return info.getData();
                        } else if (info.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(MyIntegralActivity.this, LoginActivity.class));
                            finish();
                        }
                        ToastUtils.showShort(info.getMsg());
                        return null;
                    }

                    @Override
                    public void onSuccess(CreditDetailInfo.DataBean data) {
                        // Writing the global total keeps other code that reads AppData.Credit in
                        // step with what this screen shows.
                        AppData.Credit = data.getCredit();
                        tvIntegral.setText(data.getCredit() + "");
                        // Clearing before addAll replaces the entries instead of appending, so a
                        // repeated load never duplicates rows.
                        list.clear();
                        list.addAll(data.getCreditList());
                        // The no-data layout is registered only once a response has arrived, not
                        // in onCreate.
                        mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error layout takes the empty view's place; the list keeps
                        // whatever it already held.
                        mAdapter.setEmptyView(R.layout.item_error, recyclerView);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }
}
